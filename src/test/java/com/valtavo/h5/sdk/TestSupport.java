/*
 * Test helpers shared by the tests and RunApp. newProcess resets static fields by reflection so a
 * test starts as if in a fresh process. launchAndAnswer starts VendorApiServer, builds the
 * launcher activity and waits for the policy request. openStarted then builds each activity that
 * was started in turn. idleUntil drives the main looper until a condition holds, and the view
 * helpers walk the view tree depth-first to find, click or read views. exitStatus runs an action
 * and returns the code it passed to System.exit.
 */
package com.valtavo.h5.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtano.util.toast.SOToastUtil;
import com.valtavo.h5.h5sdk.manager.KSManager;
import com.valtavo.h5.sdk.dialog.XiPuLoadingProgressDialog;
import com.valtavo.h5.sdk.util.ActivityUtils;
import com.valtavo.h5.sdk.util.DialogUtil;
import com.valtavo.h5.sdk.util.H5Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import example.sdkvendor.api.VendorApiServer;

/**
 * 测试与运行共用：启动厂商接口替身、按 manifest 启动 app、驱动主线程、按文字点击
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * 模拟新进程：清掉单例与内存中的状态，SharedPreferences 保留
     */
    public static void newProcess() throws Exception {
        // Fields are looked up by name, so renaming any of them makes getDeclaredField throw
        // NoSuchFieldException in every test that calls this.
        setStatic(DialogUtil.class, "mInstance", null);
        setStatic(ActivityUtils.class, "instance", null);
        setStatic(KSManager.class, "instance", null);
        setStatic(H5Utils.class, "mPolicyModel", null);
        setStatic(H5Utils.class, "mIsShowPolicy", true);
        setStatic(SOToastUtil.class, "currentTime", 0L);
        SOToastUtil.releaseToast();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        // setAccessible allows private fields such as ActivityUtils.instance; passing null as the
        // target works only for static fields.
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * 开关移动网络与 WiFi
     */
    public static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the mobile and the WiFi entries are replaced, so neither can still report a
        // connection.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    /**
     * 像桌面一样启动：经包管理器解析 MAIN/LAUNCHER
     */
    public static Activity launch() throws Exception {
        return launchController().get();
    }

    public static ActivityController<? extends Activity> launchController() throws Exception {
        // Starting VendorApiServer first lets requests made during activity setup reach it.
        VendorApiServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already resumed and visible.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * 启动并等到政策请求有结果（加载框关闭）
     */
    public static Activity launchAndAnswer() throws Exception {
        Activity activity = launch();
        // The latest dialog must be the loading dialog; otherwise the launch did not start the
        // request this method waits for.
        final Dialog loading = ShadowDialog.getLatestDialog();
        if (!(loading instanceof XiPuLoadingProgressDialog)) {
            throw new AssertionError("loading dialog not shown: " + loading);
        }
        idleUntil(() -> !loading.isShowing());
        return activity;
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 s of wall-clock time. Work from other threads needs real time to
        // arrive, so the loop sleeps 10 ms between idles.
        long end = System.currentTimeMillis() + 10000;
        // One idle before the first check lets tasks already queued satisfy the condition without
        // any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * 打开上一个 Activity 最近启动的界面
     */
    public static Activity openStarted() {
        ActivityController<? extends Activity> controller = startedController();
        return controller == null ? null : controller.get();
    }

    public static ActivityController<? extends Activity> startedController() {
        // getNextStartedActivity removes the intent it returns, so each started activity is built
        // once, and repeated calls move on to the next one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * 执行 action，拦下其中的 System.exit 并返回退出码；未退出则失败
     */
    public static int exitStatus(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // checkExit turns System.exit into an ExitException that carries the status.
        // checkPermission is empty, so every other check passes and the action runs normally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitException(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
        } catch (ExitException e) {
            return e.status;
        } finally {
            // The previous manager is restored whether the action exits, returns or throws
            // something else.
            System.setSecurityManager(previous);
        }
        // Reached only when the action returned without calling System.exit.
        throw new AssertionError("System.exit not called");
    }

    /**
     * Thrown from checkExit, it propagates out of System.exit and action.run to the catch in
     * exitStatus, carrying the requested status.
     */
    private static final class ExitException extends SecurityException {
        final int status;

        ExitException(int status) {
            this.status = status;
        }
    }

    /**
     * 按类型查找控件
     */
    public static <T extends View> T findView(View view, Class<T> cls) {
        // Pre-order search: the view itself is checked first, then its children in index order.
        // The first match wins, and null means none was found.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 点击显示该文字的控件（或其带点击监听的父控件）
     */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text + " in " + texts(root));
        }
        // Climbs to the nearest ancestor with a click listener. A TextView inside a clickable
        // layout therefore clicks the layout. If no view has a listener, the topmost View is
        // clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling afterwards runs whatever the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals accepts any CharSequence, so styled text matches by its characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 可见的文字，按界面顺序
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view is skipped along with its whole subtree. TextViews with empty
        // text add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
