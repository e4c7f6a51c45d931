package app.ui.listeners;
import android.os.Handler;

import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DailyWeeklyWinner;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.Activity.Event10;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.LeagueMaster;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ProfileScreen;
import com.callalin.Activity.QuestScreen;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.SevanslotMachine;
import com.callalin.Activity.SplashScreen;
import com.callalin.Activity.StarPlayer;
import com.callalin.Activity.ThemeStore;
import com.callalin.Activity.Tournament;

public final class ActivityMessageHandler implements Handler.Callback {
    // Tells which screen type this handler was built for.
    public final int kind;
    public final Object activity;

    public ActivityMessageHandler(BuddiesScreen activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public ActivityMessageHandler(DailyBonus activity) {
        this.kind = 1;
        this.activity = activity;
    }

    public ActivityMessageHandler(DailyWeeklyWinner activity) {
        this.kind = 2;
        this.activity = activity;
    }

    public ActivityMessageHandler(DashBoard activity) {
        this.kind = 3;
        this.activity = activity;
    }

    public ActivityMessageHandler(EmojiSoundFeature activity) {
        this.kind = 4;
        this.activity = activity;
    }

    public ActivityMessageHandler(Event10 activity) {
        this.kind = 5;
        this.activity = activity;
    }

    public ActivityMessageHandler(GemsConverter activity) {
        this.kind = 6;
        this.activity = activity;
    }

    public ActivityMessageHandler(GoldStore activity) {
        this.kind = 7;
        this.activity = activity;
    }

    public ActivityMessageHandler(HollywoodTable activity) {
        this.kind = 8;
        this.activity = activity;
    }

    public ActivityMessageHandler(LeagueMaster activity) {
        this.kind = 9;
        this.activity = activity;
    }

    public ActivityMessageHandler(LottoLandScreen activity) {
        this.kind = 10;
        this.activity = activity;
    }

    public ActivityMessageHandler(MessageScreen activity) {
        this.kind = 11;
        this.activity = activity;
    }

    public ActivityMessageHandler(MiniGame activity) {
        this.kind = 12;
        this.activity = activity;
    }

    public ActivityMessageHandler(Playing activity) {
        this.kind = 13;
        this.activity = activity;
    }

    public ActivityMessageHandler(ProfileScreen activity) {
        this.kind = 14;
        this.activity = activity;
    }

    public ActivityMessageHandler(QuestScreen activity) {
        this.kind = 15;
        this.activity = activity;
    }

    public ActivityMessageHandler(ResultScreen activity) {
        this.kind = 16;
        this.activity = activity;
    }

    public ActivityMessageHandler(SevanslotMachine activity) {
        this.kind = 17;
        this.activity = activity;
    }

    public ActivityMessageHandler(SplashScreen activity) {
        this.kind = 18;
        this.activity = activity;
    }

    public ActivityMessageHandler(StarPlayer activity) {
        this.kind = 19;
        this.activity = activity;
    }

    public ActivityMessageHandler(ThemeStore activity) {
        this.kind = 20;
        this.activity = activity;
    }

    public ActivityMessageHandler(Tournament activity) {
        this.kind = 21;
        this.activity = activity;
    }
}
