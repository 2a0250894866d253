package com.ixtano.util.common.ttad.callback;

/**
 * description tt广告加载状态回调
 */
public interface TTAdRewardedAdCallback {
    // 广告显示
    void onAdShow();

    // 广告关闭
    void onAdClose();

    /**
     * 视频播放完毕
     *
     * @param rewardName   视频奖励名称
     * @param rewardAmount 视频奖励数量
     */
    void onUserEarnedReward(String rewardName, int rewardAmount);
}
