/*
 * Hosts a full-screen web page in a WebView, with a floating share-and-close bar and an overlay
 * for full-screen page content. onCreate builds the views in initLayout, then initView adds the
 * common query parameters and access token to the "url" extra and either loads the page or, for an
 * apk path, passes the link to another app. WebView callbacks, the back key and onDestroy share
 * the overlay, its stored callback and the WebView reference, so each checks or resets that state.
 * JavaScript reaches native sharing through the interface injected as "xpForum".
 */
package com.valtavo.h5.sdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.ixtano.util.device.SODensityUtil;
import com.ixtano.util.http.SORequestParams;
import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.ui.game.callback.XiPuWebCallback;
import com.valtavo.h5.sdk.ui.view.BaseWebView;
import com.valtavo.h5.sdk.util.DialogUtil;
import com.valtavo.h5.sdk.util.H5Utils;

import java.util.HashMap;

public class ForumWebActivity extends Activity {

    private static final String TAG = ForumWebActivity.class.getName();

    /**
     * Full-screen overlay; it is VISIBLE only while the page shows a custom view, and
     * onBackPressed uses that visibility to decide what the back key does.
     */
    private FrameLayout mFullFrameLayout;
    private RelativeLayout mRootView;
    private Bundle mBundle;
    private BaseWebView mXpWv_browser;
    private String mUrl;
    /**
     * Set in onShowCustomView and used only by onBackPressed while the overlay is visible, so it
     * is non-null whenever it is read.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        // Lays content out behind the status and navigation bars and hides the navigation bar;
        // runs after setContentView so it applies to the decor view that now holds the layout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        initView();

    }

    /**
     * Views are added to the RelativeLayout in z-order: the WebView first, the button bar over it,
     * and the full-screen overlay last so it covers both.
     */
    private View initLayout() {
        mRootView = new RelativeLayout(this);

        mXpWv_browser = new BaseWebView(this);

        mXpWv_browser.addJavascriptInterface(new JsInterface(), "xpForum");

        RelativeLayout.LayoutParams rlp_XpWv_browser = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // mFullFrameLayout is created further down this method, but these callbacks only
        // dereference it when the page later fires them.
        mXpWv_browser.addWebEventListener(new XiPuWebCallback() {
            @Override
            public void onViewRelease() {
                ForumWebActivity.this.finish();
            }

            @Override
            public void onOpenFileChooser(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                //全屏时随传感器旋转
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                mCustomViewCallback = callback;
                // Clears any earlier custom view so the overlay never holds two at once.
                mFullFrameLayout.removeAllViews();
                FrameLayout.LayoutParams fullParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                fullParams.gravity = Gravity.CENTER;
                mFullFrameLayout.addView(view, fullParams);
                mFullFrameLayout.setVisibility(View.VISIBLE);
                setStatusBarVisibility(true);
            }

            // Undoes onShowCustomView without calling the stored callback, since here the WebView
            // itself ended full screen.
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                //竖屏处理
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mFullFrameLayout.setVisibility(View.GONE);
                mFullFrameLayout.removeAllViews();
                setStatusBarVisibility(false);
            }

            @Override
            public void onPayDone() {

            }
        });

        registerForContextMenu(mXpWv_browser);

        mRootView.addView(mXpWv_browser, rlp_XpWv_browser);

        LinearLayout ll_btn = new LinearLayout(this);
        ll_btn.setClickable(true);
        ll_btn.setBackgroundResource(H5Utils.selectFindRes(this, "drawable", "xp_bg_forum_menu"));
        ll_btn.setOrientation(LinearLayout.HORIZONTAL);
        ll_btn.setGravity(Gravity.CENTER);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins come from SODensityUtil.fromPxWidth, so the bar keeps the same place relative to
        // screen width across devices.
        lp.topMargin = SODensityUtil.fromPxWidth(this, 10);
        lp.rightMargin = SODensityUtil.fromPxWidth(this, 20);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mRootView.addView(ll_btn, lp);


        int padding20 = SODensityUtil.fromPxWidth(this, 20);
        int padding12 = SODensityUtil.fromPxWidth(this, 12);

        ImageView iv_share = new ImageView(this);
        iv_share.setImageResource(H5Utils.selectFindRes(this, "mipmap", "xp_icon_forum_share"));
        iv_share.setContentDescription(getString(H5Utils.selectFindRes(this, "string", "h5_forum_share")));
        iv_share.setPadding(padding20, padding12, padding20, padding12);

