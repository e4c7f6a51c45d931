/*
 * Binds leaderboard entries to rows that show rank, flag, avatar, name, level and a gold amount.
 * Rank comes only from the row's position, so the order of the list given to the constructor is
 * the ranking shown. onCreateViewHolder inflates item_leaderboard, and the inner holder sizes
 * every child once, using the screen width and the adapter's scaler field. onBindViewHolder only
 * fills in data and backgrounds.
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

import app.ui.listeners.TextStyler;
import app.ui.listeners.ViewInflater;

import app.util.AppState;
import app.util.FontHolder;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.model.LeaderboardEntry;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardHolder> {

  public Context context;
  public ArrayList<LeaderboardEntry> entries;
  public int mode = 0;
  /**
   * Passed in by the caller. Each holder calls it while being built, so it must be non-null before
   * the first onCreateViewHolder.
   */
  public AppState scaler;

  /**
   * The list is stored by reference, so getItemCount and onBindViewHolder read whatever it holds
   * when they run.
   */
  public LeaderboardAdapter(ArrayList<LeaderboardEntry> list, Context ctx, int mode, AppState scaler) {
    context = ctx;
    entries = list;
    this.mode = mode;
    this.scaler = scaler;
  }

  @Override
  public LeaderboardHolder onCreateViewHolder(ViewGroup parent, int type) {
    View view = ViewInflater.inflate(parent, R.layout.item_leaderboard, parent, false);
    return new LeaderboardHolder(view);
  }

  @Override
  public void onBindViewHolder(LeaderboardHolder holder, int position) {
    LeaderboardEntry entry = entries.get(position);
      // Mode 3 shows the entry's total gold and any other mode its won gold. Either string goes
      // through PreferenceManager.formatAmount before display.
      String showRank = mode == 3 ? entry.getTotalGold() : entry.getWonGold();
    holder.goldText.setText(PreferenceManager.formatAmount(showRank));
    holder.levelText.setText("Level : "+entry.getLevel().getValue());
    holder.nameText.setText(entry.getName());
    // Glide loads both images into the holder's views; the flag shows game_flag while its own
    // image is loading.
    com.bumptech.glide.Glide.with(context).load(entry.getImageUrl()).into(holder.playerImage);
    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context)
        .load(entry.getFlagUrl())
        .placeholder(R.drawable.game_flag))
        .into(holder.flagImage);
    // Highlight the row of the signed-in player.
    if (entry.getUserId().equals(PreferenceManager.getUserId())) {
      // Both branches set a background because rows are recycled; without the else, a reused row
      // would keep an earlier player's highlight. getUserId must not return null, since equals is
      // called on it.
      holder.rowLayout.setBackgroundResource(R.drawable.leaderboard_you);
    } else {
      holder.rowLayout.setBackgroundResource(R.drawable.leaderboard_all);
    }
    // The first three positions get medal drawables with empty text and the rest get a number.
    // Each branch resets both text and background for the same recycling reason. Position 3 shows
    // 4 because numbering starts at 1.
    switch (position) {
      case 0:
        holder.rankText.setText("");
        holder.rankText.setBackgroundResource(R.drawable.topper1);
        break;
      case 1:
        holder.rankText.setText("");
        holder.rankText.setBackgroundResource(R.drawable.topper2);
        break;
      case 2:
        holder.rankText.setText("");
        holder.rankText.setBackgroundResource(R.drawable.topper3);
        break;
      default:
        // Resource 0 clears any medal background left from an earlier bind.
        holder.rankText.setBackgroundResource(0);
        holder.rankText.setText("" + (position + 1));
        break;
    }
  }

  @Override
  public int getItemCount() {
    return entries.size();
  }

  /**
   * ViewHolder class
   */
  public class LeaderboardHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rowLayout;
    public TextView rankText, nameText, levelText, goldText;
    public ImageView flagImage;
    public CircleImageView playerImage;
    public FrameLayout userBgFrame;

    public LeaderboardHolder(View itemView) {
      super(itemView);

      rowLayout = itemView.findViewById(R.id.row_ranker);
      LinearLayout.LayoutParams rowParam =
          (LinearLayout.LayoutParams) rowLayout.getLayoutParams();
      // Row width uses scaleWidthInt(1108), while heights and top margins use value * screenWidth
      // / 720. At screenWidth 1080 the row is 80 * 1080 / 720 = 120 px tall with a 6 px top gap.
      rowParam.width = scaler.scaleWidthInt(1108);
      rowParam.height = 80 * AppState.screenWidth / 720;
      rowParam.topMargin = 4 * AppState.screenWidth / 720;
      rankText = itemView.findViewById(R.id.player_rank);
      RelativeLayout.LayoutParams rankParam =
          (RelativeLayout.LayoutParams) rankText.getLayoutParams();
      rankParam.height = 62 * AppState.screenWidth / 720;
      rankParam.topMargin = 5 * AppState.screenWidth / 720;
      rankParam.leftMargin = scaler.scaleWidthInt(20);
      rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(34));
      rankText.setTypeface(FontHolder.boldTypeface);
      flagImage = itemView.findViewById(R.id.player_flag);
      RelativeLayout.LayoutParams flagParam =
          (RelativeLayout.LayoutParams) flagImage.getLayoutParams();
      flagParam.width = scaler.scaleWidthInt(96);
      flagParam.height = 54 * AppState.screenWidth / 720;
      flagParam.leftMargin = scaler.scaleWidthInt(120);
      View playerLin = itemView.findViewById(R.id.player_profile_lin);
      RelativeLayout.LayoutParams playerLinParam =
          (RelativeLayout.LayoutParams) playerLin.getLayoutParams();
      playerLinParam.width = scaler.scaleWidthInt(450);

      userBgFrame = itemView.findViewById(R.id.leader_user_bg);
      LinearLayout.LayoutParams userBgParam =
          (LinearLayout.LayoutParams) userBgFrame.getLayoutParams();
      // The frame is a 64-unit square around the 60-unit player image. At screenWidth 1080 that is
      // 96 px around 90 px, leaving 3 px on each side.
      userBgParam.width = 64 * AppState.screenWidth / 720;
      userBgParam.height = 64 * AppState.screenWidth / 720;
      playerImage = itemView.findViewById(R.id.player_img);
      FrameLayout.LayoutParams playerImgParam =
        (FrameLayout.LayoutParams)playerImage.getLayoutParams();
      playerImgParam.width = 60 * AppState.screenWidth / 720;
      playerImgParam.height = 60 * AppState.screenWidth / 720;
      View profileLin = itemView.findViewById(R.id.profile_linear);
      LinearLayout.LayoutParams profileParam =
          (LinearLayout.LayoutParams) profileLin.getLayoutParams();
      profileParam.leftMargin = scaler.scaleWidthInt(20);
      nameText = itemView.findViewById(R.id.player_name);
      levelText = itemView.findViewById(R.id.user_level);
      nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(26));
      nameText.setTypeface(FontHolder.boldTypeface);
      levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(20));
      RelativeLayout.LayoutParams chipsParams =
          (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(levelText, FontHolder.boldTypeface, itemView, R.id.chips_lin);
      chipsParams.width = scaler.scaleWidthInt(240);
      chipsParams.height = 60 * AppState.screenWidth / 720;
      chipsParams.topMargin = 6 * AppState.screenWidth / 720;
      chipsParams.rightMargin = scaler.scaleWidthInt(10);
      View goldImg = itemView.findViewById(R.id.gold_icon);
      LinearLayout.LayoutParams goldParams =
          (LinearLayout.LayoutParams) goldImg.getLayoutParams();
      goldParams.width = scaler.scaleWidthInt(48);
      goldParams.height = 50 * AppState.screenWidth / 720;
      goldText = itemView.findViewById(R.id.player_won_gold);
      LinearLayout.LayoutParams goldParam =
          (LinearLayout.LayoutParams) goldText.getLayoutParams();
      goldParam.leftMargin = scaler.scaleWidthInt(10);
      goldText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(32));
      goldText.setTypeface(FontHolder.boldTypeface);
    }
  }
}
