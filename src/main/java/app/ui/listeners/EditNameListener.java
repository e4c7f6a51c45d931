/*
 * Sends the text of a ProfileScreen dialog's EditText, either as feedback (kind 0) or as a new
 * player name (any other kind). A one-second debounce on the screen's lastClickTime and a click
 * sound come first. The text is then trimmed, and empty input only shows a toast.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.callalin.Activity.ProfileScreen;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.ServerRequests;

/**
 * ProfileScreen dialog buttons that send the text of an EditText: 0 = "send" of the report/feedback dialog,
 * 1 = "confirm" of the change-name dialog (UUP {"pn": name}).
 */
public final class EditNameListener implements View.OnClickListener {
    public final ProfileScreen screen;
    public final EditText input;
    public final int kind;

    public EditNameListener(ProfileScreen screen, EditText input, int kind) {
        this.screen = screen;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Taps within 1000 ms of the last accepted one are dropped without sound.
        if (SystemClock.elapsedRealtime() - screen.lastClickTime < 1000) {
            return;
        }
        screen.lastClickTime = SystemClock.elapsedRealtime();
        screen.musicManager.playButtonClick();
        // Trimming makes whitespace-only input count as empty.
        String text = input.getText().toString().trim();
        switch (kind) {
            case 0: {
                if (text.equals("")) {
                    Toast.makeText(screen, "Please Write Something!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loader stays up after the dialog closes and is left for the server's reply
                // to hide.
                screen.progressBar.show();
                screen.progressBar.setMessage("Please Wait.");
                ServerRequests.sendFeedback(text, PreferenceManager.getUserEmail(), false, "", -1, "Profile");
                screen.feedbackDialog.dismiss();
                return;
            }
            default: {
                if (text.equals("")) {
                    Toast.makeText(screen, "Please Enter Name!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog closes before the comparison, so resubmitting the current name just
                // closes it with no request.
                screen.changeNameDialog.dismiss();
                if (text.equals(PreferenceManager.getUserName())) {
                    return;
                }
                JSONObject update = new JSONObject();
                // If put throws, no request is sent and the stored name and label stay unchanged.
                // Otherwise the request is sent first and the local name and label follow.
                try {
                    update.put("pn", text);
                    ServerRequests.sendUpdateUserProfile(update);
                    PreferenceManager.setUserName(text);
                    screen.nameText.setText(text);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(screen, screen.logTag, "EditName", e);
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
