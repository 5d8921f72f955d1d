/*
 * Pins Security.getMd5 to the lower-case, 32-digit hex form of the MD5 digest, using the
 * well-known digest of "123456".
 */
package com.velrodor.sportpie.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Security.getMd5("123456"));
    }
}
