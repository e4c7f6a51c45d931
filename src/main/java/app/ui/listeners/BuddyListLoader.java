/*
 * Gson type token for BuddyInfo; the constructor ignores its screen argument.
 */
package app.ui.listeners;

import com.callalin.Activity.BuddiesScreen;
import com.google.gson.reflect.TypeToken;
import app.model.BuddyInfo;

public class BuddyListLoader extends TypeToken<BuddyInfo> {

	public BuddyListLoader(BuddiesScreen loader) {
	}
}
