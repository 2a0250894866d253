/*
 * Mutable holder for a privacy policy's title and URL, both private and set or read through plain
 * getters and setters.
 */
package com.valtavo.h5.sdk.model;

/**
 * 隐私政策配置
 */
public class PolicyModel {

    private String title;

    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
