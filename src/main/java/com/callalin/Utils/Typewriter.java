/*
 * Reveals a text one character at a time in a TextView by posting a runnable on a Handler every
 * characterDelay milliseconds, then notifies the hosting context. startTyping resets the text and
 * counter and cancels any pending tick before it schedules the first one.
 */
package com.callalin.Utils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

public class Typewriter extends TextView {

    /**
     * These fields are static, so every Typewriter shares one text and one counter, and starting
     * any instance resets the progress of the others.
     */
    public static CharSequence sourceText;
    public static int typedCount;
    public long characterDelay = 500L;
    public Handler handler = new Handler();
    public Runnable typeRunnable = new Runnable() {

        @Override
        public void run() {
            if (sourceText.length() <= 0) {
                return;
            }
            try {
                // For "abc", the ticks show "", "a", "ab" and "abc". typedCount is then 4, past
                // the length, so the listener fires.
                setText(sourceText.subSequence(0, typedCount++));
            } catch (Exception e) {
                listener.onTypingFinished();
                e.printStackTrace();
                ServerRequests.sendExceptionLog(DialogUtils.appContext, "TYPE-WRITER", "HANDLER", e);
                return;
            }

            if (typedCount <= sourceText.length()) {
                handler.postDelayed(typeRunnable, characterDelay);
            } else {
                listener.onTypingFinished();
            }
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTyping(CharSequence sequence) {
        sourceText = sequence;
        typedCount = 0;

        setText("");
        handler.removeCallbacks(typeRunnable);
        handler.postDelayed(typeRunnable, characterDelay);
    }

    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }

    // The hosting context is expected to implement the listener.
    public OnTypingFinishedListener listener;

    {
        // This runs after the TextView constructor, so getContext is already set. A context that
        // does not implement the interface makes this cast throw ClassCastException.
        listener = (OnTypingFinishedListener) getContext();
    }

    public interface OnTypingFinishedListener {

        void onTypingFinished();
    }
}
