/*
 * Each action plays the click sound and then closes one ProfileScreen dialog: 0 the feedback
 * dialog, 1 the profile-picture dialog, 2 the change-name dialog (through
 * PreferenceManager.dismissDialog), 3 the popup, and any other value the alert dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.ProfileScreen;
import com.callalin.Utils.PreferenceManager;

public final class ProfileClickListener implements View.OnClickListener {
	public final int action;
	public final ProfileScreen profile;

	public ProfileClickListener(ProfileScreen profile, int action) {
		this.action = action;
		this.profile = profile;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0: {
				profile.musicManager.playClickSound();
				profile.feedbackDialog.dismiss();
				return;
			}
			case 1: {
				profile.musicManager.playClickSound();
				profile.profilePicDialog.dismiss();
				return;
			}
			case 2: {
				ProfileScreen screen = profile;
				screen.musicManager.playClickSound();
				PreferenceManager.dismissDialog(screen.changeNameDialog);
				return;
			}
			case 3: {
				profile.musicManager.playClickSound();
				profile.popupDialog.dismiss();
				return;
			}
			default: {
				profile.musicManager.playClickSound();
				profile.alertDialog.dismiss();
			}
		}
	}
}
