/*
 * Hosts a six-page pager: a TabLayout over a ViewPager whose pages come from the newInstance
 * factories of other fragments. onCreateView inflates and binds the layout once. initView then
 * fills two parallel arrays of titles and fragments, and the inner adapter serves both by
 * position. A separate earn button opens SportHistoryActivity.
 */
package com.velrodor.sportpie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.activity.SportHistoryActivity;
import com.google.android.material.tabs.TabLayout;

public class MinerFragment extends Fragment {

    private FragmentActivity context;

    /**
     * Index i here pairs with index i of mTabTitles. Both arrays must keep length 6 and the same
     * order, because getCount uses this length and getPageTitle reads the titles by the same
     * position.
     */
    private Fragment[] mFragmentArrays = new Fragment[6];
    private String[] mTabTitles = new String[6];

    private View layout;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    Unbinder unbinder;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (layout != null) {
            return layout;
        }
        layout = inflater.inflate(R.layout.fragment_miner, null);
        context = getActivity();
        // Binding has to come before initView, which uses tablayout and tabViewpager; those fields
        // stay null until bind fills them.
        unbinder = ButterKnife.bind(this, layout);
        initView();
        return layout;

    }

    /**
     * Fills titles and pages by index, so position 2 shows the third title over HeartFragment.
     * setupWithViewPager then builds one tab per page, with its text from getPageTitle.
     */
    private void initView() {

        mTabTitles[0] = "运动";
        mTabTitles[1] = "记步";
        mTabTitles[2] = "心率";
        mTabTitles[3] = "血压";
        mTabTitles[4] = "血氧";
        mTabTitles[5] = "睡眠";
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        mFragmentArrays[0] = SportFragment.newInstance();
        mFragmentArrays[1] = StepFragment.newInstance();
        mFragmentArrays[2] = HeartFragment.newInstance();
        mFragmentArrays[3] = BloodFragment.newInstance();
        mFragmentArrays[4] = OxygenFragment.newInstance();
        mFragmentArrays[5] = SleepFragment.newInstance();

        // The pages are added through this fragment's child manager, so they follow its lifecycle.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        tabViewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(tabViewpager);
    }

    @OnClick(R.id.earn)
    public void onViewClicked() {
        startActivity(new Intent(context, SportHistoryActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Serves the fragments already built in mFragmentArrays instead of creating new ones in
     * getItem, so each page stays the same object for this fragment's lifetime.
     */
    final class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Page fragments are kept instead of being destroyed
        }

    }
}
