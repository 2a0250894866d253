/*
 * Static, process-wide state for the H5 SDK: the app config, the fetched policy, the OAID and the
 * access token, with getters that fall back to defaults when nothing is set. The policy title, the
 * policy URL and the show flag are also stored through SPUtil, so SPUtil.init must run before
 * setPolicyModel or setShowPolicy. The class also builds the common request parameters and starts
 * the policy request.
 */
package com.valtavo.h5.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.ixtano.util.network.SONetworkUtil;
import com.valtavo.h5.sdk.model.PolicyModel;
import com.valtavo.h5.sdk.model.XpAppConfigModel;

import java.util.HashMap;

/**
 * H5 SDK 公共状态与工具
 */
public class H5Utils {
    private static final String SP_POLICY_TITLE = "xp_policy_title";
    private static final String SP_POLICY_URL = "xp_policy_url";
    private static final String SP_SHOW_POLICY = "xp_show_policy";

    private static XpAppConfigModel mXpAppConfigModel;
    private static PolicyModel mPolicyModel;
    /**
     * Stays "" until setOaid runs, so parameters built before then carry an empty oaid.
     */
    private static String mOaid = "";
    /**
     * 登录 token，本工程无登录，保持为空
     */
    private static String mAccesstoken = "";
    /**
     * An in-memory switch; isShowPolicy also needs the stored flag, so both must allow display.
     */
    private static boolean mIsShowPolicy = true;

    /**
     * 按名称查找资源 id
     */
    public static int selectFindRes(Context context, String type, String name) {
        // Gives 0 when the app's package has no resource of that type and name.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static void setXpAppConfigModel(XpAppConfigModel xpAppConfigModel) {
        mXpAppConfigModel = xpAppConfigModel;
    }

    public static String getAppID() {
        return mXpAppConfigModel == null ? "" : mXpAppConfigModel.getAppId();
    }

    /**
     * UI 风格：1 默认 def，2 cq，3 mr，4 qg
     */
    public static int getSdkUI() {
        // Without a loaded config the style is 1; with one, its sdk_ui value is returned as is,
        // even 0.
        return mXpAppConfigModel == null ? 1 : mXpAppConfigModel.getSdkUI();
    }

    public static String getGameUrl() {
        return mXpAppConfigModel == null ? "" : mXpAppConfigModel.getGameUrl();
    }

    /**
     * 公共参数，调用方再补充 app_id、accesstoken
     */
    public static HashMap<String, String> getCommonParams(Context context) {
        // A new map on each call, so callers can add keys without affecting later calls.
        HashMap<String, String> params = new HashMap<>();
        params.put("package_name", context.getPackageName());
        params.put("oaid", mOaid);
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        return params;
    }

    public static String getAccesstoken() {
        return mAccesstoken;
    }

    public static String getOaid() {
        return mOaid;
    }

    public static void setOaid(String oaid) {
        mOaid = oaid;
    }

    /**
     * 保存政策，标题与地址写入缓存供隐私页读取
     */
    public static void setPolicyModel(PolicyModel policyModel) {
        mPolicyModel = policyModel;
        // policyModel must not be null; its title and URL are persisted for the privacy page.
        SPUtil.getInstance().put(SP_POLICY_TITLE, policyModel.getTitle());
        SPUtil.getInstance().put(SP_POLICY_URL, policyModel.getUrl());
    }

    public static void setIsShowPolicy(boolean isShowPolicy) {
        mIsShowPolicy = isShowPolicy;
    }

    public static void setShowPolicy(Context context, boolean isShowPolicy) {
        SPUtil.getInstance().put(SP_SHOW_POLICY, isShowPolicy);
    }

    /**
     * 已获取到政策且未同意过时显示
     */
    public static boolean isShowPolicy() {
        // Checks the switch, then whether a policy was fetched in this process; only if both hold
        // is the stored flag read, defaulting to true. After setShowPolicy(ctx, false) it stays
        // false across restarts.
        return mIsShowPolicy && mPolicyModel != null && (Boolean) SPUtil.getInstance().get(SP_SHOW_POLICY, true);
    }

    /**
     * 获取政策配置，无网络时弹出检查提示
     */
    public static void obtainPolicyConfig(Activity activity, Handler handler) {
        // With no network, the check dialog gets the handler instead of the policy request.
        if (SONetworkUtil.isNetworkAvailable(activity)) {
            H5NetWorkUtil.getInstance().obtainPolicy(activity, handler);
        } else {
            DialogUtil.getInstance().showCheckPolicyDialog(activity, handler);
        }
    }

    public static PermissionsChecker getPermissionsChecker(Context context) {
        return new PermissionsChecker(context);
    }

    /**
     * 打开应用设置页
     */
    public static void startAppPermissionsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK allows starting from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
