/*
 * Declares a single no-argument callback for the close button.
 */
package com.valtavo.h5.sdk.ui.game.callback;

public interface XiPuTitleViewCallBack {

    /**
     * 点击关闭按钮监听
     */
    void onCancel();
}
