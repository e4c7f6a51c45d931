/*
 * Captures List<String> as a Gson TypeToken subclass, so its getType() keeps the generic element
 * type for JSON parsing.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.callalin.Activity.DashBoard;

import java.util.List;

public class DashBoardListTask extends TypeToken<List<String>> {
    public DashBoardListTask(final DashBoard context) {
    }
}
