package com.valtavo.h5.sdk.ui.game.callback;

import android.view.View;

/**
 * 退出框回调
 */
public interface ExitViewCallback {

    /**
     * 确认
     *
     * @param v
     */
    void onConfirm(View v);

    /**
     * 取消
     *
     * @param v
     */
    void onCancel(View v);
}
