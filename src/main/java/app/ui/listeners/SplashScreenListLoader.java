package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashScreenListLoader extends u5.a_2<List<String>> {
    public SplashScreenListLoader(SplashScreen context) {
        super();
    }
}
