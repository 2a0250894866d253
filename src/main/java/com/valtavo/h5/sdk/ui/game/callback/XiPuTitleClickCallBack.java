/*
 * Declares a single click callback that receives the clicked view.
 */
package com.valtavo.h5.sdk.ui.game.callback;

import android.view.View;

/**
 * 标题栏回调接口
 */
public interface XiPuTitleClickCallBack {

    void onClick(View v);
}
