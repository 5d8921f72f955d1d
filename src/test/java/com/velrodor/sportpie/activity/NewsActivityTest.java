/*
 * Robolectric tests for the news screens. A list row's detail button starts the details page with
 * that article's address. The details page loads that address into its web view and refuses a
 * javascript: one. The generic web screen shows the title and page it is given.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void aNewsRowOpensItsPageInTheDetails() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = news.findViewById(R.id.mListView);
        TestBackend.await(() -> list.getAdapter() != null);
        // The row view is built through the adapter rather than taken from the list, so position 1
        // works whether or not it has been laid out.
        View row = list.getAdapter().getView(1, null, list);
        // The time label joins the date and the source with a dot.
        assertEquals("2026-12-12 14:30.运动学院", ((TextView) row.findViewById(R.id.time)).getText().toString());
        row.findViewById(R.id.detail).performClick();
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // Only the part from "/files/" onward is checked, so the test does not depend on the
        // backend's host and port.
        assertEquals("/files/news-1.html", url.substring(url.indexOf("/files/")));

        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, next).setup().get();
        assertEquals(url, shadowOf((WebView) details.findViewById(R.id.main_webview)).getLastLoadedUrl());
        details = Robolectric.buildActivity(NewsDetailsActivity.class, new Intent().putExtra("url", "javascript:alert(1)")).setup().get();
        // A javascript: address must not be loaded at all, so the last loaded URL stays null.
        assertNull(shadowOf((WebView) details.findViewById(R.id.main_webview)).getLastLoadedUrl());
    }

    @Test
    public void webViewShowsTheGivenTitleAndPage() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("title", "公告").putExtra("url", "http://127.0.0.1/files/notice-0.html")).setup().get();
        assertEquals("公告", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("http://127.0.0.1/files/notice-0.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
