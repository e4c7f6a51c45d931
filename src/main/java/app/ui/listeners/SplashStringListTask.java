/*
 * Gson TypeToken subclass that keeps the List<String> generic type at runtime for JSON parsing.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashStringListTask extends TypeToken<List<String>>{
    public SplashStringListTask(final SplashScreen ctx){
    }
}
