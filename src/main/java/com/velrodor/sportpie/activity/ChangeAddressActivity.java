/*
 * One form serves both adding and editing an address. Whether the "id" extra is present picks the
 * mode, and in edit mode the other extras pre-fill the four fields. Saving trims the fields and
 * refuses if any is empty. It then sends either an add or a change request, both with one observer
 * that toasts and closes the screen on success.
 */
package com.velrodor.sportpie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.ToastUtil;

/**
 * Adds an address, or edits the one whose "id" extra is given.
 */
public class ChangeAddressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.area)
    EditText area;
    @BindView(R.id.detail)
    EditText detail;

    /**
     * Null in add mode; doSave also uses it to choose between the two requests.
     */
    private String id;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_change_address;
    }

    @Override
    protected void initViews() {
        id = getIntent().getStringExtra("id");
        if (id == null) {
            title.setText("新增收货地址");
        } else {
            title.setText("编辑收货地址");
            // The detail field is filled from the "address" extra; there is no "detail" extra.
            name.setText(getIntent().getStringExtra("name"));
            phone.setText(getIntent().getStringExtra("phone"));
            area.setText(getIntent().getStringExtra("area"));
            detail.setText(getIntent().getStringExtra("address"));
        }
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                doSave();
                break;
        }
    }

    private void doSave() {
        String nameText = name.getText().toString().trim();
        String phoneText = phone.getText().toString().trim();
        String areaText = area.getText().toString().trim();
        String detailText = detail.getText().toString().trim();
        // Trimming first makes a field of only spaces count as empty; "  a  " is sent as "a".
        if (TextUtils.isEmpty(nameText) || TextUtils.isEmpty(phoneText) || TextUtils.isEmpty(areaText) || TextUtils.isEmpty(detailText)) {
            ToastUtil.showToastShort(this, "请填写完整的收货信息");
            return;
        }
        // On failure the screen stays open with the entered text, so the user can try again.
        MyObserver<BaseEntity> observer = new MyObserver<BaseEntity>(this) {
            @Override
            public void onSuccess(BaseEntity entity) {
                ToastUtil.showToastShort(ChangeAddressActivity.this, "保存成功");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtil.showToastShort(ChangeAddressActivity.this, msg);
            }
        };
        // Both requests pass their values on by position, in ApiUrl's field order.
        if (id == null) {
            ShopRequest.addAddress(this, nameText, phoneText, areaText, detailText, observer);
        } else {
            // Unlike addAddress, this call passes phone before name.
            ShopRequest.changeAddress(this, id, phoneText, nameText, areaText, detailText, observer);
        }
    }
}
