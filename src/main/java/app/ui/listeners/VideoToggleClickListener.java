package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.DashboardDialogs;

import app.util.AppState;

/**
 * "Watch Video" button of the video-bonus dialog (DashboardDialogs.showVideoBonusDialog): marks which reward the
 * video is for (notes bonus, or the free-gold bonus answered by CVG in DashBoardActionHandler) and plays the
 * rewarded video, as the lobby's own video-bonus button does.
 */
public final class VideoToggleClickListener implements View.OnClickListener {
    public final DashboardDialogs dialogs;
    public final boolean isNote;

    public VideoToggleClickListener(DashboardDialogs dialogs, boolean isNote) {
        this.dialogs = dialogs;
        this.isNote = isNote;
    }

    @Override
    public void onClick(View view) {
        dialogs.albumRepository.playClickSound();
        if (isNote) {
            AppState.isChatOpen = true;
        } else {
            AppState.isLeaderShown = true;
        }
        dialogs.callback.show();
        dialogs.callback.setMessage("Video Loading...");
        AppState.resetGameFlags();
    }
}
