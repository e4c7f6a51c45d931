/*
 * Counts down one special-offer row's pending round. On each tick it rewrites the row's timer text
 * as hours:minutes:seconds. When time runs out it removes the player from the shared
 * AppState.roundList and redraws the adapter.
 */
package com.callalin.Activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.TextView;

import app.model.RoomPlayer;

import app.util.AppState;

import java.util.Objects;

public class CountdownTextTimer extends CountDownTimer {
	public final MessageScreen.SpecialOfferAdapter parent;
	public final MessageScreen.SpecialOfferAdapter.SpecialOfferHolder holder;
	public final RoomPlayer pending;

	public CountdownTextTimer(
			MessageScreen.SpecialOfferAdapter parent,
			long time,
			long interval,
			MessageScreen.SpecialOfferAdapter.SpecialOfferHolder holder,
			RoomPlayer player) {
		super(time, interval);
		this.parent = parent;
		this.holder = holder;
		this.pending = player;
	}

	@Override
	public void onFinish() {
		// Removal must come before the notify so the refreshed list no longer shows this entry.
		AppState.roundList.remove(pending);
		parent.notifyDataSetChanged();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		TextView timerText = holder.timerText;
		MessageScreen activity = parent.messageScreen;
		Handler handler = MessageScreen.handler;
		// Fails fast with NullPointerException if the adapter has no screen attached.
		Objects.requireNonNull(activity);

		// Drops leftover milliseconds; e.g. 3,725,400 ms becomes 3725 s, giving 1 h, 2 min, 5 s;
		// hours are not wrapped at 24.
		millisUntilFinished /= 1000L;
		long seconds = millisUntilFinished % 60L;
		long minutes = millisUntilFinished / 60L % 60L;
		long hours = millisUntilFinished / 3600L;
		timerText.setText(
				activity.formatTimeUnit(hours)
						+ ":"
						+ activity.formatTimeUnit(minutes)
						+ ":"
						+ activity.formatTimeUnit(seconds));
	}
}
