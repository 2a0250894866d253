/*
 * Typeface getters for dialog text. Each one ignores its context and returns null, so callers get
 * no custom typeface.
 */
package com.valtavo.h5.sdk.ui.game;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 字体类型
 */
public class BaseTypeface {

    /** 魔人 弹框正文字体**/
    public static Typeface getMr_W(Context context){
        return null;
    }

    /** 传奇 弹框标题字体**/
    public static Typeface getCq_H(Context context){
        return null;
    }

    /** 传奇 弹框正文字体**/
    public static Typeface getCq_T(Context context){
        return null;
    }
}
