/*
 * Shows a one-step tutorial highlight over the dashboard. Step 0, 1 or 2 picks the message, which
 * of the layouts to spotlight, the bubble offsets and its position. It then builds a
 * HighlightOverlay on the root view with a tinted background and gives it an
 * UnlockDialogDismissListener for the same step. Last, it adds one HighlightSpec with a tip view
 * and shows it. For any other step the target stays null and the message empty.
 */
package app.ui.listeners;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util.HighlightHelper;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import highlight.HighlightOverlay;

import highlight.HighlightMargins;
import highlight.HighlightSpec;

import highlight.HighlightBubbleStyle;

import java.util.Arrays;
import java.util.Objects;

public final class HighlightRunnable implements Runnable {
    public final DashboardDialogs activity;
    /**
     * Used to pick the message, the layout, the bubble drawable and the step passed to the dismiss
     * listener.
     */
    public final int step;
    /**
     * Indexed by step, so it needs at least step + 1 entries for steps 0 to 2.
     */
    public final RelativeLayout[] layouts;
    /**
     * For steps 1 and 2, picks the unlock message over the intro message.
     */
    public final boolean unlocked;
    public final View root;

    public HighlightRunnable(final DashboardDialogs activity,
                             final int step,
                             final RelativeLayout[] layouts,
                             final boolean unlocked,
                             final View root) {
        this.activity = activity;
        this.step = step;
        this.layouts = layouts;
        this.unlocked = unlocked;
        this.root = root;
    }

    @Override
    public void run() {
        final DashboardDialogs act = activity;
        final int idx = step;
        final RelativeLayout[] lays = layouts;
        final boolean isUnlocked = unlocked;
        final View view = root;

        Objects.requireNonNull(act);

        RelativeLayout target = null;
        String message = "";
        int xOff = 0;
        int yOff = 0;
        int gravity = 1;

        switch (idx) {
            case 0 -> {
                message = act.activity.getString(R.string.lab_intro);
                target = lays[0];
            }
            case 1 -> {
                // For example, with unlocked true the house_of_unlock string is filled with the
                // saved user name and DashBoard.currentLevel as text. Otherwise the plain intro
                // string is used.
                message = isUnlocked
                        ? act.activity.getString(
                        R.string.house_of_unlock,
                        PreferenceManager.getUserName(),
                        String.valueOf(DashBoard.currentLevel))
                        : act.activity.getString(R.string.hol_intro);
                target = lays[1];
                // Only step 1 shifts the bubble: -170 through scaleWidthInt and -150 through
                // scaleToScreen. Both feed the margins below.
                xOff = act.gameState.scaleWidthInt(-170);
                yOff = act.scaleToScreen(-150);
                // Steps 1 and 2 use position 0, while step 0 and unknown steps keep position 1.
                gravity = 0;
            }
            case 2 -> {
                message = isUnlocked
                        ? act.activity.getString(
                        R.string.central_museum_unlock,
                        PreferenceManager.getUserName(),
                        String.valueOf(DashBoard.currentLevel))
                        : act.activity.getString(R.string.central_museum_intro);
                target = lays[2];
                gravity = 0;
            }
            default -> {
                gravity = 1;
            }
        }

        final Path path = new Path();
        // Glow paint: dithered, antialiased and white, with a 15 px solid blur mask.
        final Paint glowPaint = new Paint();
        glowPaint.setDither(true);
        glowPaint.setAntiAlias(true);
        glowPaint.setColor(-1);
        final BlurMaskFilter blur = new BlurMaskFilter(15f, BlurMaskFilter.Blur.SOLID);
        glowPaint.setMaskFilter(blur);

        HighlightHelper.prepare();

        final ViewGroup rootGroup = (ViewGroup) view;
        // The cast runs first. A null root passes the cast and is then rejected here with this
        // message.
        Objects.requireNonNull(rootGroup, "You can not show a highlight view on a null root view.");
        final HighlightOverlay overlay = new HighlightOverlay(rootGroup);

        // Once the overlay is released, its background and steps are left as they are, but show is
        // still called below.
        if (!overlay.released) {
            overlay.backgroundView.setBackgroundColor(-1291845632);
        }
        // The dismiss listener gets the same step that built this highlight.
        overlay.dismissCallback = new UnlockDialogDismissListener(act, idx);

        HighlightSpec spec = new HighlightSpec(null);
        spec.highlightView = target;
        // Step 1 uses the right-facing drawable; every other step uses the left-facing one.
        spec.bubbleView = HighlightHelper.createTipView(
                act.activity,
                idx == 1 ? R.drawable.buk_buk_girl_right : R.drawable.buk_buk_girl_left,
                message
        );
        spec.bubbleStyle = new HighlightBubbleStyle();
        spec.position = gravity;
        spec.animation = HighlightHelper.createConstraints();
        spec.margins = new HighlightMargins(0, xOff, yOff, 0);

        final HighlightSpec[] specs = new HighlightSpec[1];
        // A single-element array, so this step highlights exactly one view.
        specs[0] = spec;

        if (!overlay.released) {
            overlay.steps.add(Arrays.asList(specs));
        }
        overlay.show();
    }
}
