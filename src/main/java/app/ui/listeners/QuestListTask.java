package app.ui.listeners;

import app.model.CouponItem;
import com.callalin.Activity.QuestScreen;

import java.util.List;

public class QuestListTask extends u5.a_2<List<CouponItem>>{
    public QuestListTask(final QuestScreen context){
    }
}
