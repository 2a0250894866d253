// 替身：快手 Turbo 上报 SDK 的 OAID 提供接口（Maven Central 无此包）。
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
