/*
 * Gson type token that captures PlayerInfo2, so JSON can be parsed directly into that type.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.callalin.Activity.HollywoodTable;

import app.model.PlayerInfo2;

public class HollywoodTableListType extends TypeToken<PlayerInfo2> {
    public HollywoodTableListType(HollywoodTable hollywoodTable) {
        super();
    }
}
