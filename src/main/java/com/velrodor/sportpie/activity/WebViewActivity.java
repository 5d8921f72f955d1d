/*
 * Shows a title and loads a page in a WebView, both taken from the starting intent's "title" and
 * "url" extras. initViews configures JavaScript, DOM storage, network images, mixed content and
 * overview mode before it loads the URL. initDatas and updateViews do nothing.
 */
package com.velrodor.sportpie.activity;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        title.setText(getIntent().getStringExtra("title"));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        // Mixed content mode exists only from API 21, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView instead of handing the
                // URL to another app.
                return false;
            }

        });

        webview.getSettings().setLoadWithOverviewMode(true);
        // 加载远程地址或者本地assets目录下的网页
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void updateViews() {

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
