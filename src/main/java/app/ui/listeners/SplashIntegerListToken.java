/*
 * Gson TypeToken subclass capturing List<Integer> for runtime type lookup; the activity argument
 * is not stored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashIntegerListToken extends TypeToken<List<Integer>> {
    public SplashIntegerListToken(SplashScreen activity) {
        super();
    }
}
