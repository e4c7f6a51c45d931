package app.ui.listeners;

import com.callalin.Activity.LeagueMaster;

import java.util.List;

public final class LeagueQueryCallback implements spinNameTexts.ResultListener {
    public final int mode;
    public final LeagueMaster league;

    public LeagueQueryCallback(LeagueMaster league, int mode) {
        this.mode = mode;
        this.league = league;
    }

    @Override
    public final void onResult(spinNameTexts.QueryResult result, List resultList) {
        switch (mode) {
            default:
                league.runOnUiThread(new ListFilterTask(league, resultList, 0));
                return;
            case 1:
                league.runOnUiThread(new ListFilterTask(league, resultList, 1));
                return;
            case 0:
                league.runOnUiThread(new ListFilterTask(league, resultList, 2));
                return;
        }
    }
}
