/*
 * Holds public string name constants and one private static string value.
 */
package com.ixtano.util.config;

public class Config {
    public static final String SDK_SP_NAME = "hc_info";
    public static final String SP_LANGUAGE = "hc_language";

    private static String code = "34";
}
