/*
 * Shows a fixed list of four cards, each with an image from cardImages and a button labelled "Play
 * Now", or "Make Now" on the last card. onCreateViewHolder inflates item_spades_master, and the
 * holder sizes its views once from AppState.screenWidth. onBindViewHolder then sets the image and
 * label and attaches a ClickHandler that gets the adapter and the position. The dialog and the
 * loading dialog are kept in public fields of the adapter passed to that handler.
 */
package app.ui.list;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickHandler;
import app.ui.listeners.ViewInflater;

import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;

public class SpadesMasterAdapter extends RecyclerView.Adapter {
    /**
     * Position indexes this array directly, so its length is the item count, and the entry at
     * index 3 is the card labelled "Make Now".
     */
    public int[] cardImages = new int[]{R.drawable.spade_master1, R.drawable.spade_master2, R.drawable.spade_master5, R.drawable.spade_master4};
    public AppState screenConfig = AppState.getInstance();
    public SoundManager prefs;
    public LoadingDialog callback;
    public Dialog dialog;


    public SpadesMasterAdapter(Context context, Dialog dialog, LoadingDialog loadingDialog, long j) {
        super();
        prefs = SoundManager.getInstance(context);
        this.dialog = dialog;
        callback = loadingDialog;
    }

    @Override
    public int getItemCount() {
        return cardImages.length;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SpadesMasterViewHolder spadesMasterViewHolder = (SpadesMasterViewHolder) viewHolder;
        spadesMasterViewHolder.infoImage.setBackgroundResource(cardImages[position]);

        // Only index 3 gets "Make Now", so reordering cardImages changes which card carries that
        // label.
        if (position != 3)
            spadesMasterViewHolder.playButton.setText("Play Now");
        else spadesMasterViewHolder.playButton.setText("Make Now");

        // A new listener is set on every bind, so a recycled holder's button reports its current
        // position rather than an old one.
        spadesMasterViewHolder.playButton.setOnClickListener(new ClickHandler(this, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpadesMasterViewHolder(ViewInflater.inflate(parent, R.layout.item_spades_master, parent, false));
    }

    public class SpadesMasterViewHolder extends RecyclerView.ViewHolder {
        public ImageView infoImage;
        public TextView playButton;

        public SpadesMasterViewHolder(View itemView) {
            super(itemView);

            ((RelativeLayout.LayoutParams) itemView.findViewById(R.id.back).getLayoutParams()).height = (240 * AppState.screenWidth) / 720;

            View v = itemView.findViewById(R.id.background);
            RelativeLayout.LayoutParams paramsLayout = (RelativeLayout.LayoutParams) v.getLayoutParams();
            paramsLayout.width = screenConfig.scaleWidthInt(520);
            paramsLayout.height = (240 * AppState.screenWidth) / 720;

            infoImage = (ImageView) itemView.findViewById(R.id.info_img);
            v = infoImage;
            paramsLayout = (RelativeLayout.LayoutParams) v.getLayoutParams();
            paramsLayout.width = screenConfig.scaleWidthInt(506);
            paramsLayout.height = (165 * AppState.screenWidth) / 720;

            playButton = (TextView) itemView.findViewById(R.id.play_btn);
            v = playButton;
            paramsLayout = (RelativeLayout.LayoutParams) v.getLayoutParams();
            paramsLayout.width = screenConfig.scaleWidthInt(150);
            paramsLayout.height = (54 * AppState.screenWidth) / 720;
            paramsLayout.bottomMargin = (6 * AppState.screenWidth) / 720;
            playButton.setPadding(0, 0, 0, (10 * AppState.screenWidth) / 720);

            playButton.setTypeface(FontHolder.boldTypeface);
            // COMPLEX_UNIT_PX makes the scaled size count as raw pixels, matching the pixel-based
            // layout sizes above.
            playButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(22));
        }
    }
}
