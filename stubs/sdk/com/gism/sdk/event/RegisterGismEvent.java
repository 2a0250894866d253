// 替身：UC Gism 上报 SDK 的注册事件（Maven Central 无此包）。
package com.gism.sdk.event;

public class RegisterGismEvent extends GismEvent {

    RegisterGismEvent(Builder builder) {
        super("register", builder.params);
    }

    public static class Builder extends GismEvent.Builder {

        public Builder isRegisterSuccess(boolean success) {
            params.put("success", success);
            return this;
        }

        public Builder registerType(String type) {
            params.put("type", type);
            return this;
        }

        public RegisterGismEvent build() {
            return new RegisterGismEvent(this);
        }
    }
}
