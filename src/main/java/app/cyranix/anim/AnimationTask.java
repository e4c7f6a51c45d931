/*
 * Holds one deferred UI action and runs it later, for example when posted to a handler or view;
 * the constructor chosen fixes which action `run` performs on which screen object. Kind 1 fills a
 * dashboard page's boot slots from its level data. Kind 2 advances an event screen one step. Kinds
 * 3 and 4 fly an icon toward a target view with a combined rotate, scale and move. Kind 5 turns a
 * card over. Every action reads and writes the target's fields directly, so it must run on the UI
 * thread.
 */
package app.cyranix.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import app.ui.listeners.HideOnAnimationEndListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.SlotAnimationListener;
import app.ui.listeners.SlotClickListener;
import app.model.PlayerLevelInfo;
import app.util.AppState;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Event10;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.Playing;
import com.callalin.Activity.StarPlayer;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

/**
 * Deferred UI action; {@code kind} selects which action runs for {@code target} and {@code index}.
 */
public final class AnimationTask implements Runnable {
    /**
     * Set only by the constructors to 1 through 5, matching the target's type; `run` casts
     * `target` by this value, so the two must always agree.
     */
    public final int kind;
    public final Object target;
    /**
     * Meaning depends on `kind`: the page or mode index for 1, a zero-based step for 2, an icon
     * slot for 3 and 4, and a card index for 5.
     */
    public final int index;

    /**
     * Each overload pins `kind` to its argument's type, so a task cannot be built with a
     * mismatched kind and target.
     */
    public AnimationTask(DashBoard.BootValuePagerAdapter target, int index) { this.kind = 1; this.target = target; this.index = index; }
    public AnimationTask(Event10 target, int index) { this.kind = 2; this.target = target; this.index = index; }
    public AnimationTask(HollywoodTable target, int index) { this.kind = 3; this.target = target; this.index = index; }
    public AnimationTask(Playing target, int index) { this.kind = 4; this.target = target; this.index = index; }
    public AnimationTask(StarPlayer target, int index) { this.kind = 5; this.target = target; this.index = index; }

