/*
 * When a tile animation ends, starts the scale-in animation on the right sword and the scale-out
 * animation on the left sword at the same index. This happens only while play is allowed and the
 * candy dialog is visible.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.callalin.Activity.StarPlayer;

public class StarTileAnimListener implements Animation.AnimationListener {
    private final StarPlayer player;
    private final int index;
    /**
     * Both animations are supplied by the caller and reused on every end callback; index picks the
     * same slot in swordRight and swordLeft.
     */
    private final ScaleAnimation scaleInAnim;
    private final ScaleAnimation scaleOutAnim;

    public StarTileAnimListener(StarPlayer player, int index, ScaleAnimation scaleInAnim, ScaleAnimation scaleOutAnim) {
        this.player = player;
        this.index = index;
        this.scaleInAnim = scaleInAnim;
        this.scaleOutAnim = scaleOutAnim;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if(player.canPlay && player.candyDialog.getVisibility() == View.VISIBLE) {
            player.swordRight[index].startAnimation(scaleInAnim);
            player.swordLeft[index].startAnimation(scaleOutAnim);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
