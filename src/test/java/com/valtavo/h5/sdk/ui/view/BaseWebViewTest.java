/*
 * Tests the client and settings of BaseWebView. It covers how shouldOverrideUrlLoading dispatches
 * kwsdk links, apk links, empty URLs and app-specific schemes, as well as the SSL error prompt,
 * the long-press save-image menu and the colour script run after a page loads. setUp starts a
 * fresh process, launches the game past the first-run screen, and keeps the game's web view and
 * its client. Started intents are read back from the application's shadow through nextStarted.
 * ResolvingActivityShadow applies only to the scheme test.
 */
package com.valtavo.h5.sdk.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.valtavo.h5.sdk.TestSupport;
import com.valtavo.h5.sdk.dialog.XiPuDialog;
import com.valtavo.h5.sdk.ui.ForumWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseWebViewTest {
    /**
     * The game page without its query, so a reload is recognised by a last-loaded URL that starts
     * with GAME + "?".
     */
    private static final String GAME = "https://h5.sdk-vendor.example/game/index.html";

    private Application app;
    private BaseWebView webView;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        app = RuntimeEnvironment.getApplication();
        Activity game = TestSupport.launchAndAnswer();
        TestSupport.openStarted();
        webView = TestSupport.findView(game.findViewById(android.R.id.content), BaseWebView.class);
        client = shadowOf(webView).getWebViewClient();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void kwsdkHosts() {
        // Loads about:blank first, so a last-loaded URL starting with GAME afterwards proves the
        // reload actually happened.
        webView.loadUrl("about:blank");
        assertTrue(client.shouldOverrideUrlLoading(webView, "kwsdk://refresh_window"));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(GAME + "?"));

        // jump_url decodes its url parameter and hands the result to an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(webView, "kwsdk://jump_url?url=https%3A%2F%2Fshop.example%2Fa"));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://shop.example/a", view.getDataString());

        // open_forum starts ForumWebActivity and passes the decoded address in the "url" extra.
        assertTrue(client.shouldOverrideUrlLoading(webView, "kwsdk://open_forum?url=https%3A%2F%2Fforum.example%2Ft%2F1"));
        Intent forum = nextStarted();
        assertEquals(ForumWebActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals("https://forum.example/t/1", forum.getStringExtra("url"));

        // A jump_url with no url is still consumed (returns true) but starts nothing. An unknown
        // kwsdk host returns false, so the WebView handles it itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "kwsdk://jump_url"));
        assertNull(nextStarted());
        assertFalse(client.shouldOverrideUrlLoading(webView, "kwsdk://other"));

        // 没有应用能打开的跳转目标：不崩溃
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "kwsdk://jump_url?url=nosuchapp%3A%2F%2Fopen"));
        assertNull(nextStarted());
    }

    @Test
    public void pagesGetNoFileAccessNorPlainHttpContent() {
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void apkLinksEmptyUrlAndPages() {
        // An apk link goes out as a view intent with the same URL. A normal page on the game site
        // returns false and loads inside the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://dl.example/game.apk"));
        assertEquals("https://dl.example/game.apk", nextStarted().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://h5.sdk-vendor.example/game/next.html"));
        assertNull(nextStarted());

        webView.loadUrl("about:blank");
        // An empty URL is consumed and reloads the game page with its parameters.
        assertTrue(client.shouldOverrideUrlLoading(webView, ""));
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(GAME + "?"));
    }

    /**
     * Robolectric 不处理 startActivityIfNeeded：像系统一样解析，无应用时抛 ActivityNotFoundException
     */
    @Implements(Activity.class)
    public static class ResolvingActivityShadow extends ShadowActivity {
        @RealObject
        private Activity activity;

        /**
         * Copies the system's behaviour for startActivityIfNeeded, so code that catches
         * ActivityNotFoundException takes the same path here as on a device.
         */
        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
            // Resolution uses only what the shadow package manager has registered, so adding a
            // component with a matching filter later in the test makes the same link resolvable.
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                throw new ActivityNotFoundException(intent.toString());
            }
            activity.startActivity(intent);
            return true;
        }
    }

    @Test
    @Config(shadows = ResolvingActivityShadow.class)
    public void qqAndCustomSchemesOpenTheirAppOrToast() throws Exception {
        shadowOf(app).checkActivities(true);
        // No matching apps are registered yet, so each scheme is consumed and shows a toast naming
        // the app to install.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mqqwpa://im/chat?uin=1"));
        assertEquals("请先安装QQ", TestSupport.texts(ShadowToast.getLatestToast().getView()).get(0));
        Thread.sleep(250);
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp"));
        assertEquals("请先安装支付宝", TestSupport.texts(ShadowToast.getLatestToast().getView()).get(0));
        Thread.sleep(250);
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertEquals("请先安装微信", TestSupport.texts(ShadowToast.getLatestToast().getView()).get(0));

        // Once this component is registered with a MAIN/LAUNCHER filter, the mqqwpa link starts
        // that exact component rather than viewing the link.
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qq, launcher);
        assertTrue(client.shouldOverrideUrlLoading(webView, "mqqwpa://im/chat?uin=1"));
        assertEquals(qq, nextStarted().getComponent());

        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // This app is registered with a VIEW/BROWSABLE filter for the weixin scheme, so the link
        // goes out as a view intent with the link as its data.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("weixin");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(wechat, filter);
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertEquals("weixin://dl/business", nextStarted().getDataString());
        // There are three toasts in all, only from the missing-app cases, so a successful open
        // adds none.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void sslErrorAsksYesProceedsNoCancels() {
        final List<String> events = new ArrayList<>();
        // Runs one SSL error per answer. Each round clicks the answer on the newest dialog, and
        // the handler records which method that answer reached.
        for (final String answer : new String[]{"是", "否"}) {
            client.onReceivedSslError(webView, new SslErrorHandler() {
                @Override
                public void proceed() {
                    events.add(answer + " proceed");
                }

                @Override
                public void cancel() {
                    events.add(answer + " cancel");
                }
            }, null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof XiPuDialog);
            assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("网站的安全证书有问题，是否继续访问？"));
            TestSupport.click(dialog.getWindow().getDecorView(), answer);
            assertFalse(dialog.isShowing());
        }
        // "是" calls proceed and "否" calls cancel, each exactly once.
        assertEquals("[是 proceed, 否 cancel]", events.toString());
    }

    /**
     * Fakes an image-type hit-test result for the URL and builds the web view's context menu. It
     * also checks that the first item is "保存图片" before any test uses it.
     */
    private ContextMenuBuilder longPressImage(String imageUrl) {
        WebView.HitTestResult hit = new WebView.HitTestResult();
        hit.setType(WebView.HitTestResult.IMAGE_TYPE);
        hit.setExtra(imageUrl);
        shadowOf(webView).setHitTestResult(hit);
        ContextMenuBuilder menu = new ContextMenuBuilder(webView.getContext());
        webView.createContextMenu(menu);
        assertEquals("保存图片", menu.getItem(0).getTitle().toString());
        return menu;
    }

    @Test
    public void saveImageAsksForStorageThenSaves() throws Exception {
        ContextMenuBuilder menu = longPressImage("https://h5.sdk-vendor.example/a.png");
        // Without storage permission, saving asks for it instead: the dialog's "去设置" opens
        // app-details settings, and no toast is shown.
        menu.performItemAction(menu.getItem(0), 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(ask.getWindow().getDecorView()).contains("保存图片需要存储权限，请在设置中开启"));
        TestSupport.click(ask.getWindow().getDecorView(), "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        assertEquals(0, ShadowToast.shownToastCount());

        // After the permission is granted, the same menu item saves the image and toasts "保存成功".
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu.performItemAction(menu.getItem(0), 0);
        assertEquals("保存成功", TestSupport.texts(ShadowToast.getLatestToast().getView()).get(0));

        TestSupport.newProcess();
        // A fresh process with a hit URL that does not parse ends in a "保存失败" toast.
        menu = longPressImage("not a url");
        menu.performItemAction(menu.getItem(0), 0);
        assertEquals("保存失败", TestSupport.texts(ShadowToast.getLatestToast().getView()).get(0));
    }

    @Test
    public void pageFinishedInjectsColours() {
        webView.setTextColor("#AD7145");
        // After setTextColor, onPageFinished loads a script that sets style.color to that value.
        // The script is checked through the last URL the web view loaded.
        client.onPageFinished(webView, GAME);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("style.color='#AD7145'"));
        webView.setLinkTextColor("#e9b344");
        client.onPageFinished(webView, GAME);
        // After setLinkTextColor, the injected script also sets the colour of the page's links.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("links[p].style.color='#e9b344'"));
    }
}
