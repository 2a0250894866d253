/*
 * Obtains the device OAID through the bytedance bdtracker classes and hands it to H5Utils.setOaid.
 * KSManager's OAID proxy later reads it from there. The id arrives in an IOaidObserver callback,
 * not as a return value of initOAID.
 */
package com.valtavo.h5.h5sdk.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.applog.IOaidObserver;
import com.bytedance.bdtracker.z4;
import com.valtavo.h5.sdk.util.H5Utils;

public class OAIDManager {
    private static OAIDManager instance;
    public static OAIDManager getInstance() {
        if (instance == null) {
            synchronized (OAIDManager.class) {
                if (instance == null) {
                    instance = new OAIDManager();
                }
            }
        }
        return instance;
    }

    public void initOAID(Activity activity) {
        try{
            // A z4 is built with the activity and its a() is called before the observer is
            // registered through the static z4.a.
            z4 oaidLoader=new z4(activity);
            oaidLoader.a();
            z4.a(new IOaidObserver() {
                @Override
                public void onOaidLoaded(Oaid oaid) {
                    Log.d("H5SDK_TAG", "onOaidLoaded: "+oaid.id);
                    // Each delivered id is logged and stored through H5Utils.setOaid, where
                    // H5Utils.getOaid in KSManager's proxy reads it.
                    H5Utils.setOaid(oaid.id);
                }
            });
        }catch (Exception e){
            // Only exceptions thrown while setting up are caught here and logged.
            e.printStackTrace();
            Log.e("H5SDK_TAG", "onOaidLoaded() Exception: "+e.getMessage());
        }
    }

}
