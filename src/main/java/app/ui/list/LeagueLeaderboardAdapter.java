/*
 * Feeds a RecyclerView one of two row kinds, chosen by `type`. With 1, each row shows a
 * leaderboard entry from `leaders`; with 2, each row shows a string from `titles`. Every row
 * inflates the same layout, which holds both an info text and a leader row. The holder constructor
 * sizes all views once against the screen width, and each bind only switches which part is visible
 * and fills it in. The signed-in user's entry is picked out by comparing ids from
 * PreferenceManager, and for any other `type` the count comes from `titles` while binding leaves
 * the row as inflated.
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

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.TextStyler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.util.AppState;
import app.util.FontHolder;
import app.model.LeaderboardEntry;

public class LeagueLeaderboardAdapter extends RecyclerView.Adapter {

 /**
  * Read only when `type` is 1, when its size is also the item count; entries are fetched again on
  * every bind.
  */
 private ArrayList<LeaderboardEntry> leaders;
 private ArrayList<String> titles;
 /**
  * Public and read on every count and bind, so changing it switches which list drives the rows: 1
  * means leaderboard entries, 2 means info titles.
  */
 public int type;
 private Context context;

 public LeagueLeaderboardAdapter(Context context,int type,ArrayList <LeaderboardEntry> leaders,ArrayList<String> titles) {
  this.type = 1;
  this.context =context;
  this.leaders = leaders;
  this.titles = titles;
  this.type = type;
  // The holder constructors use this instance for width scaling, so it is set before any holder
  // can be created.
  this.scaler =  AppState.getInstance();
  // the instance is not kept; only the constructor's side effects are needed
  new FontHolder(context);
 }

 @Override
 public int getItemCount() {
  if(type==1){
   return leaders.size();
  }
  return titles.size();
 }

 /**
  * Returns the size of the active list for every position, so all rows share one view type;
  * onCreateViewHolder ignores viewType and always inflates the same layout.
  */
 public int getItemViewType(int position) {
  if(type==1){
   return leaders.size();
  }
  return titles.size();
 }

 /**
  * The cast holds because onCreateViewHolder only creates LeaderboardViewHolder. Both visibilities
  * are set on every bind because holders are recycled between positions.
  */
 public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  LeaderboardViewHolder viewHolder = (LeaderboardViewHolder) holder;
  if(type==1){
   viewHolder.infoText.setVisibility(View.GONE);
   viewHolder.leaderRow.setVisibility(View.VISIBLE);

   // A match gets the highlighted background and any other entry the plain one; both branches set
   // it, so a recycled row does not keep another entry's highlight.
   if(PreferenceManager.getUserId().equals(leaders.get(position).getUserId())){
    viewHolder.leaderRow.setBackgroundResource(R.drawable.bg_lguest_event);
   }else{
       viewHolder.leaderRow.setBackgroundResource(R.drawable.bg_lall);
   }

   // This formatted rank is always replaced by the switch below: ranks 1 to 3 clear the text, and
   // others write getRank() as plain text.
   viewHolder.rankText.setText(PreferenceManager.formatNumber(leaders.get(position).getRank()));
   viewHolder.userPoints.setText(PreferenceManager.formatNumber(leaders.get(position).getScore()));
   viewHolder.playerName.setText(leaders.get(position).getName());
   // The placeholder shows while the avatar loads.
   Glide.with(context).load(leaders.get(position).getAvatarUrl()).apply(new RequestOptions().placeholder(R.drawable.bg_userw)).into(viewHolder.userImage);

   viewHolder.playGameText.setText(PreferenceManager.formatNumber(leaders.get(position).getChest().getCount()));

   // A rewardIndex of -1 hides the whole reward strip. Any other value shows it, and each of the
   // six rows appears only when its amount is non-zero: gold 500 with all others 0 leaves only row
   // 0 visible, reading the formatted 500.
   if(leaders.get(position).getRewardIndex()!=-1){
    viewHolder.rewardLayout.setVisibility(View.VISIBLE);
    viewHolder.rewardRows[0].setVisibility((leaders.get(position).getRewards().getGold()==0?View.GONE:View.VISIBLE));
    viewHolder.rewardRows[1].setVisibility((leaders.get(position).getRewards().getGems()==0?View.GONE:View.VISIBLE));
    viewHolder.rewardRows[2].setVisibility((leaders.get(position).getRewards().getCoins()==0?View.GONE:View.VISIBLE));
    viewHolder.rewardRows[3].setVisibility((leaders.get(position).getRewards().getTickets()==0?View.GONE:View.VISIBLE));
    viewHolder.rewardRows[4].setVisibility((leaders.get(position).getRewards().getEnergy()==0?View.GONE:View.VISIBLE));
    viewHolder.rewardRows[5].setVisibility((leaders.get(position).getRewards().getStones()==0?View.GONE:View.VISIBLE));

    // All six texts are written whether or not their row is visible, so every reward row holds
    // this entry's amount.
    viewHolder.stoneNames[0].setText(PreferenceManager.formatNumber(leaders.get(position).getRewards().getGold()));
    viewHolder.stoneNames[1].setText(PreferenceManager.formatNumber(leaders.get(position).getRewards().getGems()));
    viewHolder.stoneNames[2].setText(PreferenceManager.formatNumber(leaders.get(position).getRewards().getCoins()));
    viewHolder.stoneNames[3].setText(PreferenceManager.formatNumber(leaders.get(position).getRewards().getTickets()));
    viewHolder.stoneNames[4].setText(PreferenceManager.formatNumber(leaders.get(position).getRewards().getEnergy()));
    viewHolder.stoneNames[5].setText(PreferenceManager.formatNumber(leaders.get(position).getRewards().getStones()));
   }else{
    viewHolder.rewardLayout.setVisibility(View.GONE);
   }

   // getRank() is unboxed here, so a null rank throws NullPointerException.
   int rank = leaders.get(position).getRank();
   // Each case sets both the chest and the rank background, so a recycled row never keeps a
   // previous entry's badge. setBackgroundResource(0) removes the badge for rank 4 and beyond, so
   // rank 7 shows chest_rank4 and the text "7".
   switch(rank) {
    case 1:
     viewHolder.chestIcon.setBackgroundResource(R.drawable.chest_rank1);
     viewHolder.rankText.setBackgroundResource(R.drawable.evnt_rank_1);
     viewHolder.rankText.setText("");
     break;
    case 2:
     viewHolder.chestIcon.setBackgroundResource(R.drawable.chest_rank2);
     viewHolder.rankText.setBackgroundResource(R.drawable.evnt_rank_2);
     viewHolder.rankText.setText("");
     break;
    case 3:
     viewHolder.chestIcon.setBackgroundResource(R.drawable.chest_rank3);
     viewHolder.rankText.setBackgroundResource(R.drawable.evnt_rank_3);
     viewHolder.rankText.setText("");
     break;
    default:
     viewHolder.chestIcon.setBackgroundResource(R.drawable.chest_rank4);
     viewHolder.rankText.setBackgroundResource(0);
     viewHolder.rankText.setText(""+leaders.get(position).getRank().toString());
     break;
   }


  }else if(type==2){
   viewHolder.infoText.setVisibility(View.VISIBLE);
   viewHolder.leaderRow.setVisibility(View.GONE);
   viewHolder.infoText.setText(titles.get(position));
   // Backgrounds alternate by position parity: positions 0 and 2 get info_1, and position 1 gets
   // info_2.
   viewHolder.infoText.setBackgroundResource((position%2 ==0) ?  R.drawable.info_1 : R.drawable.info_2);
  }


 }

 /**
  * Every row uses item_league_leaderboard, which must contain both the info text and the leader
  * row that onBindViewHolder toggles.
  */
 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  View view = LayoutInflater.from(context).inflate(R.layout.item_league_leaderboard, parent, false);
  return new LeaderboardViewHolder(view);
 }

 /**
  * A non-static inner class, so it reads the adapter's scaler and context. All sizing happens here
  * once per holder, not per bind. Lengths are fractions of AppState.screenWidth over 720,
  * multiplied before dividing so that small values do not truncate to zero: on a 1080-wide screen,
  * 64*1080/720 gives 96.
  */
 class LeaderboardViewHolder extends RecyclerView.ViewHolder {
  LeaderboardViewHolder(View view) {
   super(view);

   //main info
   this.infoText = (TextView)view.findViewById(R.id.info_txt);
   ((LinearLayout.LayoutParams)infoText.getLayoutParams()).width = scaler.scaleWidthInt(455);
   // Vertical padding is 10/720 of the screen width, which is 15 pixels on a 1080-wide screen.
   infoText.setPadding(scaler.scaleWidthInt(10),AppState.screenWidth*10/720,scaler.scaleWidthInt(10),AppState.screenWidth*10/720);
   infoText.setTypeface(FontHolder.boldTypeface);
   infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(20));

   //main container
   this.leaderRow = (RelativeLayout)view.findViewById( R.id.leader_rel);
   LinearLayout.LayoutParams leaderRowParams = (LinearLayout.LayoutParams)this.leaderRow.getLayoutParams();
   leaderRowParams.width = scaler.scaleWidthInt(439);
   // The row is 64/720 of the screen width tall with 4/720 margins, so 96 and 6 pixels at 1080
   // wide.
   leaderRowParams.height = 64*AppState.screenWidth/720;
   leaderRowParams.topMargin = 4*AppState.screenWidth/720;
   leaderRowParams.bottomMargin = 4*AppState.screenWidth/720;

   this.rankText = (TextView)view.findViewById(R.id.rank);
   RelativeLayout.LayoutParams rankParams = (RelativeLayout.LayoutParams)rankText.getLayoutParams();
   rankParams.width = scaler.scaleWidthInt(48);
   rankParams.height = AppState.screenWidth*30/720;
   rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(25));
   rankText.setTypeface(FontHolder.boldTypeface);

   this.chestFrame = (FrameLayout)view.findViewById( R.id.chest_frm);
   RelativeLayout.LayoutParams chestFrameParams = (RelativeLayout.LayoutParams)chestFrame.getLayoutParams();
   chestFrameParams.width = scaler.scaleWidthInt(73);
   chestFrameParams.height = 53* AppState.screenWidth/720;


   this.chestIcon = (ImageView)view.findViewById(R.id.chest);
   FrameLayout.LayoutParams chestIconParams = (FrameLayout.LayoutParams)chestIcon.getLayoutParams();
   chestIconParams.width = scaler.scaleWidthInt(50);
   chestIconParams.height = 47* AppState.screenWidth/720;


   this.userImage = (CircleImageView)view.findViewById( R.id.user_img);
   // The frame and the picture are both square, at 58/720 and 54/720 of the screen width. At 720
   // wide the frame is 58 and the picture 54, leaving 2 pixels on each side.
   RelativeLayout.LayoutParams userPictureParams = (RelativeLayout.LayoutParams)view.findViewById(R.id.user_img_frm).getLayoutParams();
   userPictureParams.width = 58*AppState.screenWidth/720;
   userPictureParams.height = userPictureParams.width;
   userPictureParams.leftMargin = scaler.scaleWidthInt(10);

   FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)userImage.getLayoutParams();
   params.width = 54*AppState.screenWidth/720;
   params.height = params.width;

   this.playerName = (TextView)view.findViewById(R.id.player_name);
   RelativeLayout.LayoutParams playerNameParams = (RelativeLayout.LayoutParams)playerName.getLayoutParams();
   playerNameParams.leftMargin = scaler.scaleWidthInt(6);
   playerName.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(24));

   // The returned params are cast to LinearLayout.LayoutParams and sized to 28 scaled width by
   // 18/720 of the screen width, so play_game_img must sit in a LinearLayout.
   LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams)TextStyler.applyTypefaceAndGetParams(playerName, FontHolder.boldTypeface, view, R.id.play_game_img);
   imgParams.width = scaler.scaleWidthInt(28);
   imgParams.height = 18*AppState.screenWidth/720;



   this.playGameText = (TextView)view.findViewById(R.id.play_game);
   LinearLayout.LayoutParams playGameParams = (LinearLayout.LayoutParams)playGameText.getLayoutParams();
   playGameParams.leftMargin = scaler.scaleWidthInt(6);

   playGameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(24));

   // The returned params are cast to RelativeLayout.LayoutParams, so player_point_lin must sit
   // directly in a RelativeLayout; its width is scaled from 110.
   RelativeLayout.LayoutParams linLayoutParams = (RelativeLayout.LayoutParams)TextStyler.applyTypefaceAndGetParams(playGameText, FontHolder.boldTypeface, view, R.id.player_point_lin);
   linLayoutParams.width = scaler.scaleWidthInt(110);

   TextView pointText = (TextView)view.findViewById(R.id.point_txt);
   pointText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(16));
   pointText.setTypeface(FontHolder.boldTypeface);


   this.userPoints = (TextView)view.findViewById(R.id.user_point);
   userPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
   userPoints.setTypeface(FontHolder.boldTypeface);

   //rewards
   rewardLayout = (LinearLayout)view.findViewById( R.id.reward_lin);

   // findViewById on a view matches the view itself, so this lookup returns rewardLayout and these
   // are its own params.
   LinearLayout.LayoutParams rewardLayoutParams = (LinearLayout.LayoutParams) rewardLayout.findViewById(R.id.reward_lin).getLayoutParams();
   rewardLayoutParams.width = scaler.scaleWidthInt(455);
   rewardLayoutParams.height = AppState.screenWidth*30/720;

   // The arrays already exist here because Java runs field initializers after super(view) and
   // before the rest of this body. Names lin1 to lin6, stone1 to stone6 and stone_name1 to
   // stone_name6 make index i follow the reward order used in onBindViewHolder: 0 gold, 1 gems, 2
   // coins, 3 tickets, 4 energy, 5 stones.
   for(int i=0;i<rewardRows.length;i++){
    // The first row gets a right margin scaled from 10, and every later row one scaled from 20.
    rewardRows[i] = (LinearLayout)ResourceViewFinder.findViewByName(context,context.getResources(),"lin"+(i+1),"id",view);
    ((LinearLayout.LayoutParams)rewardRows[i].getLayoutParams()).rightMargin = scaler.scaleWidthInt(i>0?20:10);

    stoneIcons[i] = (ImageView)ResourceViewFinder.findViewByName(context,context.getResources(),"stone"+(i+1),"id",view);
    LinearLayout.LayoutParams stonesParams = (LinearLayout.LayoutParams)stoneIcons[i].getLayoutParams();
    // Icons are square at 30/720 of the screen width, the same as the strip's height.
    stonesParams.width = stonesParams.height=AppState.screenWidth*30/720;

    stoneNames[i] = (TextView)ResourceViewFinder.findViewByName(context,context.getResources(),"stone_name"+(i+1),"id",view);
    ((LinearLayout.LayoutParams)stoneNames[i].getLayoutParams()).leftMargin = scaler.scaleWidthInt(4);
    stoneNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(24));
    stoneNames[i].setTypeface(FontHolder.boldTypeface);

   }

  }

  //info
  private TextView infoText;
  //data part
  private RelativeLayout leaderRow;
  //rank and chest
  private TextView rankText;
  private FrameLayout chestFrame;
  private ImageView chestIcon;
  //player detail
  private CircleImageView userImage;
  private TextView playerName;
  private TextView playGameText, userPoints;
  //reward part
  private LinearLayout rewardLayout;
  /**
   * Fixed at six, matching the six reward amounts bound in order.
   */
  private LinearLayout[] rewardRows = new LinearLayout[6];
  private TextView[] stoneNames = new TextView[6];
  private ImageView[] stoneIcons = new ImageView[6];

 }

 /**
  * Set in the adapter constructor and read by every holder constructor for width scaling.
  */
 private AppState scaler;
}
