/*
 * A static confirmation screen: it sets the title text, loads no data, and its only action is the
 * back view, which finishes it.
 */
package com.velrodor.sportpie.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;

/**
 * Tells the user that the holding has started.
 */
public class HolderResultActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_holder_result;
    }

    @Override
    protected void initViews() {
        title.setText("股东计划");
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Finishing returns to whichever screen started this one.
        finish();
    }
}
