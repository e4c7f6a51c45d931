/*
 * Lists short text messages as tappable boxes, and each tap passes this adapter and the row index
 * to ClickHandler. It reuses the game-message item layout that the emoji grid also uses, hiding
 * the emoji image here. With layoutMode 1, the box is wider, centered vertically, drawn on the
 * voice-text background, and shows a speaker icon. With any other mode, the box is narrower, fully
 * centered, drawn on the default background, and the speaker is hidden.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;
import app.ui.listeners.ClickHandler;

import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

import com.callalin.R;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Read only when a view holder is created, so changing it later affects only holders created
     * afterwards.
     */
    public int layoutMode;
    public AppState scaler;
    public SoundManager settings;
    public ArrayList<String> items;
    public MessageAdapter(ArrayList<String> items, Context context, int layoutMode) {
        this.items = items;
        this.scaler = AppState.getInstance();
        FontHolder fontHolder = new FontHolder(context);
        this.settings = SoundManager.getInstance(context);
        this.layoutMode = layoutMode;
        items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        MessageViewHolder el = (MessageViewHolder) holder;
        el.messageText.setText(items.get(i));
        // The listener is replaced on every bind so a recycled box reports the row it now shows.
        el.messageBox.setOnClickListener(new ClickHandler(this, i));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = ViewInflater.inflate(viewGroup,R.layout.single_item_of_game_message, viewGroup, false);
        RecyclerView.ViewHolder vh = new MessageViewHolder(v);
        return vh;
    }


    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout messageBox;
        public TextView messageText;

        public MessageViewHolder(View i) {
            super(i);
            // The emoji image in the shared layout is hidden because these rows show only text.
            i.findViewById(R.id.Emoji).setVisibility(View.GONE);
            FrameLayout.LayoutParams rlParams = (FrameLayout.LayoutParams) (messageBox = (LinearLayout) i.findViewById(R.id.single_msg_lin)).getLayoutParams();
            // Only mode 1 gets the wider box; every other value falls to the narrower width.
            rlParams.width = layoutMode == 1 ? scaler.scaleWidthInt(380) : scaler.scaleWidthInt(236);
            // Height scales with screen width; on a 1080-pixel-wide screen it is 42 * 1080 / 720 =
            // 63 pixels.
            rlParams.height = 42 * AppState.screenWidth / 720;
            rlParams.leftMargin = scaler.scaleWidthInt(5);
            rlParams.rightMargin = scaler.scaleWidthInt(5);
            rlParams.topMargin = 8 * AppState.screenWidth / 720;
            rlParams.bottomMargin = 8 * AppState.screenWidth / 720;
            rlParams.gravity = layoutMode == 1 ? Gravity.CENTER_VERTICAL : Gravity.CENTER;
            messageText = (TextView) i.findViewById(R.id.single_msg);
            // The background goes on the same view as messageBox, looked up again by its id.
            i.findViewById(R.id.single_msg_lin).setBackgroundResource(layoutMode == 1 ? R.drawable.bg_voicetxt : R.drawable.default_msg_background);
            LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) i.findViewById(R.id.img_speaker).getLayoutParams();
            llparams.width = 24 * AppState.screenWidth / 720;
            llparams.height = 28 * AppState.screenWidth / 720;
            llparams.leftMargin = scaler.scaleWidthInt(10);
            llparams.rightMargin = scaler.scaleWidthInt(10);
            // The speaker icon is sized in every mode but is visible only in mode 1.
            i.findViewById(R.id.img_speaker).setVisibility(layoutMode == 1 ? View.VISIBLE : View.GONE);
            // Horizontal padding goes through scaleWidthInt, while vertical padding uses the
            // direct width ratio; at 1080 pixels wide, 5 becomes 7.
            messageText.setPadding(scaler.scaleWidthInt(5), 5 * AppState.screenWidth / 720, scaler.scaleWidthInt(5), 5 * AppState.screenWidth / 720);
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
            messageText.setTypeface(FontHolder.boldTypeface);

        }

    }
}
