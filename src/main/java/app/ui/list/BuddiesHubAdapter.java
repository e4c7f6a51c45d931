/*
 * Shows one card per BuddyInfo with the buddy's name, formatted gold and avatar, plus an action
 * button. The button's label and enabled state come from inviteMode, filterMode and the item's
 * table id. onCreateViewHolder inflates the item layout, and BuddyViewHolder sizes every view from
 * the screen width once per holder. onBindViewHolder then fills text and rebuilds the click
 * listeners on every bind. Each listener gets this adapter and the item; the action listener also
 * gets the position and the holder.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BuddyInfo;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.DealClickListener;
import app.ui.listeners.ViewInflater;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BuddiesHubAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<BuddyInfo> buddies;
    public AppState screen;
    public SoundManager userStore;
    public LoadingDialog settings;
    public int filterMode = 0;
    public ArrayList<BuddyInfo> blockedList;
    public ArrayList<BuddyInfo> friendList;
    public boolean inviteMode;

    /**
     * Only some arguments are stored. filterMode is not a parameter: it starts at 0 and changes
     * only through its public field.
     */
    public BuddiesHubAdapter(ArrayList<BuddyInfo> items, Context context, SoundManager userStore, LoadingDialog settings, ArrayList<BuddyInfo> blocked, ArrayList<BuddyInfo> friendList, ArrayList<BuddyInfo> frndsList, boolean inviteMode) {
        this.buddies = items;
        this.context = context;
        this.screen = AppState.getInstance();
        this.userStore = userStore;
        this.settings = settings;
        this.blockedList = blocked;
        this.friendList = friendList;
        this.inviteMode = inviteMode;
    }

    @Override
    public int getItemCount() {
        // The count follows whatever list the caller passed in, because the adapter keeps a
        // reference to it rather than a copy.
        return buddies.size();
    }

    public long lastUpdate = 0;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BuddyViewHolder viewHolder = (BuddyViewHolder) holder;
        final BuddyInfo item = buddies.get(position);
        viewHolder.nameView.setText(item.getName());
        viewHolder.goldText.setText(PreferenceManager.formatAmount(item.getGold()));

        // Glide ties the request to the context, and loading into the view replaces any earlier
        // request still pending for this recycled avatar.
        Glide.with(this.context).load(item.getImageUrl()).into(viewHolder.avatar);

        if (!inviteMode) {
            // Filter 3 turns the button into "Add Friend", enabled per item.canAddFriend, whatever
            // the table id.
            if (this.filterMode == 3) {
                viewHolder.actionButton.setText("Add Friend");
                viewHolder.actionButton.setEnabled(item.canAddFriend);
            } else {
                // A non-null table id always shows JOIN TABLE, enabled only when the id is
                // non-empty. For example, "" gives a disabled JOIN TABLE. A null id falls through
                // to the UN-BLOCK branch instead.
                if (item.getTableId() != null) {
                    if (!item.getTableId().equals("")) {
                        viewHolder.actionButton.setText("JOIN TABLE");
                        viewHolder.actionButton.setEnabled(true);
                    } else {
                        viewHolder.actionButton.setText("JOIN TABLE");
                        viewHolder.actionButton.setEnabled(false);
                    }
                } else {
                    // This is the only branch that sets the button's visibility; the other
                    // branches leave it as previously set.
                    viewHolder.actionButton.setVisibility(View.VISIBLE);
                    viewHolder.actionButton.setText("UN-BLOCK");
                    viewHolder.actionButton.setEnabled(item.actionEnabled);
                }
            }
        } else {
            // The gold row is only ever set GONE here. Non-invite binds leave its visibility
            // untouched.
            viewHolder.goldLayout.setVisibility(View.GONE);
            viewHolder.actionButton.setText("Invite");
            viewHolder.actionButton.setEnabled(item.actionEnabled);
        }

        // Listeners are rebuilt on every bind so they carry this bind's item and position rather
        // than those of a holder's earlier use.
        viewHolder.actionButton.setOnClickListener(new DealClickListener(this, item, position, viewHolder));
        viewHolder.avatar.setOnClickListener(new ContinueClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = ViewInflater.inflate(parent, R.layout.item_buddies_hub, parent, false);
        return new BuddyViewHolder(view);
    }

    /**
     * This is an inner class so the constructor can read the adapter's screen field.
     */
    public class BuddyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, goldText;
        public CircleImageView avatar;
        public TextView actionButton;
        public LinearLayout goldLayout;

        public BuddyViewHolder(View itemView) {
            super(itemView);
            // Sizes are given in units of a 720-wide design. For example, on a 1080px-wide screen
            // scale(266) = 1080*266/720 = 399px tall.
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) itemView.findViewById(R.id.frm_invite).getLayoutParams();
            param.width = screen.scaleWidthInt(206);
            param.height = scale(266);
            param.leftMargin = screen.scaleWidthInt(20);
            param.topMargin = scale(20);

            LinearLayout.LayoutParams frameParam =  (LinearLayout.LayoutParams) itemView.findViewById(R.id.profile_frm).getLayoutParams();
            frameParam.width = frameParam.height = scale(106);

            avatar = itemView.findViewById(R.id.user_img);
            FrameLayout.LayoutParams avatarParam = (FrameLayout.LayoutParams) avatar.getLayoutParams();
            avatarParam.width = avatarParam.height = scale(95);

            nameView =  itemView.findViewById(R.id.player_name);
            // The text size is set in raw pixels, so it tracks the scaled layout rather than the
            // user's font scale.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.scaleWidth(26));
            nameView.setTypeface(FontHolder.boldTypeface);

            goldLayout =  itemView.findViewById(R.id.gold_linear);
            LinearLayout.LayoutParams goldIconlp = (LinearLayout.LayoutParams) itemView.findViewById(R.id.gold_icon).getLayoutParams();
            goldIconlp.width = goldIconlp.height = scale(28);

            goldText = itemView.findViewById(R.id.gold_txt);
            LinearLayout.LayoutParams goldValue_lp = (LinearLayout.LayoutParams) goldText.getLayoutParams();
            goldValue_lp.leftMargin = screen.scaleWidthInt(10);
            goldText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.scaleWidth(24));
            goldText.setTypeface(FontHolder.boldTypeface);

            actionButton =  itemView.findViewById(R.id.btn_invite);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) actionButton.getLayoutParams();
            lp.width = screen.scaleWidthInt(168);
            lp.height = scale(53);
            lp.topMargin = scale(6);
            lp.bottomMargin = scale(6);

            // The bottom-only padding shifts the label up inside the 53-unit-tall button.
            actionButton.setPadding(0, 0, 0, scale(10));
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screen.scaleWidth(22));
            actionButton.setTypeface(FontHolder.boldTypeface);
        }

        // Scales a size given on a 720-unit design to the current screen.
        public final int scale(int xml) {
            // The multiply happens before the integer divide so little precision is lost. For
            // example, width 1080 and 106 gives 114480/720 = 159.
            return (screen.screenWidth * xml) / 720;
        }
    }

}
