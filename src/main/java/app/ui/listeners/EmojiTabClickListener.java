/*
 * Handles a tap on one tab of the in-game chat picker. After a one-second debounce it plays a
 * click sound, highlights the tapped frame and rebuilds the shared RecyclerView for the chosen
 * tab: tab 0 shows a two-column text list, tab 4 a one-column sound list, and any other tab a
 * three-column emoji or sticker grid. For non-zero tabs, entry index-1 of playing.lockStates
 * drives the unlock price text, the note count, the level gate and lock visibility. An empty array
 * is treated as zero minutes, zero notes and no level gate. The new adapter is written to slot 0
 * of the passed-in adapter array, so other holders of that array see it.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.EmojiAdapter;
import app.ui.list.MessageAdapter;
import app.util.AppState;

import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Playing;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public final class EmojiTabClickListener implements View.OnClickListener {
   public final Playing playing;
   public final int index;
   public final LinearLayout emojiContainer;
   public final MagicTextView noteCount;
   public final TextView statusText;
   public final LinearLayout lockLayout;
   /**
    * Slot 0 is overwritten on tabs 0 and 4 with the message adapter now shown, so code holding the
    * same array reaches the current one.
    */
   public final MessageAdapter[] messageAdapters;
   public final RecyclerView recyclerView;
   public final ImageView lockIcon;
   public final TextView packTitle;
   /**
    * Slot 0 is overwritten on the grid tabs with the emoji adapter now shown.
    */
   public final EmojiAdapter[] emojiAdapters;

   @Override
   public final void onClick(View view) {
      Playing playing = this.playing;
      int index = this.index;
      LinearLayout emojiContainer = this.emojiContainer;
      TextView noteCount = this.noteCount;
      TextView statusText = this.statusText;
      LinearLayout lockLayout = this.lockLayout;
      MessageAdapter[] messageAdapters = this.messageAdapters;
      RecyclerView recyclerView = this.recyclerView;
      ImageView lockIcon = this.lockIcon;
      TextView packTitle = this.packTitle;
      EmojiAdapter[] emojiAdapters = this.emojiAdapters;
      Handler handler = Playing.gameHandler;
      Objects.requireNonNull(playing);
      // ignore taps that come faster than once per second
      if (SystemClock.elapsedRealtime() - playing.lastEventTime >= 1000L) {
         // The timestamp lives on Playing, not on this listener, so a tap on any tab built over
         // the same Playing is dropped within a second of the last accepted one; e.g. last 5000 ms
         // and now 5600 ms gives 600 < 1000, so the tap is ignored.
         playing.lastEventTime = SystemClock.elapsedRealtime();
         playing.gameController.playClickSound();
         FrameLayout[] frames = playing.chatFrames;
         int frameCount = frames.length;

         // Only the frame whose id matches the tapped view gets the selected background, and every
         // other frame is reset to unselected.
         for(int n = 0; n < frameCount; ++n) {
            FrameLayout frame = frames[n];
            frame.setBackgroundResource(view.getId() == frame.getId() ? R.drawable.tap_select_emoji : R.drawable.tap_unselect_emoji);
         }

         // Tab n reads lockStates entry n-1 because tab 0 has no entry; a missing key or a
         // too-short array throws and lands in the catch below.
         if (index != 0) {
            try {
               long minutes;
               if (playing.lockStates.length() == 0) {
                  minutes = 0L;
               } else {
                  minutes = playing.lockStates.getJSONObject(index - 1).getJSONArray("gf").getJSONObject(1).getInt("minutes");
               }

               // The container is shown first and hidden again below only when the entry's level
               // exceeds DashBoard.currentLevel.
               emojiContainer.setVisibility(View.VISIBLE);
               String status;
               // Example: an entry at level 5 with currentLevel 3 gives the text "Level 5" and
               // hides the container, while level 3 falls through to the unlock price.
               if (playing.lockStates.length() != 0 && playing.lockStates.getJSONObject(index - 1).getLong("level") > DashBoard.currentLevel) {
                  StringBuilder levelText = (new StringBuilder()).append("Level ");
                  status = levelText.append(playing.lockStates.getJSONObject(index - 1).getLong("level")).toString();
                  emojiContainer.setVisibility(View.GONE);
               } else {
                  StringBuilder unlockText = (new StringBuilder()).append("(Unlock For ");
                  String duration;
                  // up to a day is shown in minutes, longer in whole days
                  if (minutes <= 1440L) {
                     duration = minutes + " Minutes)";
                  } else {
                     duration = minutes / 1440L + " Days)";
                  }

                  status = unlockText.append(duration).toString();
               }

               StringBuilder notesText = (new StringBuilder()).append("");
               long notes;
               if (playing.lockStates.length() == 0) {
                  notes = 0L;
               } else {
                  notes = playing.lockStates.getJSONObject(index - 1).getJSONArray("gf").getJSONObject(1).getLong("notes");
               }

               noteCount.setText(notesText.append(notes).append("").toString());
               statusText.setText(status);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

         // Records the chosen tab on Playing; this is set for tab 0 as well.
         playing.emoteCount = index;
         if (index != 0) {
            if (index != 4) {
               try {
                  JSONArray states = playing.lockStates;
                  if (states.length() != 0) {
                     states.getJSONObject(index - 1).getLong("lefttime");
                  }
                  int lockVisibility = View.GONE;
                  // A positive lefttime hides lockLayout; zero, a negative value or an empty
                  // lockStates shows it.
                  if (states.length() != 0 && playing.lockStates.getJSONObject(index - 1).getLong("lefttime") > 0L) {
                     lockLayout.setVisibility(lockVisibility);
                  } else {
                     lockVisibility = View.VISIBLE;
                     lockLayout.setVisibility(lockVisibility);
                  }

                  String title;
                  // Only tab 3 gets the sticker title, and every other grid tab is titled as the
                  // emoji pack.
                  if (index == 3) {
                     title = "Animated Sticker Pack";
                  } else {
                     title = "Animated Emojis Pack";
                  }

                  packTitle.setText(title);
                  byte iconVisibility;
                  if (playing.lockStates.length() != 0 && playing.lockStates.getJSONObject(index - 1).getLong("level") > DashBoard.currentLevel) {
                     iconVisibility = View.VISIBLE;
                  } else {
                     iconVisibility = View.GONE;
                  }

                  lockIcon.setVisibility(iconVisibility);
                  // A fresh adapter is built on each tap and shown three items per row.
                  emojiAdapters[0] = new EmojiAdapter(playing, index);
                  recyclerView.setLayoutManager(new GridLayoutManager(playing, 3));
                  recyclerView.setAdapter(emojiAdapters[0]);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            } else {
               try {
                  int lockVisibility;
                  // Applies the same lock and level rules as the grid tabs, here to lockStates
                  // entry 3.
                  if (playing.lockStates.length() != 0 && playing.lockStates.getJSONObject(index - 1).getLong("lefttime") > 0L) {
                     lockVisibility = View.GONE;
                  } else {
                     lockVisibility = View.VISIBLE;
                  }

                  lockLayout.setVisibility(lockVisibility);
                  byte iconVisibility;
                  if (playing.lockStates.length() != 0 && playing.lockStates.getJSONObject(index - 1).getLong("level") > DashBoard.currentLevel) {
                     iconVisibility = View.VISIBLE;
                  } else {
                     iconVisibility = View.GONE;
                  }

                  lockIcon.setVisibility(iconVisibility);
                  // Rows come from AppState.rightLabels, which SplashResponseCallbacks fills from
                  // the config's PML_Sound array; 1 is passed as the last argument and the list
                  // uses one column.
                  messageAdapters[0] = new MessageAdapter(AppState.rightLabels, playing, 1);
                  recyclerView.setLayoutManager(new GridLayoutManager(playing, 1));
                  recyclerView.setAdapter(messageAdapters[0]);
                  packTitle.setText("Sound Pack");
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         } else {
            // Tab 0 has no lock entry, so the lock layout is hidden outright, and leftLabels fill
            // a two-column grid with 0 as the last argument.
            lockLayout.setVisibility(View.GONE);
            messageAdapters[0] = new MessageAdapter(AppState.leftLabels, playing, 0);
            recyclerView.setLayoutManager(new GridLayoutManager(playing, 2));
            recyclerView.setAdapter(messageAdapters[0]);
         }
      }

   }

   /**
    * Only stores the references; nothing is read until a tap arrives.
    */
   public EmojiTabClickListener(Playing playing, int index, LinearLayout emojiContainer, MagicTextView noteCount, TextView statusText, LinearLayout lockLayout, MessageAdapter[] messageAdapters, RecyclerView recyclerView, ImageView lockIcon, TextView packTitle, EmojiAdapter[] emojiAdapters) {
      this.playing = playing;
      this.index = index;
      this.emojiContainer = emojiContainer;
      this.noteCount = noteCount;
      this.statusText = statusText;
      this.lockLayout = lockLayout;
      this.messageAdapters = messageAdapters;
      this.recyclerView = recyclerView;
      this.lockIcon = lockIcon;
      this.packTitle = packTitle;
      this.emojiAdapters = emojiAdapters;
   }
}
