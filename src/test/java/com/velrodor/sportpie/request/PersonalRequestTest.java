package com.velrodor.sportpie.request;

import static com.velrodor.sportpie.Calls.ok;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.PersonalEntity;
import com.velrodor.sportpie.utils.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalRequestTest {

    @Test
    public void everyCallSucceeds() throws Exception {
        TestBackend.start();
        TestBackend.login("friend@sportpie.test");
        Context c = RuntimeEnvironment.getApplication();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File f = File.createTempFile("photo", ".jpg");
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            files.add(f);
        }
        ok(o -> PersonalRequest.commitHeightWeight(c, "180", "70", o));
        ok(o -> PersonalRequest.upLoadPersonalInfo(c, "跑者", "1", "1990-01-01", "深圳", o));
        ok(o -> PersonalRequest.upLoadImg(c, Arrays.asList("handheld", "frontal", "behind"), files, o));
        ok(o -> PersonalRequest.upLoadIcon(c, files.get(0), o));
        ok(o -> PersonalRequest.setPayPassword(c, Security.getMd5("111111"), o));
        assertEquals(1, Calls.<PersonalEntity>ok(o -> PersonalRequest.getPersonalInfo(c, o)).getIsAuth());
        assertEquals(1, Calls.<List<?>>ok(o -> PersonalRequest.getBill(c, "", "0", o)).size());
    }
}
