package app.ui.listeners;

import com.callalin.Activity.SplashScreen;

import java.util.List;

public class IntegerListTypeToken extends u5.a_2<List<Integer>> {

    public IntegerListTypeToken(SplashScreen screen) {}
}
