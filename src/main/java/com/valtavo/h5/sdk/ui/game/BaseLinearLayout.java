/*
 * Base class for linear-layout views whose size comes from a pair of screen factors. Each
 * constructor passes devicesPercentage through SODensityUtil and keeps the returned int pair in
 * mDevicesWHPercent. Subclasses build their content in init. Callers go through build, which
 * clears existing children first so that repeated builds do not stack views. initRootLayout
 * applies the stored pair as centred RelativeLayout params.
 */
package com.valtavo.h5.sdk.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtano.util.device.SODensityUtil;

public abstract class BaseLinearLayout extends LinearLayout {

	protected Context mContext;
	protected int[] mDevicesWHPercent;

	/**
	 * devicesPercentage needs at least two entries, since indexes 0 and 1 are read, and a shorter
	 * array throws.
	 */
	public BaseLinearLayout(Context context, double[] devicesPercentage) {
		super(context);
		this.mContext = context;
		this.mDevicesWHPercent = SODensityUtil.getDevicesWHPercent(
				this.mContext, devicesPercentage[0], devicesPercentage[1]);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs,
			double[] devicesPercentage) {
		super(context, attrs);
		this.mContext = context;
		this.mDevicesWHPercent = SODensityUtil.getDevicesWHPercent(
				this.mContext, devicesPercentage[0], devicesPercentage[1]);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs,
			int defStyleAttr, double[] devicesPercentage) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		this.mDevicesWHPercent = SODensityUtil.getDevicesWHPercent(
				this.mContext, devicesPercentage[0], devicesPercentage[1]);
	}
	
	public abstract LinearLayout init();

	public LinearLayout build() {
		removeAllViews();
		return init();
	}

	protected void initRootLayout(LinearLayout ll) {
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		ll.setOrientation(LinearLayout.VERTICAL);
		// Index 0 becomes the width and index 1 the height, so this only takes effect inside a
		// RelativeLayout parent.
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
				this.mDevicesWHPercent[0], this.mDevicesWHPercent[1]);
		rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		ll.setLayoutParams(rootParams);
	}
}
