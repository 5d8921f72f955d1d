/*
 * Shows goods in a ListView. On first creation it inflates and binds the layout, sets the row
 * click listener and asks ShopRequest.getShop for the list. The answer arrives through a
 * MyObserver: onSuccess stores the list and sets a ShopAdapter on it, while onFailure shows the
 * message as a short toast. Later onCreateView calls return the kept layout, so the request runs
 * once per fragment instance.
 */
package com.velrodor.sportpie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.activity.ShopActivity;
import com.velrodor.sportpie.adapter.ShopAdapter;
import com.velrodor.sportpie.entity.ShopEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

/**
 * The goods list; a row opens ShopActivity with the goods id.
 */
public class HomeFragment extends Fragment {
    private Activity context;
    private View layout;
    Unbinder unbinder;
    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @BindView(R.id.mlistview)
    ListView mlistview;

    /**
     * Set only in onSuccess, and the same list is given to the adapter. Rows exist only after
     * that, so the click listener always finds it non-null.
     */
    private List<ShopEntity> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the view skips binding and initView, so neither the listener nor the request is
        // set up twice.
        if (layout != null) {
            return layout;
        }
        layout = inflater.inflate(R.layout.fragment_home, container, false);
        context = getActivity();
        unbinder = ButterKnife.bind(this, layout);
        initView();
        return layout;
    }

    private void initView() {
        mlistview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, ShopActivity.class);
            // The position indexes both the adapter and this list, because both hold the same
            // elements in the same order.
            intent.putExtra("id", data.get(position).getId());
            startActivity(intent);
        });
        ShopRequest.getShop(context, new MyObserver<List<ShopEntity>>(context) {
            @Override
            public void onSuccess(List<ShopEntity> datas) {
                data = datas;
                mlistview.setAdapter(new ShopAdapter(context, datas));
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtil.showToastShort(context, msg);
            }
        });
    }
}
