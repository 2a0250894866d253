/*
 * Wraps GismSDK attribution calls behind a lazily created singleton. init(Application) configures
 * the SDK from ParamUtil's app id, name and channel. Launch, exit, register and pay reports reach
 * GismSDK only when ParamUtil.isUseUC() is true, and register and pay also need the caller's
 * isReport flag. getOAID has no such check and hands the oaid it receives to H5Utils.
 */
package com.valtavo.h5.h5sdk.manager;

import android.app.Application;

import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.gism.sdk.callback.onOaidGetCallback;
import com.gism.sdk.event.RegisterGismEvent;
import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.ParamUtil;

public class UCManager {
    private static final String TAG = UCManager.class.getName();

    private static UCManager instance;

    public static UCManager getInstance() {
        if (instance == null) {
            synchronized (UCManager.class) {
                if (instance == null) {
                    instance = new UCManager();
                }
            }
        }
        return instance;
    }


    /**
     * UC初始化
     */
    public void init(Application application) {
        // When UC is off, nothing is configured here, and the report methods below also skip
        // GismSDK.
        if (ParamUtil.isUseUC()) {
            GismSDK.init(GismConfig.newBuilder(application)
                    .appID("" + ParamUtil.getUCAppId())
                    .appName(ParamUtil.getUCAppName())
                    .appChannel(ParamUtil.getUCAppChannel())
                    .build());
            GismSDK.debug();
        }
    }

    /**
     * 获取UC oaid
     */
    public void getOAID() {
        // This runs regardless of isUseUC(). The oaid arrives in the callback, possibly later, and
        // is stored through H5Utils instead of being returned.
        GismSDK.getOaid(new onOaidGetCallback() {
            @Override
            public void onOaidGet(String oaid) {
                SOLogUtil.d(TAG, "UC回调oaid:" + oaid);
                H5Utils.setOaid(oaid);
            }
        });
    }

    /**
     * uc激活
     */
    public void ucActivate() {
        if (ParamUtil.isUseUC()) {
            GismSDK.onLaunchApp();
        }
    }

    /***
     * uc退出
     */
    public void ucExitApp() {
        if (ParamUtil.isUseUC()) {
            GismSDK.onExitApp();
        }
    }

    /**
     * 注册上报
     *
     * @param isReport 是否上报
     * @param openId   openId
     */
    public void ucRegister(boolean isReport, String openId) {
        // Unlike ucPayInfo, this method has no try block, so an exception from building or sending
        // the event reaches the caller.
        if (ParamUtil.isUseUC() && isReport) {
            GismSDK.onEvent(((RegisterGismEvent.Builder) GismEventBuilder
                    .onRegisterEvent()
                    .isRegisterSuccess(true)
                    .registerType("xipu")
                    .putKeyValue("open_id", openId))
                    .build());
            SOLogUtil.d(TAG, "ucRegister() success");
        }
    }

    /**
     * uc充值上报
     *
     * @param userId   用户信息
     * @param isReport 是否上报
     * @param pay_fee  充值金额 单位分
     */
    public void ucPayInfo(String userId, boolean isReport, int pay_fee) {
        try {
            SOLogUtil.d(TAG, "ucPayInfo() isUseUC: "+ParamUtil.isUseUC()+"; is_report: "+isReport);
            if (ParamUtil.isUseUC() && isReport) {
                GismSDK.onEvent(GismEventBuilder
                        .onPayEvent()
                        .isPaySuccess(true)
                        .payAmount(pay_fee / 100)
                        .contentType("type")
                        .contentName("钻石")
                        .contentID(Long.valueOf(userId))
                        .contentNum(1)
                        .payChannelName("xipu")
                        .moneyType("人民币")
                        .build()
                );
                SOLogUtil.d(TAG, "ucPayInfo() "+(pay_fee/100));
            }
        } catch (Exception e) {
            SOLogUtil.e(TAG, "ucPayInfo() Exception: "+e.getMessage());
        }
    }



}
