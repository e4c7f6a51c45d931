/*
 * Subclasses Gson's TypeToken to capture List<Integer>, so a JSON array can be read back as a list
 * of Integer. The screen argument is not kept.
 */
package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class IntegerListToken extends TypeToken<List<Integer>> {
    public IntegerListToken(final SplashScreen screen) {
    }
}
