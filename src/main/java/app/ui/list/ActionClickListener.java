/*
 * Handles a tap on one row of the quest list, and the action type chosen at construction decides
 * what happens. Type 0 shows a "Please Wait..." dialog and asks the server for that quest, at most
 * once per second. Any other type records the quest as selected in AppState and notifies it.
 */
package app.ui.list;

import android.os.SystemClock;
import android.view.View;

import app.socket.ServerRequests;
import app.util.AppState;

public final  class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final QuestAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        // position indexes owner.items when the tap arrives, so the list must still hold that
        // index by then.
        switch (this.actionType) {
            case 0:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - owner.lastTime >= 1000L) {
                    // lastTime lives on the adapter, so the one-second gap is shared by every row,
                    // not tracked per row.
                    owner.lastTime = SystemClock.elapsedRealtime();
                    owner.clickListener.playClick();
                    owner.itemCallback.setMessage("Please Wait...");
                    owner.itemCallback.show();
                    ServerRequests.requestQuest(owner.items.get(position).getId(), 0, false);
                }
                return;
            default:
                owner.clickListener.playClick();
                AppState.questSelected = true;
                AppState.selectedQuestId = owner.items.get(position).getId();
                AppState.onQuestSelected();
        }
    }

    public  ActionClickListener(QuestAdapter questAdapter, int n, int n2) {
        this.actionType = n2;
        this.owner = questAdapter;
        this.position = n;
    }
}
