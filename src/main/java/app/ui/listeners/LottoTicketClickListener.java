/*
 * Handles a tap on a lotto ticket's gems toggle. After a 1.6-second debounce it hides the ticket
 * spin overlay, then either offers a popup to get more gems or flips the static useSecondList flag
 * on LottoLandScreen. Turning the flag on shows the balance minus the ticket price and takes the
 * ticket text from altNumberList. Turning it off shows the full balance and reads numberList. In
 * both cases LottoLandScreen.showSelectedTicket then displays the choice; the flag, both lists and
 * the ticket views are static and shared by every listener.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.Activity.LottoLandScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

public final class LottoTicketClickListener implements View.OnClickListener {
    public final LottoLandScreen screen;
    public final int             price;
    public final ImageView       icon;
    public final TextView        label;
    public final int             index;

    public LottoTicketClickListener(LottoLandScreen screen, int price, ImageView icon, TextView label, int index) {
        this.screen = screen;
        this.price  = price;
        this.icon   = icon;
        this.label  = label;
        this.index  = index;
    }

    @Override
    public final void onClick(View v) {

        LottoLandScreen s   = screen;
        int             cost = price;
        ImageView       img  = icon;
        TextView        txt  = label;
        int             idx  = index;

        Handler handler = LottoLandScreen.gameHandler;

        // Per-screen debounce: a tap less than 1600 ms after the last accepted one is dropped. For
        // example, a last tap at 10000 ms and a new one at 11000 ms gives 1000, so nothing
        // happens.
        if (SystemClock.elapsedRealtime() - s.lastClickTime >= 1600L) {

            s.lastClickTime = SystemClock.elapsedRealtime();

                s.gameUtilsRef.playClickSound();

                // Any running spin animation is cleared before the view is hidden, so the hidden
                // view keeps no animation attached.
                if (LottoLandScreen.ticketSpinImage.getAnimation() != null)
                    LottoLandScreen.ticketSpinImage.clearAnimation();

                LottoLandScreen.ticketGlowImage.setVisibility(View.GONE);
                LottoLandScreen.ticketStatusText.setVisibility(View.GONE);
                LottoLandScreen.ticketSpinImage.setVisibility(View.GONE);

                // Check if user has enough gems
                long userGems = PreferenceManager.getGems();
                long ticketCost = (long) cost;

                // Gems are only compared here, not deducted. When switching on, the display shows
                // the stored balance minus the price, e.g. 250 gems with a price of 100 shows 150.
                if (userGems < ticketCost) {
                    // Insufficient gems
                    DialogUtils.showPopup(s, s, "Not Enough Gems!",
                        "Would you like to add more Gems ? ...", 1);
                } else {
                    // Sufficient gems - toggle gems mode
                    if (!LottoLandScreen.useSecondList) {
                        // Switch to gems mode
                        LottoLandScreen.useSecondList = true;
                        img.setBackgroundResource(R.drawable.ic_gems_enable);
                        s.gemsText.setText(PreferenceManager.formatAmount(PreferenceManager.getGems() - ticketCost));
                        s.animateCounters(s.progressBar, txt, LottoLandScreen.useSecondList);

                        try {
                            // If idx fails against altNumberList, the catch falls back to index
                            // 90, stores that in ticketIndex and sends the exception to the server
                            // log.
                            LottoLandScreen.selectedTicketText.setText(LottoLandScreen.altNumberList.get(idx) + "");
                        } catch (Exception ex) {
                            LottoLandScreen.ticketIndex = 90;
                            LottoLandScreen.selectedTicketText.setText(LottoLandScreen.altNumberList.get(LottoLandScreen.ticketIndex) + "");
                            ServerRequests.sendExceptionLog(s, ">>>LOTTO ", "99 Tickets", ex);
                        }
                    } else {
                        // Switch gems mode off
                        LottoLandScreen.useSecondList = false;
                        img.setBackgroundResource(R.drawable.ic_gems_dis);
                        s.gemsText.setText(PreferenceManager.formatAmount(PreferenceManager.getGems()));
                        s.animateCounters(s.progressBar, txt, LottoLandScreen.useSecondList);
                        // Reads numberList at the same index, with no fallback.
                        LottoLandScreen.selectedTicketText.setText(LottoLandScreen.numberList.get(idx) + "");
                    }

                    // Runs after either toggle direction, but not when gems are short.
                    LottoLandScreen.showSelectedTicket();
                }
        }
    }
}
