/*
 * Watches Glide loads of avatar drawables without changing their result. Both callbacks return
 * false, so Glide applies the loaded or error image to the target itself.
 */
package app.ui.list;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class AvatarImageListener implements RequestListener<Drawable> {

    public AvatarImageListener(final StarPlayerAdapter adapter) {
    }

    @Override
    public boolean onLoadFailed(final GlideException exception, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
        // False means Glide handles the failure, such as showing any error drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        final Drawable drawable;
        drawable = resource;
        // False lets Glide put the resource into the target.
        return false;
    }
}
