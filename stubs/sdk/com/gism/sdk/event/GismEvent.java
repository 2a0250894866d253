// 替身：UC Gism 上报 SDK 的事件基类（Maven Central 无此包）：事件名与参数。
package com.gism.sdk.event;

import java.util.LinkedHashMap;
import java.util.Map;

public class GismEvent {
    private final String name;
    private final Map<String, Object> params;

    GismEvent(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public String toString() {
        return name + params;
    }

    public static class Builder {
        final Map<String, Object> params = new LinkedHashMap<>();

        public Builder putKeyValue(String key, Object value) {
            params.put(key, value);
            return this;
        }
    }
}
