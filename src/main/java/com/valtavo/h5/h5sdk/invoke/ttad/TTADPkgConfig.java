/*
 * Uses the same reflective pattern for an ad SDK. getInstance() builds the one config, whose
 * constructor loads the SDK object by class name into a static field. init and loadRewardAd pass
 * their arguments to same-named methods on that object, log when it is absent, and print any
 * reflection failure.
 */
package com.valtavo.h5.h5sdk.invoke.ttad;

import android.app.Activity;
import android.webkit.WebView;

import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.TFactory;
import com.ixtano.util.common.ttad.callback.TTAdRewardedAdCallback;

import java.lang.reflect.Method;

public class TTADPkgConfig {
    private static final String TAG = TTADPkgConfig.class.getName();

    private static final String TTAD_SDK = "com.valtavo.ttad.TTADSDK";
    private static TTADPkgConfig instance;
    /**
     * Both methods read this field; when it is null, each call only writes a log line.
     */
    private static Object thirdSdk;

    public TTADPkgConfig() {
      thirdSdk = TFactory.newInstance(TTAD_SDK);
    }

    public static TTADPkgConfig getInstance() {
        if (instance == null) {
            synchronized (TTADPkgConfig.class) {
                if (instance == null) {
                    instance = new TTADPkgConfig();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity, WebView jsBridgeWebView){
        if (thirdSdk != null) {
            try {
                Method init = thirdSdk.getClass().getMethod("init", Activity.class, WebView.class);
                init.invoke(thirdSdk, activity, jsBridgeWebView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            SOLogUtil.d(TAG,"未检测到广告sdk");
        }
    }
    public void loadRewardAd(Activity activity, boolean canShowAd, TTAdRewardedAdCallback callback) {
        if (thirdSdk != null) {
            try {
                // boolean.class has to match the SDK's primitive parameter, and invoke unboxes the
                // boxed canShowAd to fit it. Results reach the caller only through callback, so if
                // the method lookup fails, nothing here ever calls the callback.
                Method loadRewardAd = thirdSdk.getClass().getMethod("loadRewardAd", Activity.class, boolean.class, TTAdRewardedAdCallback.class);
                loadRewardAd.invoke(thirdSdk, activity,canShowAd,callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            SOLogUtil.d(TAG,"未检测到广告sdk");
        }
    }


}
