/*
 * Runnable that carries one of two deferred card-animation steps, picked by kind according to
 * which constructor built it: kind 0 advances a DashboardDialogs slide-in over an array of frame
 * layouts, and kind 1 reveals one StarPlayer card. The run method casts target and value back to
 * the types that constructor stored.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.StarPlayer;
import com.callalin.R;

import java.util.Objects;

public final class CardFlipTask implements Runnable {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object value;

    public CardFlipTask(StarPlayer listener, Boolean bool, int i) {
        kind = 1;
        target = listener;
        value = bool;
        index = i;
    }

    public CardFlipTask(DashboardDialogs listener, int i, FrameLayout[] frameLayoutArr) {
        kind = 0;
        target = listener;
        index = i;
        value = frameLayoutArr;
    }

    @Override
    public final void run() {
        // Kind 0 slides in the layout after index unless index is the last one; with three
        // layouts, index 1 slides in layout 2, while index 2 gives next 3, which equals the
        // length, so nothing happens.
        switch (kind) {
            case 0: {
                DashboardDialogs listener = (DashboardDialogs) target;
                int i = index;
                FrameLayout[] frameLayoutArr = (FrameLayout[]) value;
                Objects.requireNonNull(listener);
                int next = i + 1;
                if (next != frameLayoutArr.length) {
                    listener.slideInLayout(frameLayoutArr, next);
                    return;
                }
                return;
            }
            default: {
                StarPlayer listener = (StarPlayer) target;
                Boolean bool = (Boolean) value;
                int position = index;
                Objects.requireNonNull(listener);
                // Only a false flag changes the card, setting its visibility from its stored state
                // and giving it the open-card background.
                if (!bool.booleanValue()) {
                    StarPlayer player = listener;
                    player.cardItems[position].setVisibility(player.cardStates.get(position).isHidden() ? View.GONE : View.VISIBLE);
                    listener.cardImgs[position].setBackgroundResource(R.drawable.open_card_candy);
                    return;
                }
                return;
            }
        }
    }
}
