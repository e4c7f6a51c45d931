/*
 * Runs the daily bonus wheel screen, with every size scaled from a 720 px wide reference to the
 * current screen width. onCreate resets and logs per-day counters, calls setScreen to bind and
 * size the friend, day, spinner and stone views, reads bonus values from the intent's "data" JSON
 * through setDailyBonusData, and fills the wheel slots from AppState.rewardList. One onClick
 * handles all taps: the spin button turns three concentric frames to angles derived from
 * friendIndex, dayIndex and spinnerIndex, close opens a double-gold dialog, and the collect views
 * show a loading dialog. onPause and onResume publish the activity and its static handler to
 * DialogUtils and AppState, and finish clears that shared state and dismisses every dialog.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.DailyBonusClickListener;
import app.ui.listeners.DailyBonusRevealListener;
import app.ui.listeners.SystemUiListenerHelper;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so the close, collect, video and spin views all share
 * the one onClick method, which tells them apart by view id.
 */
public class DailyBonus extends Activity implements View.OnClickListener {
    /**
     * Five rows bound in setScreen to the ids linear1 to linear5; only the first four have a
     * matching icon view that gets resized.
     */
    public LinearLayout[] infoLayouts = new LinearLayout[5];
    /**
     * Ten labels bound to the ids txt1 to txt10. Index 2 gets a 28 px reference text size and
     * every other index gets 32.
     */
    public TextView[] infoTexts = new TextView[10];
    public LoadingDialog loadingDialog;
    public AppState appState = AppState.getInstance();
    /**
     * The four friend-ring arrays each hold seven entries, one per wheel position, bound in
     * setScreen to ids ending in 1 to 7.
     */
    public LinearLayout[] friendLayouts = new LinearLayout[7];
    public TextView[] friendTexts = new TextView[7];
    public ImageView[] friendGoldIcons = new ImageView[7];
    public TextView[] friendAmountTexts = new TextView[7];
    /**
     * The day-ring arrays mirror the friend-ring arrays: seven positions, bound by the same
     * setScreen loop, with dayTexts numbered 1 to 7.
     */
    public LinearLayout[] dayLayouts = new LinearLayout[7];
    public TextView[] dayTexts = new TextView[7];
    public ImageView[] dayGoldIcons = new ImageView[7];
    public TextView[] dayAmountTexts = new TextView[7];
    /**
     * Eight wheel slots. The setScreen loop fills only indexes 0 to 6 because it is bounded by the
     * seven-entry friend arrays, so index 7 is bound separately after the loop.
     */
    public TextView[] spinnerTexts = new TextView[8];
    /**
     * The stone arrays have the same eight slots as spinnerTexts. They start hidden, and onCreate
     * shows a slot only when its reward carries a stone type.
     */
    public LinearLayout[] stoneLayouts = new LinearLayout[8];
    public ImageView[] stoneImages = new ImageView[8];
    public TextView[] stoneValueTexts = new TextView[8];
    public ImageView videoIcon;
    public LinearLayout dataLayout;
    public LinearLayout collectLayout;
    public TextView stoneCountText;
    public TextView collectText;
    public FrameLayout spinnerFrame;
    public FrameLayout friendsFrame;
    public FrameLayout dayFrame;
    public FrameLayout centerFrame;
    public ImageView transImage;
    public ImageView closeButton;
    public ImageView spinButton;
    public SoundManager soundManager;
    /**
     * Bonus amounts copied from the "data" JSON in setDailyBonusData. They keep their default 0
     * for any key after the first missing one.
     */
    public long friendBonus;
    public long dayBonus;
    public long vipBonus;
    /**
     * Base amount for the double-bonus dialog, which shows it next to totalBonus * 2.
     */
    public long totalBonus;
    public long videoBonus;
    /**
     * Starts as the raw "friend" value from the JSON. The spin branch of onClick overwrites it
     * with a 1-based wheel position before turning the friend frame.
     */
    public int friendIndex;
    /**
     * Both values are used directly as 45-degree steps in the spin rotation angles; neither is
     * remapped the way friendIndex is.
     */
    public int dayIndex;
    public int spinnerIndex;
    public String logTag = ">>>DAILYBONUS";
    /**
     * Captured in onCreate so onWindowFocusChanged can limit the re-applied UI flags to SDK 19 and
     * later.
     */
    public int sdkVersion;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime. The close branch and the
     * collect branch both read and update it, so a tap on either blocks the other for one second.
     */
    public long lastClickTime = 0;
    /**
     * Static so that onPause and onResume can publish it as AppState.uiHandler. It is created in
     * onCreate and set to null in finish.
     */
    public static Handler callbackHandler;
    /**
     * Static dialog reference that finish dismisses if it is showing.
     */
    public static Dialog activeDialog;
    /**
     * Built lazily by the close branch of onClick, and dismissed in finish if it is still on
     * screen.
     */
    public Dialog doubleBonusDialog;

