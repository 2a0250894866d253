/*
 * Checks the application's startup work. Values from the config asset must reach H5Utils, the
 * switches and ids from manifest meta-data must reach ParamUtil, and log lines, including the
 * loaded config, must reach xph5_log.txt.
 */
package com.valtavo.h5.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.ParamUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BApplicationTest {

    @Test
    public void startLoadsConfigParamsAndWritesLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the application class named in the manifest, so the startup work ran
        // only if this is a BApplication.
        assertTrue(app instanceof BApplication);
        // assets/xp_app_config.json
        assertEquals("10001", H5Utils.getAppID());
        assertEquals(1, H5Utils.getSdkUI());
        assertEquals("https://h5.sdk-vendor.example/game/index.html", H5Utils.getGameUrl());
        // manifest meta-data
        assertTrue(ParamUtil.isUseBaiDu() && ParamUtil.isUseKS() && ParamUtil.isUseUC());
        assertEquals("72961", ParamUtil.getKSAppId());
        assertEquals("H5游戏", ParamUtil.getUCAppName());

        SOLogUtil.d("H5SDK_TAG", "hello log file");
        String log = new String(Files.readAllBytes(new File(app.getExternalFilesDir(null), "xph5_log.txt").toPath()), StandardCharsets.UTF_8);
        // Passing the log text as the message makes a failure print the whole file.
        assertTrue(log, log.contains("loadAppConfig(): XpAppConfigModel{appId='10001'"));
        assertTrue(log, log.contains(" hello log file\n"));
    }
}
