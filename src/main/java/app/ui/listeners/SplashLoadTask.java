/*
 * Subclassing Gson's TypeToken keeps List<Long> available as a generic type at runtime.
 */
package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SplashLoadTask extends TypeToken<List<Long>> {
    public SplashLoadTask(SplashScreen splashScreen) {
    }
}
