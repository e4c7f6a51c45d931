/*
 * Shows a fixed list of two banner images, taken in order from bannerIds. Each holder sizes its
 * views once, at creation, from the screen width. onBindViewHolder sets the banner drawable and
 * shows a "Play Now" button only on the first banner, wiring the button to an ActionClickListener
 * built with this adapter.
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

import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ViewInflater;

import com.callalin.R;

public class BannerAdapter extends RecyclerView.Adapter{
    /**
     * The array length is the item count, and position indexes it directly.
     */
    public int[] bannerIds = {R.drawable.cm_info_1,R.drawable.cm_info_2};
    public LoadingDialog listener;
    public SoundManager prefs;
    /**
     * Taken from the shared AppState instance rather than passed in.
     */
    public AppState scaler = AppState.getInstance();


    public BannerAdapter(Context context,LoadingDialog listener){
        // The context is used here only to get the SoundManager and is not stored.
        prefs = SoundManager.getInstance(context);
        this.listener=listener;
    }
    @Override
    public int getItemCount() {
        return bannerIds.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder bannerViewHolder = (BannerViewHolder)holder;
        bannerViewHolder.bannerImage.setBackgroundResource(bannerIds[position]);
        // Both branches set visibility because holders are recycled: a holder first bound at
        // position 0 would otherwise keep its button when bound elsewhere.
        if(position!=0){
            bannerViewHolder.playButton.setVisibility(View.GONE);
        }else{
           bannerViewHolder.playButton.setText("Play Now");
            bannerViewHolder.playButton.setVisibility(View.VISIBLE);
        }

        // The listener is attached on every bind, including positions where the button is hidden.
        bannerViewHolder.playButton.setOnClickListener(new ActionClickListener(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every banner uses the same layout.
        android.view.View view = ViewInflater.inflate(parent, R.layout.item_spades_master, parent, false);
        return new BannerViewHolder(view);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView playButton;

        public BannerViewHolder(View view) {
            super(view);


            RelativeLayout.LayoutParams backParam = (RelativeLayout.LayoutParams) view.findViewById(R.id.back).getLayoutParams();
            // Heights go through scaleHeight and widths through scaler.scaleWidthInt; the back and
            // the background share the height 240.
            backParam.height = scaleHeight(240);


            RelativeLayout.LayoutParams backGround = (RelativeLayout.LayoutParams) view.findViewById(R.id.background).getLayoutParams();
            backGround.width = scaler.scaleWidthInt(520);
            backGround.height = scaleHeight(240);

            bannerImage = view.findViewById(R.id.info_img);
            RelativeLayout.LayoutParams infoImgParam = (RelativeLayout.LayoutParams) bannerImage.getLayoutParams();
            infoImgParam.width = scaler.scaleWidthInt(504);
            infoImgParam.height = scaleHeight(174);

            playButton = view.findViewById(R.id.play_btn);
            RelativeLayout.LayoutParams btnParam = (RelativeLayout.LayoutParams) playButton.getLayoutParams();
            btnParam.width = scaler.scaleWidthInt(150);
            btnParam.height = scaleHeight(54);
            btnParam.bottomMargin=scaleHeight(6);
            // Bottom padding lifts the label within the button.
            playButton.setPadding(0,0,0,scaleHeight(10));
            playButton.setTypeface(FontHolder.boldTypeface);
            playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(22));
        }
    }

    // Scales a size given for a 720-pixel reference to the current screen.
    private int scaleHeight(int pixels) {
        // With screenWidth 1440, scaleHeight(240) = 240 * 1440 / 720 = 480; at a width of 720,
        // sizes are unchanged.
        return ((pixels * AppState.screenWidth) / 720);
    }

}
