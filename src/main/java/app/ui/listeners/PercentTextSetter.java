/*
 * Appends value modulo modulus, formatted by AppState.formatHours, after the builder's contents;
 * for example, 3700 and 3600 pass 100.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.util.AppState;

public final class PercentTextSetter { public static void setPercentText(long value, long modulus, StringBuilder sb, TextView target) { sb.append(AppState.formatHours(value % modulus)); target.setText(sb.toString()); } }
