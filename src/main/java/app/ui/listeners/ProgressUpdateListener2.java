/*
 * Value-animator listener that writes each animation frame into a Tournament view chosen by mode.
 * Mode 0 shows the value as text in userXp; any other mode sets progressCup's progress.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.callalin.Activity.Tournament;

import java.util.Objects;

public final class ProgressUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Tournament tournament;

    @Override
    public final void onAnimationUpdate(ValueAnimator en) {
        switch (mode) {
            case 0: {
                tournament.userXp.setText(en.getAnimatedValue().toString());
                break;
            }
            default: {
                Tournament act = tournament;
                Handler h = Tournament.uiHandler;
                Objects.requireNonNull(act);
                // Non-zero modes need a Float-valued animator, otherwise this cast throws. The int
                // cast truncates, so 42.7f gives progress 42.
                float val = (Float) en.getAnimatedValue();
                act.progressCup.setProgress((int) val);
            }
        }
    }

    public ProgressUpdateListener2(Tournament tournament, int mode) {
        this.mode = mode;
        this.tournament = tournament;
    }
}
