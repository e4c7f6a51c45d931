package app.ui.listeners;

import com.callalin.Activity.HollywoodTable;

import app.model.PlayerInfo2;

public class HollywoodTableListType extends u5.a_2<PlayerInfo2> {
    public HollywoodTableListType(HollywoodTable hollywoodTable) {
        super();
    }
}
