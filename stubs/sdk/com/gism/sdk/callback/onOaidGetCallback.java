// 替身：UC Gism 上报 SDK 的 OAID 回调（Maven Central 无此包）。
package com.gism.sdk.callback;

public interface onOaidGetCallback {
    void onOaidGet(String oaid);
}
