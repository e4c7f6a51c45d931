package app.ui.listeners;

import com.callalin.Activity.DashBoard;
import currentSoundName.AsyncLoader;

import java.util.List;

public class LongListLoader extends AsyncLoader<List<Long>> {

	public LongListLoader(DashBoard dashBoard) {
	}
}
