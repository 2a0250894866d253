/*
 * Application subclass that prepares shared utilities when the process starts. It sets up logging,
 * toasts and the cache, and loads parameters through ParamUtil. It then parses the bundled
 * xp_app_config.json asset into an XpAppConfigModel and hands it to H5Utils.
 */
package com.valtavo.h5.sdk;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixtano.util.file.SOFileUtil;
import com.ixtano.util.log.SOLogUtil;
import com.ixtano.util.toast.SOToastUtil;
import com.valtavo.h5.sdk.model.XpAppConfigModel;
import com.valtavo.h5.sdk.util.H5Utils;
import com.valtavo.h5.sdk.util.ParamUtil;
import com.valtavo.h5.sdk.util.SPUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class BApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //配置Logcat
        SOLogUtil.setDebug(true);
        SOLogUtil.setPrintAll(true);
        SOLogUtil.setWriteLog(true, this);
        //Toast初始化
        SOToastUtil.init(this);
        //缓存初始化
        SPUtil.init(this);

        // 获取配置参数
        ParamUtil.loadConfig(this);

        //读取app配置
        loadAppConfig(this);
    }

    /**
     * @name: 从assets读取app配置
     * @param {application}
     */
    private void loadAppConfig(Application application) {
        // A missing asset, a parse error, or a null model failing at toString() is caught here and
        // only logged, so H5Utils never receives a model.
        try {
            String json = SOFileUtil.getFromAssets(application, "xp_app_config.json");
            XpAppConfigModel xpAppConfigModel = JSON.parseObject(json, XpAppConfigModel.class);
            SOLogUtil.d("H5SDK_TAG", "loadAppConfig(): " + xpAppConfigModel.toString());
            H5Utils.setXpAppConfigModel(xpAppConfigModel);
        } catch (Exception e) {
            SOLogUtil.e("H5SDK_TAG", "app location no config");
        }
    }

    /**
     * @name: 根据pid值获取进程名
     * @param {pid}
     * @return: 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            // readLine returns null for an empty file, and this check keeps trim from being called
            // on null.
            if (!TextUtils.isEmpty(processName)) {
                // The cmdline file separates and ends its arguments with NUL characters. trim
                // strips trailing ones because it removes every character at or below U+0020.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only when opening or reading the file threw, so the caller gets null.
        return null;
    }

}
