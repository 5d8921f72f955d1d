/*
 * Robolectric test for setting a pay password. In status 0 the screen shows its set-password
 * title, and typing six digits submits without any button. The screen then finishes with a success
 * toast. A transfer made afterwards with the MD5 of the same digits must succeed, which shows the
 * backend now holds that password.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.BaseEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.Security;
import com.velrodor.sportpie.view.PayPwdEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void sixDigitsSetThePayPasswordAndClose() {
        PayPasswordActivity activity = Robolectric.buildActivity(PayPasswordActivity.class,
                new Intent().putExtra("status", 0)).setup().get();
        assertEquals("设置支付密码", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        ((PayPwdEditText) activity.findViewById(R.id.pay_pwd)).setText("654321");
        // Reaching six digits is what sends the request, so the test waits for the finish instead
        // of clicking.
        TestBackend.await(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Both callbacks fill the one-slot array, so "ok" tells success apart from a failure
        // message.
        String[] transfer = {null};
        WalletRequest.commitTransfer(activity, "friend@sportpie.test", "YDY", "1", Security.getMd5("654321"),
                new MyObserver<BaseEntity>(activity) {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        transfer[0] = "ok";
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        transfer[0] = message;
                    }
                });
        TestBackend.await(() -> transfer[0] != null);
        assertEquals("ok", transfer[0]);
    }
}
