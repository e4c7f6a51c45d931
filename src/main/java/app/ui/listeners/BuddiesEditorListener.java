/*
 * Handles the Enter key or the done action on the buddies id field. The typed id is trimmed, and a
 * bare "CBM" is rejected with a toast. Any other id shows the loading dialog and is sent as a
 * friend block update, with the prefix added when it is missing.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.socket.ServerRequests;

import com.callalin.Activity.BuddiesScreen;

import java.util.Objects;

public final class BuddiesEditorListener implements TextView.OnEditorActionListener {
    public final BuddiesScreen screen;

    public BuddiesEditorListener(final BuddiesScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int action, final KeyEvent keyEvent) {
        final BuddiesScreen con = screen;
        final Handler handler = BuddiesScreen.uiHandler;
        Objects.requireNonNull(con);

        // keyEvent is null when the action comes from the soft keyboard's action button, so it is
        // checked before its key code is read.
        final boolean isGoKey = (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || action == EditorInfo.IME_ACTION_DONE;

        if (isGoKey) {
            // Sanitize input and auto-prepend prefix if needed
            String blockId = con.idInput.getText().toString().trim();

            if (!blockId.equals("CBM")) {
                con.loadingDialog.show();
                con.loadingDialog.setMessage("Please Wait.");
                if (!blockId.startsWith("CBM")) {
                    con.idInput.setText(blockId);
                    // For example, typed " 123 " is trimmed to "123", written back into the field,
                    // and sent as "CBM" followed by normalizeId("123"). An id already starting
                    // with "CBM" is sent as typed.
                    blockId = "CBM" + con.normalizeId(blockId);
                }
                ServerRequests.sendFriendBlockUpdate(blockId);
            } else {
                Toast.makeText(con.getApplicationContext(), "INVALID Id.", Toast.LENGTH_SHORT).show();
            }
        }

        // Return false because we didn't fully consume the key event
        return false;
    }
}
