/*
 * Runnable that marks one reward entry as selected and then passes all the reward views to
 * DashboardDialogs.animateReward. The constructor only stores the views and the index. The run
 * method applies the selection drawables to the label and both side lights at index before the
 * animation call, so index must lie within all three arrays.
 */
package app.ui.listeners;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.R;

import java.util.Objects;

public final class CardSelectionTask implements Runnable {
    public final DashboardDialogs activity;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final int index;
    public final TextView[] label;
    public final TextView labelText;
    public final ImageView[] leftLights;
    public final FrameLayout overlay;
    public final ImageView[] rightLights;

    public CardSelectionTask(DashboardDialogs dialogs, TextView[] labels, int index, ImageView[] leftLights, ImageView[] rightLights, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, TextView labelText, FrameLayout overlay) {
        this.activity = dialogs;
        this.label = labels;
        this.index = index;
        this.leftLights = leftLights;
        this.rightLights = rightLights;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.labelText = labelText;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        DashboardDialogs dialogs = this.activity;
        TextView[] labels = this.label;
        int index = this.index;
        ImageView[] leftLights = this.leftLights;
        ImageView[] rightLights = this.rightLights;
        ImageView icon1 = this.icon1;
        ImageView icon2 = this.icon2;
        ImageView icon3 = this.icon3;
        ImageView icon4 = this.icon4;
        TextView labelText = this.labelText;
        FrameLayout overlay = this.overlay;
        // Throws a NullPointerException before any view is touched if no dialogs object was given.
        Objects.requireNonNull(dialogs);
        labels[index].setBackgroundResource(R.drawable.bg_select);
        leftLights[index].setBackgroundResource(R.drawable.light_select);
        rightLights[index].setBackgroundResource(R.drawable.light_select);
        // The post-decrement passes the current holaMax and then lowers the field, so a value of 5
        // reaches animateReward as 5 and leaves 4 for the next task.
        dialogs.animateReward(leftLights, rightLights, labels, icon1, icon2, icon3, icon4, labelText, overlay, dialogs.holaMax--);
    }
}
