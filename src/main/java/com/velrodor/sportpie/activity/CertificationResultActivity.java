/*
 * Shows the result of identity verification, based on the "result" extra. The exact value
 * "success" shows the success image and hides the review panel. Any other value shows the review
 * panel and hides the image. CertificationActivity starts this screen with "examine". Tapping
 * back, the panel or the image finishes the activity.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;

public class CertificationResultActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.success)
    ImageView success;
    @BindView(R.id.examine)
    LinearLayout examine;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_certification_result;
    }

    @Override
    protected void initViews() {
        title.setText("实名认证结果");
        String result = getIntent().getStringExtra("result");
        // Only an exact match on "success" counts; every other value falls through to the review
        // view.
        if (result.equals("success")){
            success.setVisibility(View.VISIBLE);
            examine.setVisibility(View.GONE);
        }else {
            success.setVisibility(View.GONE);
            examine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews() {

    }


    @OnClick({R.id.back, R.id.examine, R.id.success})
    public void onViewClicked(View view) {
        // All three clickable views lead to the same result, closing the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.examine:
                finish();
                break;
            case R.id.success:
                finish();
                break;
        }
    }
}
