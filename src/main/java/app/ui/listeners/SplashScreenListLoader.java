/*
 * Gson TypeToken capturing List<String>, letting Gson read JSON into a list of strings.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashScreenListLoader extends TypeToken<List<String>> {
    public SplashScreenListLoader(SplashScreen context) {
        super();
    }
}
