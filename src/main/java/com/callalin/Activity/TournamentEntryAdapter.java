package com.callalin.Activity;

public class TournamentEntryAdapter extends u5.a_2<Tournament.TourPlayer> {
	public TournamentEntryAdapter(Tournament tournament) {
	}
}
