/*
 * The four other methods only delegate to update, which reads the gold balance from
 * PreferenceManager and writes it formatted into the label; the label must not be null.
 */
package app.util;

import android.widget.TextView;

import com.callalin.Utils.PreferenceManager;

/**
 * Shows the player's current gold balance in a balance label.
 */
public class ChipsSync {

    public static void update(TextView label) {
        label.setText(PreferenceManager.formatNumber(PreferenceManager.getGold()));
    }

    public static void sync(TextView label) {
        update(label);
    }

    public static void updateChips(TextView label) {
        update(label);
    }

    public static void setChipsText(TextView label) {
        update(label);
    }

    public static void refresh(TextView label) {
        update(label);
    }
}
