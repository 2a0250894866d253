// 替身：UC Gism 上报 SDK 的事件构造入口（Maven Central 无此包）。
package com.gism.sdk;

import com.gism.sdk.event.PayGismEvent;
import com.gism.sdk.event.RegisterGismEvent;

public class GismEventBuilder {

    public static RegisterGismEvent.Builder onRegisterEvent() {
        return new RegisterGismEvent.Builder();
    }

    public static PayGismEvent.Builder onPayEvent() {
        return new PayGismEvent.Builder();
    }
}
