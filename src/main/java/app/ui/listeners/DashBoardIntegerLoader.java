package app.ui.listeners;

import app.base.AsyncLoader;

import com.callalin.Activity.DashBoard;

import java.util.List;

public class DashBoardIntegerLoader extends AsyncLoader<List<Integer>> {
    public DashBoardIntegerLoader(DashBoard dialog) {
    }
}
