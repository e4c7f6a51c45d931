/*
 * Gson token used to deserialize a TourneyResult; the Tournament passed to the constructor is not
 * stored.
 */
package app.ui.listeners;

import app.model.TourneyResult;
import com.google.gson.reflect.TypeToken;
import com.callalin.Activity.Tournament;

/** Captures the TourneyResult type argument. */
public class TournamentHolder extends TypeToken<TourneyResult> {
    public TournamentHolder(Tournament tournament) {}
}
