/*
 * Appends dividend / divisor + offset, then text; 7500, 3600 and 1 append 3, since integer
 * division drops the remainder.
 */
package app.ui.listeners;

public final class ValueAppender { public static void appendValue(long dividend, long divisor, long offset, StringBuilder sb, String text) { sb.append(dividend / divisor + offset); sb.append(text); } }
