package app.ui.list;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import f2.s_2;
import v2.e_2;
import w2.h_2;

public class AvatarImageListener implements e_2 {

    public AvatarImageListener(final StarPlayerAdapter adapter) {
    }

    @Override
    public boolean a(final s_2 exception, final Object model, final h_2 target, final boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean b(final Object resource, final Object model, final h_2 target, final DataSource dataSource, final boolean isFirstResource) {
        final Drawable drawable;
        drawable = (Drawable) resource;
        return false;
    }
}
