/*
 * Gson type token for List<Long>; its DashBoard argument is ignored.
 */
package app.ui.listeners;

import com.callalin.Activity.DashBoard;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LongListLoader extends TypeToken<List<Long>> {

	public LongListLoader(DashBoard dashBoard) {
	}
}
