/*
 * Holds the SDK's dialogs in one lazily created shared instance: a loading indicator, an exit
 * prompt, an SSL certificate warning and a network or policy check prompt. The loading and exit
 * dialogs are kept and shown again while they belong to the Activity that is passed in, and they
 * are rebuilt when a different one arrives. The SSL and policy dialogs are built fresh on each
 * call. Texts come from string resources looked up by name through H5Utils. Button presses are
 * handed to the WebView's SslErrorHandler or to H5Utils.
 */
package com.valtavo.h5.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.webkit.SslErrorHandler;

import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.dialog.XiPuDialog;
import com.valtavo.h5.sdk.dialog.XiPuExitDialog;
import com.valtavo.h5.sdk.dialog.XiPuLoadingProgressDialog;
import com.valtavo.h5.sdk.ui.game.callback.XiPuDialogCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Dialog 工具类
 */

public class DialogUtil {
    /**
     * 加载 弹框
     */
    private XiPuLoadingProgressDialog mXiPuLoadingProgressDialog;
    /**
     * 退出 弹框
     */
    private XiPuExitDialog mExitDialog;
    /**
     * SSl 严重错误提示
     */
    private XiPuDialog mSSLHintDialog;
    /**
     * 检查政策提示框
     */
    private XiPuDialog mCheckPolicyDialog;

    /**
     * Set once by getInstance() and shared by all callers.
     */
    private static DialogUtil mInstance = null;

    public static DialogUtil getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (null == mInstance) {
            synchronized (DialogUtil.class) {
                if (null == mInstance) {
                    mInstance = new DialogUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 显示加载网络 ProgressDialog
     *
     * @param context      上下文
     * @param isCancelable dialog 是否可以取消
     * @param autoHideTime 自动关闭的延时（毫秒）
     */
    public void showProgressDialog(Context context, boolean isCancelable, long autoHideTime) {
        // With a null context the method only logs and returns.
        if (context == null) {
            SOLogUtil.d("H5SDK_TAG", "showProgressDialog() context is null");
            return;
        }
        // 换了 Activity 时关掉旧框并重建
        if (!belongsTo(mXiPuLoadingProgressDialog, context)) {
            // The old dialog is dismissed before it is replaced, so it is not left showing over
            // the previous Activity.
            dismissProgressDialog();
            mXiPuLoadingProgressDialog = new XiPuLoadingProgressDialog(context);
        }
        SOLogUtil.d("H5SDK_TAG", "showProgressDialog() mXiPuLoadingProgressDialog: " + mXiPuLoadingProgressDialog);
        // Cancelable is set on every call, so a reused dialog takes the latest flag.
        mXiPuLoadingProgressDialog.setCancelable(isCancelable);
        mXiPuLoadingProgressDialog.show();
        // Zero or a negative value keeps the dialog until it is dismissed; 3000 closes it after 3
        // seconds. The task cancels its own Timer after it runs so that the Timer's thread ends.
        if (autoHideTime > 0) {
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    timer.cancel();
                }
            };
            timer.schedule(task, autoHideTime);
        }
    }

    /**
     * 弹框是否建于该 Activity
     */
    private static boolean belongsTo(Dialog dialog, Context context) {
        // The dialog's base context is compared by identity with the given context. A null dialog
        // gives false, which makes the first call always create a dialog.
        return dialog != null && ((ContextWrapper) dialog.getContext()).getBaseContext() == context;
    }

    /**
     * 取消 Progress Dialog
     */
    public void dismissProgressDialog() {
        // Any exception from dismiss is ignored, so calling this when nothing is showing does not
        // throw.
        try {
            SOLogUtil.d("H5SDK_TAG", "dismissProgressDialog() mXiPuLoadingProgressDialog: " + mXiPuLoadingProgressDialog);
            if (null != mXiPuLoadingProgressDialog)
                mXiPuLoadingProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * 严重错误，显示提示框
     *
     * @param context 上下文
     * @param handler 回调
     */
    public void showSSlErrorDialog(Context context, final SslErrorHandler handler) {
        if (context == null) {
            SOLogUtil.d("H5SDK_TAG", "showSSlErrorDialog() context is null");
            return;
        }
        // The dialog cannot be cancelled, so the user has to pick a button. No dismisses it and
        // cancels the load; Yes dismisses it and continues despite the certificate error. If the
        // handler is null, both buttons only dismiss.
        mSSLHintDialog = new XiPuDialog.Builder(context)
                .setTitleContent(context.getString(H5Utils.selectFindRes(context, "string", "h5_dialog_tip")))
                .setContent(context.getString(H5Utils.selectFindRes(context, "string", "h5_notification_error_ssl_cert_invalid")))
                .setCancel(context.getString(H5Utils.selectFindRes(context, "string", "h5_no")))
                .setConfirm(context.getString(H5Utils.selectFindRes(context, "string", "h5_yes")))
                .setContentGravity(Gravity.CENTER)
                .setCancelable(false)
                .setXiPuDialogCallback(new XiPuDialogCallback() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        if (handler != null)
                            handler.cancel();
                    }

                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        dialog.dismiss();
                        if (handler != null)
                            handler.proceed();
                    }
                })
                .build();
        mSSLHintDialog.show();
    }

