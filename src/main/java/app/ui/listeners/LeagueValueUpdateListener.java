/*
 * Mirrors a running ValueAnimator onto LeagueMaster text: mode 0 writes each animated value into
 * userGemsText, and every other mode writes it into userNoteText, so the number rolls as the
 * animation runs.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.LeagueMaster;

public final class LeagueValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final LeagueMaster league;

    public LeagueValueUpdateListener(LeagueMaster league, int mode) {
        this.mode = mode;
        this.league = league;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            default:
                league.userNoteText.setText(valueAnimator.getAnimatedValue().toString());
                break;
            case 0:
                league.userGemsText.setText("" + valueAnimator.getAnimatedValue());
                break;
        }
    }
}
