/*
 * Tests SOHttpConnection.get against VendorApiServer, and the SOJsonMapper envelope parser. The
 * get helper sends one request with an app_id, records every callback as a string and drives the
 * main looper until onFinished arrives. onFinished must run on the main thread. The four cases
 * show which callback a good response, a nonzero code, an HTTP failure and an exception inside
 * onSuccess each reach.
 */
package com.ixtano.util.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;

import com.valtavo.h5.sdk.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import example.sdkvendor.api.VendorApiServer;

@RunWith(RobolectricTestRunner.class)
public class SOHttpConnectionTest {
    private static final String POLICY = "https://api.sdk-vendor.example/v1/privacy_policy/config";

    private static List<String> get(String url, String appId, final boolean throwOnSuccess) throws Exception {
        VendorApiServer.start();
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        final List<String> events = new ArrayList<>();
        SOHttpConnection.get(RuntimeEnvironment.getApplication(), new SORequestParams(url, params), new SOCallBack.SOCommonCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // fromJson returns [code, data, msg], so index 1 is the data object whose title is
                // read.
                events.add("success " + JSON.parseObject(SOJsonMapper.fromJson(result)[1]).getString("title"));
                if (throwOnSuccess) {
                    throw new IllegalStateException("boom");
                }
            }

            @Override
            public void onHttpError(Throwable error, boolean isOnCallback) {
                events.add("httpError " + error.getMessage() + " " + isOnCallback);
            }

            @Override
            public void onCodeError(SOCallBack.CodeErrorException e) {
                events.add("codeError " + e.getCode() + " " + e.getMessage());
            }

            @Override
            public void onFinished() {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                events.add("finished");
            }
        });
        // onFinished runs on the main looper, so it is reached only while idleUntil keeps idling
        // that looper.
        TestSupport.idleUntil(() -> events.contains("finished"));
        return events;
    }

    @Test
    public void callbacksForSuccessCodeErrorHttpErrorAndThrowingSuccess() throws Exception {
        String policy = "用户协议与隐私政策";
        assertEquals("[success " + policy + ", finished]", get(POLICY, "10001", false).toString());
        // app_id 999 gets code 1001 with the message "unknown app_id", which goes to onCodeError
        // instead of onSuccess.
        assertEquals("[codeError 1001 unknown app_id, finished]", get(POLICY, "999", false).toString());
        // An unknown path answers 404. The error message is "HTTP 404" and isOnCallback is false.
        assertEquals("[httpError HTTP 404 false, finished]", get("https://api.sdk-vendor.example/v1/none", "10001", false).toString());
        // An exception thrown inside onSuccess is reported through onHttpError with isOnCallback
        // true, and onFinished still comes last.
        assertEquals("[success " + policy + ", httpError boom true, finished]", get(POLICY, "10001", true).toString());
    }

    @Test
    public void envelopeParsing() {
        String[] data = SOJsonMapper.fromJson("{\"code\":0,\"data\":{\"a\":1},\"msg\":\"ok\"}");
        assertEquals("0", data[0]);
        assertEquals("{\"a\":1}", data[1]);
        assertEquals("ok", data[2]);
        // A body with only data, non-JSON text and null all give an empty array, not null and not
        // an exception.
        assertEquals(0, SOJsonMapper.fromJson("{\"data\":1}").length);
        assertEquals(0, SOJsonMapper.fromJson("<html>").length);
        assertEquals(0, SOJsonMapper.fromJson(null).length);

        HashMap<String, String> params = new HashMap<>();
        params.put("title", "a b&c");
        // Values are form-encoded: a space becomes "+" and "&" becomes %26.
        assertEquals("title=a+b%26c", new SORequestParams("u", params).getParamsStr());
    }
}
