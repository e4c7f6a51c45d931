/*
 * Captures the generic type List<QuestItem> for Gson; the QuestScreen argument is not stored.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import app.model.QuestItem;

import com.callalin.Activity.QuestScreen;

import java.util.List;

public class QuestListType extends TypeToken<List<QuestItem>> {
   public QuestListType(QuestScreen quest) {
   }
}
