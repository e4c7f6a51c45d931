/*
 * Captures the generic type List<CardEntry> so Gson can turn a JSON array into card entries
 * through getType().
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import app.model.CardEntry;

import com.callalin.Activity.DashBoard;

import java.util.List;

public class DashBoardListLoader extends TypeToken<List<CardEntry>> {

    public DashBoardListLoader(DashBoard dashBoard) {
        ;
    }
}
