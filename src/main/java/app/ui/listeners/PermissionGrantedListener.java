package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.callalin.Activity.ProfileScreen;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Storage permissions asked before changing the profile picture: once granted, the picture chooser opens; when they
 * are denied for good, the app settings open (ProfileScreen.onActivityResult re-checks them on request code 101).
 */
public final class PermissionGrantedListener implements MultiplePermissionsListener {
    public final ProfileScreen profile;

    public PermissionGrantedListener(ProfileScreen profile) {
        this.profile = profile;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            profile.showChangePictureDialog();
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", profile.getPackageName(), null));
            profile.startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
