/*
 * Runs one step of the slot machine's end-of-spin sequence, chosen by caseId. Cases 0 to 2 stop
 * the reels one by one: each plays the stop sound and shows that reel's result, and case 2 also
 * clears the spinning flag. Case 3 blinks each paying line image, counts the win up from zero, and
 * after 1050 ms posts case 4 through the static slotHandler. Case 4, or any other id, bursts coin
 * views from the chips frame toward the chips icon.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callalin.Activity.SevanslotMachine;
import com.callalin.R;

import app.util.AppState;

public final class SevanslotAnimationTask implements Runnable {
    public final int caseId;
    public final SevanslotMachine machine;

    public SevanslotAnimationTask(SevanslotMachine machine, int caseId) {
        this.caseId = caseId;
        this.machine = machine;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                machine.firstRowStopped = true;
                machine.soundHelper.playReelStopSound();
                machine.showReelResult(0);
                break;
            }
            case 1: {
                machine.secondRowStopped = true;
                machine.soundHelper.playReelStopSound();
                machine.showReelResult(1);
                break;
            }
            case 2: {
                machine.soundHelper.playReelStopSound();
                machine.showReelResult(2);
                // spinning is cleared only after the third reel, so it stays true while reels 0
                // and 1 settle.
                machine.spinning = false;
                break;
            }
            case 3: {
                // show winning lines + count-up animation
                SevanslotMachine m = machine;

                // One animation object is shared by all paying lines. It makes 5 passes of 500 ms
                // (2500 ms) and reverses each time, so it ends at half opacity; fillAfter false
                // then restores full opacity.
                AlphaAnimation blink = new AlphaAnimation(1.0f, 0.5f);
                blink.setDuration(500);
                blink.setInterpolator(new LinearInterpolator());
                blink.setFillAfter(false);
                blink.setRepeatCount(4);
                blink.setRepeatMode(Animation.REVERSE);

                for (int i = 0; i < m.lineImages.length; i++) {
                    SevanslotMachine.linePays.size();
                    // Line i is shown only when linePays has a positive pay at index i, so
                    // linePays needs at least as many entries as lineImages.
                    if (SevanslotMachine.linePays.get(i) > 0) {
                        m.lineImages[i].setVisibility(View.VISIBLE);
                        m.lineImages[i].startAnimation(blink);
                    } else {
                        m.lineImages[i].setVisibility(View.GONE);
                    }
                }

                blink.setAnimationListener(new SlotMachineAnimationListener(m));

                // Counts from 0 to winGold truncated to int over 1000 ms. The 1050 ms delay below
                // is just longer, so the coin burst starts after the count ends.
                ValueAnimator slotAnim = ValueAnimator.ofInt(0, (int) m.winGold);
                slotAnim.setDuration(1000);
                slotAnim.addUpdateListener(new ViewUpdateListener(m));
                slotAnim.addListener(new MachineTextListener(m));
                slotAnim.start();

                m.soundHelper.playWinSound();

                Handler h = SevanslotMachine.slotHandler;
                // If slotHandler is null, the coin burst step is never posted.
                if (h != null)
                    h.postDelayed(new SevanslotAnimationTask(m, 4), 1050L);
                break;
            }
            default: {
                // emit animating chip particles
                SevanslotMachine m = machine;
                m.soundHelper.playCoinSound();
                m.randomHelper.prepare(m.spareImages.length);

                int w = m.gameConfig.scaleWidth(38);
                int h = (int) m.gameConfig.scaleHeight(38);
                int cEndX = m.getAbsoluteLeft(m.slotChipsFrame);
                int cEndY = m.getAbsoluteTop(m.slotChipsFrame);
                int endX = m.getAbsoluteLeft(m.chipsIcon);
                int endY = m.getAbsoluteTop(m.chipsIcon);
                // The target top is the chips icon top plus 15 units scaled to screen width on a
                // 720 base; for a width of 1080 it adds 16200 / 720 = 22 with integer division.
                int uY = endY + AppState.screenWidth * 15 / 720;

                m.slotChipsFrame.bringToFront();
                FrameLayout.LayoutParams prm = new FrameLayout.LayoutParams(w, h);
                // Coin views are recreated and added to the frame before buildAnimations; prepare
                // above sized the helper for the same count.
                for (int i = 0; i < m.spareImages.length; i++) {
                    m.spareImages[i] = new ImageView(m);
                    m.spareImages[i].setLayoutParams(prm);
                    m.slotChipsFrame.addView(m.spareImages[i]);
                }

                m.randomHelper.buildAnimations(cEndX, endX, cEndY, uY);
                for (int i = 0; i < m.spareImages.length; i++) {
                    m.spareImages[i].setVisibility(View.VISIBLE);
                    m.spareImages[i].setBackgroundResource(R.drawable.ic_coin);
                    m.spareImages[i].startAnimation(m.randomHelper.animations[i]);
                    // Each coin gets a ReelAnimationListener carrying its index.
                    m.randomHelper.animations[i].setAnimationListener(new ReelAnimationListener(m, i));
                }
            }
        }
    }

}
