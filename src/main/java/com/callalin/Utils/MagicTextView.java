/*
 * Draws text twice when a stroke is set: first as an outline in strokeColor, then as the normal
 * fill on top. setStroke stores the width and colour and requests a redraw. onDraw swaps the paint
 * style and text colour for the outline pass and restores both, while frozen stops those colour
 * swaps from scheduling more layout or drawing.
 */
package com.callalin.Utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView whose glyphs are drawn with a coloured outline (stroke) behind the normal fill. */
public class MagicTextView extends TextView {

    public float strokeWidth;
    public int strokeColor;
    // set while the stroke pass changes the paint, so that setTextColor does not trigger another layout/draw
    public boolean frozen;

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A width of zero or less skips the outline and draws only the plain fill.
        if (strokeWidth > 0) {
            frozen = true;
            // Saved before the swap so the fill pass gets the full original colour list back,
            // state colours included.
            ColorStateList textColors = getTextColors();
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeMiter(10);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            frozen = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!frozen) {
            super.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!frozen) {
            super.requestLayout();
        }
    }
}
