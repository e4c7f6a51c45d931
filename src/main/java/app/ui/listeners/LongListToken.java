/*
 * Subclasses Gson's TypeToken to capture List<Long> for reading JSON into a list of Long. The
 * board argument is not kept.
 */
package app.ui.listeners;

import com.callalin.Activity.DashBoard;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class LongListToken extends TypeToken<List<Long>> {
    public LongListToken(final DashBoard board) {
    }
}
