/*
 * Forwards calls to an optional push SDK that is loaded by class name, using reflection instead of
 * a typed reference. getInstance() builds the single config, and its constructor creates the SDK
 * object. Each method logs and returns when that object is null, and prints and swallows any
 * reflection failure.
 */
package com.valtavo.h5.h5sdk.invoke.jpush;

import android.app.Activity;

import com.ixtano.util.log.SOLogUtil;
import com.valtavo.h5.sdk.TFactory;

import java.lang.reflect.Method;

public class JPUSHPkgConfig {
    private static final String TAG = JPUSHPkgConfig.class.getName();

    private static final String JPUSH_SDK = "com.valtavo.h5.jpush.JPUSHSDK";
    private static JPUSHPkgConfig instance;
    /**
     * This is static but set by the constructor, so each further call to the public constructor
     * replaces the object that all instances use.
     */
    private static Object thirdSdk;

    public JPUSHPkgConfig() {
      thirdSdk = TFactory.newInstance(JPUSH_SDK);
    }

    public static JPUSHPkgConfig getInstance() {
        // Double-checked creation: the second null test inside the class lock stops two threads
        // that both saw null from building two instances.
        if (instance == null) {
            synchronized (JPUSHPkgConfig.class) {
                if (instance == null) {
                    instance = new JPUSHPkgConfig();
                }
            }
        }
        return instance;
    }



    public void init(Activity activity) {
        if (thirdSdk != null) {
            try {
                // getMethod finds only public methods whose parameter types match exactly. A
                // missing method throws NoSuchMethodException, which the catch below handles.
                Method init = thirdSdk.getClass().getMethod("init", Activity.class);
                init.invoke(thirdSdk, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            SOLogUtil.d(TAG,"未检测到推送sdk");
        }
    }

    public void setJGIntentClass(Class<?> cls) {
        if (thirdSdk != null) {
            try {
                Method setJGIntentClass = thirdSdk.getClass().getMethod("setJGIntentClass", Class.class);
                setJGIntentClass.invoke(thirdSdk, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            SOLogUtil.d(TAG,"未检测到推送sdk");
        }
    }

    public String getRegistrationID(Activity activity){
        String registrationID = "";
        if (thirdSdk != null) {
            try {
                Method getRegistrationID = thirdSdk.getClass().getMethod("getRegistrationID", Activity.class);
                // If the SDK returns null, toString() throws and the catch absorbs it, so the
                // caller gets the empty string instead of null.
                registrationID = getRegistrationID.invoke(thirdSdk, activity).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            SOLogUtil.d(TAG,"未检测到推送sdk");
        }
        return registrationID;
    }

}
