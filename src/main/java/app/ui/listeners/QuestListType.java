package app.ui.listeners;

import app.model.QuestItem;

import com.callalin.Activity.QuestScreen;

import java.util.List;

public class QuestListType extends currentSoundName.AsyncLoader<List<QuestItem>> {
   public QuestListType(QuestScreen quest) {
   }
}
