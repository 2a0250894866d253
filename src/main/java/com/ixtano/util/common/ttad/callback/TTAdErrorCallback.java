/*
 * Single-method callback reporting a failure as an integer code and message.
 */
package com.ixtano.util.common.ttad.callback;

/**
 * description tt广告加载失败回调
 */
public interface TTAdErrorCallback {
    void onError(int code, String msg);
}
