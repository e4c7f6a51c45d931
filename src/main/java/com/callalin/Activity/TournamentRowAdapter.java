package com.callalin.Activity;

public class TournamentRowAdapter extends u5.a_2<Tournament.TourPlayer> {
	public TournamentRowAdapter(Tournament tournament) {
	}
}
