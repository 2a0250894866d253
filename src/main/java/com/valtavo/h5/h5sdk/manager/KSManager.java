/*
 * Wraps the TurboAgent SDK: a one-time setup, then register, pay, next-day retention and page
 * pause/resume reports. Every call first needs canReport(), meaning the app id, channel and name
 * are all non-empty, and ParamUtil.isUseKS(). The event reports also need the caller's report
 * flag. The SDK gets the device OAID through a proxy that reads H5Utils.getOaid(), which
 * OAIDManager fills in.
 */
package com.valtavo.h5.h5sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.ParamUtil;

public class KSManager {
    private static final String TAG = KSManager.class.getName();
    /**
     * Set to true only after TurboAgent.init returns without an exception. If setup fails, it
     * stays false, so a later initKSConfig call tries again.
     */
    private boolean isInit;

    private static KSManager instance;

    public static KSManager getInstance() {
        if (instance == null) {
            synchronized (KSManager.class) {
                if (instance == null) {
                    instance = new KSManager();
                }
            }
        }
        return instance;
    }

    public void initKSConfig(Context context){
        // canReport() is checked first and logs its message whenever a parameter is empty, even if
        // the KS switch is off.
        if (canReport() && ParamUtil.isUseKS()) {
            try {
                if (!isInit) {
                    TurboAgent.init(
                            TurboConfig.TurboConfigBuilder.create(context)
                                    .setAppId(ParamUtil.getKSAppId())
                                    .setAppName(ParamUtil.getKSAppName())
                                    .setAppChannel(ParamUtil.getKSAppChannel())
                                    .setEnableDebug(true)
                                    .setOAIDProxy(new OAIDProxy() {
                                        @Override
                                        public String getOAID() {
                                            // Read each time the SDK asks, so an OAID that H5Utils
                                            // receives after setup is still picked up. It returns
                                            // whatever H5Utils holds at that moment.
                                            return H5Utils.getOaid();
                                        }
                                    })
                                    .build()
                    );
                    isInit = true;
                    SOLogUtil.d(TAG,"initKSConfig() success");
                }
            } catch (Exception e) {
                e.printStackTrace();
                SOLogUtil.e(TAG, "initKSConfig() Exception: "+e.getMessage());
            }
        }
    }

    /**
     * 快手注册上报
     * @param report 是否上报
     */
    public void onRegister(boolean report) {
        if (canReport() && ParamUtil.isUseKS() && report) {
            // A register report always sends an app-active event first, then the register event.
            TurboAgent.onAppActive();
            TurboAgent.onRegister();
            SOLogUtil.d(TAG, "ks onRegister() && onAppActive()");
        }
    }

    /**
     * 快手充值上报
     * @param report 是否上报
     * @param money  充值金额 单位分
     */
    public void onPay(boolean report,double money) {
        try {
            // Logged with the fixed tag "H5SDK_TAG" before gating, so skipped payments are still
            // traced.
            SOLogUtil.d("H5SDK_TAG", "onPay() isUseKS: "+ParamUtil.isUseKS()+"; isReport: "+report);
            if (canReport() && ParamUtil.isUseKS() && report) {
                // Converts cents to whole units before reporting, for example 1999 becomes 19.99.
                // The division is done on a double, so fractions are kept.
                double payMoney = money / 100;
                TurboAgent.onPay(payMoney);
                SOLogUtil.d(TAG, "onPay() "+payMoney);
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so a failed pay report never reaches the
            // caller.
            SOLogUtil.e(TAG, "onPay() Exception "+e.getMessage());
        }
    }

    /**
     * 次日留存上报
     *
     * @param report 是否上报
     */
    public void onNextDayStay(boolean report) {
        if (canReport() && ParamUtil.isUseKS() && report) {
            TurboAgent.onNextDayStay();
            SOLogUtil.d(TAG, "ks onNextDayStay() success");
        }
    }

    /**
     * Uses TextUtils.isEmpty, so a null or "" value for any of the three parameters blocks all
     * reporting. It logs on every call that finds a gap.
     */
    private boolean canReport() {
        if(TextUtils.isEmpty(ParamUtil.getKSAppId()) || TextUtils.isEmpty(ParamUtil.getKSAppChannel()) || TextUtils.isEmpty(ParamUtil.getKSAppName())){
            SOLogUtil.d(TAG, "canReport() KS参数有空，无法正常上报");
            return false;
        }
        return true;
    }



    /**
     * Forwards the Activity's pause to the SDK; it is not gated on isInit.
     */
    public void onPause(Activity context) {
        if (canReport() && ParamUtil.isUseKS()) {
            TurboAgent.onPagePause(context);
        }
    }

    /**
     * Counterpart of onPause, forwarding the Activity's resume under the same two checks.
     */
    public void onResume(Activity context) {
        if (canReport() && ParamUtil.isUseKS()) {
            TurboAgent.onPageResume(context);
        }
    }

}
