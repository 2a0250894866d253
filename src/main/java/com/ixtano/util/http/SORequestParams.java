/*
 * Holds a base URL and a parameter map, and renders the map as a URL-encoded query string without
 * the leading ?.
 */
package com.ixtano.util.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数
 */
public class SORequestParams {
    private String mUrl;
    private HashMap<String, String> mParams;

    public SORequestParams(String url, HashMap<String, String> params) {
        this.mUrl = url;
        this.mParams = params;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * k=v&k=v，键值均 URL 编码
     */
    public String getParamsStr() {
        StringBuilder sb = new StringBuilder();
        if (mParams == null) {
            // No map gives an empty string, which SOHttpConnection treats as having no query.
            return "";
        }
        try {
            // HashMap order is unspecified, so pairs may not appear in insertion order.
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                // Form encoding: {"q": "a b&c"} gives "q=a+b%26c", and a null value gives "q=".
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
