/*
 * Captures the generic type List<Long> for Gson; the SplashScreen argument is not stored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashTimestampListType extends TypeToken<List<Long>> {
   public SplashTimestampListType(SplashScreen time) {
   }
}
