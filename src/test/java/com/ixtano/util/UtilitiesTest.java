/*
 * Robolectric tests for the shared utilities: input rules, date formatting and parsing, the
 * network check, the toast throttle, and log output to Logcat and to a file. Each test starts from
 * TestSupport.newProcess, so singleton and static state left by an earlier test cannot leak in.
 */
package com.ixtano.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ixtano.util.check.SOCheckUtil;
import com.ixtano.util.date.DateUtils;
import com.ixtano.util.log.SOLogUtil;
import com.ixtano.util.network.SONetworkUtil;
import com.ixtano.util.toast.SOToastUtil;
import com.valtavo.h5.sdk.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    @Test
    public void checkRules() {
        // Accepted: 11 digits starting with 1. Rejected: a leading 2, ten digits, twelve digits
        // and the empty string.
        assertTrue(SOCheckUtil.isMobileNO("13800138000"));
        assertFalse(SOCheckUtil.isMobileNO("23800138000"));
        assertFalse(SOCheckUtil.isMobileNO("1380013800"));
        assertFalse(SOCheckUtil.isMobileNO("138001380001"));
        assertFalse(SOCheckUtil.isMobileNO(""));

        // Username bounds: 4 characters ("a123") and 18 characters pass, 3 and 19 fail. A name
        // starting with a digit fails, and so does a hyphen.
        assertTrue(SOCheckUtil.checkUsername("a123"));
        assertTrue(SOCheckUtil.checkUsername("a_2345678901234567"));
        assertFalse(SOCheckUtil.checkUsername("a12"));
        assertFalse(SOCheckUtil.checkUsername("a_23456789012345678"));
        assertFalse(SOCheckUtil.checkUsername("1abc"));
        assertFalse(SOCheckUtil.checkUsername("ab-cd"));

        // Password bounds: 6 and 18 characters pass, 5 and 19 fail. A space fails, and null
        // returns false rather than throwing.
        assertTrue(SOCheckUtil.checkPassword("12345!"));
        assertTrue(SOCheckUtil.checkPassword("123456789012345678"));
        assertFalse(SOCheckUtil.checkPassword("12345"));
        assertFalse(SOCheckUtil.checkPassword("1234567890123456789"));
        assertFalse(SOCheckUtil.checkPassword("123 456"));
        assertFalse(SOCheckUtil.checkPassword(null));
    }

    @Test
    public void dateFormatParseAndCompare() {
        // Round trip: the stamp parsed from the full text must format back to the same full,
        // date-only and time-only strings.
        long stamp = DateUtils.dateToStamp("2026-12-10 19:46:44");
        assertEquals("2026-12-10 19:46:44", DateUtils.dateStr(stamp));
        assertEquals("2026-12-10", DateUtils.dayStr(stamp));
        assertEquals("19:46:44", DateUtils.timeStr(stamp));
        // Unparseable text yields 0 instead of an exception. The cast makes the comparison use
        // assertEquals(long, long).
        assertEquals(0L, (long) DateUtils.dateToStamp("not a date"));

        // compareDateTime is true when the first date is later or the same day, and false when it
        // is earlier. Text that does not fit the pattern throws IllegalArgumentException.
        assertTrue(DateUtils.compareDateTime("2026-12-10", "2026-12-09", "yyyy-MM-dd"));
        assertTrue(DateUtils.compareDateTime("2026-12-10", "2026-12-10", "yyyy-MM-dd"));
        assertFalse(DateUtils.compareDateTime("2026-12-09", "2026-12-10", "yyyy-MM-dd"));
        assertThrows(IllegalArgumentException.class, () -> DateUtils.compareDateTime("not a date", "2026-12-10", "yyyy-MM-dd"));
    }

    @Test
    public void networkAvailability() {
        Context app = RuntimeEnvironment.getApplication();
        // The default test environment must count as connected. A null context gives false. After
        // setNetwork(false) turns off mobile and WiFi, the check gives false too.
        assertTrue(SONetworkUtil.isNetworkAvailable(app));
        assertFalse(SONetworkUtil.isNetworkAvailable(null));
        TestSupport.setNetwork(false);
        assertFalse(SONetworkUtil.isNetworkAvailable(app));
    }

    @Test
    public void toastShowsIgnoresQuickRepeatAndReleases() {
        // The second toast, sent right after the first, is ignored, so only one toast is counted
        // and its view holds only the first text.
        SOToastUtil.showShort("第一条");
        SOToastUtil.showLong("第二条");
        assertEquals(1, ShadowToast.shownToastCount());
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("[第一条]", TestSupport.texts(toast.getView()).toString());

        // releaseToast must cancel the toast that is still showing.
        SOToastUtil.releaseToast();
        assertTrue(shadowOf(toast).isCancelled());
    }

    @Test
    public void logLevelsPartsDebugSwitchAndFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing first makes the counts below include only this test's entries.
        ShadowLog.clear();
        SOLogUtil.v("T", "v");
        SOLogUtil.i("T", "i");
        SOLogUtil.w("T", "w");
        SOLogUtil.e("T", "e");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(4, logs.size());
        assertEquals(Log.VERBOSE, logs.get(0).type);
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals(Log.WARN, logs.get(2).type);
        assertEquals(Log.ERROR, logs.get(3).type);
        // printAll: 同时打到 H5SDK_TAG
        assertEquals(4, ShadowLog.getLogsForTag("H5SDK_TAG").size());

        // An 8000-character message is split into entries of at most 3900 characters: 3900 + 3900
        // + 200. Joined back together they must equal the original, with nothing lost or repeated
        // at the seams.
        StringBuilder longMsg = new StringBuilder();
        for (int i = 0; i < 8000; i++) {
            longMsg.append(i % 10);
        }
        SOLogUtil.d("LONG", longMsg.toString());
        logs = ShadowLog.getLogsForTag("LONG");
        assertEquals(3, logs.size());
        assertEquals(3900, logs.get(0).msg.length());
        assertEquals(200, logs.get(2).msg.length());
        assertEquals(longMsg.toString(), logs.get(0).msg + logs.get(1).msg + logs.get(2).msg);

        // Debug is switched back on before asserting, so a failed assertion cannot leave logging
        // off.
        SOLogUtil.setDebug(false);
        SOLogUtil.d("OFF", "hidden");
        SOLogUtil.setDebug(true);
        assertTrue(ShadowLog.getLogsForTag("OFF").isEmpty());

        // Each message is written to xph5_log.txt as a space, the text and a newline. The check
        // finds the warn line, and the last 200-character chunk (from index 7800) as a line of its
        // own. The suppressed "hidden" message must be absent.
        String file = new String(Files.readAllBytes(new File(app.getExternalFilesDir(null), "xph5_log.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(file.contains(" w\n"));
        assertTrue(file.contains(" " + longMsg.substring(7800) + "\n"));
        assertFalse(file.contains("hidden"));
    }
}
