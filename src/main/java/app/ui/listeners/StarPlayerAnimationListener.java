/*
 * Listens to a StarPlayer animation: when it starts, the player's sound manager plays, and when it
 * ends, the player's cards are reset; repeats do nothing.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.animation.Animation;

import com.callalin.Activity.StarPlayer;

public class StarPlayerAnimationListener implements Animation.AnimationListener {
   public final StarPlayer player;

   public StarPlayerAnimationListener(StarPlayer player) {
      this.player = player;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      StarPlayer player = this.player;
      Handler handler = StarPlayer.mHandler;
      // Runs after the animation has stopped, so the cards are reset only once it has finished.
      player.resetCards();
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
      this.player.soundManager.play();
   }
}
