/*
 * Sets a TextView's text to a prefix followed by an integer; for example, "Lv " and 5 give "Lv 5".
 */
package app.ui.listeners;

import android.widget.TextView;

public final class LabelTextUtils {
    public static void setTextWithValue(String string2, final int n, final TextView textView) {
        textView.setText(string2 + n);
    }
}
