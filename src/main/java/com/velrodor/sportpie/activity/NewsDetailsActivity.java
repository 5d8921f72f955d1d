/*
 * Shows one news article in a WebView. initViews sets and shows the header and enables JavaScript,
 * network images and DOM storage on the WebView. It also allows mixed content where the platform
 * supports the setting and keeps link navigation inside the WebView. Last, it loads the "url"
 * extra from the launching intent, but only when isWebUrl accepts it.
 */
package com.velrodor.sportpie.activity;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.base.BaseActivity;

public class NewsDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.main_webview)
    WebView mainWebview;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initViews() {

        title.setText("新闻详情");
        title.setVisibility(View.VISIBLE);

        mainWebview = findViewById(R.id.main_webview);//初始化webview
        mainWebview.getSettings().setJavaScriptEnabled(true);//JS交互
        mainWebview.getSettings().setBlockNetworkImage(false);//网络图片不阻塞
        // The mixed-content setting exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mainWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }   //允许加载混合内容
        mainWebview.getSettings().setDomStorageEnabled(true);//启用DOM存储
        mainWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load tapped links itself rather than passing
                // them to another app.
                return false;   //false表示由当前WebView自行加载链接
            }
        });
        String detailUrl = getIntent().getStringExtra("url");
        // A rejected or absent url leaves the WebView blank.
        if (isWebUrl(detailUrl)) {
            mainWebview.loadUrl(detailUrl);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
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
