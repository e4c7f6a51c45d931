/*
 * Loads the shared typefaces from the app's assets at most once per process: the first FontHolder
 * fills the static fields, and later constructions reuse the loaded faces and only re-point the
 * alias fields.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public class FontHolder {
    public static Typeface boldTypeface;
    public static Typeface regularTypeface;
    // other names the screens use for the same two faces (only the bold Montserrat ships in assets)
    public static Typeface boldFont;
    public static Typeface typeface;
    public static Typeface mediumTypeface;

    public FontHolder(Context context) {
        AssetManager mgr = context.getApplicationContext().getAssets();
        // Repeated constructions skip the asset load once a face is set.
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(mgr, "Montserrat-Bold.ttf");
        }
        if (regularTypeface == null) {
            regularTypeface = Typeface.createFromAsset(mgr, "Montserrat-Bold.ttf");
        }
        boldFont = boldTypeface;
        typeface = regularTypeface;
        mediumTypeface = regularTypeface;
    }
}
