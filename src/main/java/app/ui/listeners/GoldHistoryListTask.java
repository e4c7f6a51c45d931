package app.ui.listeners;

import app.model.GoldEntry;
import com.callalin.Activity.GoldHistory;

import java.util.List;

public class GoldHistoryListTask extends u5.a_2<List<GoldEntry>> {
    public GoldHistoryListTask(GoldHistory context) {
    }
}
