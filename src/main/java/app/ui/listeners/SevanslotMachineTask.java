package app.ui.listeners;

import com.callalin.Activity.SevanslotMachine;

import playerScoreViews.PlayerInfo2;
import u5.a_2;

public class SevanslotMachineTask extends a_2<PlayerInfo2> {
    public SevanslotMachineTask(SevanslotMachine target) {
    }
}