    @Override
    public final void run() {
        switch (kind) {
            case 1 -> {
                DashBoard.BootValuePagerAdapter adapter = (DashBoard.BootValuePagerAdapter) target;
                // Zero-based mode picks the page from `pageData`; drawable names use `mode + 1`,
                // so mode 0 loads "back_boot1" and "stage1".
                int mode = index;
                // Hide every slot, then fill in the ones that have a boot entry for this mode
                for (int boot = 0; boot < adapter.owner.backLayouts.length; boot++) {
                    adapter.owner.backLayouts[boot].setVisibility(View.GONE);
                    // Slots past this page's entry count stay GONE; with five layouts and three
                    // entries, slots 3 and 4 remain hidden.
                    if (boot >= adapter.pageData.get(mode).size()) continue;
                    PlayerLevelInfo info = adapter.pageData.get(mode).get(boot);
                    adapter.owner.backLayouts[boot].setVisibility(View.VISIBLE);
                    // `getIdentifier` returns 0 when no drawable has that name, and a background
                    // resource of 0 clears the background rather than failing.
                    adapter.owner.backLayouts[boot].setBackgroundResource(adapter.owner.getResources().getIdentifier("back_boot" + (mode + 1), "drawable", adapter.owner.getPackageName()));
                    adapter.owner.modeIcons[boot].setBackgroundResource(adapter.owner.getResources().getIdentifier("stage" + (mode + 1), "drawable", adapter.owner.getPackageName()));
                    // Mode and slot numbers are joined without a separator, so mode 1 and slot 2
                    // give "trans_boot23".
                    adapter.owner.modeLayouts[boot].setBackgroundResource(adapter.owner.getResources().getIdentifier("trans_boot" + (mode + 1) + (boot + 1), "drawable", adapter.owner.getPackageName()));
                    adapter.owner.bootIconViews[boot].setBackgroundResource(adapter.owner.getResources().getIdentifier("boot_icon" + (mode + 1) + (boot + 1), "drawable", adapter.owner.getPackageName()));
                    adapter.owner.modeLabels[boot].setVisibility(info.getFeePercent() > 0 ? View.VISIBLE : View.INVISIBLE);
                    // The lock overlay shows only when both hold: the slot unlocks above the
                    // current level, and the first-launch flag is set.
                    adapter.owner.modeLayouts[boot].setVisibility(info.getUnlockLevel() > DashBoard.currentLevel && AppState.isFirstLaunch ? View.VISIBLE : View.GONE);
                    adapter.owner.modeLabels[boot].setText((100 - info.getFeePercent()) + "% Win");
                    adapter.owner.modeValues[boot].setText(PreferenceManager.formatAmount(info.getEntryValue()));
                    adapter.owner.buttonValues[boot].setText(PreferenceManager.formatAmount(info.getWinValue()));
                    adapter.owner.lockLabels[boot].setText("Unlock at Level " + info.getUnlockLevel());
                    adapter.owner.gemLayouts[boot].setVisibility(info.getGems() != 0 ? View.VISIBLE : View.GONE);
                    adapter.owner.gemValues[boot].setText(AppState.formatGems(info.getGems()));
                    adapter.owner.backLayouts[boot].setOnClickListener(new SlotClickListener(adapter, mode, boot));
                    adapter.owner.modeLayouts[boot].setOnClickListener(MultiActionClickListener.IDLE_ONE);
                    // The existing layout params are changed in place: width 184 scaled units when
                    // gems are shown, else 164.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adapter.owner.buttonLayouts[boot].getLayoutParams();
                    lp.width = adapter.owner.appState.scaleWidthInt(info.getGems() != 0 ? 184 : 164);
                    lp.height = adapter.owner.scaleForScreen(46);
                }
            }
            // Steps passed to `showStep` are one-based, so index 0 shows step 1.
            case 2 -> ((Event10) target).showStep(index + 1);
            case 3 -> {
                HollywoodTable table = (HollywoodTable) target;
                int slot = index;
                table.chipImages[slot].setVisibility(View.VISIBLE);
                // TranslateAnimation deltas are relative to the view's own position, so the
                // distance is the gems image's absolute position minus the animation frame's on
                // each axis.
                int toX = table.absoluteLeft(table.gemsImage) - table.absoluteLeft(table.chipsAnimFrame);
                int toY = table.absoluteTop(table.gemsImage) - table.absoluteTop(table.chipsAnimFrame);
                // Passing false lets each child keep its own linear interpolator instead of
                // sharing one from the set.
                AnimationSet set = new AnimationSet(false);
                TranslateAnimation translation = new TranslateAnimation(0f, toX, 0f, toY);
                translation.setDuration(700L);
                translation.setFillAfter(false);
                translation.setInterpolator(new LinearInterpolator());
                // Pivot type 1 is `Animation.RELATIVE_TO_SELF`, so 0.5 scales about the icon's
                // centre. 350 ms with one reverse repeat grows from 0.8 to 1.5 and back in 700 ms,
                // the same length as the move.
                ScaleAnimation scale = new ScaleAnimation(0.8f, 1.5f, 0.8f, 1.5f, 1, 0.5f, 1, 0.5f);
                scale.setDuration(350L);
                scale.setFillAfter(false);
                scale.setRepeatCount(1);
                scale.setRepeatMode(Animation.REVERSE);
                scale.setInterpolator(new LinearInterpolator());
                // Tilts 10 degrees anticlockwise about the centre and back, timed like the scale
                // so all three end together.
                RotateAnimation rotate = new RotateAnimation(0f, -10f, 1, 0.5f, 1, 0.5f);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setDuration(350L);
                rotate.setRepeatCount(1);
                rotate.setRepeatMode(Animation.REVERSE);
                rotate.setFillAfter(false);
                set.addAnimation(rotate);
                set.addAnimation(scale);
                set.addAnimation(translation);
                // Index 2 is the translation because it was added third; reordering the
                // `addAnimation` calls would attach this end listener to a different child.
                set.getAnimations().get(2).setAnimationListener(new HideOnAnimationEndListener(table, slot));
                // With fill-after false on every child, the view drops the transform once the set
                // ends.
                table.chipImages[slot].startAnimation(set);
            }
            // Same animation as kind 3, but it moves a quick icon toward the avatar icon and uses
            // a different end listener.
            case 4 -> {
                Playing playing = (Playing) target;
                int slot = index;
                playing.quickIcons[slot].setVisibility(View.VISIBLE);
                // Distance from the frame to the avatar, computed with the playing screen's own
                // position helpers.
                int toX = playing.getViewX(playing.avatarIcon) - playing.getViewX(playing.chipsAnimFrame);
                int toY = playing.getViewY(playing.avatarIcon) - playing.getViewY(playing.chipsAnimFrame);
                AnimationSet set = new AnimationSet(false);
                TranslateAnimation translation = new TranslateAnimation(0f, toX, 0f, toY);
                translation.setDuration(700L);
                translation.setFillAfter(false);
                translation.setInterpolator(new LinearInterpolator());
                ScaleAnimation scale = new ScaleAnimation(0.8f, 1.5f, 0.8f, 1.5f, 1, 0.5f, 1, 0.5f);
                scale.setDuration(350L);
                scale.setFillAfter(false);
                scale.setRepeatCount(1);
                scale.setRepeatMode(Animation.REVERSE);
                scale.setInterpolator(new LinearInterpolator());
                RotateAnimation rotate = new RotateAnimation(0f, -10f, 1, 0.5f, 1, 0.5f);
                rotate.setInterpolator(new LinearInterpolator());
                rotate.setDuration(350L);
                rotate.setRepeatCount(1);
                rotate.setRepeatMode(Animation.REVERSE);
                rotate.setFillAfter(false);
                set.addAnimation(rotate);
                set.addAnimation(scale);
                set.addAnimation(translation);
                set.getAnimations().get(2).setAnimationListener(new SlotAnimationListener(playing, slot));
                playing.quickIcons[slot].startAnimation(set);
            }
            default -> {
                // Only the StarPlayer constructor sets kind 5, which is the value that reaches
                // this branch.
                StarPlayer owner = (StarPlayer) target;
                int cardIndex = index;
                owner.cardImgs[cardIndex].setBackgroundResource(R.drawable.open_card_candy);
                // Either the pending flag or an unlocked card state takes the reveal path, which
                // marks the owner able to play and its cards ready. Otherwise it plays a flip
                // sound and shows the card's item view.
                if (owner.pendingFlag || owner.cardStates.get(cardIndex).isUnlocked()) {
                    owner.soundManager.playRevealSound();
                    owner.canPlay = true;
                    StarPlayer.startCardAnimation(owner, cardIndex);
                    owner.cardsReady = true;
                } else {
                    owner.soundManager.playFlipSound();
                    owner.cardItems[cardIndex].setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
