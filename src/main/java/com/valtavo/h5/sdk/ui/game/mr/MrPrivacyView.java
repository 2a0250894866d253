/*
 * Shows a privacy-policy dialog made of a MrTitleView, a BaseWebView filling the middle, and a row
 * of refuse and agree MrButViews. init() reads the policy title and URL saved in SPUtil and loads
 * the URL. It keeps the title's close control hidden while the page is that starting URL, and uses
 * the control as a back button for in-page navigation. Both buttons forward to the
 * PrivacyPolicyCallback, which is read at click time, so setCallback may come before or after
 * init(). setWebView must come before init() to take effect.
 */
package com.valtavo.h5.sdk.ui.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valtavo.h5.sdk.ui.game.BaseColor;
import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.BaseTypeface;
import com.valtavo.h5.sdk.ui.game.callback.ButCallback;
import com.valtavo.h5.sdk.ui.game.callback.PrivacyPolicyCallback;
import com.valtavo.h5.sdk.ui.game.callback.TitleCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuWebCurrentUrlCallback;
import com.valtavo.h5.sdk.ui.view.BaseWebView;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.SPUtil;

public class MrPrivacyView extends BaseLinearLayout {

    private PrivacyPolicyCallback mMrPrivacyPolicyCallback;//点击隐私政策回调
    private String mTitle;
    private String mUrl;
    private BaseWebView mWebView;
    private MrTitleView mMrTitleView;


    /**
     * Both button callbacks look up mMrPrivacyPolicyCallback on each click and do nothing while it
     * is null.
     */
    private ButCallback cancelButCallback = new ButCallback() {
        @Override
        public void onClick(View view) {
            if (mMrPrivacyPolicyCallback != null) {
                mMrPrivacyPolicyCallback.onCancel(view);
            }
        }
    };

    private ButCallback confirmButCallback = new ButCallback() {
        @Override
        public void onClick(View view) {
            if (mMrPrivacyPolicyCallback != null) {
                mMrPrivacyPolicyCallback.onConfirm(view);
            }
        }
    };


    public MrPrivacyView(Context context) {
        super(context, BaseSize.MR_BH);
    }

    public MrPrivacyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, BaseSize.MR_BH);
    }

    public MrPrivacyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.MR_BH);
    }

    @Override
    public LinearLayout init() {
        // Both values fall back to the empty string when nothing is stored; mUrl is also compared
        // against each page URL below to decide whether the close control shows.
        mTitle = (String) SPUtil.getInstance().get("xp_policy_title", "");
        mUrl = (String) SPUtil.getInstance().get("xp_policy_url", "");
        initRootLayout(this);

        setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_bg_bh"));

        mMrTitleView = (MrTitleView) new MrTitleView(mContext)
                .setTopMargin((int) (mDevicesWHPercent[1] * 0.02467))
                .setTitle(mTitle)
                .setTitleCallback(new TitleCallback() {
                    @Override
                    public void onCancel() {
                        // The close control works as web back navigation, and after stepping back
                        // it hides itself once no further history remains.
                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                            //返回不可后退的时候，隐藏关闭按钮
                            if (!mWebView.canGoBack() && mMrTitleView.getCancelLayout() != null) {
                                mMrTitleView.getCancelLayout().setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .build();
        // Hidden from the start because the first page is the initial URL. This call relies on
        // showCancel staying at its default true, since getCancelLayout() is null otherwise.
        mMrTitleView.getCancelLayout().setVisibility(View.GONE);
        addView(mMrTitleView);

        // A web view supplied through setWebView is reused here instead of creating a new one.
        if (mWebView == null) {
            mWebView = new BaseWebView(mContext);
        }
        // Zero height with weight 1 lets the web view take whatever vertical space the title and
        // the button row leave.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0);
        lp.weight = 1;
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setTextColor("#333333");
        mWebView.setLinkTextColor("#e9b344");
        lp.setMargins(
                (int) (mDevicesWHPercent[0] * 0.05427),
                0,
                (int) (mDevicesWHPercent[0] * 0.05427),
                0);
        mWebView.getSettings().setBuiltInZoomControls(true);//开启缩放工具
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.initDefaultUrl(mUrl);
        mWebView.loadUrl(mUrl);
        mWebView.addWebCurrentUrlListener(new XiPuWebCurrentUrlCallback() {
            @Override
            public void onCurrentUrl(String url) {
                if (mMrTitleView != null && mMrTitleView.getCancelLayout() != null) {
                    // The comparison is exact string equality, so a URL differing only in form,
                    // such as a trailing slash or query, counts as another page and shows the
                    // close control.
                    if (url.equals(mUrl)) {
                        //当前为初始地址时隐藏关闭按钮，反之显示
                        mMrTitleView.getCancelLayout().setVisibility(View.GONE);
                    } else {
                        mMrTitleView.getCancelLayout().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        addView(mWebView, lp);

        LinearLayout llButLayout = new LinearLayout(mContext);
        llButLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 81.4% of the reference width and 9.86% of the reference height, with margins
        // above and below in the same height units.
        LinearLayout.LayoutParams butLmp = new LinearLayout.LayoutParams((int) (mDevicesWHPercent[0] * 0.81414),
                (int) (mDevicesWHPercent[1] * 0.0986));
        butLmp.topMargin = (int) (mDevicesWHPercent[1] * 0.06036);
        butLmp.bottomMargin = (int) (mDevicesWHPercent[1] * 0.101);
        addView(llButLayout, butLmp);

        // Both buttons get zero width and weight 1, so they split the row equally apart from the
        // confirm button's left margin. These params are passed to addView and become the buttons'
        // layout params in place of any they set on themselves.
        LinearLayout.LayoutParams cancelLMp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        cancelLMp.weight = 1;
        MrButView cancelView = new MrButView(mContext);
        cancelView.setTypeface(BaseTypeface.getMr_W(mContext))
                .setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_rule_no_agree")))
                .setTextColor(Color.parseColor("#fff8f0"))
                .setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_btn_cancel"))
                .setWidth((int) (mDevicesWHPercent[0] * 0.3569))
                .setHeight((int) (mDevicesWHPercent[1] * 0.0986))
                .setButCallback(cancelButCallback).build();

        LinearLayout.LayoutParams confirmLMp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        confirmLMp.weight = 1;
        confirmLMp.leftMargin = (int) (mDevicesWHPercent[0] * 0.09375);
        MrButView confirmView = new MrButView(mContext);
        confirmView.setTypeface(BaseTypeface.getMr_W(mContext))
                .setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_rule_agree")))
                .setTextColor(Color.parseColor("#fff8f0"))
                .setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_mr_btn_confirm"))
                .setWidth((int) (mDevicesWHPercent[0] * 0.3569))
                .setHeight((int) (mDevicesWHPercent[1] * 0.0986))
                .setButCallback(confirmButCallback).setStrokeColor(BaseColor.MR_S_W2).build();

        // Cancel is added first, so it sits on the left and confirm on the right.
        llButLayout.addView(cancelView, cancelLMp);
        llButLayout.addView(confirmView, confirmLMp);
        return this;
    }


    public MrPrivacyView setCallback(PrivacyPolicyCallback xipuPrivacyPolicyCallback) {
        mMrPrivacyPolicyCallback = xipuPrivacyPolicyCallback;
        return this;
    }

    public MrPrivacyView setWebView(BaseWebView webView) {
        this.mWebView = webView;
        return this;
    }

}
