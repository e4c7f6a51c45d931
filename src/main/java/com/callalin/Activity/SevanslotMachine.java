/*
 * Runs one screen of the nine-line slot. onCreate binds the three-by-three reel grid, the nine
 * line overlays and the bet controls, reads the bet ladder from the launching intent and picks the
 * first bet. A spin click checks the stored gold against nine times baseBet, locks the buttons and
 * sends the bet. parseSlotData fills reelResult, linePays and winGold, and must run before
 * startSpin, because the staggered stops that startSpin schedules through the static slotHandler
 * paint reelResult. showReelResult paints each stopped column and, after the last, unlocks the
 * buttons and settles the win, while finish clears the handler so no scheduled stop outlives the
 * screen.
 */
package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ProductTextSetter;
import app.ui.listeners.SevanslotAnimationTask;
import app.ui.listeners.SevenSlotClickListener;
import app.ui.listeners.SlotMachineCountDownTimer;
import app.ui.listeners.SystemUiListener;
import app.ui.listeners.TimerTextFormatter;

import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SlideAnimator;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 9-line slot ("SPIN 7*7"): three reels of three rows. The player bets baseBet on each of the 9 lines; a spin
 * sends SMI and the server's SMI answer (1173) holds the reels, the pay of each line and the gold won.
 */
public class SevanslotMachine extends Activity implements View.OnClickListener {
    /**
     * Static so message handling and scheduled tasks can reach the live screen. onCreate replaces
     * it and finish sets it to null, so it is null between finish and the next onCreate.
     */
    public static Handler slotHandler;
    // gold won on each of the 9 lines by the last spin
    public static List<Integer> linePays = new ArrayList<Integer>();

    // rows of each line over the three reels: 3 rows, 2 diagonals, 4 V shapes
    public static final int[][] LINES = {
            {1, 1, 1}, {0, 0, 0}, {2, 2, 2}, {0, 1, 2}, {2, 1, 0},
            {0, 1, 0}, {2, 1, 2}, {1, 0, 1}, {1, 2, 1}
    };
    /**
     * Indexed by the symbol numbers held in reelResult, so every value stored there must be 0 to
     * 6.
     */
    public final int[] symbolImages = {
            R.drawable.slot_symbol_1, R.drawable.slot_symbol_2, R.drawable.slot_symbol_3, R.drawable.slot_symbol_4,
            R.drawable.slot_symbol_5, R.drawable.slot_symbol_6, R.drawable.slot_symbol_7
    };

    /**
     * One overlay per line, in the order of LINES, looked up as line_1 to line_9 and hidden until
     * a win is shown.
     */
    public View[] lineImages = new View[9];
    /**
     * Chip images placed in slotChipsFrame; startSpin removes whichever slots are filled before
     * the next spin.
     */
    public ImageView[] spareImages = new ImageView[10];
    // [0] the player's gold, [1] the gold won by the last spin
    public TextView[] valueTexts = new TextView[2];
    /**
     * Indexed [reel][row] like reelResult, bound to the layout ids reel_1_1 through reel_3_3.
     */
    public ImageView[][] reelImages = new ImageView[3][3];
    public LinearLayout[] reelColumns = new LinearLayout[3];
    /**
     * Symbol index per [reel][row]: seeded in onCreate, replaced by parseSlotData and read by
     * showReelResult when a column stops.
     */
    public int[][] reelResult = new int[3][3];
    public FrameLayout slotChipsFrame;
    public ImageView chipsIcon;
    public FrameLayout spinButtonFrame;
    public FrameLayout freeMinigameFrame;
    public ImageView minigameSpinImage;
    public TextView minigameTimerText;
    public LinearLayout purchasedLifeLayout;
    public FrameLayout backFrame;
    public TextView betAmountText;
    public TextView betValueText;
    public ImageView minusButton;
    public ImageView plusButton;

    /**
     * The bet ladder from the launching intent. betIndex picks baseBet from it, and
     * updateSpinButtons dims minus at index 0 and plus at the last index.
     */
    public List<Long> betValues = new ArrayList<Long>();
    public int betIndex = 0;
    /**
     * Bet per line. A spin costs nine times this, the total used by the spin check,
     * updateSpinButtons and the info dialog.
     */
    public long baseBet;
    public long winGold;
    /**
     * Set true by startSpin. While it is true, onClick, onBackPressed and showWinAmount do
     * nothing.
     */
    public boolean spinning = false;
    public boolean firstRowStopped = false;
    public boolean secondRowStopped = false;
    /**
     * elapsedRealtime of the last accepted click, used by the 500 ms guard in onClick.
     */
    public long lastClickTime = 0;

