// 替身：穿山甲广告 SDK（Maven Central 无此包）。广告服务不重建：初始化后请求激励视频即刻返回一条，
// 奖励为替身广告位的固定设置。只有本工程调用的成员，每次调用写日志（tag TTAdSdk）。
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final String TAG = "TTAdSdk";
    /**
     * 替身广告位的奖励设置
     */
    private static final String REWARD_NAME = "金币";
    private static final int REWARD_AMOUNT = 10;

    private static String sAppId;

    public static void init(Context context, String appId) {
        sAppId = appId;
        Log.d(TAG, "init() appId: " + appId);
    }

    public static void loadRewardVideoAd(Activity activity, int orientation, RewardVideoAdListener listener) {
        Log.d(TAG, "loadRewardVideoAd() orientation: " + orientation);
        if (sAppId == null || sAppId.isEmpty()) {
            listener.onError(-1, "sdk not init");
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(REWARD_NAME, REWARD_AMOUNT));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
