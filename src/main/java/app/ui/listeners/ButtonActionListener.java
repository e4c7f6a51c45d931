/*
 * Click handler for dashboard dialog buttons. It plays the host's click sound and then shows or
 * hides one frame, using the action code given at construction to choose. Codes 1, 4 and 7 make
 * the frame visible. Code 5 does so only while the host has no bonus pending. Every other code,
 * including unknown ones, hides the frame.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.callalin.Activity.DashboardDialogs;

public final class ButtonActionListener implements View.OnClickListener {
    /**
     * Fixed at construction and switched on in onClick; any value outside 0 to 7 takes the hiding
     * branch.
     */
    private final int actionType;
    private final DashboardDialogs host;
    private final FrameLayout frame;

    /**
     * The switch has only a default branch, so every action code stores the same host and frame.
     */
    public ButtonActionListener(DashboardDialogs host, FrameLayout frame, int type) {
        actionType = type;
        switch (actionType) {
            default:
                this.host = host;
                this.frame = frame;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                host.albumRepository.playClickSound();
                frame.setVisibility(View.GONE);
                break;
            case 1:
                host.albumRepository.playClickSound();
                frame.setVisibility(View.VISIBLE);
                break;
            case 2:
                host.albumRepository.playClickSound();
                frame.setVisibility(View.GONE);
                break;
            case 3:
                host.albumRepository.playClickSound();
                frame.setVisibility(View.GONE);
                break;
            case 4:
                host.albumRepository.playClickSound();
                frame.setVisibility(View.VISIBLE);
                break;
            case 5:
                // While a bonus is pending, the click does nothing at all, not even the sound.
                if (!host.bonusPending) {
                    host.albumRepository.playClickSound();
                    frame.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                host.albumRepository.playClickSound();
                frame.setVisibility(View.GONE);
                break;
            case 7:
                host.albumRepository.playClickSound();
                frame.setVisibility(View.VISIBLE);
                break;
            default:
                host.albumRepository.playClickSound();
                frame.setVisibility(View.GONE);
                break;
        }
    }
}
