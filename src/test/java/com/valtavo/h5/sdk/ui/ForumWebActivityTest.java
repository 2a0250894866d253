package com.valtavo.h5.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtavo.h5.sdk.TestSupport;
import com.valtavo.h5.sdk.ui.view.BaseWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForumWebActivityTest {

    private ActivityController<? extends Activity> gameController;
    /**
     * forumController, forum, root and webView are set only by openForum, so every test must call
     * it before using them.
     */
    private ActivityController<? extends Activity> forumController;
    private Activity game;
    private Activity forum;
    private BaseWebView webView;
    private View root;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        gameController = TestSupport.launchController();
        game = gameController.get();
        // Blocks until the launcher's own start has happened, so the start that openForum picks up
        // afterwards is the forum's.
        TestSupport.idleUntil(() -> TestSupport.openStarted() != null);
    }

    /**
     * 游戏页经 kwsdk://open_forum 打开论坛
     */
    private void openForum(String url) {
        BaseWebView gameWeb = TestSupport.findView(game.findViewById(android.R.id.content), BaseWebView.class);
        // The target is Uri.encode'd so that its own "?" and "&" stay inside the url parameter and
        // do not split the kwsdk query. For example, "page=2" reaches the forum instead of being
        // read as a kwsdk parameter.
        shadowOf(gameWeb).getWebViewClient().shouldOverrideUrlLoading(gameWeb, "kwsdk://open_forum?url=" + Uri.encode(url));
        // Takes the activity started by the link and drives it as the forum screen.
        forumController = TestSupport.startedController();
        forum = forumController.get();
        root = forum.findViewById(android.R.id.content);
        webView = TestSupport.findView(root, BaseWebView.class);
    }

    @Test
    public void loadsUrlWithParams() {
        openForum("https://forum.example/t/1?page=2");
        Uri uri = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("/t/1", uri.getPath());
        assertEquals("2", uri.getQueryParameter("page"));
        assertEquals("10001", uri.getQueryParameter("app_id"));
        assertEquals("", uri.getQueryParameter("accesstoken"));
        assertEquals("com.velmevik.nbyxszhxtap", uri.getQueryParameter("package_name"));
    }

    @Test
    public void rotationKeepsLauncherAndForumWithTheirPages() {
        openForum("https://forum.example/t/1");
        // Rotates the game launcher and the forum in turn, using the same checks for each.
        for (ActivityController<? extends Activity> controller : Arrays.asList(gameController, forumController)) {
            Activity activity = controller.get();
            BaseWebView page = TestSupport.findView(activity.findViewById(android.R.id.content), BaseWebView.class);
            Configuration land = new Configuration(activity.getResources().getConfiguration());
            land.orientation = Configuration.ORIENTATION_LANDSCAPE;
            // Width and height in dp are swapped as well, so the new configuration looks like a
            // real turn to landscape and not only a changed orientation flag.
            land.screenWidthDp = activity.getResources().getConfiguration().screenHeightDp;
            land.screenHeightDp = activity.getResources().getConfiguration().screenWidthDp;
            controller.configurationChange(land);
            // assertSame on the activity and on its BaseWebView shows that neither is recreated on
            // the configuration change, so the loaded page survives the rotation.
            assertSame(activity, controller.get());
            assertSame(page, TestSupport.findView(activity.findViewById(android.R.id.content), BaseWebView.class));
        }
    }

    @Test
    public void apkUrlGoesToViewIntentAndCloses() {
        // An apk URL is never shown in the forum. It is passed on as an ACTION_VIEW intent, and
        // the forum finishes itself.
        openForum("https://dl.example/game.apk");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("/game.apk", view.getData().getPath());
        assertTrue(forum.isFinishing());
    }

    @Test
    public void menuShareAndClose() throws Exception {
        openForum("https://forum.example/t/1");
        List<ImageView> buttons = new ArrayList<>();
        // The menu is taken as the parent of the first ImageView in the tree. Its ImageView
        // children are collected in layout order: index 0 calls the page's feedback function and
        // index 1 closes the screen.
        LinearLayout menu = (LinearLayout) TestSupport.findView(root, ImageView.class).getParent();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof ImageView) {
                buttons.add((ImageView) menu.getChildAt(i));
            }
        }
        buttons.get(0).performClick();
        assertEquals("xpForum.feedback()", shadowOf(webView).getLastEvaluatedJavascript());

        // The bridge is registered under the name "xpForum". share is called through reflection
        // because the test holds the bridge only as Object, and setAccessible lets the call
        // through even if the bridge class is not public.
        Object js = shadowOf(webView).getJavascriptInterface("xpForum");
        Method share = js.getClass().getMethod("share", String.class);
        share.setAccessible(true);
        share.invoke(js, "来玩这个游戏");
        // share starts an ACTION_CHOOSER intent, and the intent it wraps carries the text
        // unchanged.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("来玩这个游戏", send.getStringExtra(Intent.EXTRA_TEXT));

        // Sharing leaves the forum open. Only the second menu button finishes it.
        assertFalse(forum.isFinishing());
        buttons.get(1).performClick();
        assertTrue(forum.isFinishing());
    }

    @Test
    public void fullScreenVideoAndBackOrder() {
        openForum("https://forum.example/t/1");
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        View video = new View(forum);
        // A null callback is accepted. The video is put into a FrameLayout container that becomes
        // visible, and onHideCustomView hides the container again and removes the video.
        chrome.onShowCustomView(video, null);
        FrameLayout frame = (FrameLayout) video.getParent();
        assertEquals(View.VISIBLE, frame.getVisibility());
        chrome.onHideCustomView();
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(0, frame.getChildCount());

        final List<String> hidden = new ArrayList<>();
        // A second full-screen round, this time with a callback that records when the page is told
        // that the video view was hidden.
        chrome.onShowCustomView(video, () -> hidden.add("hidden"));
        // While the video is in full screen, the sensor decides the orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, forum.getRequestedOrientation());
        shadowOf(webView).setCanGoBack(true);
        // Back presses are handled in order. The first press only leaves full screen: the
        // container is hidden, the callback runs once and portrait is restored. It does not go
        // back, even though the web view reports history.
        forum.onBackPressed();
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals("[hidden]", hidden.toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, forum.getRequestedOrientation());
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        // The second press goes back one page in the web view's history. The third press comes
        // after canGoBack is set to false, so it finishes the forum.
        forum.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(forum.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        forum.onBackPressed();
        assertTrue(forum.isFinishing());
    }

    @Test
    public void fileChooserGetsChosenFileOrCancel() {
        openForum("https://forum.example/t/1");
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        final List<String> received = new ArrayList<>();
        // Each delivered value is stored through Arrays.toString, so a null delivery shows up as
        // "null" rather than being lost. The same callback serves both requests.
        ValueCallback<Uri[]> callback = value -> received.add(Arrays.toString(value));

        ShadowActivity shadowForum = shadowOf(forum);
        // Each request starts a chooser for a result, and the test then answers it through
        // receiveResult.
        chrome.onShowFileChooser(webView, callback, null);
        Intent chooser = shadowForum.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A RESULT_OK answer whose data is a single URI reaches the page as a one-element array
        // holding that URI.
        shadowForum.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/image/7")));

        chrome.onShowFileChooser(webView, callback, null);
        chooser = shadowForum.getNextStartedActivityForResult().intent;
        shadowForum.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("[[content://media/image/7], null]", received.toString());
    }
}
