/*
 * Subclassing TypeToken fixes Tournament.TourPlayer as the type Gson reads through getType().
 */
package com.callalin.Activity;

public class TournamentRowAdapter extends com.google.gson.reflect.TypeToken<Tournament.TourPlayer> {
	public TournamentRowAdapter(Tournament tournament) {
	}
}
