/*
 * Updates the StarPlayer table-creation screen as the seek bar moves. The progress picks a boot
 * amount from the list, a gem-cost row appears when an extra cost applies, and the action label
 * shows whether the player lacks gold or gems or can create the table.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callalin.Activity.StarPlayer;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;

import app.util.AppState;

public class TableSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final StarPlayer player;
    public final ArrayList list;
    public final TextView label;
    /**
     * The progress value where AppState.tableIds costs begin; progress minus offset is the index
     * into that list.
     */
    public final int offset;
    public final TextView valueView;
    public final LinearLayout layout;
    public final TextView actionView;

    public TableSeekBarListener(StarPlayer player, ArrayList<Long> arrayList, TextView textView1, int gemOfferValue, TextView textView3, LinearLayout linearLayout, TextView buyGems) {
        this.player = player;
        this.list = arrayList;
        this.label = textView1;
        this.offset = gemOfferValue;
        this.valueView = textView3;
        this.layout = linearLayout;
        this.actionView = buyGems;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser)
    {
        player.selectedBoot = (Long) list.get(progress);
        label.setText(PreferenceManager.formatAmount(player.selectedBoot));
        // A gem cost applies only when the boot reaches AppState.lastRewardTime and the shifted
        // index is within tableIds; for example, offset 3 and progress 5 read tableIds[2].
        // Otherwise the row hides and gemCost resets to 0, so the gem check below passes.
        if(player.selectedBoot>=AppState.lastRewardTime&&(progress-offset)< AppState.tableIds.size()) {
            valueView.setText(PreferenceManager.formatAmount(AppState.tableIds.get(progress-offset)));
            player.gemCost = AppState.tableIds.get(progress-offset);
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
            player.gemCost=0;
        }
        // Gold is checked first and must cover twice the boot. With a boot of 500 and 900 gold,
        // the label reads "Buy Gold" even if gems are also short.
        if(player.selectedBoot*2>PreferenceManager.getGold()){
            actionView.setText("Buy Gold");
        }else if(player.gemCost>PreferenceManager.getGems()) {
            actionView.setText("Buy Gems");
        }else{
            actionView.setText("Create Table");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
