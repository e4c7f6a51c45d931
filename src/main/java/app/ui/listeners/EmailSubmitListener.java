/*
 * Handles a tap that submits feedback: after a one-second debounce it checks the trimmed email and
 * the message, shows a toast if either check fails, and otherwise shows a wait message and sends
 * the feedback with this listener's category.
 */
package app.ui.listeners;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.socket.ServerRequests;
import com.callalin.Activity.DashboardDialogs;

public final class EmailSubmitListener implements View.OnClickListener {
    public final DashboardDialogs activity;
    public final EditText nameInput;
    public final EditText emailInput;
    public final String category;

    public EmailSubmitListener(DashboardDialogs activity, EditText nameInput, EditText emailInput, String category) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // Taps within 1000 ms of the last accepted tap are ignored, and that time is kept on the
        // shared activity. For example, with the last tap at 5000 ms, a tap at 5600 ms is dropped,
        // while one at 6000 ms passes and becomes the new last tap.
        if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
            activity.lastTapTime = SystemClock.elapsedRealtime();
            activity.albumRepository.playClickSound();
            String message = nameInput.getText().toString();
            String email = emailInput.getText().toString().trim();
            if (email.matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+") && !email.equals("")) {
                // The message is not trimmed, so text made only of spaces still counts as written.
                if (message.equals("")) {
                    Toast.makeText(activity.activity, "Please Write Something!", Toast.LENGTH_SHORT).show();
                } else {
                    activity.callback.setMessage("Please Wait.");
                    activity.callback.show();
                    ServerRequests.sendFeedback(message, email, false, "", -1, category);
                }
            } else {
                Toast.makeText(activity.activity.getApplicationContext(), "Please Enter Valid email!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
