/*
 * Subclassing TypeToken hands Gson the PlayerInfo type to parse into.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.callalin.Activity.LeagueMaster;

public class LeagueMasterLoader extends TypeToken<app.model.PlayerInfo> {

    public LeagueMasterLoader(LeagueMaster activity) {
    }

}
