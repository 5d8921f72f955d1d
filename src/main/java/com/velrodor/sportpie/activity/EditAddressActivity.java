/*
 * Lists the user's addresses through an AddressAdapter. It fetches the whole list from getAddress
 * on every resume, and again after each successful updateDefault or deleteAddress. Both of those
 * take an address id and are public on the activity. Every failure only toasts errorMsg and leaves
 * the current list in place.
 */
package com.velrodor.sportpie.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.AddressAdapter;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.AddressEntity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.ToastUtil;

import java.util.List;

/**
 * The address list in edit mode. It reloads on every resume, so an address added or changed
 * shows on return.
 */
public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mlistview)
    ListView mlistview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initViews() {
        title.setText("管理收货地址");
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call also loads the list when the screen first appears, since onResume runs then
        // too.
        initDatas();
    }

    @Override
    protected void initDatas() {
        ShopRequest.getAddress(this, new MyObserver<List<AddressEntity>>(this) {
            @Override
            public void onSuccess(List<AddressEntity> data) {
                // A new adapter replaces the old one on each load, so the list shows exactly the
                // latest response.
                mlistview.setAdapter(new AddressAdapter(EditAddressActivity.this, data, true));
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtil.showToastShort(EditAddressActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void doFinish() {
        finish();
    }

    @OnClick(R.id.add_new_address)
    public void addAdress() {
        // Starts ChangeAddressActivity without an "id" extra, which opens it in add mode.
        startActivity(new Intent(this, ChangeAddressActivity.class));
    }

    public void updateDefault(String id) {
        // Sends the constant "1" with the id. On success the list is fetched again to reflect the
        // change.
        ShopRequest.updateDefault(this, id, "1", new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity entity) {
                initDatas();
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtil.showToastShort(EditAddressActivity.this, msg);
            }
        });
    }

    public void deleteAddress(String id) {
        // A successful delete fetches the list again rather than removing the row locally.
        ShopRequest.deleteAddress(this, id, new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity entity) {
                initDatas();
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtil.showToastShort(EditAddressActivity.this, msg);
            }
        });
    }
}