        LinearLayout.LayoutParams llp_iv_share = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Share runs a script in the loaded page instead of sharing from native code; native
        // sharing happens only when the page calls share on the injected interface.
        iv_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mXpWv_browser != null) {
                    mXpWv_browser.evaluateJavascript("xpForum.feedback()", null);
                }
            }
        });

        ll_btn.addView(iv_share, llp_iv_share);

        View view_line = new View(this);
        view_line.setBackgroundColor(Color.parseColor("#F0F0F0"));

        // A fixed 2-pixel-wide divider inset by padding12 at top and bottom so it is shorter than
        // the icons.
        LinearLayout.LayoutParams llp_line = new LinearLayout.LayoutParams(2,
                LinearLayout.LayoutParams.MATCH_PARENT);
        llp_line.topMargin = padding12;
        llp_line.bottomMargin = padding12;

        ll_btn.addView(view_line, llp_line);

        ImageView iv_close = new ImageView(this);
        iv_close.setImageResource(H5Utils.selectFindRes(this, "mipmap", "xp_icon_forum_close"));
        iv_close.setContentDescription(getString(H5Utils.selectFindRes(this, "string", "h5_forum_close")));
        iv_close.setPadding(padding20, padding12, padding20, padding12);

        LinearLayout.LayoutParams llp_iv_close = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ForumWebActivity.this.finish();
            }
        });

        ll_btn.addView(iv_close, llp_iv_close);


        /**全屏播放容器**/
        mFullFrameLayout = new FrameLayout(this);
        // Clickable so touches on the overlay are consumed and do not fall through to the WebView
        // beneath.
        mFullFrameLayout.setClickable(true);
        mFullFrameLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mRootView.addView(mFullFrameLayout, params);

        return mRootView;
    }

    /**
     * setFlags with FLAG_FULLSCREEN as the mask touches only that bit; passing 0 clears it and
     * brings the status bar back.
     */
    private void setStatusBarVisibility(boolean visible) {
        // true 时设置全屏标志，隐藏状态栏
        int flag = visible ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void initView() {
        mBundle = this.getIntent().getExtras();

        if (mBundle != null && !TextUtils.isEmpty(mBundle.getString("url"))) {
            mUrl = mBundle.getString("url");
        }

        // The common parameters get the access token and app id, and SORequestParams serialises
        // the map into the query string.
        HashMap<String, String> xiPuCommonParams = H5Utils.getCommonParams(this);
        xiPuCommonParams.put("accesstoken", H5Utils.getAccesstoken());
        xiPuCommonParams.put("app_id", H5Utils.getAppID());
        SORequestParams params = new SORequestParams(mUrl, xiPuCommonParams);
        mUrl += (mUrl.contains("?") ? "&" : "?") + params.getParamsStr();

        // 不输出查询参数，避免 accesstoken 进入日志
        SOLogUtil.d(TAG, "mUrl: " + mUrl.substring(0, mUrl.indexOf('?')));

        final Uri uri = Uri.parse(mUrl);

        if (uri.getPath().endsWith("apk")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            this.startActivity(intent);
            this.finish();
        } else {
            mXpWv_browser.initDefaultUrl(mUrl);
            mXpWv_browser.loadUrl(mUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, telling the WebView through the stored callback;
        // otherwise it steps back in page history, and only then closes the activity.
        if (mFullFrameLayout.getVisibility() == View.VISIBLE) {
            mCustomViewCallback.onCustomViewHidden();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mFullFrameLayout.setVisibility(View.GONE);
            mFullFrameLayout.removeAllViews();
            setStatusBarVisibility(false);
        } else if (mXpWv_browser != null && mXpWv_browser.canGoBack()) {
            mXpWv_browser.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog comes from a shared singleton, so it is dismissed whenever this screen leaves
        // the foreground.
        DialogUtil.getInstance().dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        if (mXpWv_browser != null) {
            // The WebView is detached from its parent before destroy, and the field is nulled so
            // later calls such as onActivityResult or the share click skip it through their null
            // checks.
            mXpWv_browser.clearHistory();
            mXpWv_browser.removeAllViews();
            ((ViewGroup) mXpWv_browser.getParent()).removeView(mXpWv_browser);
            mXpWv_browser.destroy();
            mXpWv_browser = null;
        }

        super.onDestroy();
    }

    /**
     * 与JS进行交互的接口
     */
    private class JsInterface {
        /**
         * Called from page JavaScript; it shows the system chooser for sharing msg as plain text.
         */
        @JavascriptInterface
        public void share(String msg) {
            SOLogUtil.d(TAG, "share " + msg);

            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            final Intent shareIntent = Intent.createChooser(sendIntent, "");
            startActivity(shareIntent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // File chooser results come back here and are handed to the WebView, which started the
        // request through onOpenFileChooser.
        if (mXpWv_browser != null)
            mXpWv_browser.onActivityResult(requestCode, resultCode, data);
    }

}