    /**
     * 显示退出对话框
     *
     * @param activity
     * @param xiPuDialogCallback
     */
    public void showExitDialog(Activity activity, XiPuDialogCallback xiPuDialogCallback) {
        if (activity == null) {
            SOLogUtil.d("H5SDK_TAG", "showExitDialog() activity is null");
            return;
        }
        // If the cached dialog belongs to this Activity, it is reused with the callback it was
        // built with, and the callback passed on this call is ignored.
        if (!belongsTo(mExitDialog, activity))
            mExitDialog = new XiPuExitDialog(activity, xiPuDialogCallback);
        mExitDialog.show();
    }

    /**
     * @param activity activity
     * @param handle   handler 用于接收 handler callback
     */
    public void showCheckPolicyDialog(final Activity activity, final Handler handle) {
        // A null cancel text goes to the builder unchanged. On Xiaomi devices running Android 12
        // or later, the dialog instead offers a button that opens app permission settings, uses
        // the failure text as its title, shows a longer hint and aligns the content to the start.
        String cancelValue = null;
        String title = activity.getString(H5Utils.selectFindRes(activity, "string", "h5_dialog_tip"));
        String content = activity.getString(H5Utils.selectFindRes(activity, "string", "h5_network_failure"));
        int contentGravity = Gravity.CENTER;
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                cancelValue = activity.getString(H5Utils.selectFindRes(activity, "string", "h5_permission_to_setting"));
                title = activity.getString(H5Utils.selectFindRes(activity, "string", "h5_network_failure"));
                content = activity.getString(H5Utils.selectFindRes(activity, "string", "h5_network_failure_hint"));
                contentGravity = Gravity.START;
            }
        }
        mCheckPolicyDialog = new XiPuDialog.Builder(activity)
                .setTitleContent(title)
                .setContent(content)
                .setCancel(cancelValue)
                .setConfirm(activity.getString(H5Utils.selectFindRes(activity, "string", "h5_tautology")))
                .setContentGravity(contentGravity)
                .setCancelable(false)
                .setXiPuDialogCallback(new XiPuDialogCallback() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // This button opens the settings screen without dismissing the dialog, so
                        // the dialog is still showing when the user comes back.
                        H5Utils.startAppPermissionsSettings(activity);
                    }

                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        dialog.dismiss();
                        // The given Handler is passed to H5Utils along with the Activity when the
                        // policy configuration is requested.
                        H5Utils.obtainPolicyConfig(activity, handle);
                    }
                })
                .build();
        mCheckPolicyDialog.show();
    }
}
