/*
 * Subclassing TypeToken fixes Tournament.TourPlayer as the type Gson reads through getType().
 */
package com.callalin.Activity;

public class TournamentEntryAdapter extends com.google.gson.reflect.TypeToken<Tournament.TourPlayer> {
	public TournamentEntryAdapter(Tournament tournament) {
	}
}
