/*
 * Forwards app events to the BaiduAction SDK: SDK setup, a permission result, and register, login
 * and purchase reports. Each public method checks ParamUtil.isUseBaiDu() itself, so every call
 * does nothing when that flag is false. The report methods also need the caller's report argument
 * to be true. They do not check whether init has run.
 */
package com.valtavo.h5.h5sdk.manager;

import android.app.Application;
import android.content.Context;

import com.baidu.mobads.action.BaiduAction;
import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.util.ParamUtil;

import org.json.JSONObject;

public class BaiDuManager {
    private static final String TAG = BaiDuManager.class.getName();
    /**
     * Set only by init, from the Application's context, and null until then.
     */
    private Context context;

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static BaiDuManager instance;

    public static BaiDuManager getInstance() {
        if (instance == null) {
            synchronized (BaiDuManager.class) {
                if (instance == null) {
                    instance = new BaiDuManager();
                }
            }
        }
        return instance;
    }



    public BaiDuManager() {

    }

    public void grantPermissions() {
        if (ParamUtil.isUseBaiDu()) {
            SOLogUtil.d(TAG, "baidu grantPermissions: ");
            // Reports a permission result with request code 0, an empty permission array and a
            // single result of 0, which is PackageManager.PERMISSION_GRANTED.
            BaiduAction.onRequestPermissionsResult(0, new String[]{}, new int[]{0});
        }
    }


    public void init(Application application) {
        if (ParamUtil.isUseBaiDu()) {
            try {
                SOLogUtil.d(TAG, "baiduInit: ");
                context = application.getApplicationContext();
                BaiduAction.init(context, ParamUtil.getBDActionSetID(), ParamUtil.getBDAppSecretKey());
                BaiduAction.setActivateInterval(context, 7);
                //日志调试开关，建议正式发布时不要开启此开关
                BaiduAction.setPrintLog(true);
                BaiduAction.setPrivacyStatus(1);
                BaiduAction.enableClip(false);
            } catch (Exception e) {
                e.printStackTrace();
                SOLogUtil.e(TAG, "baiduInitFailed: " + e.getMessage());
            }
        }
    }

    /**
     * 百度注册上报
     *
     * @param report 是否上报
     */
    public void baiduRegister(boolean report) {
        // Both the global Baidu switch and the caller's report flag must be true, or the register
        // event is silently dropped.
        if (ParamUtil.isUseBaiDu() && report) {
            SOLogUtil.d(TAG, "baiduRegister: ");
            BaiduAction.logAction("REGISTER");
        }
    }

    /**
     * 百度登录上报
     *
     * @param report 是否上报
     */
    public void baiduLogin(boolean report) {
        if (ParamUtil.isUseBaiDu() && report) {
            SOLogUtil.d(TAG, "baiduLogin: ");
            BaiduAction.logAction("LOGIN");
        }
    }

    /**
     * 百度充值上报
     * @param report 是否上报
     * @param money 充值金额 单位分
     */
    public void baiduPurchase(boolean report,int money) {
        // Logged before the check, so even skipped purchases leave a log line showing which
        // condition blocked them.
        SOLogUtil.d(TAG, "baiduPurchase() isUseBaiDu: "+ParamUtil.isUseBaiDu()+"; isReport: "+report);
        if (ParamUtil.isUseBaiDu() && report) {
            try {
                JSONObject param = new JSONObject();
                // The amount is sent unchanged in cents: a purchase of 600 is reported as 600, not
                // 6.00.
                param.put("purchase_money",money);
                BaiduAction.logAction("PURCHASE", param);
                SOLogUtil.d(TAG, "baiduPurchase() "+money);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
