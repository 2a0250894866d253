/*
 * Builds the game screen's title bar in code: a centred text label on a background image, with an
 * optional cancel icon at the left edge. Callers chain the setters to store options and then call
 * init(), which reads those stored values once to size and build the child views. Changing layout
 * options after init() does not change views that are already built. Every size left at -1 is
 * derived from mDevicesWHPercent, with index 0 scaling widths and index 1 scaling heights. Clicks
 * on the cancel area and the title are passed to the two callback interfaces.
 */
package com.valtavo.h5.sdk.ui.game.qg;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.h5.sdk.ui.game.BaseRelativeLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.BaseTypeface;
import com.valtavo.h5.sdk.ui.game.callback.TitleCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuTitleClickCallBack;
import com.valtavo.h5.sdk.util.H5Utils;

public class QgTitleView extends BaseRelativeLayout {

    private String mTitle;

    //titleview宽
    private int mWidth = -1;
    //titleview高
    private int mHeight = -1;
    //titleview上边距
    private int mTopMargin = -1;
    //titleview文字大小
    private int mTitleTextSize = -1;
    //consultview文字大小
    private int mServiceTextSize = -1;

    private boolean isShowCancel = true;
    private boolean isShowService = false;

    /**
     * Created by init() only when isShowCancel is true; otherwise it stays null, and
     * getCancelLayout() returns that null.
     */
    private RelativeLayout mCancelLayout;

    /**
     * Read when the cancel area is clicked, so it may be set before or after init().
     */
    private TitleCallback mTitleCallback;
    /**
     * Checked once inside init(): the title gets a click listener only if this callback was set
     * beforehand.
     */
    private XiPuTitleClickCallBack mXiPuTitleClickCallBack;

    public QgTitleView(Context context) {
        super(context, BaseSize.QG);
    }

    public QgTitleView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.QG);
    }

    public QgTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.QG);
    }

    @Override
    public RelativeLayout init() {

        // The default width and height are fractions of mDevicesWHPercent. With index 0 at 1000
        // and index 1 at 600 this gives 617 by 45 px, because the int cast truncates 617.8.
        // LinearLayout params are used, so the top margin takes effect when the parent is a
        // LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                mWidth == -1 ? (int)(mDevicesWHPercent[0] * 0.6178) : mWidth,
                mHeight == -1 ? (int)(mDevicesWHPercent[1] * 0.075) : mHeight);
        if(mTopMargin != -1){
            lp.topMargin = mTopMargin;
        } else {
            // Uses the same -1 rule as width and height: with index 1 at 600 the default top
            // margin is 101, from 101.4 truncated.
            lp.topMargin = (int)(mDevicesWHPercent[1] * 0.169);
        }
        this.setLayoutParams(lp);


        if (isShowCancel) {
            mCancelLayout = new RelativeLayout(mContext);
            mCancelLayout.setGravity(Gravity.CENTER);
            // No position rule is added, so the cancel area sits at the left edge and spans the
            // full bar height, at about 7% of index 0 in width.
            LayoutParams cancelLp = new LayoutParams(
                    (int)(mDevicesWHPercent[0] * 0.0697), LayoutParams.MATCH_PARENT);
            mCancelLayout.setLayoutParams(cancelLp);
            ImageView cancelImg = new ImageView(mContext);
            cancelImg.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_icon_cancel"));
            cancelImg.setContentDescription(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_back")));
            // Both sides are taken from index 0, so the icon stays square at any screen ratio.
            LayoutParams cancelImgLp = new LayoutParams(
                    (int)(mDevicesWHPercent[0] * 0.046),
                    (int)(mDevicesWHPercent[0] * 0.046));
            cancelImgLp.addRule(CENTER_IN_PARENT);
            mCancelLayout.addView(cancelImg, cancelImgLp);
            this.addView(mCancelLayout);
            mCancelLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(mTitleCallback != null){
                        mTitleCallback.onCancel();
                    }
                }
            });
        }

        TextView titleTV = new TextView(mContext);
        // The minimum width keeps short titles from shrinking the label and its background below
        // about 45% of index 0; the side padding keeps longer text away from the background's
        // edges.
        titleTV.setMinWidth((int)(mDevicesWHPercent[0] * 0.454));
        titleTV.setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_bg_title"));
        titleTV.setPadding(
                (int)(mDevicesWHPercent[0] * 0.08),
                0,
                (int)(mDevicesWHPercent[0] * 0.08),
                0
        );
        titleTV.setText(mTitle);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setIncludeFontPadding(false);
        // The size is in raw pixels rather than sp, so the user's font scale has no effect. With
        // index 0 at 1000, the default is 36 px.
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize == -1 ? (int)(mDevicesWHPercent[0] * 0.036) : mTitleTextSize);
        titleTV.setTextColor(Color.parseColor("#FFFFFF"));
        titleTV.setTypeface(BaseTypeface.getMr_W(mContext));
        LayoutParams titleTVLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // The title is centred within the whole bar, independent of the cancel area's width.
        titleTVLp.addRule(CENTER_IN_PARENT);
        this.addView(titleTV, titleTVLp);
        if (mXiPuTitleClickCallBack != null) {
            titleTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mXiPuTitleClickCallBack.onClick(v);
                }
            });
        }
        return this;
    }

    public QgTitleView setTitle(String title){
        this.mTitle = title;
        return this;
    }

    /**
     * Passing -1 to this or the other size setters restores the derived default; any other value
     * is used as-is, in pixels.
     */
    public QgTitleView setWidth(int width){
        this.mWidth = width;
        return this;
    }

    public QgTitleView setHeight(int height){
        this.mHeight = height;
        return this;
    }

    public QgTitleView setShowCancel(boolean showCancel){
        this.isShowCancel = showCancel;
        return this;
    }

    public QgTitleView setShowService(boolean showService){
        this.isShowService = showService;
        return this;
    }

    public QgTitleView setTopMargin(int topMargin) {
        this.mTopMargin = topMargin;
        return this;
    }

    public QgTitleView setTitleTextSize(int size) {
        this.mTitleTextSize = size;
        return this;
    }

    public QgTitleView setServiceTextSize(int size) {
        this.mServiceTextSize = size;
        return this;
    }

    /**
     * Returns null until init() has run, and also when the cancel area was turned off.
     */
    public RelativeLayout getCancelLayout() {
        return mCancelLayout;
    }

    public QgTitleView setTitleCallback(TitleCallback titleCallback) {
        this.mTitleCallback = titleCallback;
        return this;
    }

    public QgTitleView setXiPuTitleClickCallBack(XiPuTitleClickCallBack titleClickCallBack) {
        this.mXiPuTitleClickCallBack = titleClickCallBack;
        return this;
    }
}
