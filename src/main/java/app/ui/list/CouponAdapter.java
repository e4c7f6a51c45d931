/*
 * Feeds a RecyclerView with coupon rows, one per CouponItem in the caller's list.
 * onCreateViewHolder inflates item_activate_coupon, and the CouponViewHolder constructor sizes its
 * views once from the screen width. onBindViewHolder then fills in the image, the description and
 * a remaining-time label. That time comes from a static seconds counter on DashBoard, chosen by
 * coupon type: long times get fixed text, while an hour or less starts a per-holder CountDownTimer
 * that is cancelled on every rebind. Binding also writes DashBoard.isBoosterEnding from the list
 * size and attaches a ClickHandler to the end icon.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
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

import app.model.CouponItem;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.DrawableResourceSetter;
import app.ui.listeners.PercentTextSetter;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.TextStyler;
import app.ui.listeners.ValueAppender;

import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

import com.callalin.Activity.DashBoard;
import com.callalin.R;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared singleton used for every width-based size in the holders; scaleHeight below reads
     * AppState.screenWidth directly instead.
     */
    public AppState scale = AppState.getInstance();
    public Context context;
    public SoundManager session;
    /**
     * This is the caller's list itself, not a copy, and getItemCount and every bind read it live,
     * so changes made by the caller need a notify call before they show.
     */
    public ArrayList<CouponItem> items;
    public long lastTick = 0;

    /**
     * Holds the views of one row plus the timer currently driving its timerText. The timer is kept
     * here so that a later bind of the same recycled holder can find it and cancel it.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView descText, timerText, endIcon;
        public ImageView couponImage, timerIcon;
        public CountDownTimer countDownTimer;
        /**
         * Runs once per inflated row, so all sizing happens here rather than on each bind. Sizes
         * assume a 720-pixel-wide design: widths go through scale.scaleWidthInt and heights
         * through scaleHeight, so on a 1080-pixel-wide screen the row height is 1080*103/720 = 154
         * px. Each cast names the parent type of that view in the layout, and a different parent
         * makes the cast throw ClassCastException.
         */
        public CouponViewHolder(View view) {
            super(view);
            View layout = view.findViewById(R.id.row_item);
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) layout.getLayoutParams();
            param.width = scale.scaleWidthInt(506);
            param.height = scaleHeight(103);
            param.leftMargin = scale.scaleWidthInt(10);
            param.topMargin = scaleHeight(14);

            View layout1 = view.findViewById(R.id.bg_base);
            RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) layout1.getLayoutParams();
            // Square box: both sides take the same height-scaled value.
            param1.height = param1.width = scaleHeight(90);
            param1.leftMargin = scale.scaleWidthInt(6);

            couponImage = view.findViewById(R.id.coupon);
            FrameLayout.LayoutParams param2 = (FrameLayout.LayoutParams) couponImage.getLayoutParams();
            param2.width = scale.scaleWidthInt(54);
            param2.height = scaleHeight(74);

            descText = view.findViewById(R.id.desc_txt);
            // COMPLEX_UNIT_PX makes the scaled number the final pixel size, with no density or
            // font-scale factor applied on top.
            descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.scaleWidth(19));
            // The helper's return value is cast to RelativeLayout params, so the view whose params
            // it returns must sit inside a RelativeLayout.
            RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(
                    descText, FontHolder.boldTypeface, view, R.id.timer_lin);
            param3.bottomMargin = scaleHeight(10);

            timerIcon = view.findViewById(R.id.timer_icon);
            LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) timerIcon.getLayoutParams();
            param4.height = param4.width = scaleHeight(33);

            timerText = view.findViewById(R.id.timer);
            LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) timerText.getLayoutParams();
            param5.leftMargin = scale.scaleWidthInt(6);
            timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.scaleWidth(22));
            timerText.setTypeface(FontHolder.boldTypeface);

            endIcon = view.findViewById(R.id.end_icon);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) endIcon.getLayoutParams();
            params.width = scale.scaleWidthInt(74);
            params.height = scaleHeight(30);
            // Bottom padding lifts the end icon's text by 4 height-scaled units inside its scaled
            // 74 by 30 box.
            endIcon.setPadding(0, 0, 0, scaleHeight(4));
            endIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.scaleWidth(12));
            endIcon.setTypeface(FontHolder.boldTypeface);
        }
    }

    /**
     * Fetches the shared SoundManager for this context and stores the caller's list as given.
     */
    public CouponAdapter(Context context, ArrayList<CouponItem> items) {

        this.context = context;
        session = SoundManager.getInstance(context);
        this.items = items;
        int s = items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * Left-pads values under 10 with one zero, so 7 gives "07" and 42 stays "42"; values of 100 or
     * more keep all their digits.
     */
    public static String padTwoDigits(long num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds by integer division, dropping any
     * sub-second rest. Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, then the remainders 5 s
     * and 2 min, so the result is "01:02:05". Hours are not wrapped at 24, so 90,000,000 ms gives
     * "25:00:00".
     */
    public static String formatDuration(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        long minute = seconds / 60;
        long hour = minute / 60;
        seconds = seconds % 60;
        minute = minute % 60;
        String secondsD = padTwoDigits(seconds);
        String minuteD = padTwoDigits(minute);
        String hourD = padTwoDigits(hour);

        String diff = hourD +
                ":" +
                minuteD +
                ":" +
                secondsD;
        return diff;
    }

    /**
     * Binds each item to its views and sets up timers and click listeners.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder returning only CouponViewHolder instances,
        // whatever the view type.
        CouponAdapter.CouponViewHolder couponViewHolder = (CouponAdapter.CouponViewHolder)holder;
        ImageView couponImg = couponViewHolder.couponImage;
        Resources r = context.getResources();
        // The image is chosen by resource name: the coupon type plus "_big", looked up under the
        // drawable type, so type X shows the drawable named X_big.
        String couponType = items.get(position).getCouponType() + "_big";
        DrawableResourceSetter.setDrawableByName(context, r, couponType, "drawable", couponImg);

        couponViewHolder.descText.setText(items.get(position).getDescription());

        // Status 1 hides the timer icon; any other status shows it.
        couponViewHolder.timerIcon.setVisibility(items.get(position).getStatus() == 1 ? View.GONE : View.VISIBLE);
        // Whether the end icon shows depends on the whole list having at least 3 items, not on
        // this item, so all rows agree.
        couponViewHolder.endIcon.setVisibility(items.size() >= 3 ? View.VISIBLE : View.GONE);

        // Each case below follows one pattern on that type's DashBoard counter, which is in
        // seconds (it is multiplied by 1000 to give the timer's milliseconds). The holder's old
        // timer is cancelled first, because a recycled holder would otherwise keep ticking into
        // this row's timerText. Above 86400 the text is built once with a "D " unit; above 3600 it
        // is set once through ProductTextSetter; at 3600 or below a one-second CountDownTimer is
        // started and kept on the holder. Example: 7200 gets fixed text, and 1800 starts a
        // 1,800,000 ms timer.
        CountDownTimer timer;
        switch (items.get(position).getCouponType()) {
            case "mega_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                // The comparisons are strict, so exactly 86400 falls to the ProductTextSetter
                // branch and exactly 3600 starts a timer.
                if (DashBoard.megaCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.megaCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.megaCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.megaCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.megaCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    // The new timer replaces the holder's reference so the next bind can cancel
                    // it. Its length is fixed from the counter's value at this moment.
                    couponViewHolder.countDownTimer = new CountdownLabelTimerD(this, DashBoard.megaCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;
            case "starplaying2x_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.starPlaying2xCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.starPlaying2xCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.starPlaying2xCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.starPlaying2xCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.starPlaying2xCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    // Only the CountDownTimer subclass differs between the coupon cases; the
                    // thresholds and text helpers are the same throughout.
                    couponViewHolder.countDownTimer = new CountdownLabelTimer(this,
                            DashBoard.starPlaying2xCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;
            case "jackpot_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.jackpotCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.jackpotCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.jackpotCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.jackpotCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.jackpotCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new CountdownLabelTimer(this, DashBoard.jackpotCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;
            case "convetor_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.convertorCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.convertorCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.convertorCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.convertorCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.convertorCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    // Each case's string must match getCouponType() exactly, or the item falls to
                    // the default progress text.
                    couponViewHolder.countDownTimer = new WarCountdownTimer(this, DashBoard.convertorCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;
            case "lottotexas_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.lottoTexasCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.lottoTexasCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.lottoTexasCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.lottoTexasCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.lottoTexasCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new TaskCountDownTimer(this, DashBoard.lottoTexasCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;
            case "dailygrand_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.dailyGrandCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.dailyGrandCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.dailyGrandCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.dailyGrandCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.dailyGrandCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new CountdownLabelTimer(this, DashBoard.dailyGrandCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;

            case "bumper_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.bumperCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.bumperCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.bumperCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.bumperCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.bumperCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new CountdownLabelTimerC(this, DashBoard.bumperCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;
            case "hint_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                if (DashBoard.hintCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.hintCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.hintCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.hintCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.hintCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new CountdownLabelTimerB(this, DashBoard.hintCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;

            case "double_xp_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                if (DashBoard.doubleXpCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.doubleXpCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.doubleXpCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.doubleXpCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.doubleXpCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    // As in every timed case, the countdown is only created at 3600 seconds or
                    // less; longer counters show fixed text that this bind does not refresh.
                    couponViewHolder.countDownTimer = new TimeLeftCountdown(this, DashBoard.doubleXpCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;

            case "playing_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.playingCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.playingCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.playingCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.playingCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.playingCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new EventCountdownTimer(this,
                            DashBoard.playingCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;

            case "quest_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.questCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.questCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.questCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.questCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.questCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new TimeLeftCountdownAlt(this,
                            DashBoard.questCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;

            case "hollywood_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.hollywoodCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.hollywoodCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.hollywoodCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.hollywoodCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.hollywoodCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new CountdownLabelTimer(this,
                            DashBoard.hollywoodCouponTime * 1000, 1000, couponViewHolder).start();
                }
                break;

            case "minigame_coupon":
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (DashBoard.minigameCouponTime > 86400) {
                    StringBuilder builder = new StringBuilder();
                    ValueAppender.appendValue(DashBoard.minigameCouponTime, 86400L, 1L, builder, "D ");
                    PercentTextSetter.setPercentText(DashBoard.minigameCouponTime, 86400L, builder, couponViewHolder.timerText);
                } else if (DashBoard.minigameCouponTime > 3600) {
                    ProductTextSetter.setProductText(DashBoard.minigameCouponTime, 1000L, couponViewHolder.timerText);
                } else {
                    couponViewHolder.countDownTimer = new LottoCountdownTimer(this,
                            DashBoard.minigameCouponTime * 1000,
                            1000, couponViewHolder).start();
                }
                break;

            // Types without a countdown show progress as current / max instead. The old timer is
            // still cancelled so it cannot overwrite this text after the holder is recycled. The
            // max goes through intValue(), so any fractional part is dropped.
            default:
                timer = couponViewHolder.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }

                couponViewHolder.timerText.setText(new StringBuilder()
                        .append(items.get(position).getCurrentValue())
                        .append(" / ")
                        .append(items.get(position).getMaxValue().intValue()).toString());
                break;
        }
        // Written on every bind of any row, so this static flag reflects the list size at the
        // latest bind. It is true when there are fewer than 3 items, the same case in which end
        // icons are hidden.
        DashBoard.isBoosterEnding = !(items.size() >= 3);
        // A new ClickHandler on each bind carries this adapter and the bind-time position, and it
        // replaces any listener left from an earlier bind of the recycled view.
        couponViewHolder.endIcon.setOnClickListener(new ClickHandler(this, position));
    }



    /**
     * Creates and returns a new ViewHolder for an item.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root get layout params generated from it.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_activate_coupon, parent, false);
        return new CouponAdapter.CouponViewHolder(view);
    }

    /**
     * Scales a 720-wide design value by the actual screen width, not height, with truncating
     * integer division: 90 gives 135 on a 1080-wide screen and 60 on a 480-wide one.
     */
    public int scaleHeight(int value) {
        return AppState.screenWidth * value / 720;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
