/*
 * Relative-layout counterpart of the linear base. Each constructor turns the two-entry
 * devicesPercentage into an int pair through SODensityUtil and keeps it in mDevicesWHPercent for
 * subclasses. build removes all children before calling the subclass's init, so rebuilding
 * replaces content rather than appending to it.
 */
package com.valtavo.h5.sdk.ui.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixtano.util.device.SODensityUtil;

public abstract class BaseRelativeLayout extends RelativeLayout {

	protected Context mContext;
	protected int[] mDevicesWHPercent;

	public BaseRelativeLayout(Context context, double[] devicesPercentage) {
		super(context);
		this.mContext = context;
		this.mDevicesWHPercent = SODensityUtil.getDevicesWHPercent(
				this.mContext, devicesPercentage[0], devicesPercentage[1]);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs,
			double[] devicesPercentage) {
		super(context, attrs);
		this.mContext = context;
		this.mDevicesWHPercent = SODensityUtil.getDevicesWHPercent(
				this.mContext, devicesPercentage[0], devicesPercentage[1]);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs,
			int defStyle, double[] devicesPercentage) {
		super(context, attrs, defStyle);
		this.mContext = context;
		this.mDevicesWHPercent = SODensityUtil.getDevicesWHPercent(
				this.mContext, devicesPercentage[0], devicesPercentage[1]);
	}

	/**
	 * Returns the layout to display, and build hands its result straight back to the caller.
	 */
	public abstract RelativeLayout init();

	public RelativeLayout build() {
		removeAllViews();
		return init();
	}
}
