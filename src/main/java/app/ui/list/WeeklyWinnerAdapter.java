/*
 * Shows a ranked list of winners: rank, avatar, name and XP per row, with XP taken from the weekly
 * or the daily figure according to a flag. The current user's row gets its own background. A
 * reward strip shows gold, gems and notes, each only when non-zero, and the whole strip is hidden
 * when rewardType is -1. Each view holder sizes its views once, at creation, as fractions of
 * screen width on a 720-unit reference. That work happens in the constructor rather than on every
 * bind.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.TextStyler;
import app.ui.listeners.ViewInflater;
import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;

import app.model.WinnerEntry;

public class WeeklyWinnerAdapter extends RecyclerView.Adapter {
    /**
     * True shows getWeeklyXp, false getDailyXp, for every row.
     */
    public boolean weekly;
    public ArrayList<WinnerEntry> items;
    /**
     * scaler is the AppState singleton that the inner view holder uses to convert 720-based
     * reference sizes to pixels.
     */
    public Context context;   public AppState scaler=AppState.getInstance();

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up in getItemCount
     * and binding.
     */
    public WeeklyWinnerAdapter(ArrayList<WinnerEntry> items, Context context, SoundManager soundManager, boolean weekly) {
        this.items = items;
        this.context = context;
        this.weekly = weekly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent,R.layout.item_daily_weekly_winner,parent,false);
        return new WinnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        WinnerViewHolder holder = (WinnerViewHolder) vh;
        holder.rankText.setText(PreferenceManager.formatNumber(items.get(position).getRank()));

            // The avatar loads from the entry's image URL, with bg_userw shown until it arrives.
            Glide.with(context).load(items.get(position).getImage()).placeholder(R.drawable.bg_userw).into(holder.playerImage);

        holder.playerName.setText(items.get(position).getName());
        holder.xpValue.setText(PreferenceManager.formatNumber(weekly?items.get(position).getWeeklyXp():items.get(position).getDailyXp()));

        // The entry's user id must be non-null, since equals is called on it.
        if (items.get(position).getUserId().equals(PreferenceManager.getUserId())){
            // Both branches set a background, because a recycled holder would otherwise keep the
            // previous row's highlight.
            holder.profileLayout.setBackgroundResource(R.drawable.profile_back_own_weekly_winner);
        }else{
            holder.profileLayout.setBackgroundResource(R.drawable.profile_back_weekly_winner);
        }
        // rewardType -1 hides the whole reward strip; any other value shows it and decides each
        // amount below.
        if (items.get(position).getRewardType()!=-1){
            holder.rewardLayout.setVisibility(View.VISIBLE);

            // Each amount is shown only when non-zero and set GONE otherwise, so a recycled row
            // never shows a stale reward.
            if (items.get(position).getReward().getGold()!=0){
                holder.goldLayout.setVisibility(View.VISIBLE);
                holder.goldText.setText(PreferenceManager.formatNumber(items.get(position).getReward().getGold()));
            }else{
                holder.goldLayout.setVisibility(View.GONE);
            }

            if (items.get(position).getReward().getGems()!=0){
                holder.gemsLayout.setVisibility(View.VISIBLE);
                holder.gemsText.setText(PreferenceManager.formatNumber(items.get(position).getReward().getGems()));
            }else{
                holder.gemsLayout.setVisibility(View.GONE);
            }

            if (items.get(position).getReward().getNotes()!=0){
                holder.noteLayout.setVisibility(View.VISIBLE);
                holder.noteText.setText(PreferenceManager.formatNumber(items.get(position).getReward().getNotes()));
            }else{
                holder.noteLayout.setVisibility(View.GONE);
            }
        }else{
            // The reward strip is hidden without touching its children, which the next rewarded
            // bind sets again.
            holder.rewardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * All sizes are set here once per holder, not in onBindViewHolder, so they depend only on
     * screen width at creation time.
     */
    public class WinnerViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText, playerName, xpValue, goldText, gemsText, noteText;
        public de.hdodenhof.circleimageview.CircleImageView playerImage;
        public LinearLayout profileLayout,rewardLayout,goldLayout,gemsLayout,noteLayout;
        public WinnerViewHolder(View itemView) {
            super(itemView);

            // The reward strip is 515 reference units wide and 30/720 of screen width high; e.g.
            // on a 1080-pixel screen 30 * 1080 / 720 = 45 pixels.
            RelativeLayout.LayoutParams layoutParams1=(RelativeLayout.LayoutParams)(rewardLayout=itemView.findViewById(R.id.reward_rel)).getLayoutParams();{
                layoutParams1.width=scaler.scaleWidthInt(515);
                layoutParams1.height=(int)((30*AppState.screenWidth)/720);
                rewardLayout.setPadding(0,0,scaler.scaleWidthInt(20),0);
            }
            ((TextView)itemView.findViewById(R.id.reward_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(20));
            ((TextView)itemView.findViewById(R.id.reward_txt)).setTypeface(FontHolder.boldTypeface);

            //Gold Layout
            {
                goldLayout = itemView.findViewById(R.id.gold_lin);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.gold_img).getLayoutParams();
                // Each reward icon is a square 30/720 of screen width, the same size as the
                // strip's height.
                layoutParams3.width=layoutParams3.height = (int)((30*AppState.screenWidth)/720);
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) (goldText = itemView.findViewById(R.id.gold_txt)).getLayoutParams();
                layoutParams4.leftMargin=scaler.scaleWidthInt(4);
                goldText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(20));
                goldText.setTypeface(FontHolder.boldTypeface);

            }

            //Gems Layout
            {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) (gemsLayout = itemView.findViewById(R.id.gems_lin)).getLayoutParams();
                // Gems and notes get a 40-unit left margin to separate them from the item before;
                // gold, as the first item, gets none.
                layoutParams2.leftMargin=scaler.scaleWidthInt(40);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.gems_img).getLayoutParams();
                layoutParams3.width=layoutParams3.height = (int)((30*AppState.screenWidth)/720);
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) (gemsText = itemView.findViewById(R.id.gems_txt)).getLayoutParams();
                layoutParams4.leftMargin=scaler.scaleWidthInt(4);
                gemsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(20));
                gemsText.setTypeface(FontHolder.boldTypeface);

            }

            //Note Layout
            {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) (noteLayout = itemView.findViewById(R.id.note_lin)).getLayoutParams();
                layoutParams2.leftMargin=scaler.scaleWidthInt(40);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.note_img).getLayoutParams();
                layoutParams3.height=layoutParams3.width = (int)((30*AppState.screenWidth)/720);
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) (noteText = itemView.findViewById(R.id.note_txt)).getLayoutParams();
                layoutParams4.leftMargin=scaler.scaleWidthInt(4);
                noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(20));
                noteText.setTypeface(FontHolder.boldTypeface);

            }


            // The profile row is 493 units wide and 57/720 of screen width high, with margins of 2
            // above and 4 below; e.g. on a 1440-pixel screen the height is 57 * 1440 / 720 = 114.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) (profileLayout = itemView.findViewById(R.id.user_rel_profile)).getLayoutParams();
            layoutParams2.width=scaler.scaleWidthInt(493);
            layoutParams2.height=(int)((57*AppState.screenWidth)/720);
            layoutParams2.topMargin=(int)((2*AppState.screenWidth)/720);
            layoutParams2.bottomMargin=(int)((4*AppState.screenWidth)/720);
            (rankText = itemView.findViewById(R.id.rank)).setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(30));
            rankText.setTypeface(FontHolder.boldTypeface);

            // The avatar is a square 40/720 of screen width; the same params variable is then
            // reused for the name and the XP views.
            LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) (playerImage = itemView.findViewById(R.id.player_img)).getLayoutParams();
            layoutParams13.width=layoutParams13.height=(int)((40*AppState.screenWidth)/720);
            layoutParams13 = (LinearLayout.LayoutParams) (playerName = itemView.findViewById(R.id.player_name)).getLayoutParams();
            layoutParams13.leftMargin=scaler.scaleWidthInt(6);
            playerName.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(26));

            // The LayoutParams returned here, with R.id.xp_img passed alongside the name view, are
            // cast to LinearLayout and made a square 42/720 of screen width.
            layoutParams13 = (LinearLayout.LayoutParams)TextStyler.applyTypefaceAndGetParams(playerName,FontHolder.boldTypeface,itemView,R.id.xp_img);
            layoutParams13.width=layoutParams13.height=(int)((42*AppState.screenWidth)/720);
            layoutParams13 = (LinearLayout.LayoutParams) (xpValue = itemView.findViewById(R.id.xp_value)).getLayoutParams();
            layoutParams13.leftMargin=scaler.scaleWidthInt(4);
            xpValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(26));
            xpValue.setTypeface(FontHolder.boldTypeface);

        }
    }
}
