/*
 * Fills a RecyclerView of theme cards. onCreateViewHolder inflates the card layout, and
 * ThemeViewHolder sizes each child in pixels from the screen width, using smaller numbers when
 * compact is set. onBindViewHolder then reads the ThemeModel at the position. It loads the image,
 * shows the selected, owned, buy or free state, a remaining-time label or live countdown, the note
 * or gem price and the store price, and attaches one ThemeItemClickListener per control. Countdown
 * timers are kept in the holder, so a later bind of a recycled view can cancel the old one.
 */
package app.ui.list;

import com.android.billingclient.api.ProductDetails;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;

import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.callalin.Activity.Playing;
import com.callalin.Model.ThemeModel;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;

public class ThemeItemAdapter extends RecyclerView.Adapter {
    /**
     * Backing list: getItemCount reports its size and each bind reads the entry at the bound
     * position, so changes must be reported to the adapter before the RecyclerView binds again.
     */
    public ArrayList<ThemeModel> themes;
    public Activity activity;
    /**
     * Store product details. When the list is non-empty, each theme's themecode is used as an
     * index into it to get the formatted price, so it must cover every themecode shown.
     */
    public ArrayList<ProductDetails> purchases;
    /**
     * Shared AppState instance the holder uses for scaleWidthInt and scaleWidth sizes.
     */
    public AppState screenConfig;
    public SoundManager prefs;
    /**
     * Selects the smaller sizes and drawables throughout the holder, and the smaller note icon
     * size in onBindViewHolder.
     */
    public boolean compact;
    public long lastUpdate;

