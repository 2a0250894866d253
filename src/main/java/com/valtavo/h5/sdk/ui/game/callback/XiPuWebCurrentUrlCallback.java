/*
 * Declares one callback that receives the current URL as a string.
 */
package com.valtavo.h5.sdk.ui.game.callback;

/**
 * 自定义WebView当前URL的回调接口
 */
public interface XiPuWebCurrentUrlCallback {

    void onCurrentUrl(String url);
}
