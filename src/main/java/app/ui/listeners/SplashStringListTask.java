package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class SplashStringListTask extends u5.a_2<List<String>>{
    public SplashStringListTask(final SplashScreen ctx){
    }
}
