/*
 * Gson type token capturing List<BuddyInfo>, so a JSON array can be parsed into that generic list.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.ProfileScreen;

import java.util.List;

import app.model.BuddyInfo;

public class ProfileScreenListType extends TypeToken<List<BuddyInfo>> {
    public ProfileScreenListType(ProfileScreen profileScreen) {
        super();
    }
}
