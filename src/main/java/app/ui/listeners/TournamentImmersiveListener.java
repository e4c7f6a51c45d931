/*
 * Keeps the view given at construction immersive: when a change arrives with bit 4 clear, the flag
 * set 5894 is applied to that view again.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.Tournament;

public class TournamentImmersiveListener implements View.OnSystemUiVisibilityChangeListener {
   public final View view;

   public TournamentImmersiveListener(Tournament screen, View view) {
      this.view = view;
   }

   // hide the system bars again once they become visible
   @Override
   public void onSystemUiVisibilityChange(int visibility) {
      if ((visibility & 4) == 0) {
         this.view.setSystemUiVisibility(5894);
      }
   }
}
