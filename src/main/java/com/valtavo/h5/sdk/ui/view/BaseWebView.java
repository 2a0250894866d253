/*
 * Extends WebView with preset settings and clients that route page navigation, file picking,
 * full-screen views and image saving to the host. Each constructor calls initSettings(), which
 * installs the clients. Every navigation passes through interceptUrlRule(), which handles command,
 * .apk and non-web links itself and lets ordinary http(s) pages load. A file request from the page
 * is stored in mUploadFile or mUploadFileList while the chooser intent goes to XiPuWebCallback;
 * the host must forward its activity result to onActivityResult() to answer and clear that
 * request. Colors given to setTextColor and setLinkTextColor are injected by script after each
 * page finishes.
 */
package com.valtavo.h5.sdk.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtano.util.log.SOLogUtil;
import com.ixtano.util.toast.SOToastUtil;
import com.valtavo.h5.sdk.dialog.XiPuDialog;
import com.valtavo.h5.sdk.ui.ForumWebActivity;
import com.valtavo.h5.sdk.ui.game.callback.XiPuDialogCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuWebCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuWebCurrentUrlCallback;
import com.valtavo.h5.sdk.util.DialogUtil;
import com.valtavo.h5.sdk.util.H5Utils;

import java.io.File;

public class BaseWebView extends WebView {
    private static final String TAG = BaseWebView.class.getName();
    /**
     * Request code sent with the chooser intent and matched again in onActivityResult().
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 0b01101111;

    /**
     * Pending file-choice callbacks: the single-Uri one comes from openFileChooser and the array
     * one from onShowFileChooser. Each is answered once and then cleared.
     */
    private ValueCallback<Uri> mUploadFile;
    private ValueCallback<Uri[]> mUploadFileList;

    /**
     * Loaded when a navigation URL is empty or the page sends the refresh command.
     */
    private String mDefaultUrl;
    private Context mContext;
    private XiPuWebCallback mXiPuWebCallback;
    private XiPuWebCurrentUrlCallback mXiPuWebCurrentUrlCallback;

    /**
     * Set when a full-screen custom view is hidden; the next scroll event reads it to restore the
     * earlier position.
     */
    boolean isHideCustomView;

    /**
     * Last non-zero previous scroll offsets seen in onScrollChanged().
     */
    private int mOldX, mOldY;

    /**
     * CSS color strings pasted into scripts in onPageFinished(); null means no script is injected.
     */
    private String mTextColor;
    private String mLinkTextColor;

    public BaseWebView(Context context) {
        super(context);
        // Kept for dialogs, intents and resources. interceptUrlRule() casts it to Activity for
        // custom schemes, so an Activity context is expected.
        this.mContext = context;
        initSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initSettings();
    }

    public void setTextColor(String color) {
        this.mTextColor = color;
    }

    public void setLinkTextColor(String linkTextColor) {
        this.mLinkTextColor = linkTextColor;
    }

