package app.ui.listeners;

import com.callalin.Activity.DashBoard;

import java.util.List;

public class DashBoardListTask extends u5.a_2<List<String>> {
    public DashBoardListTask(final DashBoard context) {
    }
}
