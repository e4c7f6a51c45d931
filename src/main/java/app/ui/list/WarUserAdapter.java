/*
 * Lists war participants in a RecyclerView, with each row showing a player's avatar, name and rank
 * and the same prize value on every row. Rank is the row's position plus one, so the order of the
 * list passed in defines rank. The holder constructor sizes and styles all views once against the
 * screen width. Each bind then only fills the text and image and sets the background, with the
 * signed-in user's row on a distinct one.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;

import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.util.AppState;
import app.util.FontHolder;
import app.model.PlayerInfo;

public class WarUserAdapter extends RecyclerView.Adapter{

    /**
     * The list is kept by reference, so item count and binds follow its current contents; prize is
     * a single amount shown on all rows.
     */
    public WarUserAdapter(Context context, List<PlayerInfo> warUsers,long prize) {
        this.context =  context;
        this.warUsers =  warUsers;
        this.prize = prize;
        this.scaler = AppState.getInstance();
        // the instance is not kept; only the constructor's side effects are needed
        new FontHolder(context);
    }

    @Override
    public int getItemCount() {
        return warUsers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WarUserViewHolder viewHolder = (WarUserViewHolder) holder;
        // No placeholder is set, so the picture area follows Glide's default until the avatar
        // loads.
        Glide.with(context).load(warUsers.get(position).getAvatarUrl()).into(viewHolder.profileImage);
        viewHolder.nameText.setText(warUsers.get(position).getName());
        // Every row shows the same formatted prize; it does not come from the player.
        viewHolder.offerValueText.setText(PreferenceManager.formatNumber(prize));

        // Compared with the id from PreferenceManager. Both branches set a background, so a
        // recycled holder never keeps the green highlight from another player.
        if(warUsers.get(position).getUserId().equals(PreferenceManager.getUserId())){
            viewHolder.frame.setBackgroundResource(R.drawable.user_war_green);
        }else{
            viewHolder.frame.setBackgroundResource(R.drawable.war_user_item_bg);
        }
        // Rank comes from position, not player data: position 0 shows 1 and position 9 shows 10.
        viewHolder.rankText.setText(PreferenceManager.formatNumber(position+1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses war_user_item regardless of viewType.
        View view = ViewInflater.inflate(parent,R.layout.war_user_item, parent, false);
        return new WarUserViewHolder(view);
    }

    /**
     * An inner class that reads the adapter's scaler; all sizes are set once, when the holder is
     * created.
     */
    class WarUserViewHolder extends RecyclerView.ViewHolder{

        protected FrameLayout frame;
        protected TextView rankText,nameText,offerValueText;
        protected TextView goldTitleText;
        protected CircleImageView profileImage;


        public WarUserViewHolder(View itemView) {
            super(itemView);

            //main frame
            this.frame = (FrameLayout)itemView.findViewById(R.id.war_frm_frm);
            // The frame is 406 scaled wide and 62/720 of the screen width tall, which is 93 pixels
            // at 1080 wide.
            FrameLayout .LayoutParams params = (FrameLayout.LayoutParams)this.frame.getLayoutParams();
            params.width = scaler.scaleWidthInt(406);
            params.height = scaleHeight(62);
            params.leftMargin = scaler.scaleWidthInt(4);
            params.rightMargin = scaler.scaleWidthInt(4);

            //leader board rank
            this.rankText =  (TextView)itemView.findViewById(R.id.rank);
            FrameLayout.LayoutParams rankParams = (FrameLayout.LayoutParams)rankText.getLayoutParams();
            rankParams.width = scaleHeight(38);
            rankParams.height = scaleHeight(40);
            // A top margin of -5/720 lifts the rank; the picture and name get the same value, so
            // the three stay aligned.
            rankParams.topMargin = scaleHeight(-5);
            rankParams.leftMargin = scaler.scaleWidthInt(12);
            rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(22));
            rankText.setTypeface(FontHolder.boldTypeface);

            this.profileImage = (CircleImageView) itemView.findViewById(R.id.profile_pic);
            FrameLayout.LayoutParams profileImageParams = (FrameLayout.LayoutParams)profileImage.getLayoutParams();
            profileImageParams.width = scaleHeight(38);
            profileImageParams.height= scaleHeight(38);
            // Left margins of 12, 64 and 120 place rank, picture and name left to right inside the
            // frame.
            profileImageParams.leftMargin = scaler.scaleWidthInt(64);
            profileImageParams.topMargin = scaleHeight(-5);

            //user name text
            this.nameText = (TextView)itemView.findViewById(R.id.txt_name);
            FrameLayout.LayoutParams nameParams = (FrameLayout.LayoutParams)nameText.getLayoutParams();
            nameParams.topMargin = scaleHeight(-5);
            nameParams.leftMargin = scaler.scaleWidthInt(120);
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(22));
            nameText.setTypeface(FontHolder.boldTypeface);

            //rewards on behalf of user win war
            LinearLayout goldLin = (LinearLayout)itemView.findViewById(R.id.gold_frm);
            FrameLayout.LayoutParams goldLinParams = (FrameLayout.LayoutParams)goldLin.getLayoutParams();
            // The gold block is only laid out here, 150 scaled wide; offerValueText is its one
            // bound child.
            goldLinParams.width = scaler.scaleWidthInt(150);
            goldLinParams.rightMargin = scaler.scaleWidthInt(4);


            //gold icon and header title
            this.goldTitleText = (TextView)itemView.findViewById(R.id.txt_gold_title);
            LinearLayout.LayoutParams goldPrizeTextParams = (LinearLayout.LayoutParams)goldTitleText.getLayoutParams();
            goldPrizeTextParams.leftMargin = scaler.scaleWidthInt(10);
            goldPrizeTextParams.topMargin = scaleHeight(4);
            goldPrizeTextParams.bottomMargin = scaleHeight(8);
            goldTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(16));
            goldTitleText.setTypeface(FontHolder.boldTypeface);

            LinearLayout goldlin = (LinearLayout)itemView.findViewById(R.id.goldlin);
            ((LinearLayout.LayoutParams)goldlin.getLayoutParams()).topMargin = scaleHeight(-8);

            View img = itemView.findViewById(R.id.coin);
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams)img.getLayoutParams();
            // The coin is square at 24/720 of the screen width, 36 pixels at 1080 wide.
            imageParams.width = scaleHeight(24);
            imageParams.height = scaleHeight(24);
            imageParams.topMargin = scaleHeight(2);

            //offer value text
            this.offerValueText = (TextView)itemView.findViewById(R.id.offer_value);
            ((LinearLayout.LayoutParams)offerValueText.getLayoutParams()).leftMargin = scaler.scaleWidthInt(10);
            offerValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(19));
            offerValueText.setTypeface(FontHolder.boldTypeface);


        }


        /**
         * Scales by AppState.screenWidth with integer division, multiplying first: at 1080 wide,
         * 38 becomes 57.
         */
        private int scaleHeight(int dps){
            return AppState.screenWidth*dps/720;
        }
    }

    private Context context;
    private List<PlayerInfo> warUsers;
    private AppState scaler;
    /**
     * Formatted once per bind for every row; it is never changed after construction.
     */
    private long prize;
}
