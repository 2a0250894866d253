/*
 * Splits a server reply into {code, data, msg} strings for SOHttpConnection to dispatch on.
 */
package com.ixtano.util.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务端返回 {"code":…,"data":…,"msg":…}
 */
public class SOJsonMapper {

    /**
     * @return String[]{code, data, msg}，格式不符时返回空数组
     */
    public static String[] fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("code")) {
                return new String[0];
            }
            // getString turns a numeric code into text, so {"code":0} yields "0"; a missing or
            // null data gives null, and a missing msg gives "".
            String data = object.isNull("data") ? null : String.valueOf(object.get("data"));
            return new String[]{object.getString("code"), data, object.optString("msg")};
        } catch (JSONException | NullPointerException e) {
            return new String[0];
        }
    }
}
