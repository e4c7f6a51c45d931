package app.ui.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import com.callalin.Activity.ProfileScreen;

/**
 * Option of the change-picture dialog: picks an image from the gallery; option 0 is cropped before upload
 * (request 1001), option 1 is uploaded as it is (request 1002), see ProfileScreen.onActivityResult.
 */
public final class PictureOptionListener implements View.OnClickListener {
    public final ProfileScreen profile;
    public final int index;

    public PictureOptionListener(ProfileScreen profile, int index) {
        this.profile = profile;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - profile.lastClickTime < 1000) {
            return;
        }
        profile.lastClickTime = SystemClock.elapsedRealtime();
        profile.musicManager.playButtonClick();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        profile.startActivityForResult(intent, index == 0 ? 1001 : 1002);
    }
}
