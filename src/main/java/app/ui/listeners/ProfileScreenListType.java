package app.ui.listeners;

import com.callalin.Activity.ProfileScreen;

import java.util.List;

import app.model.BuddyInfo;

public class ProfileScreenListType extends u5.a_2<List<BuddyInfo>> {
    public ProfileScreenListType(ProfileScreen profileScreen) {
        super();
    }
}
