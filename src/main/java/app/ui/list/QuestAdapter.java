/*
 * Binds a list of quest records to fixed-size rows, each with an icon, a title, a progress bar, a
 * gem reward, an extra-chip reward, a claim button and a watch-video frame. The adapter's view
 * holder sizes every child once from the screen width when the row is created. Binding fills in
 * the text and progress and sets up the animations and enabled state from each quest's status. It
 * also attaches click listeners that carry the row position and an action code.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;
import app.ui.listeners.TextStyler;
import app.ui.listeners.TouchConsumer2;

import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import app.model.QuestItem;

import com.bumptech.glide.Glide;
import com.callalin.Activity.DashBoard;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;

public class QuestAdapter extends RecyclerView.Adapter {
    /**
     * Used by Glide to load row icons, so it must stay valid while rows are bound.
     */
    public Context context;
    /**
     * Held by reference rather than copied, so a caller that changes this list must notify the
     * adapter before the next layout pass.
     */
    public ArrayList<QuestItem> items;
    /**
     * Singleton fetched once at construction and used by the view holder to scale widths and text
     * sizes.
     */
    public AppState scaler = AppState.getInstance();
    public SoundManager clickListener;
    public LoadingDialog itemCallback;
    public long lastTime = 0;

    public QuestAdapter(ArrayList<QuestItem> list, Context context2, SoundManager onItemClickListener, LoadingDialog onMonthDataSelectedListener) {
        this.items = list;
        this.context = context2;
        this.clickListener = onItemClickListener;
        this.itemCallback = onMonthDataSelectedListener;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestViewHolder quesetViewHolder = (QuestViewHolder) viewHolder;
        this.items.get(i).getIconUrl();
        // Glide ties the image request to the context and loads straight into the holder's icon
        // view.
        Glide.with(this.context).load(this.items.get(i).getIconUrl()).into(quesetViewHolder.icon);
        quesetViewHolder.title.setText(this.items.get(i).getTitle());
        // Sets the progress text first; status 2 below replaces it.
        quesetViewHolder.completeText.setText(this.items.get(i).getCompleted() + " Out of " + this.items.get(i).getTarget());
        // Max is set before progress so the bar can hold the completed count. For example, target
        // 10 and completed 4 shows the bar 40 percent full.
        quesetViewHolder.seekBar.setMax(this.items.get(i).getTarget());
        quesetViewHolder.seekBar.setProgress(this.items.get(i).getCompleted());
        // Holders are recycled and status 2 hides the bar, so it is shown again here before the
        // status decides.
        quesetViewHolder.seekBar.setVisibility(View.VISIBLE);
        quesetViewHolder.gemsReward.setText(PreferenceManager.formatNumber(this.items.get(i).getGemsReward().intValue()));
        quesetViewHolder.extraChipsValue.setText(PreferenceManager.formatNumber(this.items.get(i).getExtraChips().intValue()));
        // A recycled holder may still run the pulse or bounce from an earlier claimable row, so
        // both animations are stopped before the status check.
        if (quesetViewHolder.claimButton.getAnimation() != null) {
            quesetViewHolder.claimButton.clearAnimation();
        }
        if (quesetViewHolder.videoIcon.getAnimation() != null) {
            quesetViewHolder.videoIcon.clearAnimation();
        }
        // -1: not claimable, 1: ready to claim, 2: all rewards claimed
        switch (this.items.get(i).getStatus()) {
            case 1:
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the button scales about its own
                // centre from 100 to 110 percent.
                ScaleAnimation animationSet = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, 1, 0.5f, 1, 0.5f);
                animationSet.setDuration(1000);
                animationSet.setInterpolator(new BounceInterpolator());
                animationSet.setFillAfter(false);
                // With infinite repeats and REVERSE mode, the button grows over 1000 ms, shrinks
                // over the next 1000 ms, and keeps going until a later bind clears it.
                animationSet.setRepeatCount(Animation.INFINITE);
                animationSet.setRepeatMode(Animation.REVERSE);
                quesetViewHolder.claimButton.startAnimation(animationSet);

                // The Y offset is computed in integer math before it becomes a float. With a width
                // of 1080, -10800/720 gives -15 px (upward). With a width of 1000, -10000/720
                // truncates to -13.
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, AppState.screenWidth * -10 / 720);
                animation.setInterpolator(new BounceInterpolator());
                animation.setDuration(1000);
                animation.setFillAfter(false);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                quesetViewHolder.videoIcon.startAnimation(animation);
                quesetViewHolder.claimButton.setEnabled(true);
                quesetViewHolder.watchVideoFrame.setEnabled(true);
                break;
            case 2:
                quesetViewHolder.completeText.setText("All are claimed.");
                quesetViewHolder.seekBar.setVisibility(View.GONE);
                quesetViewHolder.claimButton.setEnabled(false);
                quesetViewHolder.watchVideoFrame.setEnabled(false);
                if (DashBoard.uiHandler != null) {
                    // Sent only when the handler exists, and again on each bind of a fully claimed
                    // row.
                    DashBoard.uiHandler.sendEmptyMessage(1110);
                }
                break;
            case -1:
                // Disables both actions so neither listener attached below can be triggered by a
                // tap.
                quesetViewHolder.claimButton.setEnabled(false);
                quesetViewHolder.watchVideoFrame.setEnabled(false);
                break;
        }
        // The same shared listener instance is set on every bind.
        quesetViewHolder.seekBar.setOnTouchListener(TouchConsumer2.noopTouch);
        // The position is captured at bind time. The third argument tells the claim button (0)
        // apart from the video frame (1).
        quesetViewHolder.claimButton.setOnClickListener(new ActionClickListener(this, i, 0));
        quesetViewHolder.watchVideoFrame.setOnClickListener(new ActionClickListener(this, i, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored, so every row uses the same layout and the same holder.
        return new QuestViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_quest_screen, viewGroup, false));
    }

    /**
     * Inner class, so it can reach the adapter's scaler. All sizing runs once per created holder
     * rather than on each bind, because it depends only on screen width.
     */
    public class QuestViewHolder extends RecyclerView.ViewHolder {
        public TextView claimButton;
        public TextView completeText;
        public TextView extraChipsValue;
        public TextView gemsReward;
        public ImageView icon;
        public SeekBar seekBar;
        public TextView title;
        public ImageView videoIcon;
        public FrameLayout watchVideoFrame;
        public TextView videoText;

        public QuestViewHolder(View view) {
            super(view);
            // Each cast assumes the parent type in the row layout; if a view is moved under a
            // different parent type, the cast throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.findViewById(R.id.daily_task_row).getLayoutParams();
            params.width = QuestAdapter.this.scaler.scaleWidthInt(1208);
            // Heights and vertical margins scale a 720-wide design value by the real screen width.
            // The multiplication happens first so the integer truncation happens once. For
            // example, at 1080 px wide, 120*1080/720 = 180 px.
            params.height = (AppState.screenWidth * 120) / 720;
            params.topMargin = (AppState.screenWidth * 16) / 720;
            params.bottomMargin = (AppState.screenWidth * 16) / 720;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.icon).getLayoutParams();
            icon = (ImageView) view.findViewById(R.id.icon);
            layoutParams.width = QuestAdapter.this.scaler.scaleWidthInt(128);
            layoutParams.height = (AppState.screenWidth * 104) / 720;
            layoutParams.leftMargin = QuestAdapter.this.scaler.scaleWidthInt(20);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.title).getLayoutParams();
            title = (TextView) view.findViewById(R.id.title);
            titleParams.width = QuestAdapter.this.scaler.scaleWidthInt(280);
            // Text sizes are passed in raw pixels so they follow the scaled layout instead of the
            // user's font scaling.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestAdapter.this.scaler.scaleWidth(26.0f));
            title.setTypeface(FontHolder.boldTypeface);
            completeText = (TextView) view.findViewById(R.id.complete_txt);
            completeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestAdapter.this.scaler.scaleWidth(23.0f));
            completeText.setTypeface(FontHolder.boldTypeface);
            // The seek bar sits in a LinearLayout, so its params are the LinearLayout type, unlike
            // the row's RelativeLayout children above.
            LinearLayout.LayoutParams seekParams = (LinearLayout.LayoutParams) view.findViewById(R.id.seekBar).getLayoutParams();
            seekBar = (SeekBar) view.findViewById(R.id.seekBar);
            seekParams.width = QuestAdapter.this.scaler.scaleWidthInt(242);
            seekParams.height = (AppState.screenWidth * 22) / 720;
            seekParams.topMargin = (AppState.screenWidth * 10) / 720;
            RelativeLayout.LayoutParams gemLinParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.gem_lin).getLayoutParams();
            gemLinParams.width = QuestAdapter.this.scaler.scaleWidthInt(160);
            LinearLayout.LayoutParams layoutParam10 = (LinearLayout.LayoutParams) view.findViewById(R.id.gems_icon).getLayoutParams();
            layoutParam10.width = (AppState.screenWidth * 40) / 720;
            layoutParam10.height = ((AppState.screenWidth * 34) / 720);
            gemsReward = (TextView) view.findViewById(R.id.gems_reward);
            ((LinearLayout.LayoutParams) gemsReward.getLayoutParams()).leftMargin = QuestAdapter.this.scaler.scaleWidthInt(8);
            gemsReward.setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestAdapter.this.scaler.scaleWidth(26.0f));
            gemsReward.setTypeface(FontHolder.boldTypeface);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.findViewById(R.id.claim).getLayoutParams();
            claimButton = (TextView) view.findViewById(R.id.claim);
            layoutParams2.width = QuestAdapter.this.scaler.scaleWidthInt(128);
            layoutParams2.height = (AppState.screenWidth * 68) / 720;
            claimButton.setPadding(0, 0, 0, ((AppState.screenWidth * 8) / 720));
            claimButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestAdapter.this.scaler.scaleWidth(26.0f));
            // The helper receives the claim button, the bold typeface, the row view and the
            // or_icon id. Its result is cast to RelativeLayout params and sized as the or icon
            // below.
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(claimButton, FontHolder.boldTypeface, view, R.id.or_icon);
            params2.width = QuestAdapter.this.scaler.scaleWidthInt(30);
            params2.height = ((AppState.screenWidth * 18) / 720);
            params2.leftMargin = QuestAdapter.this.scaler.scaleWidthInt(20);
            params2.rightMargin = QuestAdapter.this.scaler.scaleWidthInt(30);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) view.findViewById(R.id.watch_video_frm).getLayoutParams();
            watchVideoFrame = (FrameLayout) view.findViewById(R.id.watch_video_frm);
            layoutParams3.width = QuestAdapter.this.scaler.scaleWidthInt(160);
            // With a width of 1080, the video frame is 80*1080/720 = 120 px tall.
            layoutParams3.height = (AppState.screenWidth * 80) / 720;
            layoutParams3.rightMargin = QuestAdapter.this.scaler.scaleWidthInt(10);
            FrameLayout.LayoutParams videoLayoutParams = (FrameLayout.LayoutParams) view.findViewById(R.id.video_icon).getLayoutParams();
            videoIcon = (ImageView) view.findViewById(R.id.video_icon);
            videoLayoutParams.width = QuestAdapter.this.scaler.scaleWidthInt(64);
            videoLayoutParams.height = (AppState.screenWidth * 58) / 720;
            // A negative left margin pulls the video icon partly outside the left edge of its
            // frame.
            videoLayoutParams.leftMargin = QuestAdapter.this.scaler.scaleWidthInt(-20);
            FrameLayout.LayoutParams videoTextParams = (FrameLayout.LayoutParams) view.findViewById(R.id.video_txt).getLayoutParams();
            videoText = (TextView) view.findViewById(R.id.video_txt);
            videoTextParams.rightMargin = QuestAdapter.this.scaler.scaleWidthInt(5);
            // With a width of 1080, the top margin is 15*1080/720 = 22 px after truncation (22.5
            // rounds down).
            videoTextParams.topMargin = (AppState.screenWidth * 15) / 720;
            videoText.setTypeface(FontHolder.boldTypeface);
            videoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestAdapter.this.scaler.scaleWidth(18.0f));
            // The chip row's parent is a FrameLayout, and its bottom margin lifts it off the
            // frame's lower edge.
            FrameLayout.LayoutParams extraChipsLinParams = (FrameLayout.LayoutParams) view.findViewById(R.id.extra_chips_lin).getLayoutParams();
            extraChipsLinParams.bottomMargin = (AppState.screenWidth * 20) / 720;
            extraChipsLinParams.leftMargin = QuestAdapter.this.scaler.scaleWidthInt(10);
            LinearLayout.LayoutParams extraChipIconParams = (LinearLayout.LayoutParams) view.findViewById(R.id.extra_chip_icon).getLayoutParams();
            extraChipIconParams.width = QuestAdapter.this.scaler.scaleWidthInt(24);
            extraChipIconParams.height = ((AppState.screenWidth * 18) / 720);
            extraChipsValue = (TextView) view.findViewById(R.id.extra_chips_value);
            ((LinearLayout.LayoutParams) extraChipsValue.getLayoutParams()).leftMargin = QuestAdapter.this.scaler.scaleWidthInt(8);
            extraChipsValue.setTypeface(FontHolder.boldTypeface);
            extraChipsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, QuestAdapter.this.scaler.scaleWidth(18.0f));
            // A negative top padding moves the chip value text upward. At 1080 px wide, -5400/720
            // truncates toward zero to -7 px.
            extraChipsValue.setPadding(0, ((AppState.screenWidth * -5) / 720), 0, 0);
        }
    }
}