    public SoundManager soundHelper;
    /**
     * Replaced with a new instance at the start of every spin.
     */
    public SlideAnimator randomHelper = new SlideAnimator(0);
    public AppState gameConfig = AppState.getInstance();
    public LoadingDialog loadingHelper;
    public Dialog infoDialog;
    public Dialog alertDialog;
    /**
     * Only the booster branch of onCreate assigns it, and only with 3600 seconds or less left,
     * hence the null check in finish.
     */
    public CountDownTimer spinTimer;
    public int sdkVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sevanslot_machine);
        // Installed as the default for every thread of the process, not only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        soundHelper = SoundManager.getInstance(this);
        // Created before FontHolder.boldTypeface is read further down in onCreate.
        new FontHolder(this);
        loadingHelper = new LoadingDialog(this);
        // Built before the views are bound, with this screen passed to ActivityMessageHandler.
        slotHandler = new Handler(new ActivityMessageHandler(this));

        backFrame = findViewById(R.id.back_frm);
        slotChipsFrame = findViewById(R.id.slot_chips_frm);
        chipsIcon = findViewById(R.id.chips_icon);
        valueTexts[0] = findViewById(R.id.txt_gold);
        valueTexts[1] = findViewById(R.id.txt_win);
        for (int i = 0; i < reelColumns.length; i++) {
            // Ids are found by generated name, so the layout must define reel_col_1 to reel_col_3,
            // reel_1_1 to reel_3_3 and line_1 to line_9.
            reelColumns[i] = findViewById(getResources().getIdentifier("reel_col_" + (i + 1), "id", getPackageName()));
            for (int j = 0; j < 3; j++) {
                reelImages[i][j] = findViewById(getResources().getIdentifier("reel_" + (i + 1) + "_" + (j + 1), "id", getPackageName()));
                // Seed pattern before any spin: (reel + row * 2) mod 7. For example, reel 2, row 2
                // gives 6, the seventh symbol, and reel 0, row 0 gives 0.
                reelResult[i][j] = (i + j * 2) % symbolImages.length;
                reelImages[i][j].setImageResource(symbolImages[reelResult[i][j]]);
            }
        }
        for (int i = 0; i < lineImages.length; i++) {
            lineImages[i] = findViewById(getResources().getIdentifier("line_" + (i + 1), "id", getPackageName()));
            lineImages[i].setVisibility(View.GONE);
        }
        minusButton = findViewById(R.id.minus_btn);
        plusButton = findViewById(R.id.plus_btn);
        betAmountText = findViewById(R.id.bet_amount);
        betValueText = findViewById(R.id.bet_value);
        spinButtonFrame = findViewById(R.id.spin_btn_frm);
        freeMinigameFrame = findViewById(R.id.frm_free_minigame);
        minigameSpinImage = findViewById(R.id.img_spin_minigame);
        minigameTimerText = findViewById(R.id.txt_timer_minigame);
        purchasedLifeLayout = findViewById(R.id.purchased_life_lay);
        // The out-of-gold panel starts hidden; a spin click without enough gold shows it.
        purchasedLifeLayout.setVisibility(View.GONE);
        for (TextView text : valueTexts) {
            text.setTypeface(FontHolder.boldTypeface);
        }
        betAmountText.setTypeface(FontHolder.boldTypeface);
        betValueText.setTypeface(FontHolder.boldTypeface);

        backFrame.setOnClickListener(this);
        spinButtonFrame.setOnClickListener(this);
        findViewById(R.id.info_btn).setOnClickListener(this);
        findViewById(R.id.convert_gems_btn).setOnClickListener(this);
        findViewById(R.id.close_life_btn).setOnClickListener(this);
        // SevenSlotClickListener receives an action code: 0 and 1 for the two bet buttons here,
        // and 2 for the info dialog's close button.
        minusButton.setOnClickListener(new SevenSlotClickListener(this, 0));
        plusButton.setOnClickListener(new SevenSlotClickListener(this, 1));

        // the bets come with the lobby's answer that opened the slot
        try {
            // The extra holds a JSON object with a nested data object carrying betvalues. On
            // JSONException the error is logged and skipped, keeping any bets already added.
            JSONObject data = new JSONObject(getIntent().getStringExtra("data")).getJSONObject("data");
            JSONArray bets = data.getJSONArray("betvalues");
            for (int i = 0; i < bets.length(); i++) {
                betValues.add(bets.getLong(i));
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>SLOT ", "Oncreate-betvalues", e);
            e.printStackTrace();
        }
        // Needs at least one bet in the ladder; with an empty list, get(0) throws.
        baseBet = betValues.get(betIndex);
        betAmountText.setText(PreferenceManager.formatAmount(baseBet));
        // The shown total is the per-line bet over nine lines; for example, 50 shows as 450.
        betValueText.setText(PreferenceManager.formatAmount(baseBet * 9L));
        valueTexts[0].setText(PreferenceManager.formatGold(PreferenceManager.getGold()));
        valueTexts[1].setText("0");
        // Dims the bet buttons at the ends of the ladder, and the spin button when gold is below
        // the total bet.
        updateSpinButtons();

        sdkVersion = Build.VERSION.SDK_INT;
        // The same flags are set again in onWindowFocusChanged and on dialogs by
        // PreferenceManager.showDialog.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView, 9));

        /* Free Minigame Booster */
        if (DashBoard.cyranixMasterType == 3 && DashBoard.boosterCountdown > 0 && DashBoard.dismissPending) {
            // Remaining booster time in seconds, read from DashBoard's static state.
            long durationSeconds = DashBoard.boosterCountdown;
            // One full turn around the image centre every 3600 ms, repeated without end at a
            // linear rate so the speed stays even.
            RotateAnimation rotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3600);
            rotate.setFillAfter(false);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            minigameSpinImage.startAnimation(rotate);
            freeMinigameFrame.setVisibility(View.VISIBLE);
            // The timer text takes one of three forms: above 86400 seconds a day count through
            // appendTimeAndPercent, above 3600 ProductTextSetter's text, otherwise a countdown.
            // For example, 1800 seconds starts a 1,800,000 ms timer that ticks every 1000 ms.
            if (durationSeconds > 86400)
                TimerTextFormatter.appendTimeAndPercent(durationSeconds, 86400L, 1L, new StringBuilder(), "D ", durationSeconds, 86400L, minigameTimerText);
            else if (durationSeconds > 3600)
                ProductTextSetter.setProductText(durationSeconds, 1000L, minigameTimerText);
            else
                spinTimer = new SlotMachineCountDownTimer(this, durationSeconds * 1000, 1000).start();
        } else {
            // Without the booster the frame stays hidden and no timer starts.
            freeMinigameFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops any click within 500 ms of the last accepted one and every click while spinning. A
        // dropped click does not move lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500 || spinning)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        soundHelper.playClickSound();
        int id = v.getId();
        if (id == R.id.back_frm) {
            finish();
        } else if (id == R.id.info_btn) {
            showInfoDialog();
        } else if (id == R.id.spin_btn_frm) {
            // For example, baseBet 100 needs 900 gold; with 850 the out-of-gold panel pops in and
            // nothing is sent.
            if (PreferenceManager.getGold() < baseBet * 9L) {
                purchasedLifeLayout.setVisibility(View.VISIBLE);
                purchasedLifeLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.popup_in));
                return;
            }
            // Spin and back stay disabled until showReelResult stops the last reel.
            spinButtonFrame.setEnabled(false);
            backFrame.setEnabled(false);
            loadingHelper.show();
            loadingHelper.setMessage(getString(R.string.loader_msg));
            // Only the per-line bet is sent, not the nine-line total.
            ServerRequests.sendSendMoneyInfo(baseBet);
        } else if (id == R.id.convert_gems_btn) {
            // gems to gold, as the converter does, for a player out of gold
            if (PreferenceManager.getGems() >= AppState.animDelay) {
                loadingHelper.show();
                loadingHelper.setMessage(getString(R.string.loader_msg));
                ServerRequests.sendGetChestGems(AppState.animDelay, true);
            } else {
                DialogUtils.showPopup(this, this, "Not Enough Gems!", "Would you like to add more Gems ? ...", 1);
            }
        } else if (id == R.id.close_life_btn) {
            purchasedLifeLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.popup_out));
            purchasedLifeLayout.setVisibility(View.GONE);
        }
    }

    /** Reads the SMI answer: data.reels [3 reels][3 rows] of symbols, data.lines [9] pays, data.win, data.gold. */
    public final void parseSlotData(String raw) throws JSONException {
        // Reels are read as [reel][row]. An outer or inner array shorter than three throws
        // JSONException to the caller, after the entries read so far are already stored.
        JSONObject data = new JSONObject(raw).getJSONObject("data");
        JSONArray reels = data.getJSONArray("reels");
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                reelResult[i][j] = reels.getJSONArray(i).getInt(j);
            }
        }
        // Cleared first so the list holds only this spin's pays; its length follows the reply
        // rather than the nine lines.
        linePays.clear();
        JSONArray lines = data.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            linePays.add(lines.getInt(i));
        }
        // A value above zero makes showReelResult schedule the win display after the last reel
        // stops.
        winGold = data.getLong("win");
        // the balance after the bet; the win comes with UG "SPIN 7*7"
        PreferenceManager.setGold(data.getLong("gold"));
        // The gold label changes at once, before the reels stop.
        valueTexts[0].setText(PreferenceManager.formatGold(data.getLong("gold")));
    }

    /** Runs the reels; they stop one by one on the result parseSlotData read. */
    public final void startSpin() {
        // Set before any animation starts, so clicks and back presses are ignored for the whole
        // spin.
        spinning = true;
        firstRowStopped = false;
        secondRowStopped = false;
        valueTexts[1].setText("0");
        // the chips of the last win go, the next win's fly from fresh delays
        for (ImageView chip : spareImages) {
            // Slots never filled are null and skipped.
            if (chip != null)
                slotChipsFrame.removeView(chip);
        }
        randomHelper = new SlideAnimator(0);
        for (View line : lineImages) {
            // Clearing each overlay's animation before hiding it stops anything left running on it
            // from the previous spin.
            line.clearAnimation();
            line.setVisibility(View.GONE);
        }
        for (int i = 0; i < reelColumns.length; i++) {
            // Each column slides from 30% above to 30% below its own height in 120 ms and repeats
            // until showReelResult clears it, which gives the rolling look.
            TranslateAnimation roll = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -0.3f, Animation.RELATIVE_TO_SELF, 0.3f);
            roll.setDuration(120);
            roll.setRepeatCount(Animation.INFINITE);
            roll.setInterpolator(new LinearInterpolator());
            reelColumns[i].startAnimation(roll);
        }
        soundHelper.playSpinSound();
        // Three stops are posted 1000, 1500 and 2000 ms out with task codes 0, 1 and 2, one every
        // 500 ms. finish removes them if the screen closes first.
        slotHandler.postDelayed(new SevanslotAnimationTask(this, 0), 1000L);
        slotHandler.postDelayed(new SevanslotAnimationTask(this, 1), 1500L);
        slotHandler.postDelayed(new SevanslotAnimationTask(this, 2), 2000L);
    }

    /** Stops reel {@code reel} on its result; after the last one, shows the winning lines or frees the buttons. */
    public final void showReelResult(int reel) {
        // Clearing the slide returns the column to its layout position before its final symbols
        // are painted.
        reelColumns[reel].clearAnimation();
        for (int j = 0; j < 3; j++) {
            reelImages[reel][j].setImageResource(symbolImages[reelResult[reel][j]]);
        }
        // Only the last column (index 2) goes on to unlock the buttons and settle the win.
        if (reel != reelColumns.length - 1)
            return;
        spinButtonFrame.setEnabled(true);
        backFrame.setEnabled(true);
        // With a win, task code 3 runs 300 ms later. With none, the stored balance is shown with a
        // zero win.
        if (winGold > 0) {
            slotHandler.postDelayed(new SevanslotAnimationTask(this, 3), 300L);
        } else {
            showWinAmount(0, PreferenceManager.formatGold(PreferenceManager.getGold()));
        }
    }

    /** Shows the gold won and the player's gold; while the reels still run they show it when they stop. */
    public final void showWinAmount(long amount, String gold) {
        // Returns without touching the labels while spinning is true.
        if (spinning)
            return;
        valueTexts[0].setText(gold);
        valueTexts[1].setText(PreferenceManager.formatAmount(amount));
        updateSpinButtons();
    }

    public final void updateSpinButtons() {
        // Example: with a ladder of four bets at index 3, plus drops to 0.5 and minus stays at 1.
        minusButton.setAlpha(betIndex == 0 ? 0.5f : 1f);
        plusButton.setAlpha(betIndex == betValues.size() - 1 ? 0.5f : 1f);
        // Uses the same total-bet test as the spin click, so a dimmed spin button matches a click
        // that would show the out-of-gold panel.
        spinButtonFrame.setAlpha(PreferenceManager.getGold() >= baseBet * 9L ? 1f : 0.5f);
    }

    public final void showInfoDialog() {
        // A second tap while the dialog is up does nothing; once closed, the dialog is rebuilt
        // from scratch.
        if (infoDialog != null && infoDialog.isShowing())
            return;
        infoDialog = new Dialog(this, R.style.DialogTheme);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.slot_info_dialog);
        infoDialog.setCancelable(false);
        TextView infoText = infoDialog.findViewById(R.id.slot_info_txt);
        infoText.setTypeface(FontHolder.boldTypeface);
        // The rules text receives the nine-line total for the current bet.
        infoText.setText(getString(R.string.slot_info, PreferenceManager.formatAmount(baseBet * 9L)));
        infoDialog.findViewById(R.id.slot_info_close).setOnClickListener(new SevenSlotClickListener(this, 2));
        infoDialog.show();
    }

    /**
     * Adds each ancestor's left offset up to the child of the root view; null gives 0. For
     * example, a view at 10 inside a frame at 40 whose parent is the root gives 50.
     */
    public final int getAbsoluteLeft(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        } else {
            return view.getLeft() + getAbsoluteLeft((View) view.getParent());
        }
    }

    /**
     * The same walk as getAbsoluteLeft, over top offsets.
     */
    public final int getAbsoluteTop(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        } else {
            return view.getTop() + getAbsoluteTop((View) view.getParent());
        }
    }

    /**
     * Pads one digit to two: 7 gives "07", 12 stays "12".
     */
    public final String formatTimeUnit(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public final void showAlertDialog(String title, String msg, String button) {
        // Only one alert shows at a time; a call made while one is up is dropped along with its
        // text.
        if (alertDialog != null && alertDialog.isShowing())
            return;
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView txtTitle = alertDialog.findViewById(R.id.alert_title);
        txtTitle.setTypeface(FontHolder.boldTypeface);
        TextView msgText = alertDialog.findViewById(R.id.alert_message);
        msgText.setTypeface(FontHolder.boldTypeface);
        TextView yes = alertDialog.findViewById(R.id.alert_yes);
        yes.setTypeface(FontHolder.boldTypeface);
        // Only the single button stays visible; it plays the click sound and closes the alert.
        alertDialog.findViewById(R.id.alert_no).setVisibility(View.GONE);
        alertDialog.findViewById(R.id.alert_close).setVisibility(View.GONE);
        txtTitle.setText(title);
        msgText.setText(msg);
        yes.setText(button);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundHelper.playClickSound();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while spinning is true.
        if (!spinning)
            finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this screen's handler and context in shared static fields. onPause writes the
        // same values, and only isForeground differs between the two.
        AppState.uiHandler = slotHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.uiHandler = slotHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the onCreate visibility flags each time the window regains focus, such as
        // after a dialog closes.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    @Override
    public void finish() {
        // Removing every pending message and callback stops the scheduled reel stops from running
        // on a closed screen; the static field is then cleared.
        if (slotHandler != null) {
            slotHandler.removeCallbacksAndMessages(null);
            slotHandler = null;
        }
        if (spinTimer != null)
            spinTimer.cancel();
        loadingHelper.dismiss();
        if (infoDialog != null && infoDialog.isShowing())
            infoDialog.dismiss();
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        // Passes the same ">>SLOT " tag used when logging the bet-parse error.
        AppState.dismissAllDialogs(this, ">>SLOT ");
        super.finish();
        // Set right after super.finish so it applies to this exit.
        overridePendingTransition(0, R.anim.transition_out);
    }
}
