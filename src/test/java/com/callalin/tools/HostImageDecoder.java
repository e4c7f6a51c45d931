/*
 * Lets Robolectric's ImageDecoder shadow decode pictures given as a file descriptor on Android 12
 * and later by reading the descriptor's bytes and passing them to the decoder for a byte array.
 * The picker chooses between this shadow and Robolectric's native one by graphics mode.
 */
package com.callalin.tools;

import android.graphics.ImageDecoder;
import android.os.Build;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowNativeImageDecoder;

/**
 * The host's ImageDecoder (registered in robolectric.properties): Robolectric's own, which has no stand-in for the
 * native decoder of a file descriptor on Android 12 and later (nCreate(FileDescriptor, long, boolean, Source)), so a
 * picture opened as a file or through the ContentResolver found no decoder. The descriptor's bytes are decoded: its
 * decoder reads them twice (the size, then the pixels), which a stream read once would not give.
 */
@Implements(value = ImageDecoder.class, minSdk = Build.VERSION_CODES.P, isInAndroidSdk = false,
        shadowPicker = HostImageDecoder.Picker.class)
public class HostImageDecoder extends ShadowImageDecoder {
    /** Under native graphics Robolectric's native decoder decodes every source itself. */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(HostImageDecoder.class, ShadowNativeImageDecoder.class);
        }
    }

    /**
     * readAllBytes reads from the descriptor's current position to its end, and the whole array is
     * then given to the byte-array decoder with the original source, so both of the decoder's
     * reads see all the bytes.
     */
    @Implementation(minSdk = Build.VERSION_CODES.S)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
            throws IOException {
        // the descriptor stays open: the decoder's AssetFileDescriptor or FileInputStream closes it
        byte[] bytes = new FileInputStream(fd).readAllBytes();
        return ImageDecoder_nCreateByteArray(bytes, 0, bytes.length, src);
    }
}
