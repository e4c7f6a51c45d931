package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashTimestampListType extends currentSoundName.AsyncLoader<List<Long>> {
   public SplashTimestampListType(SplashScreen time) {
   }
}
