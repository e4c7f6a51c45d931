/*
 * Handles a long press on a card by opening the dashboard's booster dialog for that card, choosing
 * the mode from how many names the adapter's selected list holds.
 */
package app.ui.list;

import android.view.View;

import com.callalin.Activity.DashBoard;

public final class CardLongClickListener implements View.OnLongClickListener {
    public final CardAdapter adapter;
    public final int position;

    public CardLongClickListener(CardAdapter cardAdapter, int position) {
        this.adapter = cardAdapter;
        this.position = position;
    }

    /**
     * Both paths return true, which consumes the long press so no ordinary click follows it.
     */
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        CardAdapter cardAdapter = this.adapter;
        int position = this.position;
        // Mode 1 once three cards are already selected, mode 2 otherwise
        if (cardAdapter.selected.size() >= 3) {
            DashBoard dashBoard = cardAdapter.dashboard;
            dashBoard.updateBoosterDialog(1, cardAdapter.cards.get(position));
            return true;
        }
        DashBoard dashBoard = cardAdapter.dashboard;
        dashBoard.updateBoosterDialog(2, cardAdapter.cards.get(position));
        return true;
    }
}
