/*
 * Declares hooks for full-screen custom views, file-chooser intents with request codes, view
 * release, and payment completion.
 */
package com.valtavo.h5.sdk.ui.game.callback;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

/**
 * 自定义WebView回调接口
 */
public interface XiPuWebCallback {

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void onOpenFileChooser(Intent intent, int requestCode);

    void onViewRelease();

    void onPayDone();
}
