/*
 * Shows purchasable emoji packs from a JSON array, in a full or compact size chosen by the small
 * flag. The holder constructor sizes its views once against the screen width. onBindViewHolder
 * then picks the pack image by position and, for each item, shows either a remaining-time display
 * when lefttime is positive or purchase buttons built from its gf options. Last, it covers the
 * item with a level lock when DashBoard.currentLevel is below the item's level. Countdown timers
 * and bounce animations are stored on the holder, so a rebind cancels an old countdown or clears
 * an icon's animation before it may start a new one.
 */
package app.ui.list;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener3;

import app.socket.ServerRequests;
import app.util.AppState;
import app.util.FontHolder;

import com.callalin.Activity.DashBoard;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojiSoundAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Each element is a JSON object read for lefttime in seconds, level, and a gf array of
     * purchase options that carry isvideo, notes and minutes.
     */
    public JSONArray items;
    /**
     * When true, every size, drawable and the per-position image name switch to the compact
     * variant; the holder constructor reads it, so holders built earlier keep their sizes.
     */
    public boolean small;
    public AppState appState = AppState.getInstance();

    public EmojiSoundAdapter(Activity activity, JSONArray items, boolean small) {
        this.activity = activity;
        this.items = items;
        this.small = small;

    }

    @Override
    public int getItemCount() {
        return items.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final EmojiViewHolder mHolder = (EmojiViewHolder) holder;
        try {
            // A missing key throws JSONException, which skips the rest of this bind and leaves
            // later views showing whatever the holder last displayed.
            final JSONObject jsonObject = (JSONObject) items.getJSONObject(position);

            if(small) {
                // The image comes from the position, not from item data: position 0 maps to
                // emoji_pack_small1 or emoji_pack1, so the drawables must follow the array order.
                mHolder.emojiImage.setBackgroundResource(activity.getResources().getIdentifier("emoji_pack_small" + (position + 1), "drawable", activity.getPackageName()));
            }else {
                mHolder.emojiImage.setBackgroundResource(activity.getResources().getIdentifier("emoji_pack" + (position + 1), "drawable", activity.getPackageName()));
            }

            mHolder.purchasedImage.setVisibility(jsonObject.getLong("lefttime") > 0 ? View.VISIBLE : View.GONE);

            if (jsonObject.getLong("lefttime") > 0) {
                mHolder.priceLayout.setVisibility(View.GONE);
                mHolder.timerLayout.setVisibility(View.VISIBLE);
                // A recycled holder may still run a timer started for an earlier row; cancelling
                // it here stops that timer from continuing on this row.
                if(mHolder.countDownTimer != null)
                    mHolder.countDownTimer.cancel();
                // lefttime is in seconds: over a day shows days, over an hour a fixed time, else a live countdown
                if(jsonObject.getLong("lefttime") > 24*3600){
                    // Example: lefttime 90000 gives 90000/86400 + 1 = 2 days, plus
                    // formatHours(3600) for the remainder, so the day count is one more than the
                    // whole days left.
                    mHolder.timerText.setText((jsonObject.getLong("lefttime")/(24*3600) + 1)+"D " + AppState.formatHours(jsonObject.getLong("lefttime")%(24*3600)));
                }else if(jsonObject.getLong("lefttime") > 3600){
                    // Example: 7200 seconds is passed as 7,200,000 ms; this text is set once and
                    // does not tick.
                    mHolder.timerText.setText(AppState.formatDuration(jsonObject.getLong("lefttime")*1000));
                }else {
                    // Only the last hour counts down live: 1800 seconds starts a 1,800,000 ms
                    // timer that ticks every second and is stored on the holder so a later bind
                    // can cancel it.
                    mHolder.countDownTimer = new LeftTimeTimer(this, jsonObject.getLong("lefttime") * 1000, 1000, mHolder).start();
                }
            } else {
                mHolder.priceLayout.setVisibility(View.VISIBLE);
                mHolder.timerLayout.setVisibility(View.GONE);
                // Each gf entry fills the button slot at its own index, and buyButtons has two
                // slots, so gf must hold at most two entries.
                JSONArray buyLevels = (JSONArray) jsonObject.getJSONArray("gf");
                for (int i = 0; i < buyLevels.length(); i++) {
                    // isvideo == 1 marks a free watch option; any other value is a paid unlock
                    // showing the notes amount.
                    mHolder.buyButtons[i].setBackgroundResource(buyLevels.getJSONObject(i).getInt("isvideo") == 1? R.drawable.btn_watch_tracker : R.drawable.btn_unlock_tracker);
                    mHolder.buyIcons[i].setBackgroundResource(buyLevels.getJSONObject(i).getInt("isvideo") == 1? R.drawable.ic_video_dash : R.drawable.ic_rs);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mHolder.buyIcons[i].getLayoutParams();
                    // The icon size follows the option type: video is 56 by 55 (36 by 35 when
                    // small), paid is 42 by 31 (26 by 21). It is set again here because a slot's
                    // option type can differ from the constructor's default.
                    params.width = scale(buyLevels.getJSONObject(i).getInt("isvideo") == 1? (small? 36 : 56) : (small? 26 : 42));
                    params.height = scale(buyLevels.getJSONObject(i).getInt("isvideo") == 1? (small? 35 : 55) : (small? 21 : 31));
                    mHolder.priceTexts[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(22));
                    mHolder.priceTexts[i].setText(buyLevels.getJSONObject(i).getInt("isvideo") == 1? "Free" : PreferenceManager.formatAmount(buyLevels.getJSONObject(i).getLong("notes")));
                    long mins = buyLevels.getJSONObject(i).getInt("minutes");
                    mHolder.useTexts[0].setVisibility(small? View.GONE : View.VISIBLE);
                    // Under a day the text shows minutes; from 1440 up it shows whole days: 1439
                    // gives "(For 1439 Minutes)", 2880 gives "(For 2 Day)", and 2000 rounds down
                    // to 1 day.
                    if (mins < 24 * 60) {

                        mHolder.useTexts[i].setText("(For " + mins + " Minutes)");
                    } else {
                        mHolder.useTexts[i].setText("(For " + (mins / (24 * 60)) + " Day)");

                    }

                    // Clearing first stops a recycled icon from still bouncing when its new option
                    // is paid or above the player's level.
                    if (mHolder.buyIcons[i].getAnimation() != null)
                        mHolder.buyIcons[i].clearAnimation();

                    // The bounce runs only for video options whose item level the player has
                    // already reached.
                    if (buyLevels.getJSONObject(i).getInt("isvideo") == 1 && DashBoard.currentLevel >= jsonObject.getInt("level")) {
                        View icon = mHolder.buyIcons[i];
                        // The icon moves 8 reference units upward; on a 1080-wide screen this is
                        // 1080 * -8 / 720 = -12 px.
                        int yMove = appState.screenWidth * -8 / 720;
                        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, yMove);
                        animation.setDuration(500);
                        animation.setRepeatCount(Animation.INFINITE);
                        animation.setRepeatMode(Animation.REVERSE);
                        animation.setFillAfter(false);
                        animation.setInterpolator(new BounceInterpolator());
                        icon.startAnimation(animation);
                    }

                    // This runs once per entry, so the last gf entry's notes value decides whether
                    // the second button is visible; zero hides it.
                    mHolder.buyButtons[1].setVisibility(buyLevels.getJSONObject(i).getLong("notes") != 0? View.VISIBLE : View.GONE);
                    // The listener receives the whole gf array, the option index and the row
                    // position, which together identify the chosen option.
                    mHolder.buyButtons[i].setOnClickListener(new ActionClickListener2(this, buyLevels, i, position));
                }
            }

            // The lock is shown while the player's level is below the item's level, whichever of
            // the timer or price branches ran above.
            mHolder.lockLayout.setVisibility(DashBoard.currentLevel < jsonObject.getInt("level") ? View.VISIBLE : View.GONE);
            mHolder.levelText.setText("Level " + jsonObject.getInt("level"));
            mHolder.lockLayout.setOnClickListener(ActionClickListener3.breakAction);

        } catch (JSONException e) {
            // Failures are reported through ServerRequests and printed instead of propagating, so
            // the list keeps running with this row partly bound.
            ServerRequests.sendExceptionLog(activity, "EmojiSoundAdapter", "onBindViewHolder", e);
            e.printStackTrace();
        }
    }




    public class EmojiViewHolder extends RecyclerView.ViewHolder {
        public ImageView emojiImage, purchasedImage;
        /**
         * The constructor loop runs over the two button slots, so only indices 0 and 1 of the
         * four-slot text and icon arrays get filled.
         */
        public RelativeLayout[] buyButtons = new RelativeLayout[2];
        public TextView[] priceTexts = new TextView[4];
        public TextView[] useTexts = new TextView[4];
        public ImageView[] buyIcons = new ImageView[4];
        public LinearLayout timerLayout, lockLayout;
        public RelativeLayout priceLayout;
        public TextView timerText, levelText;
        /**
         * Kept per holder so a rebind can cancel the countdown for the row it showed before.
         */
        public CountDownTimer countDownTimer;

        public EmojiViewHolder(View view) {
            super(view);
            RelativeLayout mainBg = (RelativeLayout) view.findViewById(R.id.main_bg);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mainBg.getLayoutParams();
            // The card is 356 by 476 reference units, or 240 by 342 when small.
            lp.width = appState.scaleWidthInt(small? 240 : 356);
            lp.height = scale(small? 342 : 476);
            lp.topMargin = lp.bottomMargin = scale(small? 0 : 15);
            lp.leftMargin = lp.rightMargin = appState.scaleWidthInt(small? 5 : 15);
            mainBg.setBackgroundResource(small? R.drawable.bg_emoji_base : R.drawable.bg_emoji_sound);

            emojiImage = (ImageView) view.findViewById(R.id.emoji_img);
            RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) emojiImage.getLayoutParams();
            parms.width = appState.scaleWidthInt(small? 214 : 330);
            parms.height = scale(small? 235 : 360);
            parms.topMargin = scale(small? 10 : 20);

            purchasedImage = (ImageView) view.findViewById(R.id.emoji_purchased);
            RelativeLayout.LayoutParams parms2 = (RelativeLayout.LayoutParams) purchasedImage.getLayoutParams();
            parms2.width = appState.scaleWidthInt(small? 230 : 330);
            parms2.height = scale(small? 250 : 360);
            parms2.topMargin = scale(small? 10 : 20);
            purchasedImage.setBackgroundResource(small? R.drawable.lbl_purchase_emoji : R.drawable.lbl_purchase_emoi);

            // Views are found by numbered names (buy_emoji1, buy_icon1, buy_price1, use_emoji1,
            // then the same names ending in 2); the second button gets side padding and its icon a
            // right margin that the first does not.
            for (int i = 0; i < buyButtons.length; i++) {
                buyButtons[i] = (RelativeLayout) view.findViewById(activity.getResources().getIdentifier("buy_emoji" + (i + 1), "id", activity.getPackageName()));

                RelativeLayout.LayoutParams buyParms = (RelativeLayout.LayoutParams) buyButtons[i].getLayoutParams();
                buyParms.width = appState.scaleWidthInt(small? 100 : 160);
                buyParms.height = scale(small? 40 : 57);
                buyParms.topMargin = scale(small? 40 : 20);
                buyParms.leftMargin = appState.scaleWidthInt(i == 0? 0 : 8);

                buyButtons[i].setPadding(appState.scaleWidthInt(i == 0 ? 0 : (small? 5 : 10)), 0, appState.scaleWidthInt(i == 0 ? 0 : (small? 5 : 10)), 0);

                buyIcons[i] = (ImageView) view.findViewById(activity.getResources().getIdentifier("buy_icon" + (i + 1), "id", activity.getPackageName()));
                RelativeLayout.LayoutParams buyIconParms = (RelativeLayout.LayoutParams) buyIcons[i].getLayoutParams();

                // The defaults give slot 0 the video icon size and slot 1 the paid icon size;
                // onBindViewHolder resizes each slot to match its option.
                buyIconParms.width = scale(small? (i == 0? 36 : 26) : (i == 0? 56 : 42));
                buyIconParms.height = scale(small? (i == 0? 35 : 21) : (i == 0? 55 : 31));
                buyIconParms.rightMargin = appState.scaleWidthInt(i == 1? (small? 5 : 10) : 0);

                priceTexts[i] = (TextView) view.findViewById(activity.getResources().getIdentifier("buy_price" + (i + 1), "id", activity.getPackageName()));
                priceTexts[i].setTypeface(FontHolder.boldTypeface);
                priceTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(small? (i== 0? 18:15) : 22));

                useTexts[i] = (TextView) view.findViewById(activity.getResources().getIdentifier("use_emoji" + (i + 1), "id", activity.getPackageName()));
                // In the large layout, a negative top padding pulls the use text up by 3 reference
                // units.
                useTexts[i].setPadding(0, scale(small? 0 : -3), 0, 0);
                useTexts[i].setTypeface(FontHolder.boldTypeface);
                useTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(small? 10 : 13));

            }

            priceLayout = (RelativeLayout) view.findViewById(R.id.price_lin);


            timerLayout = (LinearLayout) view.findViewById(R.id.tracker_timer);
            RelativeLayout.LayoutParams timerParms = (RelativeLayout.LayoutParams) timerLayout.getLayoutParams();
            timerParms.width = appState.scaleWidthInt(small? 150 : 200);
            timerParms.height = scale(small? 40 : 54);
            timerParms.topMargin = scale(small? 40 : 20);
            timerLayout.setBackgroundResource(small? R.drawable.bg_timer_emoji : R.drawable.bg_timer_tracker);

            LinearLayout.LayoutParams timerIconParams = (LinearLayout.LayoutParams)view.findViewById(R.id.time_icon).getLayoutParams();
            timerIconParams.width = scale(small? 30 : 45);
            timerIconParams.height = scale(small? 28 : 38);

            timerText = (TextView) view.findViewById(R.id.txt_timer);
            LinearLayout.LayoutParams timerTextParms = (LinearLayout.LayoutParams) timerText.getLayoutParams();
            timerTextParms.leftMargin = scale(small? 5 : 10);
            timerText.setTypeface(FontHolder.boldTypeface);
            timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(small? 20 : 28));

            lockLayout = (LinearLayout) view.findViewById(R.id.emoji_trans);
            LinearLayout.LayoutParams lockParms = (LinearLayout.LayoutParams) view.findViewById(R.id.ic_lock).getLayoutParams();
            lockParms.width = appState.scaleWidthInt(small? 40 : 56);
            lockParms.height = scale(small? 50 : 70);
            levelText = (TextView) view.findViewById(R.id.ic_lock_txt);
            LinearLayout.LayoutParams levelTextParms = (LinearLayout.LayoutParams) levelText.getLayoutParams();
            levelTextParms.topMargin = scale(10);
            levelText.setTypeface(FontHolder.boldTypeface);
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(26));



        }
    }

    // Scales a size given for a 720-wide reference screen to the current screen width.
    public int scale(int t) {
        return (t * appState.screenWidth)/720;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_emojis_sound, viewGroup, false);
        return new EmojiViewHolder(view);
    }




    /**
     * Values below 10 get a leading zero: 7 becomes "07", while 12 stays "12".
     */
    public final String formatTwoDigits(long value) {
        return value < 10 ? "0" + value : "" + value;
    }

    /**
     * The override has an empty body, so attaching the adapter does nothing extra.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {}
}
