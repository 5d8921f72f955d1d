/*
 * Robolectric tests for the holder flows: starting a plan for a chosen cycle, taking a speed-up
 * share, and the coin K-line chart. Each test logs in through Calls and builds the screen with
 * intent extras. Where a screen fills in from a server reply, the test waits with
 * TestBackend.await. Switching the login partway through lets one test compare an account that can
 * pay with one that cannot.
 */
package com.velrodor.sportpie.activity;

import android.app.Activity;
import android.content.Intent;

import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.draw.Status;
import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.velrodor.sportpie.Calls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class HolderScreensTest {

    /**
     * Runs the full create, start and resume sequence through setup, so the views exist before the
     * test reads or clicks them.
     */
    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void cycleSetsThePlanAndTheServerDecides() throws Exception {
        Calls.login("demo@sportpie.test");
        Activity a = start(StartHolderActivity.class, new Intent().putExtra("cycle", "14天"));
        // The three labels are joined with spaces so that one assertion covers the rule text for
        // the 14-day cycle, the cycle label and its cost of 200.
        assertEquals("需质押1000HAH，收益23%，消耗200YDY 14天 200", text(a, R.id.rule) + " " + text(a, R.id.time) + " " + text(a, R.id.amount2));
        // Both balances come from the server. Waiting on the YDY label alone could read the HAH
        // label before it is filled, so the condition also requires HAH to be non-empty.
        TestBackend.await(() -> text(a, R.id.balance2).equals("可用YDY：800") && text(a, R.id.balance1).length() > 0);
        assertEquals("可用HAH：5000", text(a, R.id.balance1));
        Calls.click(a.findViewById(R.id.next));
        TestBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HolderResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Calls.login("friend@sportpie.test");
        Activity b = start(StartHolderActivity.class, new Intent().putExtra("cycle", "28天"));
        Calls.click(b.findViewById(R.id.next));
        // The 28-day cycle costs 400, and for this account the server refuses with the
        // insufficient-balance toast instead of a started result screen.
        TestBackend.await(() -> "YDY余额不足，需消耗400YDY".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void speedUpTakesAShareWithinTheBalance() throws Exception {
        Calls.login("friend@sportpie.test");
        Activity a = start(SpeedUpActivity.class, new Intent().putExtra("amount", 10000.0).putExtra("orderId", "H102"));
        TestBackend.await(() -> text(a, R.id.balance).equals("可用HAH：1200"));
        Calls.click(a.findViewById(R.id.next));
        // With no option chosen, next is refused on the screen itself, so the toast is checked at
        // once without waiting.
        assertEquals("请选择您的加速方式", ShadowToast.getTextOfLatestToast());
        Calls.click(a.findViewById(R.id.speedUp1));
        // Option one takes a fifth of the passed amount: 10000.0 gives 2000.0. That exceeds the
        // 1200 balance, so next is refused.
        assertEquals("2000.0", text(a, R.id.speedUp_amount));
        Calls.click(a.findViewById(R.id.next));
        assertEquals("可用余额不足", ShadowToast.getTextOfLatestToast());

        Calls.login("demo@sportpie.test");
        Activity b = start(SpeedUpActivity.class, new Intent().putExtra("amount", 1000.0).putExtra("orderId", "H101"));
        TestBackend.await(() -> text(b, R.id.balance).equals("可用HAH：5000"));
        Calls.click(b.findViewById(R.id.speedUp1));
        // Choosing the second option replaces the first: 1000.0 gives 300.0, three tenths. That
        // fits within the 5000 balance, so the request succeeds and the screen finishes.
        Calls.click(b.findViewById(R.id.speedUp2));
        assertEquals("300.0", text(b, R.id.speedUp_amount));
        Calls.click(b.findViewById(R.id.next));
        TestBackend.await(b::isFinishing);
        assertEquals("加速成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void kLineLoadsTheCoinAndSwitchesIndicatorsAndPeriods() throws Exception {
        Calls.login("demo@sportpie.test");
        Activity a = start(KLineActivity.class, new Intent().putExtra("type", "HAH"));
        // The chart data sits in the activity's private list field, read here by reflection. It
        // stays null until the reply for this coin arrives.
        TestBackend.await(() -> getField(a, "list") != null);
        List<?> first = getField(a, "list");
        assertFalse(first.isEmpty());
        KLineChartView chart = a.findViewById(R.id.kLineChartView);
        // Indicator and period clicks change the chart view synchronously, so each effect is
        // asserted right after its click.
        Calls.click(a.findViewById(R.id.bollText));
        assertEquals(Status.BOLL, chart.getMainDrawType());
        Calls.click(a.findViewById(R.id.wrText));
        assertEquals(3, chart.getChildDrawPosition());
        Calls.click(a.findViewById(R.id.fenText));
        assertTrue(chart.isMainDrawLine());
        Calls.click(a.findViewById(R.id.kText_day));
        assertFalse(chart.isMainDrawLine());
        // The day period starts a new load that replaces the list object, so the wait compares by
        // reference against the list captured earlier.
        TestBackend.await(() -> getField(a, "list") != first);
    }
}
