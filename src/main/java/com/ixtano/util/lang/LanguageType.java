/*
 * Holds fixed language code strings; the Thai and Indonesian codes use a hyphen while the Chinese
 * ones use an underscore, so each must be matched exactly.
 */
package com.ixtano.util.lang;

public class LanguageType {
    //default
    public static final String DEFAULT="default";
    //en
    public static final String EN="en";
    //th-TH
    public static final String TH_TH="th-TH";
    //zh_CN
    public static final String ZH_CN="zh_CN";
    //zh_TW
    public static final String ZH_TW="zh_TW";
    //zh_MO
    public static final String ZH_MO="zh_MO";
    //zh_HK
    public static final String ZH_HK="zh_HK";
    //in-ID
    public static final String IN_ID="in-ID";

}
