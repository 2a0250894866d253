package com.valtavo.h5.sdk.ui.game.callback;

import android.view.View;

/**
 * 按钮回调接口
 */
public interface ButCallback {

    /**
     * 按钮监听
     *
     * @param v
     */
    void onClick(View v);
}
