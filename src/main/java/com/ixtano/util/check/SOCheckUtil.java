/*
 * Static checks for phone numbers, usernames and passwords; each returns false on null or empty
 * input before matching the whole string against a pattern.
 */
package com.ixtano.util.check;

import android.text.TextUtils;

/*
 ** 验证工具类
 */

public class SOCheckUtil {

    //验证手机号码,1开头，一共11位
    public static boolean isMobileNO(String mobiles) {
        // matches() needs the entire string to fit, so a 1 followed by exactly ten digits passes,
        // and 12 digits fails.
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("1\\d{10}");
    }

    //验证用户名称
    public static boolean checkUsername(String name) {
        // A letter plus 3–17 letters, digits or underscores gives 4–18 characters in total.
        return !TextUtils.isEmpty(name) && name.matches("^[a-zA-Z]\\w{3,17}$");
    }

    //验证密码
    public static boolean checkPassword(String password) {
        // Any 6–18 characters with no whitespace.
        return !TextUtils.isEmpty(password) && password.matches("^\\S{6,18}$");
    }
}
