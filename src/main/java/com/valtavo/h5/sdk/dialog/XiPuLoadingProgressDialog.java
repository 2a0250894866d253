/*
 * A dialog whose only content is a default spinning ProgressBar.
 */
package com.valtavo.h5.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.valtavo.h5.sdk.util.H5Utils;

/**
 * 加载中弹框
 */
public class XiPuLoadingProgressDialog extends Dialog {

    private Context mContext;

    public XiPuLoadingProgressDialog(Context context) {
        // The style id is found by name at runtime; a missing style gives 0, for which Dialog uses
        // its default theme.
        super(context, H5Utils.selectFindRes(context, "style", "H5MaskNavigateDialog"));
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(mContext));
    }
}
