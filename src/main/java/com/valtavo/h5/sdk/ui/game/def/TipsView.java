/*
 * Builds a centered tips panel with an optional title, a message and up to two buttons, all sized
 * from the shorter screen side. The chained setters only store values. init() reads them once to
 * create every child, so the title, message, button labels, gravity and width mode must be set
 * before init() runs. Button clicks read mExitViewCallback when they fire, so setCallBack works
 * before or after init(). resetHint swaps the message text of a built panel and does nothing
 * before init().
 */
package com.valtavo.h5.sdk.ui.game.def;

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

import com.ixtano.util.device.SODensityUtil;
import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.callback.ExitViewCallback;
import com.valtavo.h5.sdk.ui.view.ElevationButton;
import com.valtavo.h5.sdk.ui.view.MaxHeightScrollView;
import com.valtavo.h5.sdk.util.H5Utils;

/**
 * 提示弹窗
 * Tips Dialog
 */
public class TipsView extends BaseLinearLayout {

    private String mTitleContent;
    private String mContent;
    private String mConfirm;
    private String mCancel;
    /**
     * Message view created by init(). It stays null until then, which is why resetHint checks it.
     */
    private TextView mHint;
    //内容位置
    private int mContentGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    /**
     * When true the panel takes the larger width (89% of the shorter screen side) instead of 76%.
     */
    private boolean mLargeWidth;
    /**
     * Receives onCancel or onConfirm from the buttons. If it is null, clicks do nothing.
     */
    private ExitViewCallback mExitViewCallback;

