/*
 * Shows a full-screen privacy policy screen whose layout depends on the SDK UI variant, then
 * either records acceptance or shuts the whole app down. getView builds a RelativeLayout root
 * holding one policy view. That view shares a single BaseWebView and reports back through this
 * activity's onConfirm and onCancel callbacks. Back presses are swallowed, so the user must pick
 * one of those two outcomes.
 */
package com.valtavo.h5.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.h5.sdk.ui.game.callback.PrivacyPolicyCallback;
import com.valtavo.h5.sdk.ui.game.cq.CqPrivacyPolicyView;
import com.valtavo.h5.sdk.ui.game.def.PrivacyPolicyView;
import com.valtavo.h5.sdk.ui.game.mr.MrPrivacyView;
import com.valtavo.h5.sdk.ui.game.qg.QgPrivacyView;
import com.valtavo.h5.sdk.ui.view.BaseWebView;
import com.valtavo.h5.sdk.util.ActivityUtils;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.SystemUiUtils;

/**
 * 隐私政策界面
 */
public class PrivacyPolicyActivity extends Activity implements PrivacyPolicyCallback {

    private RelativeLayout mRootLayout;
    private BaseWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ActivityUtils so that the finishAll call in onCancel also closes this
        // screen.
        ActivityUtils.getInstance().addActivity(this);
        setContentView(getView());
        // The window animation style is looked up by name at runtime through H5Utils rather than
        // through a resource constant.
        getWindow().setWindowAnimations(H5Utils.selectFindRes(this, "style", "H5DialogAnimation"));
    }

    private View getView() {
        mRootLayout = new RelativeLayout(PrivacyPolicyActivity.this);
        mWebView = new BaseWebView(PrivacyPolicyActivity.this);
        // Values 2, 3 and 4 select the Cq, Mr and Qg layouts. Any other value falls back to the
        // default PrivacyPolicyView.
        switch (H5Utils.getSdkUI()) {
            case 2:
                // Each builder receives this activity as its callback and the shared mWebView
                // before build() produces the view that is added to the root.
                mRootLayout.addView(new CqPrivacyPolicyView(PrivacyPolicyActivity.this)
                        .setCallback(this)
                        .setWebView(mWebView)
                        .build());
                break;
            case 3:
                mRootLayout.addView(new MrPrivacyView(PrivacyPolicyActivity.this)
                        .setCallback(this)
                        .setWebView(mWebView)
                        .build());
                break;
            case 4:
                mRootLayout.addView(new QgPrivacyView(PrivacyPolicyActivity.this)
                        .setCallback(this)
                        .setWebView(mWebView)
                        .build());
                break;
            default:
                mRootLayout.addView(new PrivacyPolicyView(PrivacyPolicyActivity.this)
                        .setCallback(this)
                        .setWebView(mWebView)
                        .build());
                break;
        }
        return mRootLayout;
    }

    @Override
    protected void onDestroy() {
        if (mRootLayout != null) {
            // Detaches the policy view and its web view from the root before the activity is torn
            // down.
            mRootLayout.removeAllViews();
        }
        mRootLayout = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides system UI on every resume, so it is reapplied each time the activity returns to
        // the foreground.
        SystemUiUtils.getInstance().hideSystemUi(PrivacyPolicyActivity.this);
    }

    @Override
    public void onConfirm(View view) {
        // Clears both show-policy flags, one of them through this context, before closing, so
        // acceptance ends the screen.
        H5Utils.setIsShowPolicy(false);
        H5Utils.setShowPolicy(PrivacyPolicyActivity.this, false);
        finish();
    }

    @Override
    public void onCancel(View view) {
        // Declining closes every registered activity and then terminates the process, so the app
        // cannot continue without acceptance.
        ActivityUtils.getInstance().finishAll();
        System.exit(0);
    }
}
