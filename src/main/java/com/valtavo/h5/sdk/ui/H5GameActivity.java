/*
 * Launch screen that shows the game in a full-window BaseWebView. onCreate loads the game URL with
 * common parameters appended, shows a progress dialog and starts the policy step, handing it
 * mHandler. When a message reaches mHandler, it closes the dialog, opens the privacy page if
 * needed, and only then starts push and the other SDK managers. Back asks for confirmation before
 * ending the whole process.
 */
package com.valtavo.h5.sdk.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RelativeLayout;

import com.ixtano.util.http.SORequestParams;
import com.valtavo.h5.h5sdk.invoke.jpush.JPUSHPkgConfig;
import com.valtavo.h5.h5sdk.invoke.ttad.TTADPkgConfig;
import com.valtavo.h5.h5sdk.manager.BaiDuManager;
import com.valtavo.h5.h5sdk.manager.KSManager;
import com.valtavo.h5.h5sdk.manager.OAIDManager;
import com.valtavo.h5.h5sdk.manager.UCManager;
import com.valtavo.h5.sdk.ui.game.callback.XiPuDialogCallback;
import com.valtavo.h5.sdk.ui.view.BaseWebView;
import com.valtavo.h5.sdk.util.ActivityUtils;
import com.valtavo.h5.sdk.util.DialogUtil;
import com.valtavo.h5.sdk.util.H5NetWorkUtil;
import com.valtavo.h5.sdk.util.H5Utils;

import java.util.HashMap;

/**
 * 游戏主界面（启动页）
 */
public class H5GameActivity extends Activity {

    private BaseWebView mWebView;

    /**
     * 政策请求结束后继续启动流程
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message's content is ignored: any message sent through the handler given to
            // H5Utils.obtainPolicyConfig resumes startup, first closing the dialog shown in
            // onCreate.
            DialogUtil.getInstance().dismissProgressDialog();
            // The privacy page opens on top, but the setup below runs at once without waiting for
            // the user's choice.
            if (H5Utils.isShowPolicy()) {
                startActivity(new Intent(H5GameActivity.this, PrivacyPolicyActivity.class));
            }
            JPUSHPkgConfig.getInstance().init(H5GameActivity.this);
            JPUSHPkgConfig.getInstance().setJGIntentClass(H5GameActivity.class);
            H5NetWorkUtil.getInstance().reportJPushRid(H5GameActivity.this, JPUSHPkgConfig.getInstance().getRegistrationID(H5GameActivity.this));
            BaiDuManager.getInstance().init(getApplication());
            UCManager.getInstance().init(getApplication());
            UCManager.getInstance().ucActivate();
            KSManager.getInstance().initKSConfig(H5GameActivity.this);
            OAIDManager.getInstance().initOAID(H5GameActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked by ActivityUtils, whose finishAll runs when the exit dialog is confirmed.
        ActivityUtils.getInstance().addActivity(this);
        RelativeLayout rootView = new RelativeLayout(this);
        mWebView = new BaseWebView(this);
        rootView.addView(mWebView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootView);

        String url = H5Utils.getGameUrl();
        HashMap<String, String> params = H5Utils.getCommonParams(this);
        params.put("app_id", H5Utils.getAppID());
        params.put("accesstoken", H5Utils.getAccesstoken());
        url += (url.contains("?") ? "&" : "?") + new SORequestParams(url, params).getParamsStr();
        mWebView.initDefaultUrl(url);
        mWebView.loadUrl(url);

        TTADPkgConfig.getInstance().init(this, mWebView);
        // mHandler closes this dialog once the policy step sends its message.
        DialogUtil.getInstance().showProgressDialog(this, false, 10 * 1000);
        H5Utils.obtainPolicyConfig(this, mHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KSManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KSManager.getInstance().onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity on its own; it only opens the exit dialog.
        DialogUtil.getInstance().showExitDialog(this, new XiPuDialogCallback() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(DialogInterface dialog) {
                UCManager.getInstance().ucExitApp();
                ActivityUtils.getInstance().finishAll();
                // After the UCManager exit call and finishing the tracked activities, the process
                // ends outright with status 0.
                System.exit(0);
            }
        });
    }
}
