/*
 * Declares the confirm and cancel callbacks, each receiving the clicked view.
 */
package com.valtavo.h5.sdk.ui.game.callback;

import android.view.View;

/**
 * 服务协议回调
 */
public interface PrivacyPolicyCallback {

    void onConfirm(View v);

    void onCancel(View v);
}