    public ThemeItemAdapter(ArrayList<ThemeModel> themes, Activity activity, ArrayList<ProductDetails> purchases, boolean compact) {
        this.themes = themes;
        this.activity = activity;
        this.purchases = purchases;
        this.compact = compact;
        this.prefs = SoundManager.getInstance(activity);
        this.screenConfig = AppState.getInstance();
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        ((RequestBuilder) Glide.with(this.activity).load(AppState.resolveUrl(themes.get(position).getImg())).placeholder(R.drawable.theme_small_placeholder)).into(themeViewHolder.themeImage);
        themeViewHolder.themeName.setText(this.themes.get(position).getName());
        // Selected themes show the overlay and hide the preview button, and all others do the
        // reverse, so exactly one of the two is visible.
        themeViewHolder.selectedOverlay.setVisibility(this.themes.get(position).getIsselect() == 1 ? View.VISIBLE : View.GONE);
        themeViewHolder.preview.setVisibility(this.themes.get(position).getIsselect() == 1 ? View.GONE : View.VISIBLE);
        // Owned themes show the unselect icon and the time row instead of the buy and free rows.
        // On the selected theme the icon is INVISIBLE rather than GONE, so it still takes its
        // space in the row.
        if (this.themes.get(position).getIspurchase() == 1) {
            themeViewHolder.purchaseIcon.setBackgroundResource(R.drawable.unselect_theme);
            themeViewHolder.purchaseIcon.setVisibility(this.themes.get(position).getIsselect() == 1 ? View.INVISIBLE : View.VISIBLE);
            themeViewHolder.buyLayout.setVisibility(View.GONE);
            themeViewHolder.timeLayout.setVisibility(View.VISIBLE);
            themeViewHolder.freeLayout.setVisibility(View.GONE);
        } else {
            // The free row replaces the buy row only when streakCount is 0 and Playing.gameHandler
            // is null. This line and the free row use the same test, so exactly one of buy and
            // free is visible.
            themeViewHolder.buyLayout.setVisibility(AppState.streakCount == 0 && Playing.gameHandler == null ? View.GONE : View.VISIBLE);
            themeViewHolder.timeLayout.setVisibility(View.GONE);
            themeViewHolder.freeLayout.setVisibility(AppState.streakCount == 0 && Playing.gameHandler == null ? View.VISIBLE : View.GONE);
        }
        // The selected theme's name is saved to preferences on every bind of that row, so each
        // time the row scrolls into view the value is written again.
        if (this.themes.get(position).getIsselect() == 1) {
            this.themes.get(position).getName();
            PreferenceManager.setSelectedThemeName(this.themes.get(position).getName());
        }
        // Remaining time is in seconds, since it is multiplied by 1000 for milliseconds below.
        // More than a day shows a day label, more than an hour shows a fixed HH:MM:SS text, and an
        // hour or less shows a live countdown.
        if (this.themes.get(position).getLefttime() > 0) {
            themeViewHolder.timerLayout.setVisibility(View.VISIBLE);
            // A countdown left on this recycled holder from an earlier bind is cancelled first;
            // otherwise it would keep running against this holder while it shows another theme.
            CountDownTimer countDownTimer = themeViewHolder.timer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (this.themes.get(position).getLefttime() > 86400) {
                themeViewHolder.timerText.setText((this.themes.get(position).getLefttime() / 86400 + 1) + " DAY");
            } else if (this.themes.get(position).getLefttime() > 3600) {
                // Example: 7265 s becomes 7265000 ms and prints 02:01:05. Exactly 86400 s also
                // lands here and prints 24:00:00.
                themeViewHolder.timerText.setText(formatDuration((long) (this.themes.get(position).getLefttime() * 1000)));
            } else {
                // For 3600 s or less, ThemeCountdownTimer gets the total in milliseconds and a
                // 1000 ms tick. The started timer is stored in the holder so a later bind can
                // cancel it.
                themeViewHolder.timer = new ThemeCountdownTimer(this, (long) (this.themes.get(position).getLefttime() * 1000), 1000L, themeViewHolder).start();
            }
        } else {
            themeViewHolder.timerLayout.setVisibility(View.GONE);
        }
        // A theme with neither a note price nor a gem price has no buy button.
        if (this.themes.get(position).getNotes() == 0 && this.themes.get(position).getGems() == 0) {
            themeViewHolder.buyButton.setVisibility(View.GONE);
        } else {
            themeViewHolder.buyButton.setVisibility(View.VISIBLE);
        }
        // Notes take precedence: when notes is non-zero, the icon and amount show notes; otherwise
        // they show gems.
        themeViewHolder.noteIcon.setBackgroundResource(this.themes.get(position).getNotes() != 0 ? R.drawable.ic_rs : R.drawable.ic_gems);
        themeViewHolder.noteText.setText((this.themes.get(position).getNotes() != 0 ? this.themes.get(position).getNotes() : this.themes.get(position).getGems()) + "");
        themeViewHolder.useText.setText("(For " + this.themes.get(position).getDay() + " Days)");
        // With no store products, the theme's own buytheme price string is shown; otherwise the
        // formatted one-time price of the product at index themecode.
        themeViewHolder.priceText.setText(this.purchases.size() == 0 ? this.themes.get(position).getBuytheme().getPrice() : this.purchases.get(this.themes.get(position).getThemecode()).getOneTimePurchaseOfferDetails().getFormattedPrice());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) themeViewHolder.noteIcon.getLayoutParams();
        // Resizes the note icon on every bind, overriding the size set in the holder's
        // constructor. The notes icon is 20 wide when compact and 30 otherwise, and the gem icon
        // is 24 in both. For example, on a 1080-wide screen a full-size notes icon is 30*1080/720
        // = 45 px.
        layoutParams.width = scale(this.themes.get(position).getNotes() != 0 ? this.compact ? 20 : 30 : 24);
        layoutParams.height = scale(this.compact ? 14 : 24);
        // Each control gets its own ThemeItemClickListener carrying this adapter, the bound
        // position and a code from 0 to 4 (preview, buy, free, purchase icon, price). The new
        // listeners replace those from this holder's previous bind.
        themeViewHolder.preview.setOnClickListener(new ThemeItemClickListener(this, position, 0));
        themeViewHolder.buyButton.setOnClickListener(new ThemeItemClickListener(this, position, 1));
        themeViewHolder.freeLayout.setOnClickListener(new ThemeItemClickListener(this, position, 2));
        themeViewHolder.purchaseIcon.setOnClickListener(new ThemeItemClickListener(this, position, 3));
        themeViewHolder.priceLayout.setOnClickListener(new ThemeItemClickListener(this, position, 4));
    }

    // Formats milliseconds as HH:MM:SS.
    public static String formatDuration(long millis) {
        // Works in whole seconds, so leftover milliseconds are dropped. Hours are not wrapped at
        // 24, so 90000000 ms gives 25:00:00.
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return matchInSuperType(hours) + ":" + matchInSuperType(minutes) + ":" + matchInSuperType(seconds);
    }

    /**
     * Left-pads a single digit with 0: 5 gives 05, and 12 stays 12.
     */
    public static String matchInSuperType(long value) {
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's constructor resizes the children of the inflated card before its first
        // bind.
        View view = ViewInflater.inflate(parent, R.layout.theme_item_recycle, parent, false);
        return new ThemeViewHolder(view);
    }

    /**
     * Scales a size in proportion to AppState.screenWidth, so a 720-wide screen returns the value
     * unchanged. Integer division rounds down; for example, 226 on a 1080-wide screen gives 339.
     */
    public final int scale(int val) {
        return (val * AppState.screenWidth) / 720;
    }

    /**
     * Inner (non-static) class, so it can read the adapter's compact, screenConfig and scale.
     * Widths mostly use screenConfig.scaleWidthInt, and heights use scale.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Countdown started by onBindViewHolder for themes with an hour or less left; it stays
         * null until then.
         */
        public CountDownTimer timer;
        public TextView themeName;
        public ImageView themeImage;
        public TextView preview;
        public ImageView selectedOverlay;
        public ImageView purchaseIcon;
        public LinearLayout timeLayout;
        public LinearLayout timerLayout;
        public TextView timerText;
        public LinearLayout buyLayout;
        public LinearLayout buyButton;
        public ImageView noteIcon;
        public TextView noteText;
        public TextView useText;
        public LinearLayout freeLayout;
        public TextView demoText;
        public TextView videoText;
        public LinearLayout priceLayout;
        public TextView priceText;
        public TextView priceUseText;

        public ThemeViewHolder(View view) {
            super(view);
            // Each cast must match the parent layout of that view in theme_item_recycle; a
            // mismatch throws ClassCastException when the holder is created.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.findViewById(R.id.theme_rel).getLayoutParams();
            params.width = screenConfig.scaleWidthInt(compact ? 184 : 307);
            params.height = scale(compact ? 145 : 226);
            params.leftMargin = screenConfig.scaleWidthInt(30);
            params.topMargin = scale(compact ? 10 : 15);
            this.themeName = view.findViewById(R.id.theme_name);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) this.themeName.getLayoutParams();
            params2.width = screenConfig.scaleWidthInt(compact ? 110 : 200);
            params2.height = scale(compact ? 15 : 25);
            params2.topMargin = scale(compact ? -8 : -12);
            themeName.setTypeface(FontHolder.boldTypeface);
            // Text sizes are set in raw pixels, so they scale with the screen width like the
            // layout sizes rather than with the user's font size setting.
            themeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 10 : 16));
            RelativeLayout.LayoutParams params21 = (RelativeLayout.LayoutParams) view.findViewById(R.id.theme_frm).getLayoutParams();
            params21.width = scale(compact ? 152 : 254);
            params21.height = scale(compact ? 87 : 145);
            params21.topMargin = scale(compact ? 2 : 5);
            this.themeImage = view.findViewById(R.id.theme_img);
            this.preview = view.findViewById(R.id.theme_preview);
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) this.preview.getLayoutParams();
            params1.width = screenConfig.scaleWidthInt(compact ? 76 : 94);
            params1.height = scale(compact ? 34 : 40);
            preview.setTypeface(FontHolder.boldTypeface);
            preview.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 12 : 16));
            this.selectedOverlay = view.findViewById(R.id.theme_selected);
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) this.selectedOverlay.getLayoutParams();
            params3.width = screenConfig.scaleWidthInt(compact ? 185 : 307);
            params3.height = scale(compact ? 144 : 226);
            this.purchaseIcon = view.findViewById(R.id.select_pur_theme);
            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) purchaseIcon.getLayoutParams();
            params4.width = scale(compact ? 26 : 40);
            params4.height = scale(compact ? 26 : 40);
            params4.leftMargin = screenConfig.scaleWidthInt(compact ? 14 : 20);
            params4.rightMargin = screenConfig.scaleWidthInt(compact ? 18 : 30);
            this.timeLayout = view.findViewById(R.id.theme_time_lin);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.timeLayout.getLayoutParams();
            // Compact cards push the time row down by a scaled 8, while full-size cards use 0.
            lp.topMargin = scale(compact ? 8 : 0);
            this.timerLayout = view.findViewById(R.id.theme_timer);
            LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams) view.findViewById(R.id.time_icon).getLayoutParams();
            params8.width = scale(compact ? 26 : 45);
            params8.height = scale(compact ? 22 : 38);
            this.timerText = view.findViewById(R.id.txt_timer);
            LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) timerText.getLayoutParams();
            params5.leftMargin = screenConfig.scaleWidthInt(compact ? 6 : 10);
            timerText.setTypeface(FontHolder.boldTypeface);
            timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 16 : 26));
            this.buyLayout = view.findViewById(R.id.theme_buy_lin);
            RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) buyLayout.getLayoutParams();
            params6.topMargin = scale(compact ? 14 : 5);
            this.buyButton = view.findViewById(R.id.theme_buy_btn);
            LinearLayout.LayoutParams params3a = (LinearLayout.LayoutParams) this.buyButton.getLayoutParams();
            params3a.width = screenConfig.scaleWidthInt(compact ? 82 : 126);
            params3a.height = scale(compact ? 32 : 46);
            params3a.rightMargin = screenConfig.scaleWidthInt(compact ? 8 : 15);
            buyButton.setBackgroundResource(compact ? R.drawable.btn_notes_theme_small : R.drawable.btn_notes_theme);
            this.noteIcon = view.findViewById(R.id.note_img);
            // Starting size of the note icon; onBindViewHolder overwrites its width and height for
            // each theme.
            LinearLayout.LayoutParams params_note_icon = (LinearLayout.LayoutParams) noteIcon.getLayoutParams();
            params_note_icon.width = scale(compact ? 18 : 30);
            params_note_icon.height = scale(compact ? 14 : 23);
            params_note_icon.rightMargin = screenConfig.scaleWidthInt(compact ? 4 : 8);
            this.noteText = view.findViewById(R.id.pay_note);
            noteText.setTypeface(FontHolder.boldTypeface);
            noteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 12 : 20));
            this.useText = view.findViewById(R.id.use_txt);
            LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) this.useText.getLayoutParams();
            params7.topMargin = scale(compact ? -2 : -5);
            useText.setTypeface(FontHolder.boldTypeface);
            useText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 8 : 12));
            this.priceLayout = view.findViewById(R.id.price_theme_lin);
            LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams) this.priceLayout.getLayoutParams();
            params9.width = screenConfig.scaleWidthInt(compact ? 82 : 126);
            params9.height = scale(compact ? 32 : 46);
            priceLayout.setBackgroundResource(compact ? R.drawable.btn_buy_theme_small : R.drawable.btn_buy_theme_new);
            this.priceText = view.findViewById(R.id.price_theme);
            priceText.setTypeface(FontHolder.boldTypeface);
            priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 13 : 20));
            this.priceUseText = view.findViewById(R.id.price_theme_use_txt);
            LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams) priceUseText.getLayoutParams();
            params10.topMargin = scale(compact ? -2 : -5);
            priceUseText.setTypeface(FontHolder.boldTypeface);
            priceUseText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 7 : 12));
            this.freeLayout = view.findViewById(R.id.theme_free_lin);
            RelativeLayout.LayoutParams params11 = (RelativeLayout.LayoutParams) freeLayout.getLayoutParams();
            params11.topMargin = scale(compact ? 14 : 8);

            // demoText and videoText are only styled here; onBindViewHolder never changes their
            // text.
            this.demoText = view.findViewById(R.id.demo_txt);
            this.demoText.setTypeface(FontHolder.boldTypeface);
            this.demoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 12 : 18));

            // The video button row and its icon are sized here but not kept as fields.
            LinearLayout.LayoutParams params12 = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.video_theme_lin)).getLayoutParams();
            params12.width = screenConfig.scaleWidthInt(compact ? 82 : 126);
            params12.height = scale(compact ? 32 : 46);
            params12.leftMargin = screenConfig.scaleWidthInt(compact ? 5 : 10);

            LinearLayout.LayoutParams params13 = (LinearLayout.LayoutParams) ((ImageView) view.findViewById(R.id.video_ic)).getLayoutParams();
            params13.width = scale(compact ? 32 : 45);
            params13.height = scale(compact ? 26 : 44);

            this.videoText = view.findViewById(R.id.video_txt);
            this.videoText.setTypeface(FontHolder.boldTypeface);
            this.videoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaleWidth(compact ? 18 : 26));
        }
    }
}
