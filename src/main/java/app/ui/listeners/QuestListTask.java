/*
 * Gson TypeToken subclass that keeps the List<CouponItem> generic type at runtime, for parsing a
 * JSON array.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import app.model.CouponItem;
import com.callalin.Activity.QuestScreen;

import java.util.List;

public class QuestListTask extends TypeToken<List<CouponItem>>{
    public QuestListTask(final QuestScreen context){
    }
}
