/*
 * Inflates every layout named in a fixed list under Robolectric, with the app theme applied, so a
 * layout that names a view class that cannot be loaded or an attribute that cannot be resolved
 * fails the test. Each name is looked up as a layout resource id and inflated into a throwaway
 * parent without being attached.
 */
package com.velrodor.sportpie;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * These are resource names, not ids; a name with no matching layout makes getIdentifier return
     * 0, and inflating id 0 throws, which the loop reports under that name.
     */
    private static final String[] LAYOUTS = {
            "activity_bill", "activity_bind_wallet", "activity_certification", "activity_certification_result",
            "activity_exchange", "activity_exchange_history", "activity_kline", "activity_my_order",
            "activity_news", "activity_news_details", "activity_notice", "activity_offline_wallet",
            "activity_order_details", "activity_order_status", "activity_shop", "activity_speed_up",
            "activity_sport_history", "activity_start_holder", "activity_transfer", "activity_transfer_history",
            "activity_wallet_details", "activity_wallet_history", "activity_webview", "activity_withdrawal",
            "buy_dialog", "exchange_dialog", "fragment_blood", "fragment_find", "fragment_heart",
            "fragment_miner", "fragment_wallet", "history_share", "holder_share_item", "img_dialog",
            "item_earn_detail", "item_earn_detail_title", "logistics_item", "market_item", "news_item",
            "pay_pwd_dialog", "select_address_item", "sport_history_item", "tb_dialog", "withdrawal_dialog"};

    /** A missing view class or a broken attribute makes inflation throw and names the layout. */
    @Test
    public void eachListedLayoutInflatesWithTheAppTheme() {
        // Wrapping the application in AppTheme lets theme attributes referenced from the layouts
        // resolve against that theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : LAYOUTS) {
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                // The FrameLayout parent supplies layout params for the root's layout_ attributes;
                // false keeps the inflated view unattached.
                assertNotNull(name, inflater.inflate(id, new FrameLayout(context), false));
            } catch (RuntimeException e) {
                // Rewrapping turns any runtime failure into an assertion error whose message is
                // the layout name.
                throw new AssertionError(name, e);
            }
        }
    }
}
