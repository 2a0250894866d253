/*
 * Reports whether any network is connected or connecting by scanning every entry from the
 * connectivity service; a missing context or service yields false.
 */
package com.ixtano.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtano.util.common.SOCommonUtil;

public class SONetworkUtil {

   /**
    * Returns true at the first entry in CONNECTED or CONNECTING state, so a link still coming up
    * counts as available.
    */
   public static boolean isNetworkAvailable(Context context) {
        if (SOCommonUtil.hasContext(context)) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            } else {
                // A null array means nothing is listed and falls through to false.
                NetworkInfo[] ni = cm.getAllNetworkInfo();
                if (ni != null) {
                    for (int i = 0; i < ni.length; i++) {
                        if (isStateConnected(ni, i)
                                || isStateConnecting(ni, i)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private static boolean isStateConnected(NetworkInfo[] ni, int i) {
        return ni[i].getState() == NetworkInfo.State.CONNECTED;
    }

    private static boolean isStateConnecting(NetworkInfo[] ni, int i) {
        return ni[i].getState() == NetworkInfo.State.CONNECTING;
    }
}
