/*
 * Runs one step of a currency-conversion animation for a single view, picked by index from the
 * GemsConverter's view arrays. Mode 0 shows a gem view and flies it from the gems icon toward the
 * insert area. Any other mode flies a chip view from the chips frame to the gold icon and
 * refreshes the chip amount label. Both paths build the same rotate, scale and translate set, and
 * hand the translate's completion to a listener that gets the converter and index. Only the last
 * chip index also gets an end listener on the whole set.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.callalin.Activity.GemsConverter;
import com.callalin.Utils.PreferenceManager;

import app.util.AppState;

/**
 * All three inputs are final and fixed at construction, so each run animates exactly one view in
 * one mode.
 */
public final class GemAnimationRunnable implements Runnable {
    public final GemsConverter converter;
    public final int index;
    public final int mode;

    public GemAnimationRunnable(GemsConverter converter, int i, int mode) {
        this.mode = mode;
        this.converter = converter;
        this.index = i;
    }

    @Override
    public final void run() {
        // Only mode 0 is special-cased; every other value, not just 1, takes the chip path.
        switch (this.mode) {
            case 0: {
                GemsConverter gemsConverter = this.converter;
                int position = this.index;
                // The view is shown before the animation starts so it is visible during the
                // flight. fillAfter is false on every part, so the view returns to its layout
                // position when the set ends.
                gemsConverter.gemViews[position].setVisibility(View.VISIBLE);
                // Offsets are target minus start in absolute coordinates: insert area left 300 and
                // gems icon left 100 give deltaX 200. The Y target sits 35 scaled units below the
                // insert area's top.
                int deltaX = gemsConverter.getAbsoluteLeft(gemsConverter.insertArea) - gemsConverter.getAbsoluteLeft(gemsConverter.gemsIcon);
                int deltaY = gemsConverter.getAbsoluteTop(gemsConverter.insertArea)
                        + gemsConverter.scaleDimen(35)
                        - gemsConverter.getAbsoluteTop(gemsConverter.gemsIcon);
                // Passing false lets each child keep its own linear interpolator instead of
                // sharing the set's.
                AnimationSet set = new AnimationSet(false);
                TranslateAnimation translate = new TranslateAnimation(0.0F, (float) deltaX, 0.0F, (float) deltaY);
                translate.setDuration(700L);
                translate.setFillAfter(false);
                translate.setInterpolator(new LinearInterpolator());
                // Grows from 80% to 110% around the view centre (pivot type 1 is relative to self,
                // and 0.5 is the middle). 350 ms with one reversed repeat gives 700 ms, matching
                // the translate.
                ScaleAnimation scale = new ScaleAnimation(0.8F, 1.1F, 0.8F, 1.1F, 1, 0.5F, 1, 0.5F);
                scale.setDuration(350L);
                scale.setFillAfter(false);
                scale.setRepeatCount(1);
                scale.setRepeatMode(Animation.REVERSE);
                scale.setInterpolator(new LinearInterpolator());
                // Tilts to -10 degrees and back over the same 700 ms, pivoting on the view centre.
                RotateAnimation rotate = new RotateAnimation(0.0F, -10.0F, 1, 0.5F, 1, 0.5F);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setDuration(350L);
                rotate.setRepeatCount(1);
                rotate.setRepeatMode(Animation.REVERSE);
                rotate.setFillAfter(false);
                set.addAnimation(rotate);
                set.addAnimation(scale);
                // Added third, so get(2) below is this translate; its listener receives the
                // converter and index, so the arrival of this particular gem is handled.
                set.addAnimation(translate);
                ((Animation) set.getAnimations().get(2)).setAnimationListener(new GemsIndexAnimationListener(gemsConverter, position));
                gemsConverter.gemViews[position].startAnimation(set);
                return;
            }
            default: {
                GemsConverter gemsConverter = this.converter;
                int position = this.index;
                ImageView[] views = gemsConverter.chipViews;
                // Computed before the listeners are built, so only the final chip index gets the
                // set-level end listener.
                boolean isLast = position == views.length - 1;
                views[position].setVisibility(View.VISIBLE);
                int deltaX = gemsConverter.getAbsoluteLeft(gemsConverter.goldIcon) - gemsConverter.getAbsoluteLeft(gemsConverter.chipsAnimFrame);
                int deltaY = gemsConverter.getAbsoluteTop(gemsConverter.goldIcon) - gemsConverter.getAbsoluteTop(gemsConverter.chipsAnimFrame);
                AnimationSet set = new AnimationSet(false);
                TranslateAnimation translate = new TranslateAnimation(0.0F, (float) deltaX, 0.0F, (float) deltaY);
                translate.setDuration(700L);
                translate.setFillAfter(false);
                translate.setInterpolator(new LinearInterpolator());
                // Chips grow to 150% rather than the gems' 110%; timing otherwise matches mode 0.
                ScaleAnimation scale = new ScaleAnimation(0.8F, 1.5F, 0.8F, 1.5F, 1, 0.5F, 1, 0.5F);
                scale.setDuration(350L);
                scale.setFillAfter(false);
                scale.setRepeatCount(1);
                scale.setRepeatMode(Animation.REVERSE);
                scale.setInterpolator(new LinearInterpolator());
                RotateAnimation rotate = new RotateAnimation(0.0F, -10.0F, 1, 0.5F, 1, 0.5F);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setDuration(350L);
                rotate.setRepeatCount(1);
                rotate.setRepeatMode(Animation.REVERSE);
                rotate.setFillAfter(false);
                set.addAnimation(rotate);
                set.addAnimation(scale);
                set.addAnimation(translate);
                ((Animation) set.getAnimations().get(2)).setAnimationListener(new GemsConverterAnimationListener(gemsConverter, position, isLast));
                if (isLast) {
                    // the last chip reaches the gold counter: the conversion's animation ends
                    set.setAnimationListener(new GemsAnimationEndListener(gemsConverter));
                }
                gemsConverter.chipViews[position].startAnimation(set);
                // Runs for every chip, so pendingChips and the label are set from
                // AppState.convertedAmount on each step, not just the last.
                long amount = gemsConverter.pendingChips = AppState.convertedAmount;
                gemsConverter.convertChipsText.setText(PreferenceManager.formatAmount(amount));
                return;
            }
        }
    }
}
