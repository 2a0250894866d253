/*
 * Shows an exit confirmation dialog whose body is picked by H5Utils.getSdkUI() when the dialog is
 * first created. Cancel and confirm taps on that body go through exitViewCallback to the
 * XiPuDialogCallback given to the constructor, together with this dialog, so the receiver decides
 * what happens next. Unlike XiPuDialog, no text comes from the caller: the chosen view or string
 * resources supply all of it.
 */
package com.valtavo.h5.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.h5.sdk.ui.game.callback.ExitViewCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuDialogCallback;
import com.valtavo.h5.sdk.ui.game.cq.CqExitView;
import com.valtavo.h5.sdk.ui.game.def.ExitView;
import com.valtavo.h5.sdk.ui.game.mr.MrTipsView;
import com.valtavo.h5.sdk.ui.game.qg.QgExitView;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.SystemUiUtils;

/**
 * 发送退出信号 弹窗
 */
public class XiPuExitDialog extends Dialog {

    private static final String TAG = XiPuExitDialog.class.getName();

    private Context mContext;
    private XiPuDialogCallback mXiPuDialogCallback;

    private RelativeLayout mRootLayout;
    /**
     * Unlike XiPuDialog, this forwards without a null check, so the constructor's callback must be
     * non-null by the time any button is tapped.
     */
    private ExitViewCallback exitViewCallback = new ExitViewCallback() {
        @Override
        public void onCancel(View view) {
            mXiPuDialogCallback.onCancel(XiPuExitDialog.this);
        }

        @Override
        public void onConfirm(View view) {
            mXiPuDialogCallback.onConfirm(XiPuExitDialog.this);
        }
    };

    /**
     * The theme lookup is the same as in XiPuDialog; the context and callback are kept for
     * building the view and handling buttons.
     */
    public XiPuExitDialog(Context context, XiPuDialogCallback callback) {
        super(context, H5Utils.selectFindRes(context,"style",
                "H5MaskNavigateDialog"));
        this.mContext = context;
        this.mXiPuDialogCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initView());
        // The dialog is always non-cancelable, so the back key and outside touches leave it open
        // and only a dismiss from code closes it.
        setCancelable(false);
    }

    private View initView() {
        mRootLayout = new RelativeLayout(mContext);
        mRootLayout.setClickable(true);
        // pick the exit view matching the SDK UI style
        switch (H5Utils.getSdkUI()) {
            case 2:
                View cqExitView = new CqExitView(mContext)
                        .setCallback(exitViewCallback)
                        .build();
                mRootLayout.addView(cqExitView);
                break;
            // Style 3 gets a MrTipsView instead of a dedicated exit view, filled with a title,
            // cancel and confirm labels and content, each read from a string resource looked up by
            // name.
            case 3:
                View build = new MrTipsView(mContext)
                        .setCallback(exitViewCallback)
                        .setContentGravity(Gravity.CENTER)
                        .setTitleContent(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_dialog_tip")))
                        .setCancel(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_sdk_cancel")))
                        .setConfirm(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_tips_confirm")))
                        .setContent(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_sdk_is_exit")))
                        .build();
                mRootLayout.addView(build);
                break;
            case 4:
                View qgExitView = new QgExitView(mContext)
                        .setCallback(exitViewCallback)
                        .build();
                mRootLayout.addView(qgExitView);
                break;
            // Any other style value gets the default ExitView.
            default:
                View exitView = new ExitView(mContext)
                        .setCallBack(exitViewCallback)
                        .build();
                mRootLayout.addView(exitView);
                break;
        }
        return mRootLayout;
    }

    @Override
    public void show() {
        // As in XiPuDialog, the system UI is hidden first and any exception from showing is
        // swallowed.
        try {
            SystemUiUtils.getInstance().hideSystemUi(this);
            super.show();
        } catch (Exception e) {
        }

    }
}
