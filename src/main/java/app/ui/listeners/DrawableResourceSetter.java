/*
 * Looks up a resource id by name and type in the app's own package and sets it as the target's
 * background; for an unknown name Android returns 0, which clears the background.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

public final class DrawableResourceSetter { public static void setDrawableByName(Context context, Resources resources, String name, String resourceType, ImageView target) { target.setBackgroundResource(resources.getIdentifier(name, resourceType, context.getPackageName())); } }
