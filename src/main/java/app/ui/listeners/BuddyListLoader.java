package app.ui.listeners;

import com.callalin.Activity.BuddiesScreen;
import currentSoundName.AsyncLoader;
import model.BuddyInfo;

public class BuddyListLoader extends AsyncLoader<BuddyInfo> {

	public BuddyListLoader(BuddiesScreen loader) {
	}
}
