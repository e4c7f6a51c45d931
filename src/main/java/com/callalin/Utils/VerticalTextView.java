/*
 * Draws a TextView's text turned a quarter turn: top to bottom when bottom gravity was set, and
 * bottom to top otherwise.
 */
package com.callalin.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public final boolean bottomGravity;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int gravity = getGravity();
        // Bottom gravity only picks the rotation direction. The text itself is laid out with top
        // gravity, and the horizontal part of the gravity is kept.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            bottomGravity = true;
        } else {
            bottomGravity = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        TextPaint textPaint = getPaint();
        // The layout is drawn directly instead of through TextView's own drawing, so the paint's
        // color and drawable state have to be set here.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        canvas.save();

        if (bottomGravity) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        // Padding is applied by hand for the same reason.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    // Measured with swapped dimensions, since the text is drawn rotated.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // For example, if the swapped specs measure 300 wide and 40 high, the view ends up 40 wide
        // and 300 high.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
