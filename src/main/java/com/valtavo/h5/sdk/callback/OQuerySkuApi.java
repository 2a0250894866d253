/*
 * Callback contract that reports either a list of queried product details or a failure message.
 */
package com.valtavo.h5.sdk.callback;

import com.valtavo.h5.sdk.model.OSkuDetails;

import java.util.List;

public interface OQuerySkuApi {

    void onSkuDetailsResponse(List<OSkuDetails> list);

    void onSkuDetailsFailed(String message);

}
