/*
 * Plays the table's button click, then closes the static helpDialog only when it exists and is
 * showing, so a tap with no dialog open just plays the sound.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.HollywoodTable;

/**
 * Close button of the HollywoodTable help dialog.
 */
public final class TableDismissListener implements View.OnClickListener {
    public final HollywoodTable table;

    public TableDismissListener(HollywoodTable table) {
        this.table = table;
    }

    @Override
    public void onClick(View view) {
        table.mSoundManager.playButtonClick();
        if (HollywoodTable.helpDialog != null && HollywoodTable.helpDialog.isShowing()) {
            HollywoodTable.helpDialog.dismiss();
        }
    }
}
