/*
 * Gson TypeToken subclass that captures List<Integer> so the element type survives at runtime; the
 * activity argument is not stored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashIntegerListRetryToken extends TypeToken<List<Integer>> {
    public SplashIntegerListRetryToken(SplashScreen activity) {
        super();
    }
}
