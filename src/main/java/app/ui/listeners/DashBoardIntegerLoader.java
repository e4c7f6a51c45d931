/*
 * Captures the generic type List<Integer> through a TypeToken subclass so Gson can read it at
 * runtime; the DashBoard argument is not stored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.callalin.Activity.DashBoard;

import java.util.List;

public class DashBoardIntegerLoader extends TypeToken<List<Integer>> {
    public DashBoardIntegerLoader(DashBoard dialog) {
    }
}
