/*
 * Provides a fixed grid of nine emoji images taken from one numbered emoji set. Each row loads its
 * drawable by a name built from the set and position. Each tap goes to a ClickHandler built with
 * this adapter and the row index. The adapter reuses the game-message item layout, hiding its text
 * box and making the image a width-scaled square.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.DrawableResourceSetter;

import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

import com.callalin.R;

public class EmojiAdapter extends RecyclerView.Adapter {
    public AppState scaler;
    public SoundManager settings;
    public Context context;
    public int emojiSet;

    public EmojiAdapter(Context context, int emojiSet) {
        this.context = context;
        this.emojiSet = emojiSet;
        this.scaler = AppState.getInstance();
        FontHolder fontHolder = new FontHolder(context);
        this.settings = SoundManager.getInstance(context);

    }

    @Override
    public int getItemCount() {
        // Always nine, one for each drawable suffix from 1 to 9 that onBindViewHolder builds.
        return 9;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        EmojiViewHolder el = (EmojiViewHolder) holder;
        // The resource name joins the prefix, the set number and the 1-based position. Set 2 at
        // position 0 gives "pl_emoji_21".
        DrawableResourceSetter.setDrawableByName(context, context.getResources(), "pl_emoji_"+emojiSet + "" + (1 + i), "drawable", el.emojiImage);
        // A fresh handler is attached on each bind, so a recycled view reports its current
        // position, not the old one.
        el.emojiImage.setOnClickListener(new ClickHandler(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;
        v = ViewInflater.inflate(viewGroup,R.layout.single_item_of_game_message, viewGroup, false);
        RecyclerView.ViewHolder vh = new EmojiViewHolder(v);
        return vh;
    }


    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public ImageView emojiImage;

        public EmojiViewHolder(View i) {
            super(i);
            // The shared layout also holds a text message box, which emoji rows do not use.
            i.findViewById(R.id.single_msg_lin).setVisibility(View.GONE);
            FrameLayout.LayoutParams rlParams = (FrameLayout.LayoutParams) (emojiImage = (ImageView) i.findViewById(R.id.Emoji)).getLayoutParams();
            // The image is a square of 128 design units; on a 1080-pixel-wide screen it is 128 *
            // 1080 / 720 = 192 pixels.
            rlParams.height = rlParams.width = 128 * AppState.screenWidth / 720;
            rlParams.leftMargin = scaler.scaleWidthInt(15);
            rlParams.rightMargin = scaler.scaleWidthInt(15);
            rlParams.topMargin = 20 * AppState.screenWidth / 720;
            rlParams.bottomMargin = 20 * AppState.screenWidth / 720;

        }

    }
}
