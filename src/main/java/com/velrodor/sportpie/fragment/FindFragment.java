/*
 * Shows a screen of five tappable entries and sends each tap to a destination. onCreateView
 * inflates the layout once, binds the click handler through ButterKnife and keeps the view, so
 * later calls return that same view. Taps arrive at onViewClicked(View), which either starts an
 * in-app activity or hands a web address to the system through an ACTION_VIEW intent.
 */
package com.velrodor.sportpie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.velrodor.sportpie.activity.AuctionActivity;
import com.velrodor.sportpie.activity.FastNewsActivity;
import com.velrodor.sportpie.activity.NewsActivity;

public class FindFragment extends Fragment {
    LayoutInflater mLayoutInflater;
    private Activity context;
    private View layout;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the first inflated view skips rebinding and keeps the earlier context, so
        // initView and the lines below run only once for each fragment instance.
        if (layout != null) {
            return layout;
        }
        layout = inflater.inflate(R.layout.fragment_find, container, false);
        // Captured on first creation; every intent in onViewClicked is built with it or started
        // from it.
        context = getActivity();
        mLayoutInflater = LayoutInflater.from(context);
        unbinder = ButterKnife.bind(this, layout);
        initView();
        return layout;
    }

    private void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onViewClicked() {
    }


    /**
     * Ids missing from the switch do nothing. News, fast_news and lottery start explicit
     * activities, while exchange and insurance pass a URI to whichever installed app handles it.
     */
    @OnClick({R.id.news, R.id.fast_news, R.id.exchange, R.id.insurance, R.id.lottery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news:
                startActivity(new Intent(context, NewsActivity.class));
                break;
            case R.id.fast_news:
                startActivity(new Intent(context, FastNewsActivity.class));
                break;
            case R.id.exchange:
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse("https://www.loex.io/index"));
                context.startActivity(intent1);
                break;
            case R.id.insurance:

                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("http://www.djbx.com/"));
                context.startActivity(intent2);

                break;
            case R.id.lottery:
                startActivity(new Intent(context, AuctionActivity.class));
                break;
        }
    }
}
