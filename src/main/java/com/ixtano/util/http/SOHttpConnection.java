/*
 * Runs a GET on a new thread and reports to a SOCommonCallBack on the main thread. request appends
 * the encoded parameters, accepts only HTTP 200 and reads the body as UTF-8; deliver then uses
 * SOJsonMapper to pick onHttpError, onCodeError or onSuccess, and calls onFinished after whichever
 * ran.
 */
package com.ixtano.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtano.util.file.SOFileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求：子线程请求，主线程回调
 */
public class SOHttpConnection {
    private static final int TIMEOUT = 10000;

    public static void get(Context context, final SORequestParams params, final SOCallBack.SOCommonCallBack<String> callBack) {
        // Bound to the main looper, so the callbacks run on the UI thread whatever thread calls
        // get.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                IOException error = null;
                try {
                    body = request(params);
                } catch (IOException e) {
                    error = e;
                }
                final String result = body;
                final IOException httpError = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result, httpError, callBack);
                    }
                });
            }
        }).start();
    }

    private static String request(SORequestParams params) throws IOException {
        String url = params.getUrl();
        String paramsStr = params.getParamsStr();
        if (paramsStr.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + paramsStr;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int code = connection.getResponseCode();
            // Any other status, even 204, becomes an IOException that deliver passes to
            // onHttpError.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                return SOFileUtil.readText(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void deliver(String result, IOException httpError, SOCallBack.SOCommonCallBack<String> callBack) {
        if (httpError != null) {
            callBack.onHttpError(httpError, false);
        } else {
            String[] data = SOJsonMapper.fromJson(result);
            // A body that is not JSON or has no code gives an empty array and still counts as
            // success; only a code other than "0" is an error, and its message comes from data[2].
            if (data.length != 0 && !"0".equals(data[0])) {
                callBack.onCodeError(new SOCallBack.CodeErrorException(data[0], data[2]));
            } else {
                try {
                    callBack.onSuccess(result);
                } catch (Exception e) {
                    // An exception thrown by the caller's own onSuccess goes to onHttpError with
                    // isOnCallback set to true.
                    callBack.onHttpError(e, true);
                }
            }
        }
        callBack.onFinished();
    }
}
