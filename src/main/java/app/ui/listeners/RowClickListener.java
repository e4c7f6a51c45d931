/*
 * Handles taps on one of three DashboardDialogs reward boxes, chosen by index. Each tap first
 * calls albumRepository.showDialog2, then passes the box's views and its current clicked flag to
 * hideWithAnimation and toggles that flag, so successive taps alternate the state. Box 0 passes no
 * label and true. Boxes 1 and 2 pass texts[0] or texts[1] and their flag combined with DashBoard's
 * panel-hiding setting. Other indexes run only showDialog2.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;

public final class RowClickListener implements View.OnClickListener {
    public final int index;
    public final TextView[] textViews;
    public final FrameLayout[] frames;
    public final LinearLayout[] lins;
    public final TextView[] texts;
    public final boolean flag1, flag2;
    public final DashboardDialogs activity;

    public RowClickListener(final DashboardDialogs activity, final int index, final TextView[] textViews, final FrameLayout[] frames, final LinearLayout[] lins, final TextView[] texts, final boolean flag1, final boolean flag2) {
        this.activity = activity;
        this.index = index;
        this.textViews = textViews;
        this.frames = frames;
        this.lins = lins;
        this.texts = texts;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public final void onClick(final View view) {
        final int i = index;
        activity.albumRepository.showDialog2();
        switch (i) {
            case 0: {
                activity.hideWithAnimation(activity.rewardFrames2[i], textViews[i], frames[i], lins[i], null, activity.boxOneClicked, true);
                // The flag is flipped after the call, so hideWithAnimation sees the state from
                // before this tap.
                activity.boxOneClicked = !activity.boxOneClicked;
                break;
            }
            case 1: {
                // The last argument is true only when flag1 is set and DashBoard.hideGoldPanel is
                // true.
                activity.hideWithAnimation(activity.rewardFrames2[i], textViews[i], frames[i], lins[i], texts[0], activity.boxTwoClicked, (flag1 && DashBoard.hideGoldPanel));
                activity.boxTwoClicked = !activity.boxTwoClicked;
                break;
            }
            case 2: {
                activity.hideWithAnimation(activity.rewardFrames2[i], textViews[i], frames[i], lins[i], texts[1], activity.boxThreeClicked, (flag2 && DashBoard.hideLiveTablePanel));
                activity.boxThreeClicked = !activity.boxThreeClicked;
                break;
            }
        }
    }
}
