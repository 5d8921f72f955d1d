/*
 * Menu screen whose clickable entries each start another activity. onCreateView inflates and binds
 * the layout once and returns the kept view afterwards. ButterKnife routes clicks on the six
 * listed ids to onViewClicked, which picks the target activity by view id. The pay password entry
 * alone adds an extra, a "status" of 0.
 */
package com.velrodor.sportpie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.activity.BillActivity;
import com.velrodor.sportpie.activity.CertificationActivity;
import com.velrodor.sportpie.activity.EditAddressActivity;
import com.velrodor.sportpie.activity.MyOrderActivity;
import com.velrodor.sportpie.activity.PayPasswordActivity;
import com.velrodor.sportpie.activity.ShareActivity;

public class MineFragment extends Fragment {
    private Activity context;
    private View layout;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the kept layout skips a second ButterKnife.bind, so each entry keeps a single
        // click listener.
        if (layout != null) {
            return layout;
        }
        layout = inflater.inflate(R.layout.fragment_mine, container, false);
        // The activity is cached here and used as the Context for every Intent in onViewClicked.
        context = getActivity();
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @OnClick({R.id.my_order, R.id.bill, R.id.certification, R.id.address, R.id.pay_password, R.id.share})
    public void onViewClicked(View view) {
        // There is no default case, so an id outside the six bound ones does nothing.
        switch (view.getId()) {
            case R.id.my_order:
                startActivity(new Intent(context, MyOrderActivity.class));
                break;
            case R.id.bill:
                startActivity(new Intent(context, BillActivity.class));
                break;
            case R.id.certification:
                startActivity(new Intent(context, CertificationActivity.class));
                break;
            case R.id.address:
                startActivity(new Intent(context, EditAddressActivity.class));
                break;
            case R.id.pay_password:
                Intent intent = new Intent(context, PayPasswordActivity.class);
                // This is the only entry that passes an extra. PayPasswordActivity reads "status"
                // as an int, and 0 is what this menu sends.
                intent.putExtra("status", 0);
                startActivity(intent);
                break;
            case R.id.share:
                startActivity(new Intent(context, ShareActivity.class));
                break;
        }
    }
}
