/*
 * Named two-value arrays in the shape the layout constructors take as devicesPercentage. The first
 * value of each pair is passed before the second to SODensityUtil.getDevicesWHPercent.
 */
package com.valtavo.h5.sdk.ui.game;

/*
 * 公共配置屏幕尺寸
 */
public class BaseSize {
	public static final double [] DEV = {0.9, 1};
	public static final double [] XP = {0.89, 0.728};
	public static final double [] XP_SV = {0.728, 0.36};
	public static final double [] XP_BH = {0.89, 0.787};
	/**
	 * CQ and CQ_SA are the only pairs whose first value is above 1.
	 */
	public static final double [] CQ = {1.15866, 0.77466};
	public static final double [] CQ_SA = {1.06, 0.11};
	public static final double [] CQ_SV = {0.672, 0.472};
	public static final double [] MR = {0.792, 0.66266};
	public static final double [] MR_BH = {0.792, 0.81066};
	public static final double [] MR_SV = {0.72, 0.4426};
	public static final double [] MR_SW_SH = {0.72, 0.35866};
	public static final double [] MR_SH = {0.792, 0.604};
	public static final double [] MR_SA = {0.856, 0.13066};
	public static final double [] QG = {0.956, 0.888};
	public static final double [] QG_BH = {0.96, 0.968};
	public static final double [] QG_SW_SH = {0.668, 0.344};
	public static final double [] QG_TIPS = {0.804, 0.5226};
	/**
	 * Same values as MR_SA.
	 */
	public static final double [] QG_SA = {0.856, 0.13066};
}
