// 替身：UC Gism 上报 SDK 的配置（Maven Central 无此包）。只有本工程调用的成员。
package com.gism.sdk;

import android.app.Application;

public class GismConfig {
    Application application;
    String appID;
    String appName;
    String appChannel;

    public static Builder newBuilder(Application application) {
        Builder builder = new Builder();
        builder.config.application = application;
        return builder;
    }

    public static class Builder {
        private final GismConfig config = new GismConfig();

        public Builder appID(String appID) {
            config.appID = appID;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appChannel(String appChannel) {
            config.appChannel = appChannel;
            return this;
        }

        public GismConfig build() {
            return config;
        }
    }
}
