package app.ui.listeners;

import com.callalin.Activity.DashBoard;

import java.util.List;

import loaders.AsyncLoader;

public class LongListToken extends AsyncLoader<List<Long>> {
    public LongListToken(final DashBoard board) {
    }
}
