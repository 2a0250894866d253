/*
 * Checks that rewarded ads are loaded through TTADPkgConfig on a running launcher. record builds
 * one object that implements both the reward and the error callback and appends each event to a
 * list, so tests can assert the exact order of events. With the manifest app id present, asking to
 * show runs show, reward and close, and not showing records nothing. Removing the id from the
 * manifest meta-data before launch makes loading report error -1, "sdk not init".
 */
package com.valtavo.ttad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.ixtano.util.common.ttad.callback.TTAdErrorCallback;
import com.ixtano.util.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.h5.h5sdk.invoke.ttad.TTADPkgConfig;
import com.valtavo.h5.sdk.TestSupport;
import com.valtavo.ttad.utils.TTAdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {

    /**
     * Joins the two callback interfaces, so the one object passed as a reward callback also
     * receives onError.
     */
    private interface Callback extends TTAdRewardedAdCallback, TTAdErrorCallback {
    }

    private static TTAdRewardedAdCallback record(final List<String> events) {
        return new Callback() {
            @Override
            public void onError(int code, String msg) {
                events.add("error " + code + " " + msg);
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }

            @Override
            public void onUserEarnedReward(String rewardName, int rewardAmount) {
                events.add("reward " + rewardName + " " + rewardAmount);
            }
        };
    }

    @Test
    public void rewardAdOnRunningLauncher() throws Exception {
        TestSupport.newProcess();
        Activity game = TestSupport.launchAndAnswer();
        // 启动页已调用 TTADPkgConfig.init，appid 来自 manifest
        assertEquals("5001121", TTAdUtils.getInstance().getTTAdModel().getTTAdAppId());

        List<String> events = new ArrayList<>();
        TTADPkgConfig.getInstance().loadRewardAd(game, true, record(events));
        // With the second argument true, the ad shows, grants a reward of "金币" 10 and closes, in
        // that order.
        assertEquals("[show, reward 金币 10, close]", events.toString());

        List<String> hidden = new ArrayList<>();
        TTADPkgConfig.getInstance().loadRewardAd(game, false, record(hidden));
        // With the second argument false, no callback is recorded at all.
        assertTrue(hidden.isEmpty());
    }

    @Test
    public void loadErrorReachesCallback() throws Exception {
        TestSupport.newProcess();
        // manifest 中没有穿山甲 appid：广告 SDK 未初始化，加载失败
        Application app = RuntimeEnvironment.getApplication();
        // Removes xp_ttad_appid from the application meta-data before the launcher starts, so its
        // ad setup finds no app id.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.remove("xp_ttad_appid");
        Activity game = TestSupport.launchAndAnswer();

        List<String> events = new ArrayList<>();
        TTADPkgConfig.getInstance().loadRewardAd(game, true, record(events));
        assertEquals("[error -1 sdk not init]", events.toString());
    }
}
