package com.valtavo.h5.sdk.model;

/**
 * 商品详情
 */
public class OSkuDetails {
}
