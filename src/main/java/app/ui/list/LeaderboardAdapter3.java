/*
 * Feeds a RecyclerView with leaderboard rows, one per WinnerEntry in the caller's list.
 * onCreateViewHolder inflates item_leader_star_player, and the LeaderboardViewHolder constructor
 * sizes every view once from the screen width. onBindViewHolder then fills in rank, name, avatar,
 * points and an optional strip of up to six reward amounts. The inner holder reads the adapter's
 * context and scale fields, so it is built through an adapter instance whose constructor has
 * already run.
 */
package app.ui.list;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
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

import app.model.WinnerEntry;
import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * LeaderboardAdapter3 shows a list of players for a specific leaderboard.
 * Each row displays:
 *  - Player's rank
 *  - Player's name and profile image
 *  - Player's score
 *  - Optional reward icons if available
 */
public class LeaderboardAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AppState scale = AppState.getInstance();
    public Context context;
    /**
     * The caller's list is kept by reference, so getItemCount and every bind read it live.
     */
    public ArrayList<WinnerEntry> items;

    /**
     * Reward views are kept as three parallel arrays of six, and onBindViewHolder fills index 0 to
     * 5 with coins, gems, tickets, chips, xp and bonus.
     */
    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout row, rewardLayout;
        public TextView rank, playerName, playerPoint;
        public CircleImageView playerImage;
        public FrameLayout profileFrame;
        public LinearLayout[] rewardRows = new LinearLayout[6];
        public TextView[] stoneNames = new TextView[6];
        public ImageView[] stoneIcons = new ImageView[6];
        /**
         * Sizes assume a 720-pixel-wide design: widths use scale.scaleWidthInt and heights use
         * scaleHeight, so on a 1080-wide screen the row height is 1080*65/720 = 97 px. Each cast
         * names the parent type of that view in the layout, and a mismatch throws
         * ClassCastException.
         */
        public LeaderboardViewHolder(View itemView) {
            super(itemView);
            this.row = (LinearLayout) itemView.findViewById(R.id.row);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) row.getLayoutParams();
            params.width = scale.scaleWidthInt(504);
            params.height = scaleHeight(65);
            params.topMargin = scaleHeight(6);
            params.bottomMargin = scaleHeight(6);

            this.rank = (TextView) itemView.findViewById(R.id.rank);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rank.getLayoutParams();
            params1.width = scale.scaleWidthInt(68);
            params1.height = scaleHeight(42);
            params1.leftMargin = scale.scaleWidthInt(10);
            rank.setTypeface(FontHolder.boldTypeface);
            rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.scaleWidth(18));

            View profileLayout = itemView.findViewById(R.id.profile_lin);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)profileLayout.getLayoutParams();
            params2.width = scale.scaleWidthInt(230);
            params2.leftMargin = scale.scaleWidthInt(30);

            this.profileFrame = (FrameLayout) itemView.findViewById(R.id.profile_frm);
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)profileFrame.getLayoutParams();
            params3.width = scaleHeight(56);
            params3.height = scaleHeight(50);

            this.playerImage = (CircleImageView) itemView.findViewById(R.id.player_img);
            FrameLayout.LayoutParams params4 = (FrameLayout.LayoutParams)playerImage.getLayoutParams();
            params4.width = params4.height = scaleHeight(46);

            this.playerName = (TextView) itemView.findViewById(R.id.player_name);
            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams)playerName.getLayoutParams();
            params5.leftMargin = scale.scaleWidthInt(10);
            playerName.setTypeface(FontHolder.boldTypeface);
            playerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.scaleWidth(22));

            ImageView pointImg = (ImageView) itemView.findViewById(R.id.point_txt);
            LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams)pointImg.getLayoutParams();
            params6.leftMargin = scale.scaleWidthInt(10);
            params6.height = scaleHeight(50);
            params6.width = scale.scaleWidthInt(48);

            this.playerPoint = (TextView) itemView.findViewById(R.id.player_point);
            LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams)playerPoint.getLayoutParams();
            params7.leftMargin = scale.scaleWidthInt(10);
            playerPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.scaleWidth(20));
            playerPoint.setTypeface(FontHolder.boldTypeface);

            ImageView userShield = (ImageView) itemView.findViewById(R.id.user_shield);
            FrameLayout.LayoutParams params8 = (FrameLayout.LayoutParams)userShield.getLayoutParams();
            params8.height = scaleHeight(24);
            params8.width = scaleHeight(22);
            // A negative bottom margin lets the shield extend 8 scaled units past the frame's
            // bottom edge.
            params8.bottomMargin = scaleHeight(-8);

            this.rewardLayout = (LinearLayout) itemView.findViewById(R.id.reward_lin);
            // View.findViewById returns the view itself when the id matches, so these are
            // rewardLayout's own params.
            RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams)rewardLayout.findViewById(R.id.reward_lin).getLayoutParams();
            params9.width = scale.scaleWidthInt(504);
            params9.height = scaleHeight(45);

            // Ids are built from names, lin1 to lin6, and resolved through ResourceViewFinder with
            // the adapter's context. Each result's params are read at once, so the layout must
            // define all six ids.
            for (int i = 0; i < rewardRows.length; i++) {
                rewardRows[i] =  (LinearLayout) ResourceViewFinder.findViewByName(context, context.getResources(),
                                "lin" + (i + 1), "id", itemView);
                LinearLayout.LayoutParams row_params = (LinearLayout.LayoutParams)rewardRows[i].getLayoutParams();
                row_params.rightMargin = scale.scaleWidthInt(20);
            }

            // The same naming scheme gives the icons stone1 to stone6 and the labels stone_name1
            // to stone_name6; each icon is a square of 30 scaled units.
            for (int i = 0; i < stoneIcons.length; i++) {
                stoneIcons[i] = (ImageView) ResourceViewFinder.findViewByName(context, context.getResources(),
                        "stone" + (i + 1), "id", itemView);
                LinearLayout.LayoutParams stone_params = (LinearLayout.LayoutParams)stoneIcons[i].getLayoutParams();
                stone_params.height = stone_params.width = scaleHeight(30);

                stoneNames[i] = (TextView) ResourceViewFinder.findViewByName(context, context.getResources(),
                        "stone_name" + (i + 1), "id", itemView);
                LinearLayout.LayoutParams sN_params = (LinearLayout.LayoutParams)stoneNames[i].getLayoutParams();
                sN_params.leftMargin = scale.scaleWidthInt(4);
                stoneNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.scaleWidth(24));
                stoneNames[i].setTypeface(FontHolder.boldTypeface);
            }
        }
    }

    /**
     * Neither the SoundManager instance nor the new FontHolder is kept; later the holders read
     * only the static FontHolder.boldTypeface.
     */
    public LeaderboardAdapter3(Context context, ArrayList<WinnerEntry> items) {

        this.context = context;
        SoundManager.getInstance(context);
        new FontHolder(context);
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }


    /**
     * Binds item data (rank, player info, rewards) to the corresponding views.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder returning only LeaderboardViewHolder instances.
        LeaderboardAdapter3.LeaderboardViewHolder itemViewHolder = (LeaderboardAdapter3.LeaderboardViewHolder)holder;

        // Visibility is set on every bind rather than taken from whatever state a recycled row
        // had.
        itemViewHolder.row.setVisibility(View.VISIBLE);
        itemViewHolder.rank.setText(PreferenceManager.formatNumber(items.get(position).getRank()));

        // Glide shows bg_userw until the image loads. Loading into the recycled ImageView replaces
        // any request still pending there from the previous row.
        Glide.with(context).load(items.get(position).getImageUrl())
                .placeholder(R.drawable.bg_userw ).into(itemViewHolder.playerImage);

        itemViewHolder.playerPoint.setText(PreferenceManager.formatNumber(items.get(position).getPoints()));

        itemViewHolder.playerName.setText(items.get(position).getName());

        // Highlights the signed-in player's row. getPlayerId() must be non-null because equals is
        // called on it. Both branches set a background, so a recycled row never keeps the wrong
        // one.
        if(items.get(position).getPlayerId().equals(PreferenceManager.getCurrentUserId()))
            itemViewHolder.row.setBackgroundResource(R.drawable.row_battel_me);
        else itemViewHolder.row.setBackgroundResource(R.drawable.row_bettle);

        // A reward index of -1 means no reward strip; for any other index getRewards() is read and
        // must be non-null. Each row shows only for a nonzero amount, so an entry with 500 coins
        // and nothing else shows just the first row.
        if(items.get(position).getRewardIndex() != -1){
            itemViewHolder.rewardLayout.setVisibility(View.VISIBLE);
            itemViewHolder.rewardRows[0].setVisibility(items.get(position).getRewards().getCoins() != 0 ? View.VISIBLE : View.GONE);
            itemViewHolder.rewardRows[1].setVisibility(items.get(position).getRewards().getGems() != 0 ? View.VISIBLE : View.GONE);
            itemViewHolder.rewardRows[2].setVisibility(items.get(position).getRewards().getTickets() != 0 ? View.VISIBLE : View.GONE);
            itemViewHolder.rewardRows[3].setVisibility(items.get(position).getRewards().getChips() != 0 ? View.VISIBLE : View.GONE);
            itemViewHolder.rewardRows[4].setVisibility(items.get(position).getRewards().getXp() != 0 ? View.VISIBLE : View.GONE);
            itemViewHolder.rewardRows[5].setVisibility(items.get(position).getRewards().getBonus() != 0 ? View.VISIBLE : View.GONE);

            // Labels are filled even for hidden rows, so each label holds the current entry's
            // amount whatever its visibility.
            itemViewHolder.stoneNames[0].setText(PreferenceManager.formatNumber(items.get(position).getRewards().getCoins()));
            itemViewHolder.stoneNames[1].setText(PreferenceManager.formatNumber(items.get(position).getRewards().getGems()));
            itemViewHolder.stoneNames[2].setText(PreferenceManager.formatNumber(items.get(position).getRewards().getTickets()));
            itemViewHolder.stoneNames[3].setText(PreferenceManager.formatNumber(items.get(position).getRewards().getChips()));
            itemViewHolder.stoneNames[4].setText(PreferenceManager.formatNumber(items.get(position).getRewards().getXp()));
            itemViewHolder.stoneNames[5].setText(PreferenceManager.formatNumber(items.get(position).getRewards().getBonus()));

        }else{
            // Hiding the whole strip leaves the six rows with the visibility and text of an
            // earlier bind. All of them are rewritten the next time an entry with a reward binds
            // here.
            itemViewHolder.rewardLayout.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_leader_star_player, parent, false);
        return new LeaderboardAdapter3.LeaderboardViewHolder(view);
    }

    /**
     * Scales a 720-wide design value by screen width with truncating integer division: 46 gives 69
     * on a 1080-wide screen.
     */
    public int scaleHeight(int value){
        return (AppState.screenWidth * value) / 720;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
