package app.ui.listeners;

import app.loader.AsyncLoader;
import app.model.CardEntry;

import com.callalin.Activity.DashBoard;

import java.util.List;

public class DashBoardListLoader extends AsyncLoader<List<CardEntry>> {

    public DashBoardListLoader(DashBoard dashBoard) {
        ;
    }
}