    public TipsView(Context context) {
        super(context, BaseSize.XP);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.XP);
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.XP);
    }


    public TipsView setTitleContent(String titleContent) {
        this.mTitleContent = titleContent;
        return this;
    }

    public TipsView setContent(String content) {
        this.mContent = content;
        return this;
    }

    public TipsView setConfirm(String confirm) {
        this.mConfirm = confirm;
        return this;
    }

    public TipsView setCancel(String cancel) {
        this.mCancel = cancel;
        return this;
    }

    public TipsView setContentGravity(int contentGravity) {
        this.mContentGravity = contentGravity;
        return this;
    }

    public TipsView setLargeWidth(boolean largeWidth) {
        this.mLargeWidth = largeWidth;
        return this;
    }

    @Override
    public LinearLayout init() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(H5Utils.selectFindRes(mContext,"drawable","xp_round_bg_white"));
        setOrientation(VERTICAL);
        int height = SODensityUtil.getScreenHeight(mContext);
        int width = SODensityUtil.getScreenWidth(mContext);
        int layoutWidth;
        int layoutHeight;
        int layoutLargeWidth;
        // The shorter screen side drives every size. On a 1080×1920 portrait screen, width 1080
        // gives layoutLargeWidth 961, layoutHeight 786 and layoutWidth 820 (961 with large width);
        // the int casts truncate. A square screen takes the else branch with the same result.
        if (height > width) {
            layoutLargeWidth = (int) (width * 0.89);
            layoutHeight = (int) (width * 0.728);
            if (!mLargeWidth) {
                layoutWidth = (int) (width * 0.76);
            } else {
                layoutWidth = layoutLargeWidth;
            }
        } else {
            layoutLargeWidth = (int) (height * 0.89);
            layoutHeight = (int) (height * 0.728);
            if (!mLargeWidth) {
                layoutWidth = (int) (height * 0.76);
            } else {
                layoutWidth = layoutLargeWidth;
            }
        }
        // The height wraps the content. The CENTER_IN_PARENT rule only takes effect when the
        // parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(layoutWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);

        //上部背景
        View topRoundView = new View(mContext);
        topRoundView.setBackgroundResource(H5Utils.selectFindRes(mContext,"drawable","xp_bg_login_top_view"));
        // The top strip is 4% of layoutHeight tall, which is 31 px for 786.
        LinearLayout.LayoutParams topParams = new LayoutParams(layoutWidth, (int) (layoutHeight * 0.04));
        addView(topRoundView, topParams);

        //标题
        TextView titleView = new TextView(mContext);
        titleView.setGravity(Gravity.CENTER);
        // An empty or null title leaves the text unset, but the title row still keeps its 18.6%
        // height.
        if (!TextUtils.isEmpty(mTitleContent)) {
            titleView.setText(mTitleContent);
        }
        titleView.setIncludeFontPadding(false);
        // Title and message share this size: 961 × 0.045 = 43 px in the portrait example. It is
        // based on layoutLargeWidth, so text size does not change with setLargeWidth.
        int textSize = (int) (layoutLargeWidth * 0.045);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setTextColor(Color.parseColor("#666666"));
        LayoutParams tvTitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                (int) (layoutHeight * 0.186));
        addView(titleView, tvTitleParams);

        //横线
        View lineView = new View(mContext);
        lineView.setBackgroundColor(Color.parseColor("#EAEAEA"));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(layoutLargeWidth, 1);
        addView(lineView, lineParams);

        //提示文字
        int contentWidth = (int) (layoutWidth * 0.826);
        MaxHeightScrollView maxHeightScrollView = new MaxHeightScrollView(mContext, (int) (layoutHeight * 0.468));
        maxHeightScrollView.setPadding(0, 0, 0, 0);
        LayoutParams scrollParams = new LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT);
        // Both margins come from layoutHeight: 786 gives 69 px above and 78 px below the message.
        scrollParams.topMargin = (int) (layoutHeight * 0.0879);
        scrollParams.bottomMargin = (int) (layoutHeight * 0.1);
        maxHeightScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(maxHeightScrollView, scrollParams);

        mHint = new TextView(mContext);
        mHint.setIncludeFontPadding(false);
        // Gravity is applied only here, so setContentGravity after init() does not affect this
        // view.
        mHint.setGravity(mContentGravity);
        // A null message shows as empty text, and resetHint can fill it later.
        mHint.setText(mContent);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mHint.setTextColor(Color.parseColor("#333333"));
        maxHeightScrollView.addView(mHint);

        //按钮部分
        LinearLayout buttonLayout = new LinearLayout(mContext);
        buttonLayout.setOrientation(HORIZONTAL);
        //按钮部分上下布局
        LinearLayout.LayoutParams buttonLayoutParams;
        //前提为只需要有确定按钮
        if (TextUtils.isEmpty(mCancel) && !TextUtils.isEmpty(mConfirm)) {
            buttonLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            buttonLayoutParams = new LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT);
        }
        buttonLayoutParams.bottomMargin = (int) (layoutHeight * 0.0915);
        addView(buttonLayout, buttonLayoutParams);

        //取消按钮展示
        if (!TextUtils.isEmpty(mCancel)) {
            //取消按钮
            TextView cancelBtn = new TextView(mContext);
            cancelBtn.setPadding(0, 0, 0, 0);
            cancelBtn.setIncludeFontPadding(false);
            cancelBtn.setGravity(Gravity.CENTER);
            cancelBtn.setText(mCancel);
            // Button text is 4.2% of layoutLargeWidth (40 px for 961), slightly smaller than the
            // title and message.
            cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (layoutLargeWidth * 0.042));
            cancelBtn.setTextColor(Color.parseColor("#df3435"));
            cancelBtn.setBackgroundResource(H5Utils.selectFindRes(mContext,"drawable","xp_policy_bg_no"));
            LinearLayout.LayoutParams cancelParams = new LinearLayout
                    .LayoutParams(0, (int) (layoutHeight * 0.12));
            // Zero width with weight 1 lets cancel and confirm split the row equally. When cancel
            // is alone it fills the whole row.
            cancelParams.weight = 1;
            buttonLayout.addView(cancelBtn, cancelParams);
            //取消
            cancelBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExitViewCallback != null) {
                        mExitViewCallback.onCancel(v);
                    }
                }
            });
        }

        //确定按钮
        if (!TextUtils.isEmpty(mConfirm)) {
            // With a cancel label, confirm becomes a plain TextView beside it. Without one, a
            // standalone ElevationButton is used instead.
            if (!TextUtils.isEmpty(mCancel)) {
                TextView confirmBtn = new TextView(mContext);
                confirmBtn.setPadding(0, 0, 0, 0);
                confirmBtn.setIncludeFontPadding(false);
                confirmBtn.setGravity(Gravity.CENTER);
                confirmBtn.setText(mConfirm);
                confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (layoutLargeWidth * 0.042));
                confirmBtn.setTextColor(Color.parseColor("#FFFFFF"));
                confirmBtn.setBackgroundResource(H5Utils.selectFindRes(mContext,"drawable","xp_policy_bg_yes"));
                LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0,
                        (int) (layoutHeight * 0.12));
                confirmParams.weight = 1;
                // The gap between the two buttons is taken on the confirm side: 961 × 0.0778 = 74
                // px.
                confirmParams.leftMargin = (int) (layoutLargeWidth * 0.0778);
                buttonLayout.addView(confirmBtn, confirmParams);

                confirmBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mExitViewCallback != null) {
                            mExitViewCallback.onConfirm(v);
                        }
                    }
                });
            } else {
                ElevationButton confirmButton = new ElevationButton(mContext);
                // The ElevationButton gets the panel size and a button height of 12% of
                // layoutHeight (94 px for 786), and is built before being added. Its cell in the
                // row is 17% of layoutHeight, which is 133 px.
                confirmButton.setLayoutWidth(layoutWidth)
                        .setLayoutHeight(layoutHeight)
                        .setText(mConfirm)
                        .setTextSize((int) (layoutLargeWidth * 0.042))
                        .setButHeight((int) (layoutHeight * 0.12))
                        .build();
                buttonLayout.addView(confirmButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (layoutHeight * 0.17)));
                confirmButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mExitViewCallback != null) {
                            mExitViewCallback.onConfirm(v);
                        }
                    }
                });
            }
        }

        // Returns the panel itself so the caller can add it to a parent.
        return this;
    }


    public TipsView setCallBack(ExitViewCallback exitViewCallback) {
        this.mExitViewCallback = exitViewCallback;
        return this;
    }

    /**
     * Only the message text is replaced; sizes and gravity stay as built.
     */
    public void resetHint(String content) {
        if (mHint != null) {
            mHint.setText(content);
        }
    }
}
