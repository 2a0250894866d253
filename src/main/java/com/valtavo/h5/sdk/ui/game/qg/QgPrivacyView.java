/*
 * Shows the privacy policy page in a web view placed between a title bar and a row of disagree and
 * agree buttons. init reads the page title and URL from SPUtil under fixed keys, defaulting each
 * to an empty string, then stacks the title bar, web view and button row in that order. The title
 * bar's back control tracks the web view: it is hidden on the policy URL and shown once navigation
 * leaves it, and pressing it steps back through the web view history. Button clicks go to the
 * PrivacyPolicyCallback given to setCallback, which is read at click time.
 */
package com.valtavo.h5.sdk.ui.game.qg;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.valtavo.h5.sdk.ui.game.BaseLinearLayout;
import com.valtavo.h5.sdk.ui.game.BaseSize;
import com.valtavo.h5.sdk.ui.game.callback.ButCallback;
import com.valtavo.h5.sdk.ui.game.callback.PrivacyPolicyCallback;
import com.valtavo.h5.sdk.ui.game.callback.TitleCallback;
import com.valtavo.h5.sdk.ui.game.callback.XiPuWebCurrentUrlCallback;
import com.valtavo.h5.sdk.ui.view.BaseWebView;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.SPUtil;

public class QgPrivacyView extends BaseLinearLayout {
    /**
     * view回调
     */
    private PrivacyPolicyCallback mQgPrivacyPolicyCallback ;
    private QgTitleView mQgTitleView;
    /**
     * Either supplied through setWebView before init or created in init; init configures and loads
     * whichever instance it finds here.
     */
    private BaseWebView mWebView;
    /**
     * webView的title
     */
    private String mTitle;
    /**
     * webView的url
     */
    private String mUrl;

    public QgPrivacyView(Context context) {
        super(context, BaseSize.QG_BH);
    }

