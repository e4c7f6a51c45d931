/*
 * Reacts to a change in the game-mode radio group. It plays a click sound and stores "SOLO" in the
 * dashboard's gameMode when RB_hide_mode is checked, or "SOLOJOKER" otherwise. It then sets the
 * label text, the icon drawable and the icon's size to match that mode. The checked id is read
 * from the group captured at construction, not from the callback's arguments.
 */
package app.ui.listeners;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callalin.Activity.DashBoard;
import com.callalin.R;

public final class GameModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final DashBoard dashBoard;
    public final RadioGroup group;
    public final TextView label;
    public final ImageView icon;

    public GameModeChangeListener(DashBoard dashBoard, RadioGroup group, TextView label, ImageView icon) {
        this.dashBoard = dashBoard;
        this.group = group;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        DashBoard dashBoard = this.dashBoard;
        RadioGroup radioGroup = this.group;
        TextView label = this.label;
        ImageView icon = this.icon;
        dashBoard.soundManager.playClickSound();
        dashBoard.gameMode = radioGroup.getCheckedRadioButtonId() == R.id.RB_hide_mode
                ? "SOLO" : "SOLOJOKER";
        label.setText(dashBoard.gameMode.equals("SOLO") ? "Normal Rooms" : "Joker Rooms");
        icon.setBackgroundResource(dashBoard.gameMode.equals("SOLO") ? R.drawable.boot_mode_normal : R.drawable.boot_mode_joker);
        // The cast requires the icon's parent to be a RelativeLayout. Width is scaled by
        // appState.scaleWidth and height by scaleForScreen, so SOLO requests 44 by 60 before
        // scaling and joker requests 109 by 64.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        lp.width = dashBoard.appState.scaleWidth(dashBoard.gameMode.equals("SOLO") ? 44 : 109);
        lp.height = dashBoard.scaleForScreen(dashBoard.gameMode.equals("SOLO") ? 60 : 64);
    }
}
