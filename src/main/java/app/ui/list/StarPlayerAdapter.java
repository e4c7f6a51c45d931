/*
 * Shows one table card per TableInfo: boot and gem amounts, a mode badge, a booster bonus label,
 * up to four seat slots and a background that rotates among three table images. onCreateViewHolder
 * inflates the row and registers this adapter as the row's click listener. StarPlayerViewHolder
 * looks up the per-seat views by generated resource names and sizes everything from the screen
 * width. onBindViewHolder stores the position as the row tag, which onClick reads to call the
 * PlayerClickListener set through setClickListener. The empty-seat icons share one
 * ContinueClickListener built per bind for the whole table.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TableInfo;
import app.ui.listeners.ContinueClickListener;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callalin.Activity.DashBoard;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StarPlayerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Called with the adapter position of a tapped row.
     */
    public interface PlayerClickListener {
        void onItemClick(int position);
    }
    /**
     * This is null until setClickListener is called, and onClick ignores taps while it is null.
     */
    public PlayerClickListener clickListener;

    public Context context;
    public ArrayList<TableInfo> players;
    public LoadingDialog settings;
    public SoundManager userStore;
    public AppState screen;
    public long tableId;

    public boolean showExtra = false;

    public StarPlayerAdapter(@NonNull ArrayList<TableInfo> items, Context context, LoadingDialog settings, boolean showExtra) {
        this.players = items;
        this.context = context;
        this.settings = settings;
        this.showExtra = showExtra;
        screen = AppState.getInstance();
        userStore = SoundManager.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StarPlayerViewHolder viewHolder = (StarPlayerViewHolder) holder;
        TableInfo seats = players.get(position);
        // The position is re-tagged on every bind so a recycled row reports its current position.
        // onClick casts the tag back to int.
        viewHolder.itemView.setTag(position);
        viewHolder.bootValue.setText(PreferenceManager.formatAmount(seats.getBootValue()));
        viewHolder.gemsValue.setText(PreferenceManager.formatAmount(seats.getGems()));
        // The gem row shows only when the gem count is nonzero.
        if(seats.getGems() != 0)
            viewHolder.towerFrame2.setVisibility(View.VISIBLE);
        else
            viewHolder.towerFrame2.setVisibility(View.GONE);

        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) viewHolder.ms1Layout.getLayoutParams();
        param.leftMargin = screen.scaleWidthInt(0);

        FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) viewHolder.ms2Layout.getLayoutParams();
        param.rightMargin = screen.scaleWidthInt(0);

        // Switching on a String throws NullPointerException if getMode() is null. Modes other than
        // these two leave the badge's size and drawable as they were from inflation or from the
        // holder's last bind.
        switch (seats.getMode()) {
            case "SOLO" : 
                LinearLayout.LayoutParams lparam = (LinearLayout.LayoutParams) viewHolder.modeName.getLayoutParams();
                // The SOLO badge is 102 by 25 design units, while SOLOJOKER below is 82 by 25;
                // both have a 10-unit bottom margin.
                lparam.width = scale(102);
                lparam.height = scale(25);
                lparam.bottomMargin = scale(10);
                viewHolder.modeName.setBackgroundResource(R.drawable.txt_solo_mode);
                break;
            case "SOLOJOKER" : 
                LinearLayout.LayoutParams lparam2 = (LinearLayout.LayoutParams) viewHolder.modeName.getLayoutParams();
                lparam2.width = scale(82);
                lparam2.height = scale(25);
                lparam2.bottomMargin = scale(10);
                viewHolder.modeName.setBackgroundResource(R.drawable.txt_joker_mode_live);
                break;
           
        }

        // The static coupon time is read at bind time, so a change shows only once rows are
        // rebound.
        if (DashBoard.starPlaying2xCouponTime > 0)
            viewHolder.boosterExtra.setVisibility(View.VISIBLE);
        else
            viewHolder.boosterExtra.setVisibility(View.GONE);

        // The bonus shown is a quarter of the boot value. For example, boot 1000 shows "+"
        // followed by the formatted 250.
        viewHolder.boosterExtraValue.setText(new StringBuilder().append("+").append(PreferenceManager.formatAmount(seats.getBootValue() / 4)).toString());

        // One listener, bound to the table rather than to a seat, serves every sit icon in this
        // row.
        ContinueClickListener mClickHandler = new ContinueClickListener(this, seats);
        // This resets all four slots before filling them, since the holder may carry a previous
        // table's seats. Names become INVISIBLE here, keeping their space, whereas the constructor
        // uses GONE.
        for (int i = 0; i < viewHolder.avatars.length; i++) {
            viewHolder.shieldIcons[i].setVisibility(View.GONE);
            viewHolder.frameIcons[i].setVisibility(View.GONE);
            viewHolder.avatars[i].setVisibility(View.GONE);
            viewHolder.nameViews[i].setVisibility(View.INVISIBLE);
            viewHolder.sitIcons[i].setVisibility(View.VISIBLE);
            viewHolder.sitIcons[i].setOnClickListener(mClickHandler);
        }

        // Slots beyond the seat list are hidden entirely. For example, with 2 seats, slots 2 and 3
        // go GONE and slots 0 and 1 stay visible.
        for (int j = 0; j < viewHolder.avatars.length; j++) {
            if (j < seats.getSeats().size()) {
                viewHolder.playerLayouts[j].setVisibility(View.VISIBLE);
                final TableInfo.SeatInfo seatInfo = (TableInfo.SeatInfo) seats.getSeats().get(j);
                // An occupied seat hides the sit icon of slot j. Its avatar, frame and name,
                // however, go to the slot index returned by CardCounter.getCount(seatInfo), which
                // must be 0 to 3 or the array access throws.
                if (seatInfo.getPlayer() != null) {
                    viewHolder.sitIcons[j].setVisibility(View.GONE);
                    viewHolder.avatars[CardCounter.getCount(seatInfo)].setVisibility(View.VISIBLE);
                    viewHolder.frameIcons[CardCounter.getCount(seatInfo)].setVisibility(View.VISIBLE);
                    viewHolder.nameViews[CardCounter.getCount(seatInfo)].setVisibility(View.VISIBLE);
                    viewHolder.nameViews[CardCounter.getCount(seatInfo)].setText(seatInfo.getPlayer().getName());
                    // The placeholder shows until the avatar loads, and AvatarImageListener
                    // receives this adapter.
                    Glide.with(context).load(seatInfo.getPlayer().getAvatarUrl()).apply(new RequestOptions().placeholder(R.drawable.bg_userw)).listener(new AvatarImageListener(this)).into(viewHolder.avatars[CardCounter.getCount(seatInfo)]);
                }
            }else{
                viewHolder.playerLayouts[j].setVisibility(View.GONE);
            }
        }
        // (position+1)%3 cycles the backgrounds: position 0 gives 1 (table2), position 1 gives 2
        // (table3), position 2 gives 0 (table1), then the cycle repeats. Non-negative positions
        // always hit one case.
        int temp = (position + 1) % 3 ;
        switch (temp) {
            case 0 :
                viewHolder.tableFrame.setBackgroundResource(R.drawable.star_table1);
                break;
            case 1 :
                viewHolder.tableFrame.setBackgroundResource(R.drawable.star_table2);
                break;
            case 2 :
                viewHolder.tableFrame.setBackgroundResource(R.drawable.star_table3);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself. The whole row clicks
        // through this adapter's onClick.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_player, parent, false);
        view.setOnClickListener(this);
        return new StarPlayerViewHolder(view);
    }

    // Scales a size given on a 720-unit design to the current screen.
    public final int scale(int xml) {
        // This uses the static AppState.screenWidth. For example, at 1440px wide scale(256) =
        // 1440*256/720 = 512.
        return (AppState.screenWidth * xml) / 720;
    }


    /**
     * This is an inner class so it can read the adapter's context, screen and scale.
     */
    public class StarPlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView bootValue, gemsValue, modeName;
        public FrameLayout tableFrame;
        public LinearLayout ms1Layout, ms2Layout, towerFrame2;
        public RelativeLayout boosterExtra;
        public TextView boosterExtraValue;
        /**
         * The six arrays are parallel: index i holds the views of seat slot i, whose layout ids
         * end in i+1.
         */
        public CircleImageView[] avatars = new CircleImageView[4];
        public TextView[] nameViews = new TextView[4];
        public LinearLayout[] playerLayouts = new LinearLayout[4];
        public ImageView[] sitIcons = new ImageView[4];
        public ImageView[] shieldIcons = new ImageView[4];
        public ImageView[] frameIcons = new ImageView[4];

        public StarPlayerViewHolder(View itemView) {
            super(itemView);
            tableFrame = itemView.findViewById(R.id.single_table);
            ms1Layout =  itemView.findViewById(R.id.ms1);
            ms2Layout =  itemView.findViewById(R.id.ms2);

            FrameLayout.LayoutParams tableFrm = (FrameLayout.LayoutParams) tableFrame.getLayoutParams();
            tableFrm.width = screen.scaleWidthInt(528);
            tableFrm.height = scale(256);
            tableFrm.leftMargin = screen.scaleWidthInt(35);
            tableFrm.rightMargin = screen.scaleWidthInt(35);

            LinearLayout.LayoutParams towerFrm = (LinearLayout.LayoutParams) itemView.findViewById(R.id.tower_frm).getLayoutParams();
            towerFrm.width = screen.scaleWidthInt(141);
            towerFrm.height = scale(31);
            towerFrm.topMargin = scale(10);

            LinearLayout.LayoutParams goldIconlp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.gold).getLayoutParams();
            goldIconlp.width = goldIconlp.height = scale(28);
            goldIconlp.leftMargin = screen.scaleWidthInt(5);

            bootValue = itemView.findViewById(R.id.boot_value);
            LinearLayout.LayoutParams bootValue_lp = (LinearLayout.LayoutParams) bootValue.getLayoutParams();
            bootValue_lp.bottomMargin = scale(2);
            // The negative margin pulls the boot text 10 design units to the left.
            bootValue_lp.leftMargin = screen.scaleWidthInt(-10);
            bootValue_lp.width = screen.scaleWidthInt(110);
            bootValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.scaleWidth(20));
            bootValue.setTypeface(FontHolder.boldTypeface);

            towerFrame2 =  itemView.findViewById(R.id.tower_frm2);
            LinearLayout.LayoutParams towerFrm2 = (LinearLayout.LayoutParams) towerFrame2.getLayoutParams();
            towerFrm2.width = screen.scaleWidthInt(111);
            towerFrm2.height = scale(31);
            towerFrm2.topMargin = scale(10);
            towerFrm2.leftMargin = screen.scaleWidthInt(10);

            LinearLayout.LayoutParams gemsIconlp =  (LinearLayout.LayoutParams) itemView.findViewById(R.id.gems).getLayoutParams();
            gemsIconlp.width = scale(34);
            gemsIconlp.height = scale(28);
            gemsIconlp.leftMargin = screen.scaleWidthInt(5);

            gemsValue =  itemView.findViewById(R.id.gems_value);
            LinearLayout.LayoutParams gemsValue_lp = (LinearLayout.LayoutParams) gemsValue.getLayoutParams();
            gemsValue_lp.bottomMargin = scale(2);
            gemsValue_lp.leftMargin = screen.scaleWidthInt(10);
            gemsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.scaleWidth(20));
            gemsValue.setTypeface(FontHolder.boldTypeface);

            for (int i = 0; i < this.avatars.length; i++) {
                // Views are resolved by names such as "user1" to "user4"; the layout must define
                // every one of these names for each i, or the getLayoutParams calls below fail.
                this.avatars[i] = (CircleImageView) ResourceViewFinder.findViewByName(context, context.getResources(), "user"+(i+1), "id", itemView);
                this.sitIcons[i] = (ImageView) ResourceViewFinder.findViewByName(context, context.getResources(), "sit"+(i+1), "id", itemView);
                this.nameViews[i] = (TextView) ResourceViewFinder.findViewByName(context, context.getResources(), "player_name"+(i+1), "id", itemView);
                this.playerLayouts[i] = (LinearLayout) ResourceViewFinder.findViewByName(context, context.getResources(), "player_linear"+(i+1), "id", itemView);

                FrameLayout.LayoutParams imgp = (FrameLayout.LayoutParams) this.avatars[i].getLayoutParams();
                imgp.width = imgp.height = scale(70);

                FrameLayout.LayoutParams sitlp = (FrameLayout.LayoutParams) this.sitIcons[i].getLayoutParams();
                sitlp.width = sitlp.height = scale(70);

                LinearLayout.LayoutParams namelp =  (LinearLayout.LayoutParams) this.nameViews[i].getLayoutParams();
                namelp.topMargin = scale(4);
                nameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.scaleWidth(20));
                nameViews[i].setTypeface(FontHolder.boldTypeface);

                // Avatars and names start hidden; onBindViewHolder decides which ones to show.
                nameViews[i].setVisibility(View.GONE);
                avatars[i].setVisibility(View.GONE);

                LinearLayout.LayoutParams linearlp = (LinearLayout.LayoutParams) this.playerLayouts[i].getLayoutParams();
                // Each slot gets one negative margin on a different side: slot 0 on the bottom, 1
                // on the left, 2 on the top and 3 on the right.
                switch (i) {
                    case 0 :
                        linearlp.bottomMargin = scale(-18);
                        break;
                    case 1 :
                        linearlp.leftMargin = screen.scaleWidthInt(-20);
                        break;
                    case 2 :
                        linearlp.topMargin = scale(-24);
                        break;
                    case 3 :
                        linearlp.rightMargin = screen.scaleWidthInt(-20);
                        break;
                }

                this.shieldIcons[i] = (ImageView) ResourceViewFinder.findViewByName(context, context.getResources(), "user_shield"+(i+1), "id", itemView);

                FrameLayout.LayoutParams sh_rlp = (FrameLayout.LayoutParams) this.shieldIcons[i].getLayoutParams();
                sh_rlp.width = scale(20);
                sh_rlp.height = scale(22);
                sh_rlp.bottomMargin = scale(-5);

                this.frameIcons[i] = (ImageView) ResourceViewFinder.findViewByName(context, context.getResources(), "user_frm"+(i+1), "id", itemView);
                FrameLayout.LayoutParams frame_lp = (FrameLayout.LayoutParams) this.frameIcons[i].getLayoutParams();
                frame_lp.width = scale(75);
                frame_lp.height = scale(75);
            }

            modeName = itemView.findViewById(R.id.mode_name);

            boosterExtra = itemView.findViewById(R.id.star_booster_extra);
            FrameLayout.LayoutParams extraHead = (FrameLayout.LayoutParams) boosterExtra.getLayoutParams();
            extraHead.leftMargin = screen.scaleWidthInt(100);
            RelativeLayout.LayoutParams extraText = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.star_booster_extra_lin).getLayoutParams();
            extraText.width = screen.scaleWidthInt(73);
            extraText.height = scale(27);
            LinearLayout.LayoutParams coinImg =  (LinearLayout.LayoutParams) itemView.findViewById(R.id.star_booster_extra_coinimg).getLayoutParams();
            coinImg.width = coinImg.height = scale(15);
            coinImg.topMargin = scale(3);

            boosterExtraValue = itemView.findViewById(R.id.star_booster_extra_value);
            boosterExtraValue.setTypeface(FontHolder.boldTypeface);
            boosterExtraValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.scaleWidth(11));
            // Padding of 1 width unit on the left and 4 units on top offsets the small bonus text
            // within its box.
            boosterExtraValue.setPadding(screen.scaleWidthInt(1), scale(4), 0, 0);

            RelativeLayout.LayoutParams boosterExtraLeaf = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.star_booster_extra_img).getLayoutParams();
            boosterExtraLeaf.width = scale(44);
            boosterExtraLeaf.height = scale(58);
            boosterExtraLeaf.bottomMargin = scale(-5);
        }
   }

   /**
    * Returns this so the call can be chained onto the constructor.
    */
   public StarPlayerAdapter setClickListener(PlayerClickListener listener) {
        this.clickListener = listener;
        return this;
   }

    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder.
        if (clickListener != null) clickListener.onItemClick(  (int) v.getTag());
    }
}
