/*
 * Tests BaiDuManager, KSManager, UCManager and OAIDManager by reading what each writes under its
 * log tag. setUp starts a fresh process, launches the app and waits for the policy request, opens
 * the activity it started, then clears the log. Each test first checks the reports for successful
 * calls. It then turns the manager off through setMetaData and checks that the same calls report
 * nothing.
 */
package com.valtavo.h5.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.valtavo.h5.h5sdk.manager.BaiDuManager;
import com.valtavo.h5.h5sdk.manager.KSManager;
import com.valtavo.h5.h5sdk.manager.OAIDManager;
import com.valtavo.h5.h5sdk.manager.UCManager;
import com.valtavo.h5.sdk.TestSupport;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.ParamUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    private Application app;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        app = RuntimeEnvironment.getApplication();
        game = TestSupport.launchAndAnswer();
        TestSupport.openStarted();
        ShadowLog.clear();
    }

    private static List<String> reported(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * 改 manifest 的 meta-data 后按 app 的方式重新读取
     */
    private void setMetaData(String key, Object value) {
        // Edits the meta-data bundle of the installed package, then reloads it through
        // ParamUtil.loadConfig. Only Boolean and String values are handled; any other type fails
        // the String cast.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        if (value instanceof Boolean) {
            metaData.putBoolean(key, (Boolean) value);
        } else {
            metaData.putString(key, (String) value);
        }
        ParamUtil.loadConfig(app);
    }

    @Test
    public void baiduReports() {
        BaiDuManager baidu = BaiDuManager.getInstance();
        baidu.grantPermissions();
        baidu.baiduRegister(true);
        baidu.baiduLogin(true);
        baidu.baiduPurchase(true, 600);
        // A failed register adds no report, so the list ends with the purchase entry.
        baidu.baiduRegister(false);
        // The purchase amount 600 appears unchanged as purchase_money in the JSON.
        assertEquals("[onRequestPermissionsResult(0, [], [0]), logAction(REGISTER), logAction(LOGIN), logAction(PURCHASE, {\"purchase_money\":600})]",
                reported("BaiduAction").toString());

        setMetaData("xp_use_baidu", false);
        ShadowLog.clear();
        // init is called again after xp_use_baidu is set to false; from then on register and
        // purchase report nothing.
        baidu.init(app);
        baidu.baiduRegister(true);
        baidu.baiduPurchase(true, 600);
        assertTrue(reported("BaiduAction").isEmpty());
    }

    @Test
    public void kuaishouReports() {
        KSManager ks = KSManager.getInstance();
        ks.onRegister(true);
        // 650 is reported as onPay(6.5), so the amount is divided by 100. The failed pay at the
        // end adds nothing.
        ks.onPay(true, 650);
        ks.onNextDayStay(true);
        ks.onPause(game);
        ks.onResume(game);
        ks.onPay(false, 650);
        assertEquals("[onAppActive() oaid: " + H5Utils.getOaid() + ", onRegister(), onPay(6.5), onNextDayStay(), onPagePause(H5GameActivity), onPageResume(H5GameActivity)]",
                reported("TurboAgent").toString());

        // An empty xp_ks_app_id silences the reports even though xp_use_ks is still true.
        setMetaData("xp_ks_app_id", "");
        ShadowLog.clear();
        ks.onRegister(true);
        ks.onPay(true, 650);
        assertTrue(reported("TurboAgent").isEmpty());

        // Restoring the id but turning xp_use_ks off silences them as well.
        setMetaData("xp_ks_app_id", "72961");
        setMetaData("xp_use_ks", false);
        ks.onNextDayStay(true);
        ks.onResume(game);
        assertTrue(reported("TurboAgent").isEmpty());
    }

    @Test
    public void ucReports() {
        UCManager uc = UCManager.getInstance();
        uc.getOAID();
        uc.ucActivate();
        uc.ucRegister(true, "open-1");
        // 650 is reported as amount=6, which is 650 / 100 with the fraction dropped. The content
        // type, name, count, channel and currency are fixed values.
        uc.ucPayInfo("123", true, 650);
        uc.ucExitApp();
        List<String> reports = reported("GismSDK");
        // getOAID reports the same value that H5Utils.getOaid returns.
        assertEquals("getOaid(): " + H5Utils.getOaid(), reports.get(0));
        assertEquals("onLaunchApp()", reports.get(1));
        assertEquals("onEvent(register{success=true, type=xipu, open_id=open-1})", reports.get(2));
        assertEquals("onEvent(pay{success=true, amount=6, content_type=type, content_name=钻石, content_id=123, content_num=1, pay_channel=xipu, money_type=人民币})", reports.get(3));
        assertEquals("onExitApp()", reports.get(4));

        setMetaData("xp_use_uc", false);
        ShadowLog.clear();
        uc.ucActivate();
        uc.ucRegister(true, "open-1");
        uc.ucPayInfo("123", true, 650);
        uc.ucExitApp();
        assertTrue(reported("GismSDK").isEmpty());
    }

    @Test
    public void oaidReachesH5Utils() {
        // 启动页已 initOAID
        String oaid = H5Utils.getOaid();
        // The OAID is 36 characters long. After it is cleared, initOAID restores the same value,
        // which also appears in the common parameters under "oaid".
        assertEquals(36, oaid.length());
        H5Utils.setOaid("");
        OAIDManager.getInstance().initOAID(game);
        assertEquals(oaid, H5Utils.getOaid());
        assertEquals(oaid, H5Utils.getCommonParams(game).get("oaid"));
    }
}
