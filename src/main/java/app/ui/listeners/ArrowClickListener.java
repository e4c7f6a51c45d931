/*
 * Switches a panel between two pages when one of two arrow images is tapped. The first arrow fades
 * the view at index 3 out and fades the views at indices 0 to 2 in. The second arrow does the
 * reverse. Each tap also disables the arrow just used, enables the other one, and swaps which of
 * the two indicator images shows. The three arrays are stored as passed and indexed directly, so
 * they must hold at least four content views, two arrows and two indicators.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.callalin.Activity.HollywoodTable;
import com.callalin.R;

import java.util.Objects;

/**
 * Listens to both arrows and tells them apart by view id; a click from any other view only plays
 * the click sound.
 */
public class ArrowClickListener implements View.OnClickListener {
    public final HollywoodTable table;
    public final ImageView[] contentViews;
    public final ImageView[] arrowButtons;
    public final ImageView[] indicators;

    public ArrowClickListener(HollywoodTable table, ImageView[] contentViews,
                              ImageView[] arrowButtons, ImageView[] indicators) {
        this.table = table;
        this.contentViews = contentViews;
        this.arrowButtons = arrowButtons;
        this.indicators = indicators;
    }

    @Override
    public void onClick(View view) {
        // The sound plays before the id check, so it also plays for ids that match neither branch.
        table.mSoundManager.playButtonClick();
        int id = view.getId();
        if (id == R.id.arrow_img1) {
            HollywoodTable tab = table;
            ImageView[] views = contentViews;
            Objects.requireNonNull(tab);
            // The fade-out comes from an animation resource, while the fade-ins are built in code.
            // Visibility is set right after each animation starts, so the final state does not
            // depend on the animation's fill.
            Animation fadeOut = AnimationUtils.loadAnimation(tab, R.anim.transition_out);
            views[3].startAnimation(fadeOut);
            views[3].setVisibility(View.GONE);

            // Each view gets its own AlphaAnimation, from 0 to 1 over 300 ms at a linear rate.
            // With fill-after off, alpha returns to normal when the animation ends, and visibility
            // decides what stays shown.
            AlphaAnimation fadeIn1 = new AlphaAnimation(0.0f, 1.0f);
            fadeIn1.setFillAfter(false);
            fadeIn1.setDuration(300);
            fadeIn1.setInterpolator(new LinearInterpolator());
            views[0].startAnimation(fadeIn1);
            views[0].setVisibility(View.VISIBLE);

            AlphaAnimation fadeIn2 = new AlphaAnimation(0.0f, 1.0f);
            fadeIn2.setFillAfter(false);
            fadeIn2.setDuration(300);
            fadeIn2.setInterpolator(new LinearInterpolator());
            views[1].startAnimation(fadeIn2);
            views[1].setVisibility(View.VISIBLE);

            AlphaAnimation fadeIn3 = new AlphaAnimation(0.0f, 1.0f);
            fadeIn3.setFillAfter(false);
            fadeIn3.setDuration(300);
            fadeIn3.setInterpolator(new LinearInterpolator());
            views[2].startAnimation(fadeIn3);
            views[2].setVisibility(View.VISIBLE);

            // Disabling the arrow that was just used stops a second tap from replaying the same
            // transition; the opposite arrow becomes the only way back.
            arrowButtons[0].setEnabled(false);
            arrowButtons[1].setEnabled(true);
            indicators[1].setVisibility(View.VISIBLE);
            indicators[0].setVisibility(View.INVISIBLE);

        } else if (id == R.id.arrow_img2) {
            HollywoodTable tab = table;
            ImageView[] views = contentViews;
            Objects.requireNonNull(tab);
            AlphaAnimation fadeOut1 = new AlphaAnimation(1.0f, 0.0f);
            fadeOut1.setFillAfter(false);
            fadeOut1.setDuration(300);
            fadeOut1.setInterpolator(new LinearInterpolator());
            views[0].startAnimation(fadeOut1);
            // These three views become INVISIBLE rather than GONE, so they keep their layout
            // space. The first branch removes view 3 from layout with GONE.
            views[0].setVisibility(View.INVISIBLE);

            AlphaAnimation fadeOut2 = new AlphaAnimation(1.0f, 0.0f);
            fadeOut2.setFillAfter(false);
            fadeOut2.setDuration(300);
            fadeOut2.setInterpolator(new LinearInterpolator());
            views[1].startAnimation(fadeOut2);
            views[1].setVisibility(View.INVISIBLE);

            AlphaAnimation fadeOut3 = new AlphaAnimation(1.0f, 0.0f);
            fadeOut3.setFillAfter(false);
            fadeOut3.setDuration(300);
            fadeOut3.setInterpolator(new LinearInterpolator());
            views[2].startAnimation(fadeOut3);
            views[2].setVisibility(View.INVISIBLE);

            Animation fadeIn = AnimationUtils.loadAnimation(tab, R.anim.transition_in);
            views[3].startAnimation(fadeIn);
            views[3].setVisibility(View.VISIBLE);

            // Mirrors the first branch: the arrow states and the indicator visibility are swapped
            // back.
            arrowButtons[0].setEnabled(true);
            arrowButtons[1].setEnabled(false);
            indicators[1].setVisibility(View.INVISIBLE);
            indicators[0].setVisibility(View.VISIBLE);
        }
    }
}
