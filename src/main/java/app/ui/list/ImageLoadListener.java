/*
 * A Glide RequestListener that returns false from both callbacks, so Glide goes on to set the
 * loaded image, or handle the failure, itself. The constructor argument is not kept.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public ImageLoadListener(ActiveTableAdapter activeTableAdapter) {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable1 = (Drawable) resource;
        // Returning false leaves it to Glide to put the drawable into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
