package com.velrodor.sportpie.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views and calls initViews. Loading data (initDatas) is left to each
 * screen.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void initDatas();

    protected abstract void updateViews();
}
