// 替身：极光推送的公共服务基类（cn.jiguang.sdk:jpush，Maven Central 无此包），不做推送连接。
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("JPush", "JCommonService onBind()");
        return null;
    }
}
