/*
 * Appends the formatted amount to the caller's builder and shows the builder's whole contents, so
 * any text already in it stays in front.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.callalin.Utils.PreferenceManager;

public final class CurrencyTextSetter { public static void setCurrencyText(long amount, StringBuilder sb, TextView target) { sb.append(PreferenceManager.formatAmount(amount)); target.setText(sb.toString()); } }
