/*
 * Gson TypeToken subclass that keeps the List<GoldEntry> generic type at runtime, for parsing a
 * JSON array into GoldEntry objects.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import app.model.GoldEntry;
import com.callalin.Activity.GoldHistory;

import java.util.List;

public class GoldHistoryListTask extends TypeToken<List<GoldEntry>> {
    public GoldHistoryListTask(GoldHistory context) {
    }
}
