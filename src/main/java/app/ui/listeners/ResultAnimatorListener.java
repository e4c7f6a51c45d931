/*
 * Writes a ValueAnimator's current value into one result-screen view, chosen by mode: 0 coins
 * text, 1 XP text, 2 level progress bar, 3 bonus text, and any other mode the score text.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.callalin.Activity.ResultScreen;

public final class ResultAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ResultScreen screen;

    public ResultAnimatorListener(ResultScreen resultScreen, int i1) {
        this.mode = i1;
        this.screen = resultScreen;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                // The text modes use toString, so an int animator shows "120" where a float
                // animator would show "120.0".
                screen.coinsText.setText(valueAnimator.getAnimatedValue().toString());
                break;
            case 1:
                screen.xpText.setText(valueAnimator.getAnimatedValue().toString());
                break;
            case 2:
                // Mode 2 casts to Float, so its animator must be float-based. The value is
                // truncated, so 42.9 sets progress 42.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                screen.levelProgress.setProgress((int) floatValue);
                break;
            case 3:
                screen.bonusText.setText(valueAnimator.getAnimatedValue().toString());
                break;
            default:
                screen.scoreText.setText(valueAnimator.getAnimatedValue().toString());
                break;
        }
    }
}
