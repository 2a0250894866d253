package com.valtavo.h5.sdk.ui.game.callback;

/**
 * 标题栏回调接口
 */
public interface TitleCallback {

    /**
     * 点击关闭按钮监听
     */
    void onCancel();
}
