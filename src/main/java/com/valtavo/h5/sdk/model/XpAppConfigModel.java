/*
 * Data holder for the app configuration, mapped from JSON by fastjson through the snake_case keys
 * in @JSONField; H5Utils keeps one instance and reads its three values.
 */
package com.valtavo.h5.sdk.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * assets/xp_app_config.json
 */
public class XpAppConfigModel {

    @JSONField(name = "app_id")
    private String appId;

    /**
     * An absent sdk_ui leaves 0 here; H5Utils falls back to 1 only when no model is set at all.
     */
    @JSONField(name = "sdk_ui")
    private int sdkUI;

    @JSONField(name = "game_url")
    private String gameUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getSdkUI() {
        return sdkUI;
    }

    public void setSdkUI(int sdkUI) {
        this.sdkUI = sdkUI;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    @Override
    public String toString() {
        return "XpAppConfigModel{" +
                "appId='" + appId + '\'' +
                ", sdkUI=" + sdkUI +
                ", gameUrl='" + gameUrl + '\'' +
                '}';
    }
}
