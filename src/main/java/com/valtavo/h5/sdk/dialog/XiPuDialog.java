/*
 * Builds and shows a modal tips dialog whose body is one of four tips view classes, chosen by
 * H5Utils.getSdkUI() when the dialog is first created. Callers fill a Builder with the title,
 * content, button texts, gravity and flags, and build() copies these into a new dialog. initView()
 * builds the matching view and wires its cancel and confirm taps through mExitViewCallback to the
 * caller's XiPuDialogCallback, which receives the dialog itself. Later, resetView() replaces the
 * hint text on whichever view was built.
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
import com.valtavo.h5.sdk.ui.game.cq.CqTipsView;
import com.valtavo.h5.sdk.ui.game.def.TipsView;
import com.valtavo.h5.sdk.ui.game.mr.MrTipsView;
import com.valtavo.h5.sdk.ui.game.qg.QgTipsView;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.SystemUiUtils;

public class XiPuDialog extends Dialog {

    private static final String TAG = XiPuDialog.class.getName();

    private Context mContext;
    private XiPuDialogCallback mXiPuDialogCallback;
    private TipsView mTipsView;
    private CqTipsView mCqTipsView;
    private MrTipsView mMrTipsView;
    private QgTipsView mQgTipsView;
    private RelativeLayout mRootLayout;
    private boolean mIsMarkStyle = false;

    private String mTitleContent;
    private String mContent;
    private int mContentGravity = Gravity.CENTER;
    private String mCancel;
    private String mConfirm;
    private boolean mCancelable;
    private boolean mLargeWidth;
    /**
     * Relays button taps from the tips view to the caller's callback, passing this dialog so the
     * receiver can dismiss it; with no callback set, taps are ignored.
     */
    private ExitViewCallback mExitViewCallback = new ExitViewCallback() {
        @Override
        public void onCancel(View view) {
            if (mXiPuDialogCallback != null) {
                mXiPuDialogCallback.onCancel(XiPuDialog.this);
            }
        }

        @Override
        public void onConfirm(View view) {
            if (mXiPuDialogCallback != null) {
                mXiPuDialogCallback.onConfirm(XiPuDialog.this);
            }
        }
    };

    public XiPuDialog(Builder builder) {
        super(builder.mContext, H5Utils.selectFindRes(builder.mContext,"style",
                "H5MaskNavigateDialog"));
        // Every Builder value is copied here, so later setter calls on the same Builder do not
        // change this dialog.
        mContext = builder.mContext;
        mTitleContent = builder.mTitleContent;
        mContent = builder.mContent;
        mContentGravity = builder.mContentGravity;
        mCancel = builder.mCancel;
        mConfirm = builder.mConfirm;
        mCancelable = builder.mCancelable;
        mLargeWidth = builder.mLargeWidth;
        mXiPuDialogCallback = builder.mXiPuDialogCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The body is built on first creation rather than in the constructor, so the getSdkUI()
        // choice is made then, and resetView() has nothing to update before it.
        setContentView(initView());
        // The Builder defaults this flag to false, so unless setCancelable(true) was called,
        // neither the back key nor an outside touch closes the dialog.
        setCancelable(mCancelable);
        // The animation style is also resolved by resource name; XiPuExitDialog sets no window
        // animation.
        getWindow().setWindowAnimations(H5Utils.selectFindRes(mContext,"style",
                "H5DialogAnimation"));
    }

    /**
     * 重置当前提示语
     */
    public void resetView(String hint) {
        // initView() sets exactly one of these four fields, so one branch runs after creation and
        // none runs before it.
        if (mTipsView != null) {
            mTipsView.resetHint(hint);
        }
        if (mCqTipsView != null) {
            mCqTipsView.resetHint(hint);
        }
        if (mMrTipsView != null) {
            mMrTipsView.resetHint(hint);
        }
        if (mQgTipsView != null) {
            mQgTipsView.resetHint(hint);
        }
    }

    private View initView() {
        // The root is clickable so taps on its empty area are consumed by the layout instead of
        // being passed on.
        mRootLayout = new RelativeLayout(mContext);
        mRootLayout.setClickable(true);
        // pick the tips view matching the SDK UI style
        switch (H5Utils.getSdkUI()) {
            case 2:
                // The cast narrows the chained build() result back to the concrete class kept in
                // the field, so resetView() can reach it later.
                mCqTipsView = (CqTipsView) new CqTipsView(mContext)
                        .setConfirm(mConfirm)
                        .setCancel(mCancel)
                        .setContentGravity(mContentGravity)
                        .setTitleContent(mTitleContent)
                        .setCallback(mExitViewCallback)
                        .setContent(mContent)
                        .build();

                mRootLayout.addView(mCqTipsView);
                break;
            case 3:
                mMrTipsView = (MrTipsView) new MrTipsView(mContext)
                        .setConfirm(mConfirm)
                        .setCancel(mCancel)
                        .setContentGravity(mContentGravity)
                        .setTitleContent(mTitleContent)
                        .setCallback(mExitViewCallback)
                        .setContent(mContent)
                        .build();
                mRootLayout.addView(mMrTipsView);
                break;
            case 4:
                mQgTipsView = (QgTipsView) new QgTipsView(mContext)
                        .setConfirm(mConfirm)
                        .setCancel(mCancel)
                        .setContentGravity(mContentGravity)
                        .setTitleContent(mTitleContent)
                        .setCallback(mExitViewCallback)
                        .setContent(mContent)
                        .build();
                mRootLayout.addView(mQgTipsView);
                break;
            // Any style value other than 2, 3 or 4 lands here and uses TipsView, the only branch
            // that applies mLargeWidth.
            default:
                mTipsView = (TipsView) new TipsView(mContext)
                        .setCallBack(mExitViewCallback)
                        .setConfirm(mConfirm)
                        .setCancel(mCancel)
                        .setLargeWidth(mLargeWidth)
                        .setContentGravity(mContentGravity)
                        .setTitleContent(mTitleContent)
                        .setContent(mContent)
                        .build();
                mRootLayout.addView(mTipsView);
                break;
        }
        return mRootLayout;
    }

    @Override
    public void show() {
        // hideSystemUi is applied to this dialog before super.show(); an exception from either
        // call is swallowed, so a failed show gives the caller no error.
        try {
            SystemUiUtils.getInstance().hideSystemUi(this);
            super.show();
        } catch (Exception e) {
        }
    }

    /**
     * Unset strings stay null and are handed to the view as null, gravity defaults to
     * Gravity.CENTER, and both boolean flags default to false.
     */
    public static class Builder{
        private String mTitleContent;
        private String mContent;
        private int mContentGravity = Gravity.CENTER;
        private String mCancel;
        private String mConfirm;
        private boolean mCancelable;
        private boolean mLargeWidth;
        private XiPuDialogCallback mXiPuDialogCallback;
        private Context mContext;

        /**
         * The context serves the theme lookup and every view the dialog builds.
         */
        public Builder(Context context){
            this.mContext = context;
        }

        public Builder setTitleContent(String titleContent) {
            this.mTitleContent = titleContent;
            return this;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.mCancel = cancel;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.mConfirm = confirm;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.mContentGravity = contentGravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setLargeWidth(boolean largeWidth) {
            this.mLargeWidth = largeWidth;
            return this;
        }

        /**
         * This callback is optional; without it, button taps in the dialog do nothing.
         */
        public Builder setXiPuDialogCallback(XiPuDialogCallback callback) {
            this.mXiPuDialogCallback = callback;
            return this;
        }

        /**
         * Each call creates a new dialog from the current values, so one Builder can produce
         * several dialogs.
         */
        public XiPuDialog build(){
            return new XiPuDialog(this);
        }
    }
}
