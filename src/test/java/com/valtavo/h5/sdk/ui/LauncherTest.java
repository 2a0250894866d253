/*
 * Drives the launcher activity under Robolectric, starting each test from a fresh process in
 * setUp. It checks the game URL the launcher loads, the loading dialog, the first-run privacy
 * policy screen in each sdk_ui layout, no-network handling, the exit dialog and push registration
 * reporting. The helpers read Robolectric's record of shown dialogs: loadingDialog finds the
 * loading dialog, and owner resolves the activity a dialog was created on. useConfig replaces the
 * global app config before a launch, so the launcher runs with the given app id and layout.
 */
package com.valtavo.h5.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.valtavo.h5.sdk.TestSupport;
import com.valtavo.h5.sdk.dialog.XiPuDialog;
import com.valtavo.h5.sdk.dialog.XiPuExitDialog;
import com.valtavo.h5.sdk.dialog.XiPuLoadingProgressDialog;
import com.valtavo.h5.sdk.model.XpAppConfigModel;
import com.valtavo.h5.sdk.ui.game.cq.CqPrivacyPolicyView;
import com.valtavo.h5.sdk.ui.game.def.PrivacyPolicyView;
import com.valtavo.h5.sdk.ui.game.mr.MrPrivacyView;
import com.valtavo.h5.sdk.ui.game.qg.QgPrivacyView;
import com.valtavo.h5.sdk.ui.view.BaseWebView;
import com.valtavo.h5.sdk.util.DialogUtil;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;
import example.sdkvendor.api.VendorApiServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static final String POLICY_TITLE = "用户协议与隐私政策";
    /**
     * The policy address expected for app id 10001, which also appears in its path.
     */
    private static final String POLICY_URL = "https://api.sdk-vendor.example/privacy/10001.html";

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Scans every dialog shown so far and keeps the last loading dialog it finds, so after several
     * launches it returns the latest one. It throws if none was shown.
     */
    private static Dialog loadingDialog() {
        Dialog loading = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof XiPuLoadingProgressDialog) {
                loading = dialog;
            }
        }
        if (loading == null) {
            throw new AssertionError("loading dialog not shown");
        }
        return loading;
    }

    /**
     * A dialog's context wraps the activity it was created with. Unwrapping one level gives back
     * that activity for assertSame checks.
     */
    private static Context owner(Dialog dialog) {
        return ((ContextWrapper) dialog.getContext()).getBaseContext();
    }

    private static void useConfig(String appId, int sdkUI) {
        XpAppConfigModel model = new XpAppConfigModel();
        model.setAppId(appId);
        model.setSdkUI(sdkUI);
        // Keeps the current game URL, so only the app id and sdk_ui change.
        model.setGameUrl(H5Utils.getGameUrl());
        H5Utils.setXpAppConfigModel(model);
    }

    @Test
    public void launcherLoadsGameUrlWithParams() throws Exception {
        Activity game = TestSupport.launchAndAnswer();
        String url = shadowOf(TestSupport.findView(content(game), BaseWebView.class)).getLastLoadedUrl();
        Uri uri = Uri.parse(url);
        // The launcher loads the game page with query parameters: app_id, the package name, and an
        // accesstoken that is present but empty.
        assertTrue(url, url.startsWith("https://h5.sdk-vendor.example/game/index.html?"));
        assertEquals("10001", uri.getQueryParameter("app_id"));
        assertEquals("com.velmevik.nbyxszhxtap", uri.getQueryParameter("package_name"));
        assertEquals("", uri.getQueryParameter("accesstoken"));
    }

    @Test
    public void loadingDialogShowsUntilAnsweredAndAutoHides() throws Exception {
        // Launches without answering the policy fetch. The loading dialog is shown and then
        // dismisses itself once the fetch completes, with no action from the test.
        Activity game = TestSupport.launch();
        Dialog loading = loadingDialog();
        TestSupport.idleUntil(() -> !loading.isShowing());
        assertTrue(shadowOf(loading).hasBeenDismissed());

        // showProgressDialog brings back the same dialog instance, and it later hides itself again
        // with no dismiss call from the test.
        DialogUtil.getInstance().showProgressDialog(game, true, 50);
        assertTrue(loading.isShowing());
        TestSupport.idleUntil(() -> !loading.isShowing());
    }

    @Test
    public void firstRunShowsPolicyAgreeKeepsItAwayAfterRestart() throws Exception {
        TestSupport.launchAndAnswer();
        Activity policy = TestSupport.openStarted();
        assertTrue(policy instanceof PrivacyPolicyActivity);
        assertTrue(TestSupport.texts(content(policy)).contains(POLICY_TITLE));
        assertEquals(POLICY_URL, shadowOf(TestSupport.findView(content(policy), BaseWebView.class)).getLastLoadedUrl());

        // Agreeing finishes the policy screen. The agreement survives a simulated new process,
        // because the next launch starts no policy activity.
        TestSupport.click(content(policy), "同意");
        assertTrue(policy.isFinishing());

        TestSupport.newProcess();
        TestSupport.launchAndAnswer();
        assertNull(TestSupport.openStarted());
    }

    @Test
    public void policyOpensInEachLook() throws Exception {
        // The expected view class for each setting is at index sdkUI - 1: 1 gives
        // PrivacyPolicyView, 2 gives CqPrivacyPolicyView, 3 gives MrPrivacyView and 4 gives
        // QgPrivacyView.
        Class<?>[] looks = {PrivacyPolicyView.class, CqPrivacyPolicyView.class, MrPrivacyView.class, QgPrivacyView.class};
        for (int sdkUI = 1; sdkUI <= 4; sdkUI++) {
            TestSupport.newProcess();
            useConfig("10001", sdkUI);
            TestSupport.launchAndAnswer();
            Activity policy = TestSupport.openStarted();
            View root = content(policy);
            assertNotNull("sdk_ui " + sdkUI, TestSupport.findView(root, looks[sdkUI - 1].asSubclass(View.class)));
            assertTrue("sdk_ui " + sdkUI + ": " + TestSupport.texts(root), TestSupport.texts(root).contains(POLICY_TITLE));
            assertEquals(POLICY_URL, shadowOf(TestSupport.findView(root, BaseWebView.class)).getLastLoadedUrl());
            TestSupport.click(root, "同意");
            assertTrue(policy.isFinishing());
            SPUtil.getInstance().put("xp_show_policy", true);
        }
    }

    @Test
    public void disagreeFinishesEveryActivityAndExits() throws Exception {
        Activity game = TestSupport.launchAndAnswer();
        Activity policy = TestSupport.openStarted();
        // exitStatus runs the click and returns the status the process exits with. Refusing the
        // policy exits with 0 after finishing both the game and the policy activity.
        assertEquals(0, TestSupport.exitStatus(() -> TestSupport.click(content(policy), "不同意")));
        assertTrue(game.isFinishing());
        assertTrue(policy.isFinishing());
    }

    @Test
    public void noNetworkAsksAndRetryFetches() throws Exception {
        TestSupport.setNetwork(false);
        // With the network off, the launcher shows a XiPuDialog reporting "网络连接失败", and the
        // loading dialog stays up behind it.
        TestSupport.launch();
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof XiPuDialog);
        assertTrue(check.isShowing());
        // 政策未返回，加载框仍在
        Dialog loading = loadingDialog();
        assertTrue(loading.isShowing());
        assertTrue(TestSupport.texts(check.getWindow().getDecorView()).contains("网络连接失败"));

        // Retrying while still offline leaves a check dialog showing again. Once the network is
        // on, the next retry fetches the policy, starts PrivacyPolicyActivity and closes the
        // loading dialog.
        TestSupport.click(check.getWindow().getDecorView(), "重试");
        check = ShadowDialog.getLatestDialog();
        assertTrue(check.isShowing());

        TestSupport.setNetwork(true);
        TestSupport.click(check.getWindow().getDecorView(), "重试");
        // The fetch finishes in the background, so the test waits until an activity start has been
        // queued before reading it.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(TestSupport.openStarted() instanceof PrivacyPolicyActivity);
        assertFalse(loading.isShowing());
    }

    @Test
    public void secondLauncherShowsItsOwnDialogs() throws Exception {
        TestSupport.setNetwork(false);
        Activity first = TestSupport.launch();
        Dialog firstLoading = loadingDialog();
        // A back press on the first, still-offline launcher shows a dialog owned by that launcher.
        first.onBackPressed();
        assertSame(first, owner(ShadowDialog.getLatestDialog()));

        // 第二个启动页（如从通知打开）：加载框、政策检查框、退出框都属于它
        Activity second = TestSupport.launch();
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof XiPuDialog);
        assertSame(second, owner(check));
        assertSame(second, owner(loadingDialog()));
        // The second launch also takes the loading dialog away from the first launcher.
        assertFalse(firstLoading.isShowing());
        second.onBackPressed();
        // A back press on the second launcher opens the exit dialog, and that dialog belongs to
        // the second launcher, not the first.
        assertTrue(ShadowDialog.getLatestDialog() instanceof XiPuExitDialog);
        assertSame(second, owner(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void noNetworkOnXiaomiOffersSettings() throws Exception {
        // With this manufacturer set, the offline dialog gains a "去设置" button between the message
        // and "重试". The full text order is asserted, and the button opens the app-details settings
        // screen.
        ShadowBuild.setManufacturer("Xiaomi");
        TestSupport.setNetwork(false);
        TestSupport.launch();
        View check = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("[网络连接失败, 请检查网络设置，或在系统设置中允许本应用使用网络后重试, 去设置, 重试]", TestSupport.texts(check).toString());
        TestSupport.click(check, "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void unknownAppIdKeepsNoPolicy() throws Exception {
        // App id 999 has no known policy. No policy screen is started, xp_policy_title stays at
        // its empty default, and an "unknown app_id" line is logged under H5SDK_TAG.
        useConfig("999", 1);
        ShadowLog.clear();
        TestSupport.launchAndAnswer();
        assertNull(TestSupport.openStarted());
        assertEquals("", SPUtil.getInstance().get("xp_policy_title", ""));
        // assertFalse on noneMatch means at least one log line carries that exact message.
        assertFalse(ShadowLog.getLogsForTag("H5SDK_TAG").stream().noneMatch(l -> "unknown app_id".equals(l.msg)));
    }

    @Test
    public void backOpensExitDialogCancelAndConfirm() throws Exception {
        Activity game = TestSupport.launchAndAnswer();
        game.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof XiPuExitDialog);
        assertTrue(TestSupport.texts(exit.getWindow().getDecorView()).contains("确定要退出游戏吗？"));
        // Cancel hides the exit dialog and leaves the game running.
        TestSupport.click(exit.getWindow().getDecorView(), "取消");
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        // The second back press shows the same exit dialog instance again.
        assertTrue(exit.isShowing());
        // Logs are cleared first, so get(0) is the first GismSDK line written by the confirm
        // click, "onExitApp()".
        ShadowLog.clear();
        assertEquals(0, TestSupport.exitStatus(() -> TestSupport.click(exit.getWindow().getDecorView(), "确定")));
        assertTrue(game.isFinishing());
        assertEquals("onExitApp()", ShadowLog.getLogsForTag("GismSDK").get(0).msg);
    }

    @Test
    public void launcherReportsPushRegistrationId() throws Exception {
        TestSupport.launchAndAnswer();
        // The registration id comes from the push library and must not be empty before it can be
        // matched.
        String rid = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertFalse(rid.isEmpty());
        // VendorApiServer records each report as an array of [app id, rid]. The test waits until
        // this rid arrives and then checks that it was reported with app id 10001.
        TestSupport.idleUntil(() -> VendorApiServer.getRids().stream().anyMatch(r -> rid.equals(r[1])));
        assertTrue(VendorApiServer.getRids().stream().anyMatch(r -> "10001".equals(r[0]) && rid.equals(r[1])));
    }
}
