// 替身：穿山甲广告 SDK 的激励视频（Maven Central 无此包）。展示时依次回调显示、奖励、关闭。
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {
    private static final String TAG = "TTAdSdk";

    private final String mRewardName;
    private final int mRewardAmount;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(String rewardName, int rewardAmount) {
        mRewardName = rewardName;
        mRewardAmount = rewardAmount;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Log.d(TAG, "showRewardVideoAd() reward: " + mRewardName + " x " + mRewardAmount);
        // The callbacks fire at once here, with no video; the ad SDK fires them as playback
        // proceeds.
        if (mListener != null) {
            mListener.onAdShow();
            mListener.onRewardVerify(mRewardName, mRewardAmount);
            mListener.onAdClose();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(String rewardName, int rewardAmount);

        void onAdClose();
    }
}
