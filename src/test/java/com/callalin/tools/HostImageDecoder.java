package com.callalin.tools;

import android.graphics.ImageDecoder;
import android.os.Build;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * The host's ImageDecoder (registered in robolectric.properties): Robolectric's own, which has no stand-in for the
 * native decoder of a file descriptor on Android 12 and later (nCreate(FileDescriptor, long, boolean, Source)), so a
 * picture opened as a file or through the ContentResolver found no decoder. The descriptor is decoded as a stream.
 */
@Implements(value = ImageDecoder.class, minSdk = Build.VERSION_CODES.P, isInAndroidSdk = false)
public class HostImageDecoder extends ShadowImageDecoder {

    @Implementation(minSdk = Build.VERSION_CODES.S)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // the descriptor stays open: the decoder's AssetFileDescriptor or FileInputStream closes it
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, src);
    }
}
