/*
 * Launches the app and keeps opening each activity the last one started, until none is pending. It
 * then prints, for every unfinished activity and every dialog still showing, the visible texts and
 * any WebView's last loaded URL. Every Logcat entry follows as a level letter, the tag and the
 * message.
 */
package com.valtavo.h5.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 在 Robolectric 下启动 app（README 的启动命令：mvn -q test -Dtest=RunApp），打印界面与日志，不做断言
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        List<Activity> activities = new ArrayList<>();
        activities.add(TestSupport.launchAndAnswer());
        Activity started;
        // openStarted returns null once no started intent is left, which ends the chain.
        while ((started = TestSupport.openStarted()) != null) {
            activities.add(started);
        }

        StringBuilder out = new StringBuilder("\n===== 界面 =====\n");
        for (Activity activity : activities) {
            // Finished activities are skipped so only screens still up are printed.
            if (!activity.isFinishing()) {
                print(out, "Activity " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                print(out, "Dialog " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            }
        }
        out.append("\n===== 日志 =====\n");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Log levels run from VERBOSE (2) to ASSERT (7), so subtracting VERBOSE indexes V, D,
            // I, W, E, A. For example, WARN is 5 − 2 = 3, which gives W.
            out.append("VDIWEA".charAt(item.type - Log.VERBOSE)).append('/').append(item.tag).append(": ").append(item.msg).append('\n');
        }
        System.out.println(out);
    }

    private static void print(StringBuilder out, String name, View root) {
        out.append(name).append("\n  文字: ").append(TestSupport.texts(root)).append('\n');
        WebView webView = TestSupport.findView(root, WebView.class);
        if (webView != null) {
            out.append("  网页: ").append(shadowOf(webView).getLastLoadedUrl()).append('\n');
        }
    }
}
