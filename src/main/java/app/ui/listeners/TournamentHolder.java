package app.ui.listeners;

import app.model.TourneyResult;
import app.types.AsyncLoader;
import com.callalin.Activity.Tournament;

/** Captures the TourneyResult type argument. */
public class TournamentHolder extends AsyncLoader<TourneyResult> {
    public TournamentHolder(Tournament tournament) {}
}
