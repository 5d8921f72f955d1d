package com.velrodor.sportpie.request;

import static com.velrodor.sportpie.Calls.ok;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.utils.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserRequestTest {

    @Test
    public void everyCallSucceedsOnARegisterLoginResetRound() throws Exception {
        TestBackend.start();
        Context c = RuntimeEnvironment.getApplication();
        String email = "new@sportpie.test", ts = "1765950000", sign = Security.getMd5(email + ts);
        ok(o -> UserRequest.checkEmail(c, email, o));
        ok(o -> UserRequest.sendMsg(c, email, ts, sign, o));
        String code = TestBackend.server().lastEmailCode(email);
        ok(o -> UserRequest.checkMsg(c, email, code, ts, sign, o));
        ok(o -> UserRequest.doRegister(c, email, Security.getMd5("abc123"), "SP1", "android", code, o));
        assertNotNull(ok(o -> UserRequest.doLogin(c, email, Security.getMd5("abc123"), o)));

        ok(o -> UserRequest.sendMsg(c, email, ts, sign, o));
        String again = TestBackend.server().lastEmailCode(email);
        ok(o -> UserRequest.forgetPwd(c, email, Security.getMd5("def456"), ts, again, sign, o));
        TestBackend.login(email);
        ok(o -> UserRequest.resetPwd(c, Security.getMd5("def456"), Security.getMd5("ghi789"), o));
        assertNotNull(ok(o -> UserRequest.doLogin(c, email, Security.getMd5("ghi789"), o)));
    }
}
