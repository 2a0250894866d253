/*
 * Draws text with an optional outline and an optional vertical gradient fill. The outline comes
 * from a second TextView that is never added to a parent and that paints the same text with a
 * stroke-style paint. Setters only store values; build() applies them to both views, so it has to
 * run after the setters. From then on, onMeasure, onLayout and setLayoutParams keep the inner
 * view's text, size and bounds in step, and onDraw paints it first, under this view's own text.
 */
package com.valtavo.h5.sdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavo.h5.sdk.ui.game.BaseColor;

public class XiPuTextView extends TextView {
    /**
     * Y轴渐变颜色
     */
    private int[] mYGradualColor = new int[]{0xFFFFFCF3, 0xFFF8E3A4, 0xFFDEAC65};
    /**
     * X轴渐变颜色
     */
    private int[] mXGradualColor;
    /**
     * 文字描边颜色
     */
    private int mStrokeColor = BaseColor.CQ_S_W;
    /**
     * 文字内容
     */
    private String mText;
    /**
     * 文字大小
     */
    private int mTextSize;
    /**
     * 字体
     */
    private Typeface mTypeface;
    /**
     * 文字颜色
     */
    private int mTextColor = -1;
    /**
     * 描边宽度
     */
    private int mStrokeWidth = 1;
    /**
     * 是否去除上下间距
     */
    private boolean mIsNoSpacing;
    /**
     * 重力
     */
    private int mGravity = Gravity.CENTER;

    /**
     * Because this view has no parent, it is measured, laid out and drawn only by the overrides
     * below, and it sees only changes that this class copies to it.
     */
    private TextView mBorderText = null;//用于描边
    /**
     * 文字间距
     */
    private float mLetterSpacing = 0.0f;
    /**
     * 是否打开渐变色
     */
    private boolean mIsOpenGradual;
    private boolean mIsOpenStroke;
    private FontMetricsInt mFontMetricsInt;

    public XiPuTextView(Context context) {
        super(context);
        init(context);
    }

    public XiPuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XiPuTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Both views turn off font padding so that their glyphs sit at the same height; if only one
     * kept it, the outline would be shifted vertically from the fill.
     */
    private void init(final Context context) {
        setIncludeFontPadding(false);
        mBorderText = new TextView(context);
        mBorderText.setIncludeFontPadding(false);
    }

    public XiPuTextView setXiPuTypeface(Typeface typeface) {
        return this;
    }

    public XiPuTextView setXGradualColor(int[] xGradualColor) {
        mXGradualColor = xGradualColor;
        return this;
    }

    public XiPuTextView setYGradualColor(int[] yGradualColor) {
        mYGradualColor = yGradualColor;
        return this;
    }

    public XiPuTextView setIsNoSpacing(boolean isNoSpacing) {
        mIsNoSpacing = isNoSpacing;
        return this;
    }

    public XiPuTextView setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        return this;
    }

    public XiPuTextView setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        return this;
    }

    public XiPuTextView setIsOpenGradual(boolean isOpenGradual) {
        mIsOpenGradual = isOpenGradual;
        return this;
    }

    public XiPuTextView setIsOpenStroke(boolean isOpenStroke) {
        mIsOpenStroke = isOpenStroke;
        return this;
    }

    public XiPuTextView setXiPuTextSize(int textSize) {
        mTextSize = textSize;
        return this;
    }

    public XiPuTextView setXiPuText(String text) {
        mText = text;
        return this;
    }

    public XiPuTextView setXiPuTextColor(int textColor) {
        mTextColor = textColor;
        return this;
    }

    public XiPuTextView setXiPuGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public XiPuTextView setXiPuLetterSpacing(float letterSpacing) {
        mLetterSpacing = letterSpacing;
        return this;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The inner view gets the same params object, so it follows the same width and height
        // rules as this view.
        super.setLayoutParams(params);
        mBorderText.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text is copied whenever it differs from the outline view's text, so text set later
        // with setText also gets an outline. postInvalidate then asks for a redraw that uses the
        // new outline text.
        CharSequence borderText = mBorderText.getText();
        if (borderText == null || !borderText.equals(this.getText())) {
            mBorderText.setText(this.getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both views are measured with the same specs, so the outline text wraps exactly like the
        // fill text.
        mBorderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The outline view gets the same bounds as this view.
        mBorderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIsNoSpacing) {
            // Font metrics are read from this view's paint on the first draw and kept after that.
            // The shift is a quarter of the descent in integer math, for example a descent of 10
            // px moves the text down 2 px.
            if (mFontMetricsInt == null) {
                mFontMetricsInt = new FontMetricsInt();
                getPaint().getFontMetricsInt(mFontMetricsInt);
            }
            canvas.translate(0, mFontMetricsInt.descent / 4);
        }
        // The translate above is already applied, so the outline moves with the fill. Drawing the
        // outline first lets the fill cover the inner half of the stroke.
        if (mIsOpenStroke)
            mBorderText.draw(canvas);
        super.onDraw(canvas);
    }

    public XiPuTextView build() {
        // The size is taken in raw pixels and is not scaled by density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        if (mIsOpenGradual && mYGradualColor != null) {
            // With null positions the colours are spread evenly from y 0 to one line height, for
            // example a 40 px line puts the three default colours at 0, 20 and 40 px. CLAMP
            // repeats the end colours beyond that span.
            LinearGradient gradient = new LinearGradient(0, 0, 0, this.getLineHeight(), mYGradualColor, null, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
        }
        // 描边
        if (mIsOpenStroke) {
            TextPaint borderPaint = mBorderText.getPaint();
            // The stroke width is in pixels and defaults to 1.
            borderPaint.setStrokeWidth(mStrokeWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
            mBorderText.setTextColor(mStrokeColor);
            mBorderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            mBorderText.setTypeface(mTypeface);
            mBorderText.setGravity(mGravity);
        }
        setText(mText);
        // A value of -1 means no colour was chosen, so the current text colour is kept. Since -1
        // equals 0xFFFFFFFF, opaque white passed here is also treated as unset.
        if (mTextColor != -1)
            setTextColor(mTextColor);
        setTypeface(mTypeface);
        setGravity(mGravity);
        setLetterSpacing(mLetterSpacing);//设置文字间距
        invalidate();
        return this;
    }
}
