/*
 * Sets the typeface on textView, then returns the layout params of the child found by viewId
 * inside view; if no child has that id, findViewById returns null and the call throws.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextStyler {
    public static ViewGroup.LayoutParams applyTypefaceAndGetParams(TextView textView, Typeface typeface, View view, int viewId) {
        textView.setTypeface(typeface);
        return view.findViewById(viewId).getLayoutParams();
    }
}
