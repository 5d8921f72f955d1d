/*
 * Hosts five tab fragments in main_content and switches between them on taps of the children of
 * main_tabs. showTab keeps the fragments array and current in step. It hides the current fragment
 * and greys its label, adds the target fragment on its first visit or shows it on later ones,
 * commits, and colours the new label. Fragments are hidden, never removed, so each tab keeps its
 * state across switches.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.fragment.FindFragment;
import com.velrodor.sportpie.fragment.HomeFragment;
import com.velrodor.sportpie.fragment.MineFragment;
import com.velrodor.sportpie.fragment.MinerFragment;
import com.velrodor.sportpie.fragment.WalletFragment;

/**
 * Five tabs, one fragment each. A fragment is added on its first visit and then shown or hidden.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_tabs)
    LinearLayout mainTabs;

    /**
     * Indexed by the tab's position in main_tabs; a slot stays null until that tab is first
     * opened.
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab has been shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        showTab(0);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.tab_home, R.id.tab_miner, R.id.tab_wallet, R.id.tab_find, R.id.tab_mine})
    public void onViewClicked(View view) {
        // The index is the clicked view's position among main_tabs' children. Those children must
        // therefore be the five tabs in the order newTab expects, and must be TextViews, because
        // showTab casts them.
        showTab(mainTabs.indexOfChild(view));
    }

    private void showTab(int index) {
        // Tapping the open tab again does nothing, which avoids an empty transaction and a second
        // add.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            ((TextView) mainTabs.getChildAt(current)).setTextColor(getResources().getColor(R.color.deep_gray));
        }
        // For example, the first tap on tab 2 creates a WalletFragment and adds it; a later tap
        // only shows the stored instance.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        ((TextView) mainTabs.getChildAt(index)).setTextColor(getResources().getColor(R.color.text_blue));
        current = index;
    }

    /**
     * Index 4, and any other value, gives MineFragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MinerFragment();
            case 2:
                return new WalletFragment();
            case 3:
                return new FindFragment();
            default:
                return new MineFragment();
        }
    }
}
