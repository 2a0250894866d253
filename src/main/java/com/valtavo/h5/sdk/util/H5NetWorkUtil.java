/*
 * Sends two HTTP GET requests through the SOHttpConnection client, with callbacks that run
 * asynchronously. obtainPolicy stores a parsed PolicyModel in H5Utils and signals a Handler when
 * the request finishes. reportJPushRid sends the rid together with the common parameters, app id
 * and access token, and only logs the result. Both read their app id and token from H5Utils when
 * they are called, so those must already be set.
 */
package com.valtavo.h5.sdk.util;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.ixtano.util.http.SOCallBack;
import com.ixtano.util.http.SOHttpConnection;
import com.ixtano.util.http.SOJsonMapper;
import com.ixtano.util.http.SORequestParams;
import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.model.PolicyModel;

import java.util.HashMap;

/**
 * H5 网络请求
 */
public class H5NetWorkUtil {

    private static H5NetWorkUtil instance;

    /**
     * Lazily creates the one shared instance; the second null check inside the class lock stops
     * two racing threads from each creating one.
     */
    public static H5NetWorkUtil getInstance() {
        if (null == instance) {
            synchronized (H5NetWorkUtil.class) {
                if (null == instance) {
                    instance = new H5NetWorkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获取政策
     *
     * @param activity
     * @param handler
     */
    public void obtainPolicy(final Activity activity, final Handler handler) {
        // Only app_id is sent here, without the common parameters that reportJPushRid adds.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", H5Utils.getAppID());
        SOHttpConnection.get(activity, new SORequestParams("https://api.sdk-vendor.example/v1/privacy_policy/config", paramsMap), new SOCallBack.SOCommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    SOLogUtil.d("H5SDK_TAG", "obtainPolicy() onSuccess: " + result);
                    // The response is split into a string array by SOJsonMapper, and element 1 is
                    // parsed as the PolicyModel.
                    String[] data = SOJsonMapper.fromJson(result);
                    // An empty array leaves the stored policy unchanged. Any exception while
                    // parsing or storing is caught and logged, so it never reaches the caller.
                    if (data.length != 0)
                        H5Utils.setPolicyModel(JSON.parseObject(data[1], PolicyModel.class));
                } catch (Exception e) {
                    SOLogUtil.e("H5SDK_TAG", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(Throwable error, boolean isOnCallback) {
                SOLogUtil.e("H5SDK_TAG", error.getMessage());
            }

            @Override
            public void onCodeError(SOCallBack.CodeErrorException codeErrorException) {
                SOLogUtil.e("H5SDK_TAG", codeErrorException.getMessage());
            }

            @Override
            public void onFinished() {
                // Message what=1 is sent from onFinished, not from onSuccess, so the handler
                // cannot tell whether a policy was stored; a null handler skips the signal.
                if (null != handler)
                    handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 上报极光 Rid
     *
     * @param activity
     * @param jpushRid
     */
    public void reportJPushRid(final Activity activity, final String jpushRid) {
        // The common parameters from H5Utils come first, so the app_id, accesstoken and rid
        // entries replace any same-named entries in that map.
        HashMap<String, String> paramsMap = H5Utils.getCommonParams(activity);
        paramsMap.put("app_id", H5Utils.getAppID());
        paramsMap.put("accesstoken", H5Utils.getAccesstoken());
        paramsMap.put("rid", jpushRid);
        SOHttpConnection.get(activity, new SORequestParams("https://api.sdk-vendor.example/v1/jpush/rid", paramsMap), new SOCallBack.SOCommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                SOLogUtil.d("H5SDK_TAG", "reportJPushRid() onSuccess: " + result);
            }

            @Override
            public void onHttpError(Throwable error, boolean isOnCallback) {
                SOLogUtil.d("H5SDK_TAG", "reportJPushRid() onHttpError: (" + error.getMessage() + ")");
            }

            @Override
            public void onCodeError(SOCallBack.CodeErrorException codeErrorException) {
                SOLogUtil.d("H5SDK_TAG", "reportJPushRid() onCodeError: (" + codeErrorException.getMessage() + ")");
            }

            // Nothing is signalled on completion; the outcome is only logged, and the caller gets
            // no callback.
            @Override
            public void onFinished() {
            }
        });
    }
}
