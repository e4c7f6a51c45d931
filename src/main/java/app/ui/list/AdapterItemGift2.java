/*
 * RecyclerView adapter over a list of BuddyInfo gifts. onCreateViewHolder inflates item_gift and
 * sizes its views once per holder. onBindViewHolder fills the image and formatted price for a
 * position and attaches a ClickHandler built with this adapter and that position. The sound
 * manager and scaler are fetched once, in the constructor.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.List;

import app.model.BuddyInfo;
import app.ui.listeners.ClickHandler;
import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

/**
 * Gift list of the card table's send-gift panel: one image and price per gift; a tap sends the gift
 * (to everybody at the table when {@code checkBox} is ticked), see {@link ClickHandler}.
 */
public class AdapterItemGift2 extends RecyclerView.Adapter {
    public Context context;
    public List<BuddyInfo> gifts;
    public CheckBox checkBox;
    public SoundManager player;
    public AppState scaler;
    public long lastClickTime = 0;

    public AdapterItemGift2(Context context, List<BuddyInfo> gifts, CheckBox checkBox) {
        this.context = context;
        this.gifts = gifts;
        this.checkBox = checkBox;
        this.player = SoundManager.getInstance(context);
        this.scaler = AppState.getInstance();
    }

    @Override
    public int getItemCount() {
        // gifts must not be null; an empty list shows no rows.
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder giftHolder = (GiftViewHolder) holder;
        BuddyInfo gift = gifts.get(position);
        // The server path goes through AppState.resolveUrl before Glide loads it into the recycled
        // image view.
        Glide.with(context).load(AppState.resolveUrl(gift.getImage())).into(giftHolder.giftImage);
        giftHolder.priceText.setText(PreferenceManager.formatNumber(gift.getPrice()));
        // A new listener is set on every bind, so a recycled row never keeps the position of the
        // gift it showed before.
        giftHolder.itemView.setOnClickListener(new ClickHandler(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView giftImage;
        public TextView priceText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftImage = (ImageView) itemView.findViewById(R.id.gift_img);
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) giftImage.getLayoutParams();
            // Square side of 90 px on a 720 px wide screen, scaled linearly: a screenWidth of 1080
            // gives 90 * 1080 / 720 = 135 px. Multiplying before the integer division keeps
            // precision on small widths.
            imageParams.width = imageParams.height = 90 * AppState.screenWidth / 720;
            priceText = (TextView) itemView.findViewById(R.id.gift_price);
            priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22.0f));
            priceText.setTypeface(FontHolder.boldTypeface);
        }
    }
}