    /**
     * Binds every view the screen uses and scales it as reference size × screenWidth / 720; for
     * example, on a 1080 px wide screen the 108 px header height becomes 108*1080/720 = 162.
     * Multiplying before dividing keeps the integer rounding to one step. onCreate relies on this
     * running before it fills the wheel slots and starts the spin button pulse, since those read
     * the arrays and fields bound here.
     */
    public final void setScreen() {
        FrameLayout.LayoutParams abc =  (FrameLayout.LayoutParams) findViewById(R.id.header).getLayoutParams();
        abc.height=(108 * AppState.screenWidth / 720);
        abc.topMargin=(30 * AppState.screenWidth / 720);
        // One square size for the spinner, friends, day and center frames and the ring. The spin
        // animations rotate each frame about its own centre, so matching sizes keep them turning
        // on one centre. For example, a 1440 px screen gives 712*1440/720 = 1424.
        int size = 712 * AppState.screenWidth / 720;
        spinnerFrame = (FrameLayout)findViewById(R.id.spiner_frm);
        FrameLayout.LayoutParams abc4 =  (FrameLayout.LayoutParams) spinnerFrame.getLayoutParams();
        abc4.width=(size);
        abc4.height=(size);
        friendsFrame = (FrameLayout)findViewById(R.id.friends_frm);
        FrameLayout.LayoutParams abc1 =  (FrameLayout.LayoutParams) friendsFrame.getLayoutParams();
        abc1.width=(size);
        abc1.height=(size);
        dayFrame = (FrameLayout)findViewById(R.id.day_frm);
        FrameLayout.LayoutParams abc2 =  (FrameLayout.LayoutParams) dayFrame.getLayoutParams();
        abc2.width=(size);
        abc2.height=(size);
        centerFrame = (FrameLayout)findViewById(R.id.center_frm);
        FrameLayout.LayoutParams abc3 =  (FrameLayout.LayoutParams) centerFrame.getLayoutParams();
        abc3.width=(size);
        abc3.height=(size);

        FrameLayout.LayoutParams abc5 =  (FrameLayout.LayoutParams) findViewById(R.id.ring).getLayoutParams();
        abc5.width=(size);
        abc5.height=(size);
        transImage = (ImageView)findViewById(R.id.trans);
        FrameLayout.LayoutParams abc6 =  (FrameLayout.LayoutParams) transImage.getLayoutParams();
        // The value 720 × screenWidth / 720 works out to exactly screenWidth, so this image is a
        // square as wide as the screen.
        abc6.width=(720* AppState.screenWidth / 720);
        abc6.height=(720* AppState.screenWidth / 720);

        spinButton = (ImageView)findViewById(R.id.spin_btn);
        FrameLayout.LayoutParams abc8 =  (FrameLayout.LayoutParams) spinButton.getLayoutParams();
        abc8.width=(176* AppState.screenWidth / 720);
        abc8.height=(176* AppState.screenWidth / 720);

        ImageView imageView=findViewById(R.id.collect_pin);
        FrameLayout.LayoutParams abc7 =  (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Widths here go through appState.scaleHorizontal while heights use the inline ratio, so
        // both helpers must agree with the 720 reference for the pin to keep its shape.
        abc7.width=appState.scaleHorizontal(47);
        abc7.height=(62* AppState.screenWidth / 720);
        abc7.topMargin=(140* AppState.screenWidth / 720);
        spinButton.setOnClickListener(this);
        // One pass per wheel position 0 to 6. Each view id is looked up by name as prefix plus (i
        // + 1), so the layout must define ids such as linear_frnd1 to linear_frnd7 for this loop
        // to bind non-null views.
        for (int i = 0; i < friendLayouts.length; i++) {
            friendLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier("linear_frnd" + (i + 1), "id", getPackageName()));
            friendTexts[i] = (TextView) findViewById(getResources().getIdentifier("frnd_txt" + (i + 1), "id", getPackageName()));
            friendGoldIcons[i] = (ImageView) findViewById(getResources().getIdentifier("gold" + (i + 1), "id", getPackageName()));
            friendAmountTexts[i] = (TextView) findViewById(getResources().getIdentifier("frnd_txt_amt" + (i + 1), "id", getPackageName()));
            spinnerTexts[i] = (TextView) findViewById(getResources().getIdentifier("stxt" + (i + 1), "id", getPackageName()));
			// Spinner labels start hidden. The reward loop in onCreate reveals only the slots
			// whose reward has an empty stone type.
			spinnerTexts[i].setVisibility(View.GONE);
            dayLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier("linear_day" + (i + 1), "id", getPackageName()));
            dayTexts[i] = (TextView) findViewById(getResources().getIdentifier("day_txt" + (i + 1), "id", getPackageName()));
            dayGoldIcons[i] = (ImageView) findViewById(getResources().getIdentifier("dgold" + (i + 1), "id", getPackageName()));
            dayAmountTexts[i] = (TextView) findViewById(getResources().getIdentifier("day_txt_amt" + (i + 1), "id", getPackageName()));
            stoneLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier("stone_lin" + (i + 1), "id", getPackageName()));
            stoneImages[i] = (ImageView) findViewById(getResources().getIdentifier("stone_img" + (i + 1), "id", getPackageName()));
            // Each stone image is a 50 px reference square; onCreate later resizes the slots whose
            // stone type is not red, blue or green.
            LinearLayout.LayoutParams abc10 =  (LinearLayout.LayoutParams) stoneImages[i].getLayoutParams();
            abc10.width=(50* AppState.screenWidth / 720);
            abc10.height=(50* AppState.screenWidth / 720);
            stoneValueTexts[i] = (TextView) findViewById(getResources().getIdentifier("stone_value" + (i + 1), "id", getPackageName()));
            LinearLayout.LayoutParams abc11 =  (LinearLayout.LayoutParams) stoneValueTexts[i].getLayoutParams();
            // A negative top margin pulls the stone count up so it overlaps the bottom of its
            // image.
            abc11.topMargin=(-5* AppState.screenWidth / 720);
            stoneValueTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(34.0F));
            stoneValueTexts[i].setTypeface(FontHolder.boldTypeface);
            stoneLayouts[i].setVisibility(View.GONE);
            spinnerTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(36.0F));
            spinnerTexts[i].setTypeface(FontHolder.boldTypeface);
            friendTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(40.0F));
            friendTexts[i].setTypeface(FontHolder.boldTypeface);
            friendAmountTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(30.0F));
            friendAmountTexts[i].setTypeface(FontHolder.boldTypeface);
            dayTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(36.0F));
            dayTexts[i].setTypeface(FontHolder.boldTypeface);
            dayAmountTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(24.0F));
            dayAmountTexts[i].setTypeface(FontHolder.boldTypeface);

            // Day labels are simply the 1-based position numbers 1 to 7 passed through
            // formatNumber.
            dayTexts[i].setText(PreferenceManager.formatNumber(i + 1));
            try {
                // AppState.tricks feeds the day amounts, scores feeds the friend labels and bids
                // feeds the friend amounts, each read at wheel position i. All three lists need at
                // least seven entries.
                dayAmountTexts[i].setText(PreferenceManager.formatAmount(AppState.tricks.get(i)));
                friendTexts[i].setText(PreferenceManager.formatNumber(AppState.scores.get(i)));
                friendAmountTexts[i].setText(PreferenceManager.formatAmount(AppState.bids.get(i)));
            } catch (Exception e) {
                Integer[] ints1;
                AppState.scores = new ArrayList<>();
                AppState.tricks = new ArrayList<>();
                AppState.bids = new ArrayList<>();
                ints1 = new Integer[]{5, 10, 25, 50, 60, 80, 100};
                AppState.scores.addAll(Arrays.asList(ints1));
                ints1 = new Integer[]{250, 500, 750, 1200, 1500, 2000, 2500};
                AppState.tricks.addAll(Arrays.asList(ints1));
                ints1 = new Integer[]{100, 200, 400, 800, 1200, 1400, 1600};
                AppState.bids.addAll(Arrays.asList(ints1));
                dayAmountTexts[i].setText(PreferenceManager.formatAmount(AppState.tricks.get(i)));
                friendTexts[i].setText(PreferenceManager.formatNumber(AppState.scores.get(i)));
                friendAmountTexts[i].setText(PreferenceManager.formatAmount(AppState.bids.get(i)));
                ServerRequests.sendExceptionLog(this, logTag, "setScreen", e);
                e.printStackTrace();
            }
            // Each case positions the friend, day, spinner and stone views for one wheel slot
            // through hand-tuned margins in reference pixels; negative margins shift a view back
            // past its gravity edge. Cases 0 to 6 match the seven loop passes, and slot 7 is
            // placed after the loop.
            switch (i) {
                case 0:

                    FrameLayout.LayoutParams abc999 =  (FrameLayout.LayoutParams) friendLayouts[i].getLayoutParams();
                    abc999.leftMargin=(80* AppState.screenWidth / 720);
                    abc999.topMargin=(100* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc9999 =  (LinearLayout.LayoutParams) friendGoldIcons[i].getLayoutParams();
                    abc9999.height=(32* AppState.screenWidth / 720);
                    abc9999.width=(32* AppState.screenWidth / 720);
                    abc9999.leftMargin=(20* AppState.screenWidth / 720);
                    abc9999.topMargin=(3* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc99999 =  (LinearLayout.LayoutParams) friendAmountTexts[i].getLayoutParams();
                    abc99999.topMargin=(5* AppState.screenWidth / 720);
                    abc99999.leftMargin=(5* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4444 =  (FrameLayout.LayoutParams) dayLayouts[i].getLayoutParams();
                    abc4444.leftMargin=(134* AppState.screenWidth / 720);
                    abc4444.topMargin=(158* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc444 =  (LinearLayout.LayoutParams) dayGoldIcons[i].getLayoutParams();
                    abc444.height=(32* AppState.screenWidth / 720);
                    abc444.width=(32* AppState.screenWidth / 720);
                    abc444.leftMargin=(10* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc44 =  (LinearLayout.LayoutParams) dayAmountTexts[i].getLayoutParams();
                    abc44.leftMargin=(5* AppState.screenWidth / 720);

                    // The spinner label and the stone view in each slot get matching offsets,
                    // since the reward loop shows only one of the two.
                    FrameLayout.LayoutParams abc44444 =  (FrameLayout.LayoutParams) spinnerTexts[i].getLayoutParams();
                    abc44444.topMargin=(-130* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc444444 =  (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                    abc444444.bottomMargin=(130* AppState.screenWidth / 720);
                    break;
                case 1:
                    FrameLayout.LayoutParams abcaaa =  (FrameLayout.LayoutParams) friendLayouts[i].getLayoutParams();
                    abcaaa.leftMargin=(-33* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc9999a =  (LinearLayout.LayoutParams) friendGoldIcons[i].getLayoutParams();
                    abc9999a.height=(32* AppState.screenWidth / 720);
                    abc9999a.width=(32* AppState.screenWidth / 720);
                    abc9999a.leftMargin=(20* AppState.screenWidth / 720);
                    abc9999a.topMargin=(3* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc99999a =  (LinearLayout.LayoutParams) friendAmountTexts[i].getLayoutParams();
                    abc99999a.topMargin=(5* AppState.screenWidth / 720);
                    abc99999a.leftMargin=appState.scaleHorizontal(4);
                    FrameLayout.LayoutParams abc44444a =  (FrameLayout.LayoutParams) dayLayouts[i].getLayoutParams();
                    abc44444a.leftMargin=(60* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc444a =  (LinearLayout.LayoutParams) dayGoldIcons[i].getLayoutParams();
                    abc444a.height=(32* AppState.screenWidth / 720);
                    abc444a.width=(32* AppState.screenWidth / 720);
                    abc444a.leftMargin=(16* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc44a =  (LinearLayout.LayoutParams) dayTexts[i].getLayoutParams();
                    abc44a.topMargin=(4* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc44aa =  (LinearLayout.LayoutParams) dayAmountTexts[i].getLayoutParams();
                    abc44aa.leftMargin=(5* AppState.screenWidth / 720);

                    // Positions 1 to 6 mostly set a single side margin for each view. Position 0
                    // sets both a left and a top margin on the friend and day layouts.
                    FrameLayout.LayoutParams abc4aa4aa =  (FrameLayout.LayoutParams) spinnerTexts[i].getLayoutParams();
                    abc4aa4aa.topMargin=(-80* AppState.screenWidth / 720);
                    abc4aa4aa.leftMargin=(-90* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaa =  (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                    abc4aa4aaa.bottomMargin=(96* AppState.screenWidth / 720);
                    abc4aa4aaa.rightMargin=(84* AppState.screenWidth / 720);
                    break;
                case 2:
                    FrameLayout.LayoutParams abcaaa1 =  (FrameLayout.LayoutParams) friendLayouts[i].getLayoutParams();
                    abcaaa1.leftMargin=(50* AppState.screenWidth / 720);
                    abcaaa1.bottomMargin=(122* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc9999a1 =  (LinearLayout.LayoutParams) friendGoldIcons[i].getLayoutParams();
                    abc9999a1.height=(32* AppState.screenWidth / 720);
                    abc9999a1.width=(32* AppState.screenWidth / 720);
                    abc9999a1.leftMargin=(20* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc99999a1 =  (LinearLayout.LayoutParams) friendAmountTexts[i].getLayoutParams();
                    abc99999a1.topMargin=(12* AppState.screenWidth / 720);
                    abc99999a1.leftMargin=(5* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc44444a1 =  (FrameLayout.LayoutParams) dayLayouts[i].getLayoutParams();
                    abc44444a1.leftMargin=(120* AppState.screenWidth / 720);
                    abc44444a1.topMargin=(158* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc444a1 =  (LinearLayout.LayoutParams) dayGoldIcons[i].getLayoutParams();
                    abc444a1.height=(32* AppState.screenWidth / 720);
                    abc444a1.width=(32* AppState.screenWidth / 720);
                    abc444a1.leftMargin=(16* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc44a1 =  (LinearLayout.LayoutParams) dayTexts[i].getLayoutParams();
                    abc44a1.topMargin=(4* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc44aa1 =  (LinearLayout.LayoutParams) dayAmountTexts[i].getLayoutParams();
                    abc44aa1.leftMargin=(5* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aa1 =  (FrameLayout.LayoutParams) spinnerTexts[i].getLayoutParams();
                    abc4aa4aa1.leftMargin=(-120* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaa1 =  (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                    abc4aa4aaa1.rightMargin=(122* AppState.screenWidth / 720);
                    break;
                case 3:
                    FrameLayout.LayoutParams abc44444a11 =  (FrameLayout.LayoutParams) friendLayouts[i].getLayoutParams();
                    abc44444a11.bottomMargin=(24* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc9999a11 =  (LinearLayout.LayoutParams) friendGoldIcons[i].getLayoutParams();
                    abc9999a11.height=(32* AppState.screenWidth / 720);
                    abc9999a11.width=(32* AppState.screenWidth / 720);
                    abc9999a11.leftMargin=(20* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc99999a11 =  (LinearLayout.LayoutParams) friendAmountTexts[i].getLayoutParams();
                    abc99999a11.leftMargin=(5* AppState.screenWidth / 720);
                    abc99999a11.topMargin=(6* AppState.screenWidth / 720);
                    FrameLayout.LayoutParams abc44444a11w =  (FrameLayout.LayoutParams) dayLayouts[i].getLayoutParams();
                    abc44444a11w.bottomMargin=(96* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc444a11 =  (LinearLayout.LayoutParams) dayGoldIcons[i].getLayoutParams();
                    abc444a11.height=(32* AppState.screenWidth / 720);
                    abc444a11.width=(32* AppState.screenWidth / 720);
                    abc444a11.leftMargin=(10* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc4444a11a = (LinearLayout.LayoutParams) dayAmountTexts[i].getLayoutParams();
                    abc4444a11a.leftMargin=(5* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aa11 =  (FrameLayout.LayoutParams) spinnerTexts[i].getLayoutParams();
                    abc4aa4aa11.topMargin=(80* AppState.screenWidth / 720);
                    abc4aa4aa11.leftMargin=(-90* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaa11 =  (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                    abc4aa4aaa11.rightMargin=(90* AppState.screenWidth / 720);
                    abc4aa4aaa11.topMargin=(82* AppState.screenWidth / 720);

                    break;
                case 4:
                    FrameLayout.LayoutParams abc44444a1111 =  (FrameLayout.LayoutParams) friendLayouts[i].getLayoutParams();
                    abc44444a1111.bottomMargin=(100* AppState.screenWidth / 720);
                    abc44444a1111.rightMargin=(52* AppState.screenWidth / 720);
                    // From position 4 on, the friend label itself also gets an 8 px reference top
                    // margin, which the earlier positions do not set.
                    LinearLayout.LayoutParams abc99999a111 =  (LinearLayout.LayoutParams) friendTexts[i].getLayoutParams();
                    abc99999a111.topMargin=(8* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc9999a1111 =  (LinearLayout.LayoutParams) friendGoldIcons[i].getLayoutParams();
                    abc9999a1111.height=(32* AppState.screenWidth / 720);
                    abc9999a1111.width=(32* AppState.screenWidth / 720);
                    abc9999a1111.leftMargin=(20* AppState.screenWidth / 720);
                    abc9999a1111.topMargin=(3* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc99999a1111 =  (LinearLayout.LayoutParams) friendAmountTexts[i].getLayoutParams();
                    abc99999a1111.topMargin=(6* AppState.screenWidth / 720);
                    abc99999a1111.leftMargin=(5* AppState.screenWidth / 720);
                    FrameLayout.LayoutParams abc44444a1111a =  (FrameLayout.LayoutParams) dayLayouts[i].getLayoutParams();
                    abc44444a1111a.rightMargin=(120* AppState.screenWidth / 720);
                    abc44444a1111a.bottomMargin=(160* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc444a1111 =  (LinearLayout.LayoutParams) dayGoldIcons[i].getLayoutParams();
                    abc444a1111.height=(32* AppState.screenWidth / 720);
                    abc444a1111.width=(32* AppState.screenWidth / 720);
                    abc444a1111.leftMargin=(16* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc4444a1111 =  (LinearLayout.LayoutParams) dayTexts[i].getLayoutParams();
                    abc4444a1111.topMargin=(5* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc4aa4aa1111 =  (LinearLayout.LayoutParams) dayAmountTexts[i].getLayoutParams();
                    abc4aa4aa1111.leftMargin=(5* AppState.screenWidth / 720);
                    abc4aa4aa1111.topMargin=(3* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaaaa =  (FrameLayout.LayoutParams) spinnerTexts[i].getLayoutParams();
                    abc4aa4aaaaa.topMargin=(120* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaaaaa =  (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                    abc4aa4aaaaaa.topMargin=(126* AppState.screenWidth / 720);
                    break;
                case 5:
                    FrameLayout.LayoutParams abc44444a11111 =  (FrameLayout.LayoutParams) friendLayouts[i].getLayoutParams();
                    abc44444a11111.rightMargin=(-45* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc99999a1111d =  (LinearLayout.LayoutParams) friendTexts[i].getLayoutParams();
                    abc99999a1111d.topMargin=(8* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc9999a11111 =  (LinearLayout.LayoutParams) friendGoldIcons[i].getLayoutParams();
                    abc9999a11111.height=(32* AppState.screenWidth / 720);
                    abc9999a11111.width=(32* AppState.screenWidth / 720);
                    abc9999a11111.leftMargin=(14* AppState.screenWidth / 720);
                    abc9999a11111.topMargin=(3* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc99999a11111v =  (LinearLayout.LayoutParams) friendAmountTexts[i].getLayoutParams();
                    abc99999a11111v.topMargin=(6* AppState.screenWidth / 720);
                    abc99999a11111v.leftMargin=(4* AppState.screenWidth / 720);
                    FrameLayout.LayoutParams abc44444a11111w =  (FrameLayout.LayoutParams) dayLayouts[i].getLayoutParams();
                    abc44444a11111w.rightMargin=(50* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc444a111111 =  (LinearLayout.LayoutParams) dayGoldIcons[i].getLayoutParams();
                    abc444a111111.height=(32* AppState.screenWidth / 720);
                    abc444a111111.width=(32* AppState.screenWidth / 720);
                    abc444a111111.leftMargin=(16* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc4444a11111 =  (LinearLayout.LayoutParams) dayTexts[i].getLayoutParams();
                    abc4444a11111.topMargin=(4* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc4aa4aa11111z =  (LinearLayout.LayoutParams) dayAmountTexts[i].getLayoutParams();
                    abc4aa4aa11111z.leftMargin=(5* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaaaaa1 =  (FrameLayout.LayoutParams) spinnerTexts[i].getLayoutParams();
                    abc4aa4aaaaaa1.topMargin=(80* AppState.screenWidth / 720);
                    abc4aa4aaaaaa1.leftMargin=(90* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaaaaa1b =  (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                    abc4aa4aaaaaa1b.leftMargin=(84* AppState.screenWidth / 720);
                    abc4aa4aaaaaa1b.topMargin=(90* AppState.screenWidth / 720);

                    break;
                case 6:
                    FrameLayout.LayoutParams abc44444a111111 =  (FrameLayout.LayoutParams) friendLayouts[i].getLayoutParams();
                    abc44444a111111.topMargin=(110* AppState.screenWidth / 720);
                    abc44444a111111.rightMargin=(40* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc99999a1111dt =  (LinearLayout.LayoutParams) friendTexts[i].getLayoutParams();
                    abc99999a1111dt.topMargin=(8* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc9999a111112 =  (LinearLayout.LayoutParams) friendGoldIcons[i].getLayoutParams();
                    abc9999a111112.height=(32* AppState.screenWidth / 720);
                    abc9999a111112.width=(32* AppState.screenWidth / 720);
                    abc9999a111112.leftMargin=(10* AppState.screenWidth / 720);
                    abc9999a111112.topMargin=(3* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc99999a11111v1 =  (LinearLayout.LayoutParams) friendAmountTexts[i].getLayoutParams();
                    abc99999a11111v1.topMargin=(6* AppState.screenWidth / 720);
                    FrameLayout.LayoutParams abc44444a11111w1 =  (FrameLayout.LayoutParams) dayLayouts[i].getLayoutParams();
                    abc44444a11111w1.rightMargin=(120* AppState.screenWidth / 720);
                    abc44444a11111w1.topMargin=(168* AppState.screenWidth / 720);
                    LinearLayout.LayoutParams abc444a1111111 =  (LinearLayout.LayoutParams) dayGoldIcons[i].getLayoutParams();
                    abc444a1111111.height=(32* AppState.screenWidth / 720);
                    abc444a1111111.width=(32* AppState.screenWidth / 720);
                    abc444a1111111.leftMargin=(12* AppState.screenWidth / 720);

                    LinearLayout.LayoutParams abc4aa4aa111112 =  (LinearLayout.LayoutParams) dayAmountTexts[i].getLayoutParams();
                    abc4aa4aa111112.leftMargin=(6* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaaaaa12 =  (FrameLayout.LayoutParams) spinnerTexts[i].getLayoutParams();
                    abc4aa4aaaaaa12.leftMargin=(120* AppState.screenWidth / 720);

                    FrameLayout.LayoutParams abc4aa4aaaaaa1b1 =  (FrameLayout.LayoutParams) stoneLayouts[i].getLayoutParams();
                    abc4aa4aaaaaa1b1.leftMargin=(122* AppState.screenWidth / 720);
                    break;
            }
        }
        // Binds the eighth wheel slot that the seven-pass loop cannot reach. It gets the same text
        // size, typeface and hidden start as slots 0 to 6, with its own margins.
        spinnerTexts[7] = (TextView) findViewById(R.id.stxt8);
        spinnerTexts[7].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(36.0F));
        spinnerTexts[7].setTypeface(FontHolder.boldTypeface);

        FrameLayout.LayoutParams abc44444a111111df1 =  (FrameLayout.LayoutParams) spinnerTexts[7].getLayoutParams();
        abc44444a111111df1.topMargin=(-80* AppState.screenWidth / 720);
        abc44444a111111df1.leftMargin=(90* AppState.screenWidth / 720);

        stoneLayouts[7] = (LinearLayout) findViewById(R.id.stone_lin8);
        FrameLayout.LayoutParams abc44444a111111df11 =  (FrameLayout.LayoutParams) stoneLayouts[7].getLayoutParams();
        abc44444a111111df11.leftMargin=(90* AppState.screenWidth / 720);
        abc44444a111111df11.bottomMargin=(82* AppState.screenWidth / 720);

        stoneImages[7] = (ImageView) findViewById(R.id.stone_img8);
        LinearLayout.LayoutParams abc4111 =  (LinearLayout.LayoutParams) stoneImages[7].getLayoutParams();
        // The eighth stone image is 55 px reference rather than the 50 used in the loop, unless
        // onCreate later resizes it for a non-red, non-blue, non-green stone type.
        abc4111.width=(55* AppState.screenWidth / 720);
        abc4111.height=(55* AppState.screenWidth / 720);


        stoneValueTexts[7] = (TextView) findViewById(R.id.stone_value8);
        LinearLayout.LayoutParams abc4111d =  (LinearLayout.LayoutParams) stoneValueTexts[7].getLayoutParams();
        abc4111d.topMargin=(-5* AppState.screenWidth / 720);

        stoneValueTexts[7].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(34.0F));
        stoneValueTexts[7].setTypeface(FontHolder.boldTypeface);
        spinnerTexts[7].setVisibility(View.GONE);
        stoneLayouts[7].setVisibility(View.GONE);
        dataLayout = (LinearLayout) findViewById(R.id.data_linear);
        FrameLayout.LayoutParams abc4fa =(FrameLayout.LayoutParams) dataLayout.getLayoutParams();
        // Width goes through scaleHorizontal and height through the inline screenWidth ratio; the
        // 50 px reference top padding pushes the row contents down inside it.
        abc4fa.width=appState.scaleHorizontal(1124);
        abc4fa.height=(281* AppState.screenWidth / 720);

        dataLayout.setPadding(0,(50* AppState.screenWidth / 720),0,0);

        stoneCountText = (TextView) findViewById(R.id.stone_count);

        LinearLayout.LayoutParams abc12a = (LinearLayout.LayoutParams) stoneCountText.getLayoutParams();
        abc12a.leftMargin=appState.scaleHorizontal(10);

        stoneCountText.setTypeface(FontHolder.boldTypeface);
        stoneCountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(30.0F));
        stoneCountText.setVisibility(View.GONE);
        collectLayout = (LinearLayout) findViewById(R.id.collect_lin);


        LinearLayout.LayoutParams abc10a =  (LinearLayout.LayoutParams) collectLayout.getLayoutParams();
        abc10a.width=appState.scaleHorizontal(208);
        abc10a.height=(72* AppState.screenWidth / 720);
        abc10a.topMargin=(16* AppState.screenWidth / 720);

        videoIcon = (ImageView) findViewById(R.id.video_icon);

        LinearLayout.LayoutParams abc10abc =  (LinearLayout.LayoutParams) videoIcon.getLayoutParams();
        abc10abc.width=appState.scaleHorizontal(73);
        abc10abc.height=(67* AppState.screenWidth / 720);

        collectText = (TextView) findViewById(R.id.collect_txt);
        LinearLayout.LayoutParams abc12b =((LinearLayout.LayoutParams) collectText.getLayoutParams());
        abc12b.leftMargin=appState.scaleHorizontal(10);
        // Bottom padding lifts the collect label within its row, and its height goes through
        // scaleVertical rather than the width ratio.
        collectText.setPadding(0,0,0,appState.scaleVertical(10));
        collectText.setTypeface(FontHolder.boldTypeface);
        collectText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(30.0F));
        // Sizes the five info rows. Only indexes 0 to 3 have an icon1 to icon4 view, so the icon
        // lookup is guarded by i < 4.
        for (int i = 0; i < infoLayouts.length; i++) {
            infoLayouts[i] = (LinearLayout) findViewById(getResources().getIdentifier("linear" + (i + 1), "id", getPackageName()));
            RelativeLayout.LayoutParams abc13 =  (RelativeLayout.LayoutParams) infoLayouts[i].getLayoutParams();
            abc13.width=appState.scaleHorizontal(180);
            abc13.height=(92* AppState.screenWidth / 720);
            if (i < 4) {
                View im=findViewById(getResources().getIdentifier("icon" + (i + 1), "id", getPackageName()));
                RelativeLayout.LayoutParams abc17 =  (RelativeLayout.LayoutParams) im.getLayoutParams();
                abc17.height=(45* AppState.screenWidth / 720);
                abc17.width=(45* AppState.screenWidth / 720);

                // abc14 is the same LayoutParams object as abc17, so the negative side margins add
                // to the 45 px reference size set just above.
                RelativeLayout.LayoutParams abc14 =  (RelativeLayout.LayoutParams) im.getLayoutParams();
                abc14.leftMargin=appState.scaleHorizontal(-10);
                abc14.rightMargin=appState.scaleHorizontal(-10);

            }
        }
        // The i < 4 and else branches differ only in text size: index 2 gets 28 and every other
        // index gets 32.
        for (int i = 0; i < infoTexts.length; i++) {
            infoTexts[i] = (TextView) findViewById(getResources().getIdentifier("txt" + (i + 1), "id", getPackageName()));
            if (i < 4) {
                infoTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(i == 2 ? 28.0F : 32.0F));
                infoTexts[i].setTypeface(FontHolder.boldTypeface);
            } else {
                infoTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(32.0F));
                infoTexts[i].setTypeface(FontHolder.boldTypeface);
            }
        }
        // The collect row, its label and the video icon share one onClick branch, so a tap on any
        // of them starts the same loading flow.
        collectLayout.setOnClickListener(this);
        videoIcon.setOnClickListener(this);
        collectText.setOnClickListener(this);

        closeButton = (ImageView) findViewById(R.id.close);
        FrameLayout.LayoutParams abc15 =  (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        abc15.width=(76* AppState.screenWidth / 720);
        abc15.height=(79* AppState.screenWidth / 720);
        abc15.topMargin=(36* AppState.screenWidth / 720);

        // The close button is wired up but starts hidden, so the double-bonus dialog can only open
        // once something makes it visible.
        closeButton.setOnClickListener(this);
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Scales a size given for a 720 px wide reference layout to the current screen width.
     */
    public final int scaleSize(int value) {
        // Example: with screenWidth 1080, a reference size of 50 gives 1080*50/720 = 75.
        return AppState.screenWidth * value / 720;
    }

    /**
     * Reads the nested "data" object and copies its fields in order. The first missing key or
     * malformed input throws JSONException, which is reported; every field after that point keeps
     * its previous value, which is 0 on a fresh activity.
     */
    public final void setDailyBonusData(String str) {
        try {
            JSONObject o = new JSONObject(str).getJSONObject("data");
            // "friend" is a raw value here. The spin branch of onClick maps it to a wheel position
            // against AppState.scores.
            friendIndex = o.getInt("friend");
            dayIndex = o.getInt("day");
            spinnerIndex = o.getInt("spinner_index");
            friendBonus = o.getLong("freind_bonus");
            dayBonus = o.getLong("day_bonus");
            // The read result is not stored, but the key still has to be present, because a
            // missing key throws and skips the vipBonus, total and vbonus reads below.
            o.getLong("spinner_bonus");
            vipBonus = o.getLong("vipBonus");
            totalBonus = o.getLong("total");
            videoBonus = o.getLong("vbonus");
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(getApplicationContext(), logTag, "setDailyBonusData", e);
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Undoes shared state after the activity is marked finishing: isPrivate was set true in
        // onCreate, and the static handler reference is dropped so it does not keep pointing at
        // this activity.
        super.finish();
        AppState.isPrivate = false;
        if (callbackHandler != null) {
            callbackHandler.removeCallbacks(null);
            callbackHandler = null;
        }
        // Dismisses any dialog still attached to this activity's window so that none outlives it.
        // The loading and static dialogs are dismissed inside a try whose failures are only
        // reported.
        if (doubleBonusDialog != null && doubleBonusDialog.isShowing()) {
            doubleBonusDialog.dismiss();
        }
        try {
            if (loadingDialog != null && loadingDialog.isActive) {
                loadingDialog.dismiss();
            }
            if (activeDialog != null && activeDialog.isShowing()) {
                activeDialog.dismiss();
            }
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(this, logTag, "Method-FINISH", e);
            e.printStackTrace();
        }
        AppState.dismissAllDialogs(this, this.logTag);
        // Sends the same message 1042 that onCreate sends, so the dashboard is notified on both
        // entry and exit.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        AppState.roundIndex = 0;
        // Passing 0 as the enter animation means the screen underneath appears without its own
        // animation while this one plays transition_out.
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * The back key is swallowed on purpose, so the screen can only be left through code that calls
     * finish.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // The click sound plays before the id switch, so every click plays it, even a debounced
        // one or the spin tap.
        soundManager.playButtonClick();
        switch (v.getId()) {
            case R.id.close:
                // Debounce: a tap within 1000 ms of the last accepted one is dropped. For example,
                // a tap at 5000 ms followed by one at 5600 ms gives 600 < 1000, so the second is
                // ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // A fresh dialog is built only when none is showing; a tap while it is open falls
                // through to the return below.
                if (doubleBonusDialog == null || !doubleBonusDialog.isShowing()) {
                    doubleBonusDialog = new Dialog(this, R.style.DialogTheme);
                    doubleBonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    doubleBonusDialog.setContentView(R.layout.daily_bonus_double_dialog);
                    // The dialog can't be cancelled by back or by an outside tap, so it closes
                    // only through the DailyBonusClickListener wired to its close icon with
                    // argument 1. The watch-video views use argument 0.
                    doubleBonusDialog.setCancelable(false);
                    doubleBonusDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    FrameLayout.LayoutParams abc999999 = (FrameLayout.LayoutParams
                            ) doubleBonusDialog.findViewById(R.id.bg).getLayoutParams();
                    abc999999.height = (402 * AppState.screenWidth / 720);
                    abc999999.width = (728 * AppState.screenWidth / 720);

                    ImageView imageView3 = doubleBonusDialog.findViewById(R.id.close);
                    RelativeLayout.LayoutParams abcz3 = (RelativeLayout.LayoutParams) imageView3.getLayoutParams();
                    abcz3.height = (70 * AppState.screenWidth / 720);
                    abcz3.width = (70 * AppState.screenWidth / 720);
                    abcz3.topMargin = (4 * AppState.screenWidth / 720);
                    abcz3.rightMargin = appState.scaleHorizontal(6);

                    TextView textView = doubleBonusDialog.findViewById(R.id.title);
                    RelativeLayout.LayoutParams abcz2 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    abcz2.topMargin = (14 * AppState.screenWidth / 720);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(34.0F));
                    textView.setTypeface(FontHolder.boldTypeface);

                    RelativeLayout.LayoutParams graphicFrames = (RelativeLayout.LayoutParams) doubleBonusDialog.findViewById(R.id.txt_linear).getLayoutParams();
                    graphicFrames.topMargin = (30 * AppState.screenWidth / 720);

                    // Two-column local arrays: index 0 holds the views for the plain bonus and
                    // index 1 the views for the doubled bonus, matching the texts set further
                    // down.
                    TextView[] textViewArr = new TextView[2];
                    TextView[] textViewArr2 = new TextView[2];
                    ImageView[] imageViewArr2 = new ImageView[2];
                    TextView[] textViewArr3 = new TextView[2];
                    for (int i2 = 0; i2 < 2; i2++) {
                        textViewArr[i2] = (TextView) doubleBonusDialog.findViewById(getResources().getIdentifier("collect" + (i2 + 1), "id", getPackageName()));
                        textViewArr[i2].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(i2 == 0 ? 26.0F : 28.0F));
                        textViewArr[i2].setTypeface(FontHolder.boldTypeface);
                        imageViewArr2[i2] = (ImageView) doubleBonusDialog.findViewById(getResources().getIdentifier("coin_icon" + (i2 + 1), "id", getPackageName()));
                        LinearLayout.LayoutParams abc1a7 = (LinearLayout.LayoutParams) imageViewArr2[i2].getLayoutParams();
                        abc1a7.height = (50 * AppState.screenWidth / 720);
                        abc1a7.bottomMargin = (0 * AppState.screenWidth / 720);
                        abc1a7.width = (50 * AppState.screenWidth / 720);
                        // The first coin icon is shrunk to 25 px reference with a negative bottom
                        // margin, overriding the 50 px values just assigned.
                        if (i2 == 0) {
                            abc1a7.height = (25 * AppState.screenWidth / 720);
                            abc1a7.width = (25 * AppState.screenWidth / 720);
                            abc1a7.bottomMargin = (-4 * AppState.screenWidth / 720);
                        }
                        textViewArr3[i2] = (TextView) doubleBonusDialog.findViewById(getResources().getIdentifier("daily_bonus_claim_gold" + (i2 + 1), "id", getPackageName()));
                        textViewArr3[i2].setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(i2 == 0 ? 26.0F : 30.0F));
                        textViewArr3[i2].setTypeface(FontHolder.boldTypeface);

                        textViewArr2[i2] = (TextView) doubleBonusDialog.findViewById(getResources().getIdentifier("rewards_txt" + (i2 + 1), "id", getPackageName()));
                        TextView textView2 = textViewArr2[i2];
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(i2 == 0 ? 26.0F : 28.0F));
                        textViewArr2[i2].setTypeface(FontHolder.boldTypeface);
                    }

                    RelativeLayout.LayoutParams abcz4 = (RelativeLayout.LayoutParams) doubleBonusDialog.findViewById(R.id.icon_frm).getLayoutParams();
                    abcz4.topMargin = (-10 * AppState.screenWidth / 720);

                    ImageView imageView4 = doubleBonusDialog.findViewById(R.id.glow_img);
                    FrameLayout.LayoutParams abcz5 = (FrameLayout.LayoutParams) imageView4.getLayoutParams();
                    abcz5.width = (160 * AppState.screenWidth / 720);
                    abcz5.height = (160 * AppState.screenWidth / 720);

                    ImageView imageView5 = doubleBonusDialog.findViewById(R.id.chips_icon);
                    FrameLayout.LayoutParams abcz6 = (FrameLayout.LayoutParams) imageView5.getLayoutParams();
                    abcz6.width = appState.scaleHorizontal(181);
                    abcz6.height = (120 * AppState.screenWidth / 720);
                    abcz6.topMargin = (-10 * AppState.screenWidth / 720);

                    DailyBonusClickListener dailyBonusClickListener = new DailyBonusClickListener(this, 0);
                    LinearLayout frameLayout = doubleBonusDialog.findViewById(R.id.watch_video_frm);
                    RelativeLayout.LayoutParams abcz7 = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                    abcz7.width = appState.scaleHorizontal(260);
                    abcz7.height = (82 * AppState.screenWidth / 720);
                    abcz7.topMargin = (-40 * AppState.screenWidth / 720);

                    ImageView imageView6 = doubleBonusDialog.findViewById(R.id.ic_watch_video);
                    LinearLayout.LayoutParams abcz9 = (LinearLayout.LayoutParams) imageView6.getLayoutParams();
                    abcz9.width = appState.scaleHorizontal(71);
                    abcz9.height = (69 * AppState.screenWidth / 720);

                    TextView textView3 = doubleBonusDialog.findViewById(R.id.watch_video_txt);
                    textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(28.0F));
                    textView3.setTypeface(FontHolder.boldTypeface);
                    textView3.setPadding(0,0,0,(10 * AppState.screenWidth / 720));

                    frameLayout.setOnClickListener(dailyBonusClickListener);
                    imageView6.setOnClickListener(dailyBonusClickListener);
                    textView3.setOnClickListener(dailyBonusClickListener);

                    TextView textView2 = doubleBonusDialog.findViewById(R.id.gold_txt);
                    RelativeLayout.LayoutParams abcz10 = (RelativeLayout.LayoutParams) textView2.getLayoutParams();
                    abcz10.topMargin = (-8 * AppState.screenWidth / 720);
                    textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, appState.scaleWidth(24.0F));

                    textView2.setTypeface(FontHolder.boldTypeface);

                    // Pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5f, 0.5f turns the glow
                    // around its own centre, one full turn every 3 s, without end.
                    RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    rotateAnimation.setDuration(3000);
                    rotateAnimation.setFillAfter(false);
                    imageView4.startAnimation(rotateAnimation);
                    // The chips icon grows from 1.0 to 1.2 about its centre and back, since
                    // REVERSE mode plays alternate repeats backwards.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation.setRepeatCount(Animation.INFINITE);
                    scaleAnimation.setInterpolator(new LinearInterpolator());
                    scaleAnimation.setDuration(3000);
                    scaleAnimation.setRepeatMode(Animation.REVERSE);
                    scaleAnimation.setFillAfter(false);
                    imageView5.startAnimation(scaleAnimation);

                    // Moves up by 5 px reference and back. The second setDuration call replaces
                    // the first, so each leg lasts 500 ms. One animation instance drives both the
                    // doubled coin icon and the video icon, so they bob in step.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) (-5* AppState.screenWidth / 720));
                    translateAnimation.setDuration(1000);
                    translateAnimation.setDuration(500);
                    translateAnimation.setRepeatCount(Animation.INFINITE);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    translateAnimation.setFillAfter(false);
                    imageViewArr2[1].startAnimation(translateAnimation);
                    imageView6.startAnimation(translateAnimation);

                    // For example, a totalBonus of 1500 passes 1500 and 3000 to formatNumber, and
                    // the summary line reads as the formatted 1500, then " * 2 = ", then the
                    // formatted 3000 and " Gold.".
                    textViewArr3[0].setText(" " + PreferenceManager.formatNumber(totalBonus) + " Gold");
                    textViewArr3[1].setText(" " + PreferenceManager.formatNumber(totalBonus * 2) + " Gold");
                    textView2.setText(PreferenceManager.formatNumber(totalBonus) + " * 2 = " + PreferenceManager.formatNumber(totalBonus * 2) + " Gold.");
                    imageView3.setOnClickListener(new DailyBonusClickListener(this, 1));
                    doubleBonusDialog.show();
                    return;
                }
                return;
            // The collect row, label and video icon share this debounced branch. It flags the game
            // as ended, shows the loading dialog created in onCreate with a video message, and
            // resets the game flags.
            case R.id.collect_lin:
            case R.id.collect_txt:
            case R.id.video_icon:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                AppState.isGameEnded = true;
                loadingDialog.show();
                loadingDialog.setMessage("Video Loading...");
                AppState.resetGameFlags();
                return;
            case R.id.spin_btn:
                // Stops the idle pulse started in onCreate so it does not fight the spin.
                if (spinButton.getAnimation() != null) {
                    spinButton.clearAnimation();
                }
                // Maps the raw friendIndex to the 1-based position of the first scores entry at or
                // above it. With the default scores [5, 10, 25, 50, 60, 80, 100], a value of 30
                // first meets 50 at index 3 and becomes 4, and a value of 0 becomes 1. A value
                // above every entry leaves the loop unchanged.
                for (int i4=0; i4 < AppState.scores.size(); i4++) {
                    if (AppState.scores.get(i4) >= friendIndex) {
                        friendIndex = i4 + 1;
                        break;
                    }
                }
                // Catches the case the loop left unchanged: a value such as 150 is still greater
                // than the last score of 100, so it becomes bids.size(), 7 with the defaults. An
                // empty scores list makes the get(size() - 1) call throw.
                if (friendIndex > AppState.scores.get(AppState.scores.size() - 1)) {
                    friendIndex = AppState.bids.size();
                }
                // Eight slots of 45 degrees make a full circle. 2160 adds six whole turns, so the
                // friend frame ends at friendIndex × 45 degrees; position 4 gives 180 + 2160 =
                // 2340. fillAfter keeps the final angle after the animation ends.
                RotateAnimation rotateAnimation2 = new RotateAnimation(0.0f, (float) ((friendIndex * 45) + 2160), 1, 0.5f, 1, 0.5f);
                rotateAnimation2.setDuration(5000);
                rotateAnimation2.setRepeatCount(0);
                rotateAnimation2.setFillAfter(true);
                rotateAnimation2.setInterpolator(new DecelerateInterpolator());
                friendsFrame.startAnimation(rotateAnimation2);
                // The day frame turns the other way: dayIndex 2 gives 90 - 2160 = -2070, six turns
                // backwards that end at 90 degrees.
                RotateAnimation rotateAnimation3 = new RotateAnimation(0.0f, (float) ((dayIndex * 45) - 2160), 1, 0.5f, 1, 0.5f);
                rotateAnimation3.setDuration(5000);
                rotateAnimation3.setRepeatCount(0);
                rotateAnimation3.setFillAfter(true);
                rotateAnimation3.setInterpolator(new DecelerateInterpolator());
                dayFrame.startAnimation(rotateAnimation3);
                // The centre frame turns forward like the friend frame, ending at spinnerIndex ×
                // 45 degrees. All three animations last 5000 ms with the same decelerate curve, so
                // they stop together.
                RotateAnimation rotateAnimation5 = new RotateAnimation(0.0f, (float) ((spinnerIndex * 45) + 2160), 1, 0.5f, 1, 0.5f);
                rotateAnimation5.setDuration(5000);
                rotateAnimation5.setRepeatCount(0);
                rotateAnimation5.setFillAfter(true);
                rotateAnimation5.setInterpolator(new DecelerateInterpolator());
                centerFrame.startAnimation(rotateAnimation5);
                soundManager.playSpinner();
                // Only the friend frame's animation gets the reveal listener. Because all three
                // animations share one duration, its callbacks cover the whole spin.
                rotateAnimation2.setAnimationListener(new DailyBonusRevealListener(this));
                // Disabling the button blocks a second spin, which would also remap the
                // already-converted friendIndex against scores again.
                this.spinButton.setEnabled(false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailybonus);
        // Set true for as long as this screen is open; finish sets it back to false.
        AppState.isPrivate = true;
        PreferenceManager.editor.putInt("SetDayGamePlayCount", 0).commit();
        // Each per-day counter is read and logged as an analytics event first, then reset to 0.
        // commit writes the value at once, so the next read sees 0.
        int gamePlayed = PreferenceManager.preferences.getInt("SetDayWatchVideoCount", 0);
        Bundle params = new Bundle();
        params.putString("DayWatchVideo", String.valueOf(gamePlayed));
        AppState.analytics.logEvent("PerDayWatchVideoed", params);
        PreferenceManager.editor.putInt("SetDayWatchVideoCount", 0).commit();

        int rePeatPlayed = PreferenceManager.preferences.getInt("SetDayUserRepeatCount", 0);
        Bundle params4 = new Bundle();
        params4.putString("DayRepeatUser", String.valueOf(rePeatPlayed));
        AppState.analytics.logEvent("PerDayRepeatUser", params4);
        PreferenceManager.editor.putInt("SetDayUserRepeatCount", 0).commit();

        loadingDialog = new LoadingDialog(this);
        // Constructed before setScreen, which applies FontHolder.boldTypeface to every label it
        // binds.
        new FontHolder(this);
        soundManager = SoundManager.getInstance(this);
        if (PreferenceManager.isLogEnabled()) {
            ServerRequests.sendTableSerial(this.logTag);
        }
        // Same message as finish sends, so the dashboard hears about both opening and closing.
        if (DashBoard.uiHandler != null) {
            DashBoard.uiHandler.sendEmptyMessage(1042);
        }
        // Must run before the reward loop and the spin pulse below, since both use arrays and
        // views that setScreen binds.
        setScreen();
        // Created after setScreen; onPause and onResume hand this handler to AppState.uiHandler.
        callbackHandler = new Handler(new ActivityMessageHandler(this));

        Intent intent = getIntent();
        if (intent != null) {
            setDailyBonusData(intent.getStringExtra("data"));
        }
        // Idle pulse on the spin button: it scales 1.0 to 1.2 and back every 500 ms until the spin
        // tap clears it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        spinButton.startAnimation(scaleAnimation);
        this.sdkVersion = Build.VERSION.SDK_INT;
        // immersive full screen
        getWindow().getDecorView().setSystemUiVisibility(5894);
        SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 1);
        // Fills one wheel slot per reward. rewardList must hold at most eight entries to fit
        // spinnerTexts and stoneLayouts. A reward with an empty stone type shows its amount as
        // text; any other reward shows its stone slot.
        for (int i2 = 0; i2 < AppState.rewardList.size(); i2++) {
            if (AppState.rewardList.get(i2).getStoneType().equals("")) {
                spinnerTexts[i2].setVisibility(View.VISIBLE);
                spinnerTexts[i2].setText(PreferenceManager.formatReward(AppState.rewardList.get(i2).getAmount()));
            } else {
                stoneLayouts[i2].setVisibility(View.VISIBLE);
                String e = AppState.rewardList.get(i2).getStoneType();
                // For red, blue or green, the slot shows "x " plus the amount and the drawable
                // named type + "_stone", so "blue" loads blue_stone. Any other type X loads X_big,
                // resized to 48 × 66 px reference, with no value text set.
                switch (e) {
                    case "red":
                    case "blue":
                    case "green":
                        stoneValueTexts[i2].setText("x " + AppState.rewardList.get(i2).getAmount());
                        stoneImages[i2].setBackgroundResource(getResources().getIdentifier(AppState.rewardList.get(i2).getStoneType() + "_stone", "drawable", getPackageName()));

                        break;
                    default:
                        stoneImages[i2].setBackgroundResource(getResources().getIdentifier(AppState.rewardList.get(i2).getStoneType() + "_big", "drawable", getPackageName()));
                        LinearLayout.LayoutParams abc99rt = (LinearLayout.LayoutParams) stoneImages[i2].getLayoutParams();
                        abc99rt.width=(48* AppState.screenWidth / 720);
                        abc99rt.height=(66* AppState.screenWidth / 720);

                        break;
                }
            }
        }
        DashBoard.isBillingReady = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume both publish this activity and its handler to the same static
        // fields, so they always point at the screen that last paused or resumed. The two methods
        // differ only in the isForeground flag.
        DialogUtils.currentActivity3 = this;
        DialogUtils.appContext = this;
        AppState.uiHandler = callbackHandler;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        DialogUtils.currentActivity3 = this;
        DialogUtils.appContext = this;
        AppState.uiHandler = callbackHandler;
        PreferenceManager.isForeground = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the same UI flags set in onCreate whenever the window regains focus, for
        // example after a dialog closes. This happens only on SDK 19 and later.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
