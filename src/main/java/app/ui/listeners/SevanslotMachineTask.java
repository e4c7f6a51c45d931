/*
 * Gson type token that carries PlayerInfo2 as its target type, for reading a player object from
 * JSON.
 */
package app.ui.listeners;

import com.callalin.Activity.SevanslotMachine;

import app.model.PlayerInfo2;
import com.google.gson.reflect.TypeToken;

public class SevanslotMachineTask extends TypeToken<PlayerInfo2> {
    public SevanslotMachineTask(SevanslotMachine target) {
    }
}