    public QgPrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs, BaseSize.QG_BH);
    }

    public QgPrivacyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, BaseSize.QG_BH);
    }

    @Override
    public LinearLayout init() {
        // Read again on every init, so values stored in SPUtil since the last build are picked up.
        mTitle = (String) SPUtil.getInstance().get("xp_policy_title" , "");
        mUrl = (String) SPUtil.getInstance().get("xp_policy_url" , "" );

        initRootLayout(this);
        setBackgroundResource(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_bg_bh"));

        mQgTitleView = (QgTitleView)new QgTitleView(mContext)
                .setTitle(mTitle)
                .setHeight((int) (mDevicesWHPercent[1] * 0.0688))
                .setShowService(false)
                .setTitleCallback(new TitleCallback() {
                    @Override
                    public void onCancel() {
                        // Goes back one page only when history allows it. If that step leaves no
                        // earlier page, the back control is hidden again.
                        if (mWebView!=null && mWebView.canGoBack()) {
                            mWebView.goBack();
                            if (!mWebView.canGoBack() && null != mQgTitleView.getCancelLayout()) {
                                mQgTitleView.getCancelLayout().setVisibility(GONE);
                            }
                        }
                    }
                })
                .build();

        // Hidden at first because the page starts on the policy URL, which has no earlier page.
        mQgTitleView.getCancelLayout().setVisibility(GONE);

        addView(mQgTitleView);
        if (mWebView == null) {
            mWebView = new BaseWebView(mContext);
        }
        // Height 0 with weight 1 lets the web view take whatever vertical space the title bar and
        // button row leave, at 70 percent of the width value.
        LayoutParams webLayoutParams = new LayoutParams((int) (mDevicesWHPercent[0] * 0.7) , 0);
        webLayoutParams.weight = 1;
        mWebView.setOverScrollMode(OVER_SCROLL_NEVER);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setTextColor("#AD7145");
        mWebView.setLinkTextColor("#e9b344");
        webLayoutParams.setMargins(0, (int) (mDevicesWHPercent[1] * 0.0468), 0, (int) (mDevicesWHPercent[1] * 0.0468));
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setBuiltInZoomControls(true);//启用内置缩放
        mWebView.getSettings().setDisplayZoomControls(false);//隐藏缩放工具
        mWebView.getSettings().setSupportZoom(true); //支持缩放
        // The same policy URL is passed to initDefaultUrl and then loaded; mUrl is also the value
        // the URL listener compares against.
        mWebView.initDefaultUrl(mUrl);
        mWebView.loadUrl(mUrl);
        mWebView.addWebCurrentUrlListener(new XiPuWebCurrentUrlCallback() {
            @Override
            public void onCurrentUrl(String url) {
                if (null != mQgTitleView && null != mQgTitleView.getCancelLayout()) {
                    // Uses exact string comparison, so any URL not identical to mUrl, even the
                    // same page with a different query or fragment, shows the back control.
                    if (url.equals(mUrl)) {
                        mQgTitleView.getCancelLayout().setVisibility(GONE);
                    } else {
                        mQgTitleView.getCancelLayout().setVisibility(VISIBLE);
                    }
                }
            }
        });
        addView(mWebView, webLayoutParams);

        LinearLayout buttonRootLayout = new LinearLayout(mContext);
        buttonRootLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 68 percent of the width value by 10.7 percent of the height value, with 17.9
        // percent of the height value below it. For {1000, 500} that is 680 by 53 with an 89 px
        // margin.
        LayoutParams linearLayoutParams = new LayoutParams((int) (mDevicesWHPercent[0] * 0.68) , (int) (mDevicesWHPercent[1] * 0.107));
        linearLayoutParams.bottomMargin = (int) (mDevicesWHPercent[1] * 0.179);
        addView(buttonRootLayout,linearLayoutParams);

        LayoutParams cancelButLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        cancelButLayoutParams.weight = 1;
          //不同意
        View cancel  = new QgButView(mContext)
                .setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_rule_no_agree")))
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_bg_no_agree"))
                .setWidth((int) (mDevicesWHPercent[0] * 0.334))
                .setHeight((int) (mDevicesWHPercent[1] * 0.107))
                .setIsOpenStroke(false)
                .setButCallback(cancelButCallback).build();

        LayoutParams confirmButLayoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        confirmButLayoutParams.weight = 1;
		// 同意
        confirmButLayoutParams.leftMargin = (int) (mDevicesWHPercent[0] * 0.0277);
        View confirm = new QgButView(mContext)
                .setText(mContext.getString(H5Utils.selectFindRes(mContext, "string", "h5_rule_agree")))
                .setTextColor(Color.parseColor("#FFFFFF"))
                .setBg(H5Utils.selectFindRes(mContext, "mipmap", "xp_qg_bg_agree"))
                .setWidth((int) (mDevicesWHPercent[0] * 0.334))
                .setHeight((int) (mDevicesWHPercent[1] * 0.107))
                .setIsOpenStroke(false)
                .setButCallback(confirmButCallback).build();
        buttonRootLayout.addView(cancel,cancelButLayoutParams);
        buttonRootLayout.addView(confirm,confirmButLayoutParams);

        return this;
    }

    public QgPrivacyView setCallback(PrivacyPolicyCallback qgPrivacyPolicyCallback) {
        mQgPrivacyPolicyCallback = qgPrivacyPolicyCallback;
        return this;
    }

    public QgPrivacyView setWebView(BaseWebView webView) {
        mWebView = webView;
        return this;
    }

    /**
     * 取消
     */
    private ButCallback cancelButCallback = new ButCallback() {
        @Override
        public void onClick(View view) {
            if (null != mQgPrivacyPolicyCallback) {
                mQgPrivacyPolicyCallback.onCancel(view);
            }
        }
    };

    /**
     * Forwards agree clicks to onConfirm when a callback is set. Like the disagree handler, it
     * reads the field at click time and ignores the click when none is set.
     */
    private ButCallback confirmButCallback = new ButCallback() {
        @Override
        public void onClick(View view) {
            if (null != mQgPrivacyPolicyCallback) {
                mQgPrivacyPolicyCallback.onConfirm(view);
            }
        }
    };
}
