/*
 * Multiplies value by factor and shows the result through AppState.formatDuration; for example, 5
 * and 1000 pass 5000.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.util.AppState;

public final class ProductTextSetter { public static void setProductText(long value, long factor, TextView target) { target.setText(AppState.formatDuration(value * factor)); } }
