/*
 * Runnable that, when run, writes the formatted amount 2000000 into the owner's second amount text
 * view, at index 1.
 */
package app.ui.listeners;

import com.callalin.Activity.Event10;
import com.callalin.Utils.PreferenceManager;

public class CoinsTextUpdater  implements Runnable{
    private final Event10 owner;

    public CoinsTextUpdater(Event10 owner){
        this.owner=owner;
    }
    @Override
    public void run() {
       owner.amountTexts[1].setText(PreferenceManager.formatAmount(2000000));
    }
}
