/*
 * Keeps a screen in immersive fullscreen by putting the view's system UI flags back whenever the
 * system bars reappear. Each mode, 0 through 10 and the default, runs the same check and reset;
 * mode only picks which branch runs.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.LiveTable;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.ThemeStore;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Values 0 to 10 have named branches, and any other value goes to default. All branches act
     * the same.
     */
    public final int mode;
    public final View view;

    public SystemUiListener(View view, int mode) {
        this.mode = mode;
        // Every case stores the same view, so the constructor accepts any mode.
        switch (mode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                this.view = view;
                break;
            default:
                this.view = view;
                break;
        }
    }

    @Override
    public final void onSystemUiVisibilityChange(int flags) {
        switch (mode) {
            // 5894 is 0x1706: LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION, LAYOUT_FULLSCREEN,
            // HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE_STICKY. The bars hide again, and when
            // swiped in they show only briefly.
            case 0 -> {
                View temp = view;
                // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN; when it is clear, the status bar has
                // come back. The reset sets that bit again, so the callback it causes sees the
                // flag and does nothing, which prevents a loop.
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 1 -> {
                View temp = view;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 2 -> {
                View temp = view;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 3 -> {
                View temp = view;
                Handler handler = DashBoard.uiHandler;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 4 -> {
                View temp = view;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 5 -> {
                View temp = view;
                Handler handler = GemsConverter.callbackHandler;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 6 -> {
                View temp = view;
                Handler handler = LiveTable.uiHandler;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 7 -> {
                View temp = view;
                Handler handler = LottoLandScreen.gameHandler;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 8 -> {
                View temp = view;
                Handler handler = MiniGame.gameHandler;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 9 -> {
                View temp = view;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            case 10 -> {
                View temp = view;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
            default -> {
                View temp = view;
                LinearLayout frame = ThemeStore.previewThemeFrame;
                if ((flags & 4) == 0)
                    temp.setSystemUiVisibility(5894);
            }
        }
    }
}