    private void initSettings() {
        setHorizontalScrollBarEnabled(false);//禁用水平滚动条
        setVerticalScrollBarEnabled(false);

        WebSettings settings = this.getSettings();
        // Pages are loaded without the HTTP cache, so each load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        /** 启用javascript **/
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        // A fixed token is appended to the default user agent, which lets the server tell requests
        // from this view apart.
        settings.setUserAgentString(settings.getUserAgentString() + "; KuaiGames-v1");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局


        requestFocus();
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs may not read content from other origins; this setter
            // exists only from API 16.
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        /* https 页面不加载 http 内容*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Both shouldOverrideUrlLoading overloads share interceptUrlRule(). True means this view
        // consumed the URL and the WebView must not load it; false lets default loading go on.
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (interceptUrlRule(view, url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (interceptUrlRule(view, url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                SOLogUtil.d(TAG, "onReceivedError()" + errorCode + "//" + description + "//" + failingUrl);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                SOLogUtil.d(TAG, "onReceivedError()");
                // The API 23 overload is reduced to the older signature, so both kinds of error
                // are logged in one format.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                        request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap faviconBitmap) {
                SOLogUtil.d(TAG, "onPageStarted() " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                SOLogUtil.d(TAG, " onPageFinished()");
                // The color is placed inside a quoted script string, so it must be a plain CSS
                // value such as #333333.
                if (mTextColor != null) {
                    loadUrl("javascript:function changeBodyColor(){" +
                            "document.getElementsByTagName('body')[0].style.color='" + mTextColor + "';" +
                            "};changeBodyColor();");
                }
                if (mLinkTextColor != null) {
                    // Every anchor present when the script runs gets the link color; anchors added
                    // later keep their own color.
                    loadUrl("javascript:function changeLinksColor(){" +
                            "var links = document.getElementsByTagName('a');" +
                            "for(var p=0;p<links.length;p++){" +
                            "links[p].style.color='" + mLinkTextColor + "';" +
                            "};" +
                            "};changeLinksColor();");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                SOLogUtil.d(TAG, "onReceivedSslError() ");
                // The progress dialog is dismissed first, and the SSL handler is passed to the
                // error dialog, which decides whether the load goes on.
                DialogUtil.getInstance().dismissProgressDialog();
                DialogUtil.getInstance().showSSlErrorDialog(mContext, handler);
            }
        });

        setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                SOLogUtil.d(TAG, "onShowFileChooser() " + filePathCallback);
                // Only the callback is stored here, and it stays pending until onActivityResult()
                // answers it. If no XiPuWebCallback is set, no chooser opens and the callback is
                // never answered.
                mUploadFileList = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                if (mXiPuWebCallback != null) {
                    mXiPuWebCallback.onOpenFileChooser(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
                }
                return true;
            }

            // This method is not part of the public WebChromeClient API, hence it has no
            // @Override. It stores the single-Uri callback that onActivityResult() answers.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                SOLogUtil.d(TAG, "openFileChooser() " + filePathCallback);
                mUploadFile = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                if (mXiPuWebCallback != null) {
                    mXiPuWebCallback.onOpenFileChooser(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The host receives the full-screen view and its callback after the default
                // handling has run.
                super.onShowCustomView(view, callback);
                if (mXiPuWebCallback != null) {
                    mXiPuWebCallback.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                SOLogUtil.d(TAG, "onHideCustomView");
                super.onHideCustomView();
                // Makes the next scroll change restore the position saved before the full-screen
                // view.
                isHideCustomView = true;
                if (mXiPuWebCallback != null) {
                    mXiPuWebCallback.onHideCustomView();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void addWebEventListener(XiPuWebCallback xiPuWebCallback) {
        this.mXiPuWebCallback = xiPuWebCallback;
    }

    public void addWebCurrentUrlListener(XiPuWebCurrentUrlCallback xiPuWebCurrentUrlCallback) {
        this.mXiPuWebCurrentUrlCallback = xiPuWebCurrentUrlCallback;
    }

    /**
     * Must be set before an empty URL or the refresh command reaches interceptUrlRule(), since
     * both load this value.
     */
    public void initDefaultUrl(String defaultUrl) {
        this.mDefaultUrl = defaultUrl;
    }

    /**
     * Decides who handles a navigation: true means it was consumed here, false lets the WebView
     * load it. kwsdk links run built-in commands. http(s) links load in the page, except .apk
     * paths, which go to the system. Every other scheme is turned into an intent and is always
     * consumed.
     */
    private boolean interceptUrlRule(WebView webView, String url) {
        SOLogUtil.d("H5SDK_TAG", "interceptUrlRule(): " + url);
        // The listener sees every URL before any filtering, including empty URLs and URLs that are
        // consumed later.
        if (mXiPuWebCurrentUrlCallback != null) {
            mXiPuWebCurrentUrlCallback.onCurrentUrl(url);
        }

        if (TextUtils.isEmpty(url)) {
            webView.loadUrl(mDefaultUrl);
            return true;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String path = uri.getPath();
        String host = uri.getHost();


        if (scheme.equals("kwsdk")) {
            if (host.equals("refresh_window")) {
                webView.loadUrl(mDefaultUrl);
            } else if (host.equals("jump_url")) {
                String jumpUrl = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(jumpUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl));
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else if (host.equals("open_forum")) {
                String forumUrl = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(forumUrl)) {
                    // The forum URL opens in a separate activity rather than in this view.
                    Intent intent = new Intent(mContext, ForumWebActivity.class);
                    intent.putExtra("url", forumUrl);
                    mContext.startActivity(intent);
                }
            } else {
                // Unknown kwsdk hosts return false, so the WebView itself tries to load them.
                return false;
            }

            return true;
        } else if (scheme.equals("http") || scheme.equals("https")) {
            if (path.endsWith(".apk")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                mContext.startActivity(intent);
                return true;
            }
            return false;
        } else {
            // For this prefix, a fixed package's launcher activity is started directly and the
            // URL's contents are dropped. If that app is absent, a toast asks the user to install
            // it.
            if (url.startsWith("mqqwpa")) {
                try {
                    //如果安装了QQ，下面的代码才有效
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(componentName);
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    SOToastUtil.showLong(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_ask_qq_install")));
                }
            } else {
                try {
                    //处理自定义scheme协议
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);

                    intent.setComponent(null);
                    intent.setSelector(null);

                    // 执行Intent
                    ((Activity) mContext).startActivityIfNeeded(intent, -1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // A toast is shown only for these two prefixes; other missing handlers are
                    // just logged.
                    if (url.startsWith("alipay")) {
                        SOToastUtil.showLong(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_ask_alipay_install")));
                    } else if (url.startsWith("weixin")) {
                        SOToastUtil.showLong(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_ask_wechat_install")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return true;
        }
    }

    /**
     * The host must call this from its own onActivityResult(). On RESULT_OK with the matching
     * code, the array callback takes priority over the single one. On cancel, whichever callback
     * is pending gets null. Other result codes, or RESULT_OK with a different request code, leave
     * the callbacks pending.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                //为空直接return
                if (mUploadFile == null && mUploadFileList == null) {
                    return;
                }

                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
                if (mUploadFileList != null) {
                    onActivityResultAboveL(requestCode, resultCode, intent);
                } else if (mUploadFile != null) {
                    mUploadFile.onReceiveValue(result);
                    mUploadFile = null;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (mUploadFile != null) {
                mUploadFile.onReceiveValue(null);
                mUploadFile = null;
            } else if (mUploadFileList != null) {
                mUploadFileList.onReceiveValue(null);
                mUploadFileList = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadFileList == null) {
            return;
        }

        // results stays null when nothing came back, and the WebView reads that as a cancelled
        // pick.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Multiple picks arrive as ClipData, one Uri per item.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A single data URI replaces any ClipData list, so when both are present the page
            // receives only that one.
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        mUploadFileList.onReceiveValue(results);
        // Clearing the field lets the next chooser request be stored.
        mUploadFileList = null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Zero old offsets are ignored, so the saved position is the last non-zero one: scrolling
        // y from 800 to 0 and then to 50 leaves mOldY at 800.
        if (oldl != 0) {
            mOldX = oldl;
        }
        if (oldt != 0) {
            mOldY = oldt;
        }

        // After a full-screen view closes, the next scroll event schedules a single jump back to
        // the saved offsets 200 ms later. The flag is cleared so this happens only once.
        if (isHideCustomView) {
            isHideCustomView = false;
            postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollTo(mOldX, mOldY);
                        }
                    },
                    200);
        }
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
        final HitTestResult webViewHitTestResult = getHitTestResult();

        // The save entry appears only for long presses on images or linked images.
        if (webViewHitTestResult.getType() == HitTestResult.IMAGE_TYPE ||
                webViewHitTestResult.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.add(0, 1, 0, mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_pic_save")))
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Without storage permission, a dialog offers the app's settings
                            // screen and no download starts.
                            if (H5Utils.getPermissionsChecker(mContext).lackStoragePermission()) {
                                new XiPuDialog.Builder(mContext)
                                        .setTitleContent(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_dialog_tip")))
                                        .setContent(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_pic_save_hint")))
                                        .setContentGravity(Gravity.CENTER_VERTICAL)
                                        .setCancel(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_sdk_cancel")))
                                        .setConfirm(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_permission_to_setting")))
                                        .setXiPuDialogCallback(new XiPuDialogCallback() {

                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onConfirm(DialogInterface dialog) {
                                                H5Utils.startAppPermissionsSettings(mContext);
                                                dialog.dismiss();
                                            }

                                        })
                                        .build()
                                        .show();

                                return false;
                            }

                            // For image hits, getExtra() holds the image URL; an invalid URL shows
                            // the failure toast instead.
                            String downloadImageUrl = webViewHitTestResult.getExtra();

                            if (URLUtil.isValidUrl(downloadImageUrl)) {

                                DownloadManager.Request req = new DownloadManager.Request(Uri.parse(downloadImageUrl));
                                req.allowScanningByMediaScanner();
                                // Each save gets a new name from the current time in milliseconds,
                                // so repeated saves do not overwrite each other.
                                String fileName = "forum_" + System.currentTimeMillis() + ".png";
                                String forumDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/forum").getAbsolutePath();
                                req.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "/forum/" + fileName);

                                DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                dm.enqueue(req);

                                // The success toast appears as soon as the download is queued,
                                // before it completes.
                                SOToastUtil.showShort(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_success_save")));

                                try {
                                    // Gallery registration is best-effort; any exception here is
                                    // only logged.
                                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), forumDir, fileName, "");
                                    //通知图库更新
                                    File file = new File(forumDir, fileName);
                                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    scannerIntent.setData(Uri.fromFile(file));
                                    mContext.sendBroadcast(scannerIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SOToastUtil.showShort(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_failure_save")));
                            }

                            return false;
                        }
                    });
        }

    }
}
