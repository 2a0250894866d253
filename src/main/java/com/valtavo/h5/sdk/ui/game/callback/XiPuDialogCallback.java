/*
 * Declares the confirm and cancel callbacks, each receiving the affected dialog.
 */
package com.valtavo.h5.sdk.ui.game.callback;

import android.content.DialogInterface;

/**
 * dialog回调接口
 */
public interface XiPuDialogCallback {

    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
