/*
 * Gson type token for List<Long>; subclassing keeps the element type available at runtime despite
 * erasure.
 */
package app.ui.listeners;

import com.callalin.Activity.SplashScreen;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LongListToken2 extends TypeToken<List<Long>> {
    public LongListToken2(SplashScreen splashScreen) {
        super();
    }
}
