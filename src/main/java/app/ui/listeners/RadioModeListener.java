/*
 * Radio group listener for two screens: the LiveTable constructor sets mode 0, the StarPlayer
 * constructor sets mode 1, and onCheckedChanged casts target back to match. Both branches play a
 * click sound and set the screen's gameMode to SOLO or SOLOJOKER. They read the checked button
 * from the group captured at construction, not from the group passed to the callback.
 */
package app.ui.listeners;

import android.os.Handler;
import android.widget.RadioGroup;

import com.callalin.Activity.LiveTable;
import com.callalin.Activity.StarPlayer;
import com.callalin.R;

public final class RadioModeListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final Object target;
    public final RadioGroup group;

    public RadioModeListener(LiveTable activity, RadioGroup radioGroup) {
        this.mode = 0;
        this.target = activity;
        this.group = radioGroup;
    }

    public RadioModeListener(StarPlayer activity, RadioGroup radioGroup) {
        this.mode = 1;
        this.target = activity;
        this.group = radioGroup;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.mode) {
            case 0: {
                LiveTable activity = (LiveTable) this.target;
                RadioGroup radioGroup = this.group;
                activity.gameHelper.playClickSound();
                // Only RB_hide_mode gives SOLO here; any other checked id, including -1 when
                // nothing is checked, gives SOLOJOKER.
                if (radioGroup.getCheckedRadioButtonId() == R.id.RB_hide_mode) {
                    activity.gameMode = "SOLO";
                    return;
                }
                activity.gameMode = "SOLOJOKER";
                return;
            }
            default: {
                StarPlayer activity = (StarPlayer) this.target;
                RadioGroup radioGroup = this.group;
                Handler handler = StarPlayer.mHandler;
                // The StarPlayer branch tests RB_solo_mode instead, and reads the checked id
                // before playing the sound.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                activity.soundManager.playClickSound();
                if (checkedRadioButtonId == R.id.RB_solo_mode) {
                    activity.gameMode = "SOLO";
                } else {
                    activity.gameMode = "SOLOJOKER";
                }
            }
        }
    }
}
