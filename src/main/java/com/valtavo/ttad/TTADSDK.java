/*
 * Drives TTAdSdk rewarded-video ads for a caller-supplied TTAdRewardedAdCallback. init builds a
 * TTAdModel with the app id and the activity's current orientation, stores it in the TTAdUtils
 * singleton and starts the SDK. loadRewardAd reads that stored model back to request an ad in the
 * same orientation. init must run first: without a stored model, loadRewardAd logs and returns
 * with no callback at all.
 */
package com.valtavo.ttad;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtano.util.common.ttad.callback.TTAdErrorCallback;
import com.ixtano.util.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.ttad.model.TTAdModel;
import com.valtavo.ttad.utils.TTAdUtils;

/*
 * 穿山甲激励视频广告，由 TTADPkgConfig 反射调用
 */
public class TTADSDK {
    private static final String TAG = TTADSDK.class.getName();

    /**
     * @name: 初始化广告 SDK
     * @param {activity, jsBridgeWebView}
     */
    public void init(Activity activity, WebView jsBridgeWebView) {
        TTAdModel ttAdModel = new TTAdModel();
        ttAdModel.setTTAdAppId(TTAdUtils.getInstance().getTTAdAppId(activity));
        // Orientation is captured once here; a later rotation does not change what loadRewardAd
        // requests.
        ttAdModel.setOrientation(activity.getResources().getConfiguration().orientation);
        TTAdUtils.getInstance().setTTAdModel(ttAdModel);
        Log.d(TAG, "init(): " + ttAdModel);
        TTAdSdk.init(activity.getApplicationContext(), ttAdModel.getTTAdAppId());
    }

    /**
     * @name: 加载激励视频，canShowAd 为 true 时加载完成即展示
     * @param {activity, canShowAd, callback}
     */
    public void loadRewardAd(final Activity activity, final boolean canShowAd, final TTAdRewardedAdCallback callback) {
        TTAdModel ttAdModel = TTAdUtils.getInstance().getTTAdModel();
        if (ttAdModel == null) {
            Log.d(TAG, "loadRewardAd() not init");
            return;
        }
        TTAdSdk.loadRewardVideoAd(activity, ttAdModel.getOrientation(), new TTAdSdk.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "loadRewardAd() onError: " + code + " " + message);
                // A load error reaches the caller only when the callback also implements
                // TTAdErrorCallback; otherwise it is just logged.
                if (callback instanceof TTAdErrorCallback) {
                    ((TTAdErrorCallback) callback).onError(code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "loadRewardAd() onRewardVideoAdLoad canShowAd: " + canShowAd);
                // With canShowAd false the loaded ad is dropped: no listener is attached, nothing
                // is shown and the callback hears nothing.
                if (!canShowAd) {
                    return;
                }
                // The listener is set before showRewardVideoAd so the show, reward and close
                // events are forwarded to callback.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callback.onAdShow();
                    }

                    @Override
                    public void onRewardVerify(String rewardName, int rewardAmount) {
                        // The reward name and amount are passed on unchanged as
                        // onUserEarnedReward.
                        callback.onUserEarnedReward(rewardName, rewardAmount);
                    }

                    @Override
                    public void onAdClose() {
                        callback.onAdClose();
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
