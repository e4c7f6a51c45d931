/*
 * Gson type token for List<String>; subclassing keeps the element type available at runtime.
 */
package app.ui.listeners;

import com.callalin.Activity.SplashScreen;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListToken extends TypeToken<List<String>> {
    public StringListToken(SplashScreen splashScreen) {
        super();
    }
}
