/*
 * Updates the live-table creation controls as the stake slider moves. The slider position indexes
 * the values list to pick the boot amount, which is shown formatted and stored on the table. A
 * bonus entry fee is shown and stored only when the boot reaches AppState.lastRewardTime and the
 * position minus offset falls inside AppState.tableIds; otherwise the fee is zero. The button
 * label then asks for gold, for gems, or offers table creation, depending on the player's
 * balances.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callalin.Activity.LiveTable;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;

import app.util.AppState;

public class TableStakeSeekListener
implements SeekBar.OnSeekBarChangeListener {
    public final LiveTable table;
    public final ArrayList values;
    public final TextView stakeLabel;
    public final TextView goldLabel;
    public final int offset;
    public final TextView bonusLabel;
    public final LinearLayout bonusLayout;
    public final TextView buttonLabel;

    public TableStakeSeekListener(LiveTable liveTable, ArrayList arrayList, TextView textView, TextView textView2, int n, TextView textView3, LinearLayout linearLayout, TextView textView4) {
        this.table = liveTable;
        this.values = arrayList;
        this.stakeLabel = textView;
        this.goldLabel = textView2;
        this.offset = n;
        this.bonusLabel = textView3;
        this.bonusLayout = linearLayout;
        this.buttonLabel = textView4;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int n, boolean bl) {
        // values must hold a non-null Long at every slider position, or the get, cast or unboxing
        // throws.
        this.table.selectedBoot = (Long)this.values.get(n);
        this.stakeLabel.setText(PreferenceManager.formatAmount(this.table.selectedBoot));
        // 4 is View.INVISIBLE: the gold label shows only when the boot appears in
        // AppState.spinAngle.
        int n2 = AppState.spinAngle.contains(Long.valueOf(this.table.selectedBoot)) ? 0 : 4;
        this.goldLabel.setVisibility(n2);
        long boot = this.table.selectedBoot;
        long minBoot = AppState.lastRewardTime;
        AppState.tableIds.size();
        // Example: with offset 3, slider position 5 reads tableIds index 2 once the boot is at
        // least lastRewardTime.
        if (this.table.selectedBoot >= AppState.lastRewardTime && n - this.offset < AppState.tableIds.size()) {
            this.bonusLabel.setText(PreferenceManager.formatAmount(AppState.tableIds.get(n - this.offset).longValue()));
            this.table.entryFee = AppState.tableIds.get(n - this.offset).longValue();
            this.bonusLayout.setVisibility(View.VISIBLE);
        } else {
            this.bonusLayout.setVisibility(View.GONE);
            this.table.entryFee = 0L;
        }
        // Gold is checked first and needs twice the boot: a boot of 500 needs 1000 gold, so 999
        // gold shows Buy Gold whatever the gems.
        if (this.table.selectedBoot * 2L > PreferenceManager.getGold()) {
            this.buttonLabel.setText("Buy Gold");
            return;
        }
        // entryFee is zero when no bonus applies, so this check can only trigger on bonus tables
        // whose fee exceeds the gems.
        if (this.table.entryFee > PreferenceManager.getGems()) {
            this.buttonLabel.setText("Buy Gems");
            return;
        }
        this.buttonLabel.setText("Create Table");
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
