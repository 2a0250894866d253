/*
 * Builds a confirm-exit panel: a title bar with a fixed tip title, a message line, and a row with
 * a cancel button and a confirm button. The message is whatever was passed to setContent, or the
 * stock exit-prompt string when that is empty. init reads mContent once, so setContent must come
 * before init. Both buttons forward their clicks to the registered callback. Every size is a
 * fraction of mDevicesWHPercent: index 0 for widths and text sizes, index 1 for heights and
 * vertical margins.
 */
package com.valtavo.h5.sdk.ui.game.cq;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.BaseTypeface;
import com.valtavo.h5.sdk.ui.game.callback.ExitViewCallback;
import com.valtavo.h5.sdk.ui.view.XiPuTextView;
import com.valtavo.h5.sdk.util.H5Utils;

public class CqExitView extends BaseLinearLayout {

    /**
     * Read at click time, so while it is null both buttons do nothing.
     */
    private ExitViewCallback mExitViewCallback;
    /**
     * Starts as an empty string, which makes init fall back to the default exit prompt.
     */
    private String mContent;

    public CqExitView(Context context) {
        super(context, BaseSize.CQ_SV);
        this.mContent = "";
    }

    public CqExitView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.CQ_SV);
        this.mContent = "";
    }

    public CqExitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.CQ_SV);
        this.mContent = "";
    }

    /**
     * Takes effect only if called before init, because the text is set only there; null or empty
     * also falls back to the default prompt.
     */
    public CqExitView setContent(String content) {
        this.mContent = content;
        return this;
    }

    @Override
    public LinearLayout init() {
        // 主布局
        initRootLayout(this);

        // The background is resolved by type and name at runtime through H5Utils rather than a
        // compiled R id.
        setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_small_bg"));

        // The title bar is 0.53 of the width base and 0.146 of the height base, shows the shared
        // tip string, and hides its menu.
        addView(new CqTitleView(mContext).setWidth((int) (mDevicesWHPercent[0] * 0.53)).setHeight((int) (mDevicesWHPercent[1] * 0.146)).setTitle(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_tip"))).setShowMenu(false).build());

        TextView hint = new TextView(mContext);
        hint.setIncludeFontPadding(false);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = (int) (mDevicesWHPercent[1] * 0.2);
        hint.setTypeface(BaseTypeface.getCq_H(mContext));
        // For example, setContent("") or setContent(null) shows the h5_sdk_is_exit string, while
        // setContent("Quit?") shows "Quit?".
        hint.setText(!TextUtils.isEmpty(mContent) ? mContent : mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_sdk_is_exit")));
        hint.setTextColor(Color.parseColor("#ffd5a5"));
        // The size is in raw pixels so it scales with the width base; a base of 1000 gives 47 px.
        hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (mDevicesWHPercent[0] * 0.047));
        addView(hint, hintParams);

        LinearLayout menu = new LinearLayout(mContext);
        menu.setOrientation(HORIZONTAL);
        // The button row is 0.8 of the width base wide and 0.17 of the height base tall, with the
        // two buttons laid out left to right inside it.
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.8), (int) (mDevicesWHPercent[1] * 0.17));
        menuParams.topMargin = (int) (mDevicesWHPercent[1] * 0.2);
        addView(menu, menuParams);

        RelativeLayout cancel = new RelativeLayout(mContext);
        // The callback field is checked on each click, so a callback set after init is still used.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExitViewCallback != null) {
                    mExitViewCallback.onCancel(v);
                }
            }
        });
        cancel.setGravity(Gravity.CENTER);
        // Each button is 0.357 of the width base wide and fills the row's height.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.357), LinearLayout.LayoutParams.MATCH_PARENT);
        cancel.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_bg_no_agree"));
        cancel.addView(new XiPuTextView(mContext).setIsNoSpacing(false).setIsOpenGradual(true).setIsOpenStroke(true).setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.055)).setStrokeWidth(6).setXiPuTypeface(BaseTypeface.getCq_H(mContext)).setXiPuText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_delete_cancel"))).build());
        menu.addView(cancel, cancelParams);

        RelativeLayout confirm = new RelativeLayout(mContext);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExitViewCallback != null) {
                    mExitViewCallback.onConfirm(v);
                }
            }
        });
        confirm.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.357), LinearLayout.LayoutParams.MATCH_PARENT);
        // The gap sits only on the confirm side; with a width base of 1000 each button is 357 px
        // and confirm starts 99 px after cancel.
        confirmParams.leftMargin = (int) (mDevicesWHPercent[0] * 0.099);
        confirm.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_cq_bg_agree"));
        confirm.addView(new XiPuTextView(mContext).setIsNoSpacing(false).setIsOpenGradual(true).setIsOpenStroke(true).setXiPuTextSize((int) (mDevicesWHPercent[0] * 0.055)).setStrokeWidth(6).setXiPuTypeface(BaseTypeface.getCq_H(mContext)).setXiPuText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_delete_confirm"))).build());
        menu.addView(confirm, confirmParams);

        return this;
    }

    /**
     * Can be called before or after init, since the click listeners read the field when clicked.
     */
    public CqExitView setCallback(ExitViewCallback callback) {
        this.mExitViewCallback = callback;
        return this;
    }
}
