/*
 * Pages through a fixed array of four intro drawables, one page per entry, setting each as the
 * page's background. Only the first page shows a "Play Now" button, and its clicks go to an
 * ActionClickListener that holds this adapter. IntroViewHolder sizes every view once at creation
 * from the screen width, on a 720-unit design.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ViewInflater;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;

public class IntroPagerAdapter extends RecyclerView.Adapter {

    /**
     * The array order is the page order, and its length is the item count.
     */
    public int introImages[] = {R.drawable.candy_intro_1, R.drawable.candy_intro_2, R.drawable.candy_intro_3, R.drawable.candy_intro_4};
    public AppState screen = AppState.getInstance();
    public LoadingDialog settings;

    /**
     * Only settings is kept; the context and roomBoot are not stored.
     */
    public IntroPagerAdapter(Context context, LoadingDialog settings, long roomBoot) {
        SoundManager userStore = SoundManager.getInstance(context);
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return introImages.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IntroViewHolder viewHolder = (IntroViewHolder) holder;
        // The drawable goes in as the background, not the image source, so it stretches to the
        // scaled view size.
        viewHolder.introImage.setBackgroundResource(introImages[position]);
        // Both branches set visibility because holders are recycled. Otherwise a holder first
        // bound at page 0 would keep its button visible on a later page.
        if (position == 0) {
            viewHolder.playButton.setText("Play Now");
            viewHolder.playButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playButton.setVisibility(View.GONE);
        }
        // The listener is attached on every page, including pages where the button is hidden.
        viewHolder.playButton.setOnClickListener(new ActionClickListener(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_spades_master, parent, false);
        return new IntroViewHolder(view);
    }

    public class IntroViewHolder extends RecyclerView.ViewHolder {
        public ImageView introImage;
        public TextView playButton;

        public IntroViewHolder(View itemView) {
            super(itemView);

            RelativeLayout.LayoutParams bck_lp = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.back).getLayoutParams();
            // The back view, the background and the image all share a height of 240 units. For
            // example, a 1080px-wide screen gives 240*1080/720 = 360px.
            bck_lp.height = 240 * AppState.screenWidth / 720;

            RelativeLayout.LayoutParams backRel = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.background).getLayoutParams();
            // Widths go through screen.scaleWidthInt, while the heights and margins here use
            // inline screenWidth/720 arithmetic.
            backRel.width = screen.scaleWidthInt(520);
            backRel.height = 240 * AppState.screenWidth / 720;

            introImage = itemView.findViewById(R.id.info_img);
            RelativeLayout.LayoutParams info_lp = (RelativeLayout.LayoutParams) introImage.getLayoutParams();
            info_lp.width = screen.scaleWidthInt(520);
            info_lp.height = 240 * AppState.screenWidth / 720;

            playButton =  itemView.findViewById(R.id.play_btn);
            RelativeLayout.LayoutParams playBtn_lp = (RelativeLayout.LayoutParams) playButton.getLayoutParams();
            playBtn_lp.width = screen.scaleWidthInt(150);
            playBtn_lp.height = 54 * AppState.screenWidth / 720;
            // Integer arithmetic: at 720px wide this is 6px, and at 1080px it is 9px.
            playBtn_lp.bottomMargin = 6 * AppState.screenWidth / 720;

            playButton.setPadding(0, 0, 0, 10 * AppState.screenWidth / 720);

            playButton.setTypeface(FontHolder.boldTypeface);
            // The size is in raw pixels, scaled with the screen width.
            playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.scaleWidth(22));

        }
    }
}
