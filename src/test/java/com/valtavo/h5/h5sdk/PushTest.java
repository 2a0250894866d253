/*
 * Checks the push setup after a normal app start. JPUSHPkgConfig must return a non-empty
 * registration id that stays the same when init runs again. A notification-opened broadcast must
 * start H5GameActivity with FLAG_ACTIVITY_NEW_TASK set.
 */
package com.valtavo.h5.h5sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valtavo.h5.h5sdk.invoke.jpush.JPUSHPkgConfig;
import com.valtavo.h5.sdk.TestSupport;
import com.valtavo.h5.sdk.ui.H5GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.JPushMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void registrationIdAndNotificationOpensSetClass() throws Exception {
        TestSupport.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Activity game = TestSupport.launchAndAnswer();
        TestSupport.openStarted();

        // 启动页已 init；同一安装再次 init，注册 id 不变
        String rid = JPUSHPkgConfig.getInstance().getRegistrationID(game);
        assertFalse(rid.isEmpty());
        JPUSHPkgConfig.getInstance().init(game);
        assertEquals(rid, JPUSHPkgConfig.getInstance().getRegistrationID(game));

        // 点击通知：打开启动页设置的页面
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), opened.getComponent().getClassName());
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is checked.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
