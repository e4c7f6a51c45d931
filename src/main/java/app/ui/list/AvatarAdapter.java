/*
 * Shows a list of avatar pictures for a RecyclerView, each with a selection tag and a price strip.
 * onCreateViewHolder inflates one item layout, and AvatarHolder sizes its children once from the
 * screen width, so recycled holders keep those sizes. onBindViewHolder then fills in the image,
 * tag, price text and click handlers for each position. The avatars list is read by position on
 * every bind and by getItemCount, so changes to it need a RecyclerView notify call to stay in
 * step.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.BuddyInfo;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.ViewInflater;
import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;
import app.util.LoadingDialog;

import com.bumptech.glide.Glide;
import com.callalin.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AvatarAdapter extends RecyclerView.Adapter {
    public String logTag = ">>>AvatarAdapter ";
    /**
     * Backing list; its order is the display order and its size is the item count.
     */
    public ArrayList<BuddyInfo> avatars;
    public Context context;
    public SoundManager soundManager;
    public LoadingDialog loadingDialog;

    public AppState sizer;

    public CircleImageView picture;

    public AvatarAdapter(ArrayList<BuddyInfo> avatars, Context context, SoundManager soundManager, LoadingDialog loadingDialog, AppState sizer, CircleImageView picture) {
        this.avatars = avatars;
        this.context = context;
        this.soundManager = soundManager;
        this.loadingDialog = loadingDialog;
        this.sizer = sizer;
        this.picture = picture;
    }

    /**
     * Holds the item's views and resizes them in its constructor, which runs once per inflated
     * item, not per bind. Sizes written as screenWidth * n / 720 treat n as a length on a 720-wide
     * design and truncate: on a 1080-wide screen the item height 240 becomes 360 and the top
     * margin 10 becomes 15.
     */
    public class AvatarHolder extends RecyclerView.ViewHolder {
        public ImageView iconGold;
        public ImageView profilePic;
        public TextView prize;
        public TextView selectTag;
        public LinearLayout goldLinear;

        public AvatarHolder(View view) {
            super(view);
            // The casts assume each view's parent type: main_linear in a FrameLayout, the picture
            // and tag in a RelativeLayout, prize in a LinearLayout. Any other parent in the XML
            // throws ClassCastException here.
            FrameLayout.LayoutParams mainFrameParams = (FrameLayout.LayoutParams) view.findViewById(R.id.main_linear).getLayoutParams();
            mainFrameParams.width = sizer.scaleWidthInt(181);
            mainFrameParams.height = (AppState.screenWidth * 240) / 720;
            mainFrameParams.leftMargin = mainFrameParams.rightMargin = sizer.scaleWidthInt(5);
            mainFrameParams.topMargin = (AppState.screenWidth * 10) / 720;
            profilePic = (ImageView) view.findViewById(R.id.profile_pic);
            ViewGroup.LayoutParams profilePicParams = profilePic.getLayoutParams();
            profilePicParams.width = sizer.scaleWidthInt(151);
            profilePicParams.height = (AppState.screenWidth * 151) / 720;
            ((RelativeLayout.LayoutParams) profilePicParams).topMargin = (AppState.screenWidth * 10) / 720;
            selectTag = (TextView) view.findViewById(R.id.select_tag);
            ViewGroup.LayoutParams tagParams = selectTag.getLayoutParams();
            tagParams.width = sizer.scaleWidthInt(151);
            // The tag gets the same size and top margin as profilePic, so when shown it lies
            // exactly over the picture.
            tagParams.height = (AppState.screenWidth * 151) / 720;
            ((RelativeLayout.LayoutParams) tagParams).topMargin = (AppState.screenWidth * 10) / 720;
            selectTag.setTypeface(FontHolder.boldTypeface);
            selectTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizer.scaleWidth(18));
            goldLinear = (LinearLayout) view.findViewById(R.id.gold_linear);
            RelativeLayout.LayoutParams goldLinearParams = (RelativeLayout.LayoutParams) goldLinear.getLayoutParams();
            goldLinearParams.width = sizer.scaleWidthInt(150);
            goldLinearParams.height = (AppState.screenWidth * 49) / 720;
            goldLinearParams.bottomMargin = (AppState.screenWidth * 20) / 720;
            iconGold = (ImageView) view.findViewById(R.id.icon_gold);
            ViewGroup.LayoutParams iconGoldParams = iconGold.getLayoutParams();
            iconGoldParams.width = (AppState.screenWidth * 26) / 720;
            iconGoldParams.height = (AppState.screenWidth * 28) / 720;
            prize = (TextView) view.findViewById(R.id.prize);
            ((LinearLayout.LayoutParams) prize.getLayoutParams()).leftMargin = sizer.scaleWidthInt(10);
            prize.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizer.scaleWidth(22));
            prize.setTypeface(FontHolder.boldTypeface);
            // On a 1440-wide screen this bottom padding is 1440 * 4 / 720 = 8 px.
            prize.setPadding(0, 0, 0, (AppState.screenWidth * 4) / 720);
        }
    }

    @Override
    public int getItemCount() {
        return this.avatars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        AvatarHolder holder = (AvatarHolder) viewHolder;


        // The image path goes through AppState.resolveUrl first. Glide skips its memory cache but
        // keeps both the source and the resized image on disk, so a re-bind can be served from
        // disk.
        Glide.with(context)
            .load(AppState.resolveUrl(avatars.get(position)
                .getImage()))
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.profilePic);

        // Only a selected value of 1 shows the tag; any other value removes it with GONE.
        holder.selectTag.setVisibility(this.avatars.get(position).getSelected() == 1 ? View.VISIBLE : View.GONE);
        // Price 0 hides the gold icon and shows "Free"; any other price, negatives included, is
        // shown as its number beside the icon.
        if (this.avatars.get(position).getPrice() == 0) {
            holder.iconGold.setVisibility(View.GONE);
            holder.prize.setText("Free");
        } else {
            holder.iconGold.setVisibility(View.VISIBLE);
            holder.prize.setText("" + this.avatars.get(position).getPrice());
        }
        // A new handler is made on each bind with this adapter and the bound position, and the
        // picture and the price strip share it, so both taps act on the same item. The position is
        // fixed at bind time and is stale if items move without a rebind.
        ClickHandler clickHandler = new ClickHandler(this, position);
        holder.profilePic.setOnClickListener(clickHandler);
        holder.goldLinear.setOnClickListener(clickHandler);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_default_profile_picture, viewGroup, false);

        return new AvatarHolder(view);
    }


}
