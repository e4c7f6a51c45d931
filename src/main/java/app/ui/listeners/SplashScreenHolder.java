/*
 * Gson token used to deserialize a list of longs; the constructor does nothing with its
 * SplashScreen argument.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.callalin.Activity.SplashScreen;

import java.util.List;

/** Captures the List<Long> type argument. */
public class SplashScreenHolder extends TypeToken<List<Long>> {
    public SplashScreenHolder(SplashScreen screen) { super(); }
}
