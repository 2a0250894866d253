package com.valtavo.h5.sdk.ui.game;

import android.graphics.Color;

/*
 * 公共配置字体颜色
 */
public class BaseColor {
	/**传奇 副标题字体颜色**/
	public static final int CQ_T_C = Color.parseColor("#ffd5a5");
	
	/**传奇 设置页面字体 投屏副标题 黑色**/
	public static final int CQ_S_W =Color.parseColor("#0e0000");
	
	/**魔人 投屏副标题 颜色字体**/
	public static final int MR_S_W =Color.parseColor("#9d5c0e");
	
	/**魔人 设置页面字体 共同账号下的账号颜色**/
	public static final int MR_S_W2 =Color.parseColor("#029eb2");
}
