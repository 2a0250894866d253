/*
 * Caps a ScrollView's measured height at a pixel value fixed in the constructor.
 */
package com.valtavo.h5.sdk.ui.view;

import android.content.Context;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView {
    private int mMaxHeight;

    public MaxHeightScrollView(Context context, int maxHeight) {
        super(context);
        mMaxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the content stay shorter than mMaxHeight but never taller; it replaces the
        // parent's height spec entirely.
        int maxHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, maxHeightMeasureSpec);
    }
}
