/*
 * Animator update listener that writes each animated value into one view of the screen it was
 * built for. Each constructor fixes the kind from the target's type, and onAnimationUpdate casts
 * the target back to that type, so kind and target must stay paired. Most kinds show the value as
 * text. The circle progress kind sets the bar's progress instead, and the splash kind also updates
 * a percentage label and rotates its loading messages.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.SevanslotMachine;
import com.callalin.Activity.SplashScreen;
import com.callalin.Activity.ThemeStore;
import com.dinuscxj.progressbar.CircleProgressBar;

public final class ViewUpdateListener
implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    /**
     * Held as Object so one field can serve every target type; the cast in each case must match
     * the constructor that set the kind.
     */
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            // Kind 0 expects an Integer animated value and shows it as plain decimal text in the
            // board's stone label.
            case 0: {
                ((DashBoardAnimationListener)this.target).board.stoneText.setText("" + ((Integer)valueAnimator.getAnimatedValue()).intValue());
                return;
            }
            case 1: {
                ((GemsConverter)this.target).userGemsText.setText(valueAnimator.getAnimatedValue().toString());
                return;
            }
            case 2: {
                LottoLandScreen lottoLandScreen = (LottoLandScreen)this.target;
                Handler handler = LottoLandScreen.gameHandler;
                // The cast to Integer means this animator must produce ints; a Float value would
                // throw ClassCastException.
                int n = (Integer)valueAnimator.getAnimatedValue();
                lottoLandScreen.gemsText.setText("" + n);
                return;
            }
            // Kind 3 expects a Float and floors it, but Math.floor returns a double, so a value of
            // 12.7 shows as "12.0".
            case 3: {
                ((MiniGame)this.target).gemsText.setText("" + Math.floor(((Float)valueAnimator.getAnimatedValue()).floatValue()));
                return;
            }
            case 4: {
                CircleProgressBar circleProgressBar = (CircleProgressBar)this.target;
                Handler handler = Playing.gameHandler;
                // The Integer value is passed straight through as the progress amount.
                circleProgressBar.setProgress((Integer)valueAnimator.getAnimatedValue());
                return;
            }
            case 5: {
                ((ResultScreen.RewardTask.CountAnimation)this.target).rewardTask.resultScreen.rewardText.setText(valueAnimator.getAnimatedValue().toString());
                return;
            }
            case 6: {
                ((SevanslotMachine)this.target).valueTexts[1].setText("" + valueAnimator.getAnimatedValue());
                return;
            }
            case 7: {
                SplashScreen splashScreen = (SplashScreen)this.target;
                Handler handler = SplashScreen.splashHandler;
                // The float is stored on the splash screen before use, so the later steps read the
                // same value. For example, 37.6 shows as 37 on the bar and as "37%" on the label,
                // because the int cast truncates.
                float progress = splashScreen.progressValue = (Float)valueAnimator.getAnimatedValue();
                splashScreen.progressBar.setProgress((int)progress);
                splashScreen.progressText.setText((int)splashScreen.progressValue + "%");
                // Every update whose whole percent is a multiple of ten and at least 10 bumps
                // progressTick. This includes several frames inside one band, such as 10.2 and
                // 10.8. The sixth such update swaps the message.
                float value = splashScreen.progressValue;
                // Rotate the loading message every sixth step of ten percent.
                if ((int)value % 10 == 0 && value >= 10.0f && ++splashScreen.progressTick >= 6) {
                    // progressCount % 6 cycles through the first six entries of loadingMessages in
                    // order. Resetting the tick means the next swap needs six more qualifying
                    // updates.
                    splashScreen.loadingMessage.setText(splashScreen.loadingMessages[splashScreen.progressCount % 6]);
                    splashScreen.progressTick = 0;
                    ++splashScreen.progressCount;
                }
                return;
            }
            // Any kind not matched above treats the target as a ThemeStore; the constructors only
            // set this branch's kind as 8.
            default: {
                ((ThemeStore)this.target).notesText.setText("" + valueAnimator.getAnimatedValue());
                return;
            }
        }
    }

    public ViewUpdateListener(DashBoardAnimationListener object) {
        this.kind = 0;
        this.target = object;
    }

    public ViewUpdateListener(GemsConverter object) {
        this.kind = 1;
        this.target = object;
    }

    public ViewUpdateListener(LottoLandScreen object) {
        this.kind = 2;
        this.target = object;
    }

    public ViewUpdateListener(MiniGame object) {
        this.kind = 3;
        this.target = object;
    }

    /**
     * Kind 5 reaches the reward text through the count animation's reward task and then its result
     * screen.
     */
    public ViewUpdateListener(ResultScreen.RewardTask.CountAnimation object) {
        this.kind = 5;
        this.target = object;
    }

    public ViewUpdateListener(SevanslotMachine object) {
        this.kind = 6;
        this.target = object;
    }

    public ViewUpdateListener(SplashScreen object) {
        this.kind = 7;
        this.target = object;
    }

    public ViewUpdateListener(ThemeStore object) {
        this.kind = 8;
        this.target = object;
    }

    public ViewUpdateListener(CircleProgressBar object) {
        this.kind = 4;
        this.target = object;
    }
}
