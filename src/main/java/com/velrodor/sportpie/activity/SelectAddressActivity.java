/*
 * Loads the saved addresses with ShopRequest.getAddress into a ListView through AddressAdapter.
 * The same list is kept in data, so a clicked row position maps straight to its entity. The right
 * title button opens EditAddressActivity with a plain startActivity, and the reload in onResume
 * picks up its changes when the user returns.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.AddressAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.AddressEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

/**
 * Picks an address for an order: a row is handed back as the result. The list reloads on every
 * resume, so changes made in the management screen show on return.
 */
public class SelectAddressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.mlistview)
    ListView mlistview;

    /**
     * Null until the first successful load. Each load replaces it together with the adapter, which
     * is built on the same list, so list positions index into it.
     */
    private List<AddressEntity> data;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initViews() {
        title.setText("选择收货地址");
        titleRight.setText("管理");
        // Rows exist only after a load succeeds, so data is set whenever this listener can fire.
        mlistview.setOnItemClickListener((parent, view, position, id) -> {
            AddressEntity entity = data.get(position);
            Intent intent = new Intent();
            // The id is sent as a String through String.valueOf, and the "address" extra holds
            // getDetail().
            intent.putExtra("id", String.valueOf(entity.getId()));
            intent.putExtra("name", entity.getName());
            intent.putExtra("phone", entity.getPhone());
            intent.putExtra("address", entity.getDetail());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after creation, so this call covers the first display as well as each
        // return from EditAddressActivity.
        initDatas();
    }

    @Override
    protected void initDatas() {
        ShopRequest.getAddress(this, new MyObserver<List<AddressEntity>>(this) {
            @Override
            public void onSuccess(List<AddressEntity> datas) {
                data = datas;
                mlistview.setAdapter(new AddressAdapter(SelectAddressActivity.this, datas, false));
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtil.showToastShort(SelectAddressActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_right:
                startActivity(new Intent(this, EditAddressActivity.class));
                break;
        }
    }
}
