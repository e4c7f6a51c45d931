/*
 * Appends dividend / divisor + offset, then text, then formatHours(value % modulus), and shows the
 * builder; for example, 7500, 3600 and 1 give 3 by integer division.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.util.AppState;

public final class TimerTextFormatter { public static void appendTimeAndPercent(long dividend, long divisor, long offset, StringBuilder sb, String text, long value, long modulus, TextView target) { sb.append(dividend / divisor + offset); sb.append(text); sb.append(AppState.formatHours(value % modulus)); target.setText(sb.toString()); } }
