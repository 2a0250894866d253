/*
 * Callback contract that receives login result data as a key-value map.
 */
package com.valtavo.h5.sdk.callback;

import java.util.HashMap;

public interface OLoginApi {

    void onSuccess(HashMap<String, Object> data);
}
