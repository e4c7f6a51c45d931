/*
 * Runs the ten-game event screen. onCreate reads the event's state from the JSON reply in the
 * starting intent, fills the ten slots, starts the event and offer countdowns, and asks Play
 * Billing for the pack prices. It then shows the over alert, the intro or the result panel. The
 * intro is driven by the typewriter: showStep starts a step's animation and message, and when
 * typing ends onTypingFinished posts AnimationTask with the current step to move on. Many listener
 * classes receive this activity and call back into its public methods and fields. The static
 * eventHandler carries the delayed work and is cleared, along with the timers, the music service
 * and the dialogs, in finish.
 */
package com.callalin.Activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.cyranix.anim.AnimationTask;
import app.cyranix.anim.UiRunnable;
import app.model.PlayerInfo;
import app.model.PlayerInfo2;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.CoinsTextUpdater;
import app.ui.listeners.Event10AnimationListener;
import app.ui.listeners.Event10ClaimListener;
import app.ui.listeners.Event10FadeTimer;
import app.ui.listeners.EventAnimationListener;
import app.ui.listeners.EventCountdownTimer;
import app.ui.listeners.EventResultListener;
import app.ui.listeners.EventScaleEndListener;
import app.ui.listeners.RotateEndListener;
import app.ui.listeners.ScoreAnimationListener;
import app.ui.listeners.ScoreUpdateListener;
import app.ui.listeners.ShowTextRunnable;
import app.ui.listeners.SystemUiListener;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.callalin.EventSoundService.GameEventBackgroundMusic;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.callalin.Utils.Typewriter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "10-10" event: ten games in a row, one slot of the track for each win and the golden chest after the tenth.
 * Opened by the ED answer (extra "data"): the run (step, chest, claim), the slots' rewards, the event's time, the
 * table's boot value and the chip and gem packs. Play sends the event's PLAYGAME; the seats fill (1075, 1076) and the
 * table opens over this screen.
 */
public class Event10 extends Activity implements View.OnClickListener, Typewriter.OnTypingFinishedListener {
    /**
     * Static; it is set in onCreate, published to AppState on resume and pause, and emptied and
     * set to null in finish.
     */
    public static Handler eventHandler;

    // players and seats
    public ArrayList<PlayerInfo> players = new ArrayList<PlayerInfo>();
    /**
     * There are four seats. Once the players list holds this many entries, onStop treats the table
     * as full.
     */
    public ImageView[] playerImages = new ImageView[4];
    public TextView[] playerNames = new TextView[4];
    public View[] seatLoaders = new View[4];
    public View seatsLayout;
    public View waitingLayout;
    public ImageView waitingIcon;

    // the track, its rewards and the effects
    public TextView[] slotViews = new TextView[10];
    /**
     * Filled from the reply's slots array. showSlotReward marks entries as claimed in place.
     */
    public JSONArray slotData = new JSONArray();
    // the choice after a game: [0] collect the reward, [1] collect it doubled after a video (videoButton)
    public View[] optionViews = new View[2];
    public View videoButton;
    public View playButton;
    public View animatedView;
    public TextView[] amountTexts = new TextView[2];
    public TextView totalText;
    public TextView[] scoreTexts = new TextView[2];
    public TextView[] scoreLabels = new TextView[2];
    // [0] the event's end, [1] the packs' offer
    public TextView[] timerTexts = new TextView[2];
    public View[] timerViews = new View[2];
    /**
     * Holds only the event timer's layout, set in onCreate.
     */
    public View[] fadeViews = new View[1];
    public ImageView rotatingImage;
    public TextView multiplierText;
    public ImageView resultImage;
    public View introView;
    public View resultView;
    public TextView titleText;
    public ObjectAnimator eventEffect;
    public AppState scaler = AppState.getInstance();

    public TextView goldText;
    // gems and notes
    public TextView countText;
    public TextView rewardText;
    public Typewriter messageView;

    public Dialog offerDialog;
    public Dialog purchaseDialog;
    public Dialog choiceDialog;
    public Dialog messageDialog;

    /**
     * When true, Play shows the over alert instead of joining, and the back key and back button
     * always leave.
     */
    public boolean isEventOver = false;
    public boolean isAnimating = false;
    // the run after the last game: -1 nothing to collect, 0 a slot won, 1 the run lost, 2 the golden chest reached
    public int chestResult = -1;
    /**
     * The gold offered by the choice dialog. showRewardCards sets it back to 0.
     */
    public long claimGold;
    public int step;
    public long bootValue;
    public long gemsCost;
    public int tableMode;
    /**
     * A reward reply held until the chest animation ends. It is read and cleared in the chest's
     * onAnimationEnd.
     */
    public String pendingRewardData;
    public long exitTime;
    public String purchaseToken = "";
    public int tabIndex = 0;
    public long lastClickTime;
    // the step of the intro being shown, 0 when none
    public int introStep = 0;

    // chip packs and their Play details, gem packs and theirs
    public ArrayList<PlayerInfo2> productList = new ArrayList<PlayerInfo2>();
    public ArrayList<ProductDetails> productDetailsList = new ArrayList<ProductDetails>();
    public ArrayList<PlayerInfo2> packList = new ArrayList<PlayerInfo2>();
    public ArrayList<ProductDetails> packDetailsList = new ArrayList<ProductDetails>();
    public ProductDetails productDetails;
    public TextView[] packTexts = new TextView[3];
    public TextView[] packButtons = new TextView[3];
    public TextView[] packTabs = new TextView[2];

    public Intent serviceIntent;
    public LoadingDialog loader;
    public SoundManager soundManager;
    public CountDownTimer eventTimer;
    public CountDownTimer offerTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event10);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        soundManager = SoundManager.getInstance(this);
        new FontHolder(this);
        loader = new LoadingDialog(this);
        // The handler passes messages to ActivityMessageHandler, which gets this activity.
        eventHandler = new Handler(new ActivityMessageHandler(this));

        goldText = findViewById(R.id.txt_gold);
        countText = findViewById(R.id.txt_gems);
        rewardText = findViewById(R.id.txt_notes);
        titleText = findViewById(R.id.event_title);
        introView = findViewById(R.id.intro_lay);
        resultView = findViewById(R.id.result_lay);
        messageView = findViewById(R.id.event_message);
        seatsLayout = findViewById(R.id.seats_lay);
        waitingLayout = findViewById(R.id.waiting_lay);
        waitingIcon = findViewById(R.id.waiting_icon);
        for (int i = 0; i < playerImages.length; i++) {
            // The views are looked up by name using index + 1, so the layout needs player_img_1 to
            // player_img_4, and the same for names and loaders. If a name is missing, findViewById
            // returns null and the setTypeface below throws.
            playerImages[i] = findViewById(getResources().getIdentifier("player_img_" + (i + 1), "id", getPackageName()));
            playerNames[i] = findViewById(getResources().getIdentifier("player_name_" + (i + 1), "id", getPackageName()));
            seatLoaders[i] = findViewById(getResources().getIdentifier("seat_loader_" + (i + 1), "id", getPackageName()));
            playerNames[i].setTypeface(FontHolder.boldTypeface);
        }
        for (int i = 0; i < slotViews.length; i++) {
            slotViews[i] = findViewById(getResources().getIdentifier("slot_" + (i + 1), "id", getPackageName()));
            slotViews[i].setTypeface(FontHolder.boldTypeface);
        }
        // the choice after a game: [0] collect the reward, [1] collect it doubled after a video
        choiceDialog = new Dialog(this, R.style.DialogTheme);
        choiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        choiceDialog.setContentView(R.layout.event10_choice_dialog);
        choiceDialog.setCancelable(false);
        optionViews[0] = choiceDialog.findViewById(R.id.collect_btn);
        optionViews[1] = choiceDialog.findViewById(R.id.video_btn);
        // The video option is the same view as optionViews[1], and onClick handles it by its id,
        // video_btn.
        videoButton = optionViews[1];
        playButton = findViewById(R.id.play_btn);
        animatedView = findViewById(R.id.animated_coin);
        amountTexts[0] = findViewById(R.id.amount_txt1);
        amountTexts[1] = findViewById(R.id.amount_txt2);
        totalText = findViewById(R.id.total_txt);
        scoreTexts[0] = findViewById(R.id.score_txt1);
        scoreTexts[1] = findViewById(R.id.score_txt2);
        scoreLabels[0] = findViewById(R.id.score_lbl1);
        scoreLabels[1] = findViewById(R.id.score_lbl2);
        timerTexts[0] = findViewById(R.id.event_timer_txt);
        timerTexts[1] = findViewById(R.id.offer_timer_txt);
        timerViews[0] = findViewById(R.id.event_timer_lay);
        timerViews[1] = findViewById(R.id.offer_timer_lay);
        // fadeViews shares the event timer's layout view.
        fadeViews[0] = timerViews[0];
        rotatingImage = findViewById(R.id.rotating_img);
        multiplierText = findViewById(R.id.multiplier_txt);
        resultImage = findViewById(R.id.chest_img);
        // The glow moves between alpha 0.3 and 1.0 every 800 ms and repeats back and forth without
        // end. It is cancelled in finish.
        eventEffect = ObjectAnimator.ofFloat(findViewById(R.id.title_glow), "alpha", 0.3f, 1.0f);
        eventEffect.setDuration(800L);
        eventEffect.setRepeatCount(ValueAnimator.INFINITE);
        eventEffect.setRepeatMode(ValueAnimator.REVERSE);

        findViewById(R.id.back_btn).setOnClickListener(this);
        findViewById(R.id.offer_btn).setOnClickListener(this);
        playButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);

        // The wallet texts start from the stored values; onResume refreshes the gold again.
        goldText.setText(PreferenceManager.formatGold(PreferenceManager.getGold()));
        countText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
        rewardText.setText(PreferenceManager.formatNumber(PreferenceManager.getNotes()));
        // Seats, the waiting panel, the chest, the flying coin, the multiplier and the result
        // panel all start hidden, and the intro or result flow reveals them.
        seatsLayout.setVisibility(View.GONE);
        waitingLayout.setVisibility(View.GONE);
        resultImage.setVisibility(View.INVISIBLE);
        animatedView.setVisibility(View.INVISIBLE);
        multiplierText.setVisibility(View.INVISIBLE);
        resultView.setVisibility(View.GONE);

        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView, 10));

        boolean intro = false;
        try {
            // A missing key throws and skips the rest of this block. Fields read after the failing
            // key keep their defaults, and the timers and slot texts are not set.
            JSONObject data = new JSONObject(getIntent().getStringExtra("data")).getJSONObject("data");
            bootValue = data.getLong("bv");
            gemsCost = data.getLong("gems");
            tableMode = data.getInt("mode");
            step = data.getInt("step");
            chestResult = data.getInt("chest");
            claimGold = data.getLong("claim");
            isEventOver = data.getBoolean("isover");
            intro = data.getBoolean("intro");
            AppState.eventTableId = data.getString("tbid");
            slotData = data.getJSONArray("slots");
            productList = new Gson().fromJson(data.getJSONArray("chips").toString(),
                    new TypeToken<ArrayList<PlayerInfo2>>() {}.getType());
            packList = new Gson().fromJson(data.getJSONArray("gempacks").toString(),
                    new TypeToken<ArrayList<PlayerInfo2>>() {}.getType());
            for (int i = 0; i < slotViews.length; i++) {
                // slotData needs at least ten entries, one for each slot view, or getJSONObject
                // throws.
                JSONObject slot = slotData.getJSONObject(i);
                slotViews[i].setText(PreferenceManager.formatAmount(slot.getLong("gold")));
                // Slots below the step are fully opaque: with step 3, slots 0 to 2 are opaque and
                // slots 3 to 9 half transparent.
                slotViews[i].setAlpha(i < step ? 1.0f : 0.5f);
            }
            // The reply's seconds are turned into milliseconds, and both timers tick once a
            // second.
            eventTimer = new Event10FadeTimer(this, data.getLong("time") * 1000L, 1000L).start();
            offerTimer = new EventCountdownTimer(this, data.getLong("offertime") * 1000L, 1000L).start();
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>EVENT10 ", "Oncreate-event10", e);
            e.printStackTrace();
        }
        // This runs even after a parse failure; queryProducts itself returns early when either
        // pack list is empty.
        queryProducts();

        titleText.setText(getString(R.string.event10_title));
        // The win count and the claim count up from 0 over 800 ms, and the listeners receive each
        // frame's value.
        ValueAnimator wins = ValueAnimator.ofFloat(0f, step);
        wins.setDuration(800L);
        wins.addUpdateListener(new ScoreUpdateListener(this));
        wins.start();
        ValueAnimator claim = ValueAnimator.ofFloat(0f, claimGold);
        claim.setDuration(800L);
        claim.addUpdateListener(new ScoreAnimationListener(this));
        claim.start();

        // An ended event takes priority over the intro, and the result panel is shown only when
        // neither applies.
        if (isEventOver) {
            playButton.setEnabled(false);
            showAlert("ALERT!!!", getString(R.string.event10_over), "OK-FINE");
        } else if (intro) {
            showStep(1);
        } else {
            showResult();
        }
    }

    /** Leaves the intro for the run's panel; a pending reward opens the choice. */
    public final void showResult() {
        // The intro shrinks away. EventAnimationListener is given the grow-in animation, which it
        // runs when the shrink ends.
        ScaleAnimation in = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        in.setDuration(400L);
        ScaleAnimation out = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        out.setDuration(400L);
        out.setAnimationListener(new EventAnimationListener(this, in));
        introView.startAnimation(out);
        // When the chest is reached, the last slot shrinks to nothing in 500 ms and
        // EventScaleEndListener is given the chest's grow animation and the last slot's index.
        // isAnimating holds back the reward cards until the chest's animation ends.
        if (chestResult == 2) {
            // the golden chest: the track makes way for it, the reward cards wait for the animation
            isAnimating = true;
            ScaleAnimation chest = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            chest.setDuration(1000L);
            chest.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;
                    // A reward reply kept while the chest was animating is shown now, with the
                    // stagger, and then cleared so it is shown only once.
                    if (pendingRewardData != null) {
                        showRewardCards(pendingRewardData, true);
                        pendingRewardData = null;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            ScaleAnimation shrink = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            shrink.setDuration(500L);
            shrink.setAnimationListener(new EventScaleEndListener(this, chest, slotViews.length - 1));
            slotViews[slotViews.length - 1].startAnimation(shrink);
        }
        // The choice opens only when there is something to collect: chestResult of 0, 1 or 2 and a
        // positive claim.
        if (chestResult >= 0 && claimGold > 0) {
            showChoice();
        }
    }

    /** The choice after a game: collect the reward now, or doubled after a video. */
    public final void showChoice() {
        // Calling this while the dialog shows does nothing, so its listeners are not rebuilt.
        if (choiceDialog.isShowing())
            return;
        TextView title = choiceDialog.findViewById(R.id.choice_title);
        TextView amount = choiceDialog.findViewById(R.id.choice_amount);
        title.setTypeface(FontHolder.boldTypeface);
        amount.setTypeface(FontHolder.boldTypeface);
        // The title follows the result: 2 is the chest, 1 a lost run, and anything else a won
        // slot.
        title.setText(chestResult == 2 ? R.string.event10_chest : chestResult == 1 ? R.string.event10_lost : R.string.event10_won);
        amount.setText(PreferenceManager.formatAmount(claimGold));
        // The claim listener captures the amount and whether the chest was reached at this moment,
        // so later changes to claimGold do not reach it.
        optionViews[0].setOnClickListener(new Event10ClaimListener(this, claimGold, chestResult == 2));
        for (View option : optionViews) {
            // Both options are enabled again here, because a video click disables them.
            option.setEnabled(true);
        }
        videoButton.setVisibility(View.VISIBLE);
        choiceDialog.show();
    }

    /** The ECSR answer: data.rewards [{index, gold}] land on their slots one after the other. */
    public final void showRewardCards(String raw, boolean animate) {
        try {
            JSONArray rewards = new JSONObject(raw).getJSONObject("data").getJSONArray("rewards");
            for (int i = 0; i < rewards.length(); i++) {
                // When animated, each reward is posted 400 ms after the previous one, so the third
                // reward (i = 2) shows after 800 ms. When not animated, all of them are posted at
                // once.
                eventHandler.postDelayed(new UiRunnable(this, rewards.getJSONObject(i)), animate ? i * 400L : 0L);
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>EVENT10 ", "ShowRewardCards", e);
            e.printStackTrace();
        }
        // Reset right after posting, so a later showResult does not offer the same claim again.
        claimGold = 0;
        chestResult = -1;
    }

    /** One reward card on the slot it was won at. */
    public final void showSlotReward(View slot, Object slots, String key, int value, int index) {
        // The slot's entry is marked claimed in the shared slots array before the card shows. A
        // bad index is logged, and the card still shows.
        try {
            ((JSONArray) slots).getJSONObject(index).put("claimed", true);
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>EVENT10 ", "ShowSlotReward", e);
            e.printStackTrace();
        }
        slot.setVisibility(View.VISIBLE);
        slot.setAlpha(1.0f);
        ((TextView) slot).setText("+" + PreferenceManager.formatAmount(value) + " " + key);
        ScaleAnimation pop = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(400L);
        slot.startAnimation(pop);
        soundManager.playRewardSound();
    }

    /** The gold of the event's reward counted up on the gold text. */
    public final void animateGoldWon(long gold) {
        // The stored gold is raised at once; only the display counts up from the old value over
        // one second.
        long from = PreferenceManager.getGold();
        PreferenceManager.setGold(from + gold);
        ValueAnimator counter = ValueAnimator.ofInt((int) from, (int) (from + gold));
        counter.setDuration(1000L);
        counter.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                goldText.setText(PreferenceManager.formatGold((Integer) animation.getAnimatedValue()));
            }
        });
        soundManager.playCounterSound();
        counter.start();
    }

    /** mode 1: the seat waits for a player; 0: the seat is cleared. */
    public final void updateSeat(int mode, int seat) {
        // Any running animation on the image is dropped first, whatever the mode.
        playerImages[seat].clearAnimation();
        if (mode == 1) {
            playerImages[seat].setVisibility(View.INVISIBLE);
            playerNames[seat].setText(R.string.event10_searching);
            seatLoaders[seat].setVisibility(View.VISIBLE);
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000L);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            seatLoaders[seat].startAnimation(rotate);
        } else {
            playerImages[seat].setVisibility(View.INVISIBLE);
            playerNames[seat].setText("");
            seatLoaders[seat].clearAnimation();
            seatLoaders[seat].setVisibility(View.INVISIBLE);
        }
    }

    /** 1: the table is searching for players; 0: not searching. */
    public final void updateStatus(int status) {
        if (status == 1) {
            waitingLayout.setVisibility(View.VISIBLE);
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1500L);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            waitingIcon.startAnimation(rotate);
            // The waiting message types at 40 ms a character, slower than the intro's 30 ms.
            messageView.setCharacterDelay(40);
            messageView.startTyping(getString(R.string.event10_waiting));
        } else {
            waitingIcon.clearAnimation();
            waitingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The intro of the event, one step after the other (the typed message of each step ends it):
     * 1 a win's reward, 2 the rewards grow with each slot, 3 the multiplier, 4 the golden chest, 5 the run's panel.
     */
    public final void showStep(int next) {
        // The step is recorded before typing starts, so onTypingFinished knows which step has just
        // ended.
        introStep = next;
        messageView.setCharacterDelay(30);
        switch (next) {
            case 1: {
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(new AlphaAnimation(0f, 1f));
                set.addAnimation(new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                set.setDuration(500L);
                // The reward text appears 300 ms after typing begins, fading and growing in
                // together over 500 ms.
                eventHandler.postDelayed(new ShowTextRunnable(this, set), 300L);
                messageView.startTyping(getString(R.string.event10_intro1));
                break;
            }
            case 2: {
                animatedView.setVisibility(View.VISIBLE);
                // The coin flies by the distance between the two amount texts, measured from their
                // laid-out positions.
                TranslateAnimation fly = new TranslateAnimation(0f, amountTexts[1].getLeft() - amountTexts[0].getLeft(),
                        0f, amountTexts[1].getTop() - amountTexts[0].getTop());
                fly.setDuration(800L);
                fly.setAnimationListener(new Event10AnimationListener(this));
                animatedView.startAnimation(fly);
                messageView.startTyping(getString(R.string.event10_intro2));
                break;
            }
            case 3: {
                // The coins text is updated 500 ms into the step, while the image spins.
                eventHandler.postDelayed(new CoinsTextUpdater(this), 500L);
                RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                spin.setDuration(600L);
                RotateAnimation settle = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                settle.setDuration(1200L);
                // RotateEndListener is given the second turn and the value 2. The first turn takes
                // 600 ms and the second 1200 ms.
                spin.setAnimationListener(new RotateEndListener(this, settle, 2));
                rotatingImage.startAnimation(spin);
                messageView.startTyping(getString(R.string.event10_intro3));
                break;
            }
            case 4: {
                ScaleAnimation chest = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                chest.setDuration(800L);
                ScaleAnimation shrink = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                shrink.setDuration(400L);
                // the last slot makes way for the chest
                shrink.setAnimationListener(new EventScaleEndListener(this, chest, -1));
                slotViews[slotViews.length - 1].startAnimation(shrink);
                messageView.startTyping(getString(R.string.event10_intro4));
                break;
            }
            // Step 5, or any value not listed above, ends the intro: its views are hidden,
            // introStep goes back to 0 so the next end of typing posts nothing, and the result
            // panel opens.
            default: {
                introStep = 0;
                amountTexts[0].setVisibility(View.INVISIBLE);
                amountTexts[1].setVisibility(View.INVISIBLE);
                multiplierText.setVisibility(View.INVISIBLE);
                resultImage.setVisibility(View.INVISIBLE);
                showResult();
                break;
            }
        }
    }

    @Override
    public void onTypingFinished() {
        // Typing that ends outside the intro, such as the waiting message, does not move anything
        // on.
        if (introStep > 0) {
            // After an 800 ms pause, AnimationTask gets the step that has just finished.
            eventHandler.postDelayed(new AnimationTask(this, introStep), 800L);
        }
    }

    @Override
    public void onClick(View v) {
        // A click less than a second after the last accepted click is dropped, across every button
        // routed here, including the dialogs' buttons.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L)
            return;
        lastClickTime = SystemClock.elapsedRealtime();
        soundManager.playClickSound();
        int id = v.getId();
        if (id == R.id.back_btn) {
            // no way out while the table fills, unless the event is over
            if (seatsLayout.getVisibility() != View.VISIBLE || isEventOver)
                finish();
        } else if (id == R.id.play_btn) {
            // An ended event shows its alert instead of joining.
            if (isEventOver) {
                showAlert("ALERT!!!", getString(R.string.event10_over), "OK-FINE");
                return;
            }
            // Gold below the table's boot value stops the join before the seats show.
            if (PreferenceManager.getGold() < bootValue) {
                DialogUtils.showPopup(this, this, "Not Enough Gold!", getString(R.string.event10_no_gold), 0);
                return;
            }
            // The player list is emptied and every seat cleared before joining, so entries from an
            // earlier try do not count toward a full table.
            players.clear();
            for (int i = 0; i < playerImages.length; i++) {
                updateSeat(0, i);
            }
            seatsLayout.setVisibility(View.VISIBLE);
            loader.show();
            loader.setMessage("Please Wait...");
            // The join request carries the reply's table mode, boot value and gem cost.
            ServerRequests.joinLeague(tableMode, bootValue, gemsCost, 0, 2);
        } else if (id == R.id.video_btn) {
            // Both options are disabled and the video button hidden before the ad, so the doubled
            // reward can be asked for only once per choice.
            for (View option : optionViews) {
                option.setEnabled(false);
            }
            videoButton.setVisibility(View.GONE);
            // The flag marks the coming rewarded ad as this event's. Without an ad loader, the
            // handler gets message 1104 right away.
            AppState.isEventVideo = true;
            if (DashBoard.adLoader != null) {
                DashBoard.adLoader.showRewardedAd();
            } else {
                eventHandler.sendEmptyMessage(1104);
            }
        } else if (id == R.id.offer_btn) {
            showOfferDialog();
        } else if (id == R.id.tab_1 || id == R.id.tab_2) {
            // tab_1 selects the chip packs (index 0) and tab_2 the gem packs (index 1).
            tabIndex = id == R.id.tab_1 ? 0 : 1;
            updatePacks();
        } else if (id == R.id.img_close) {
            offerDialog.dismiss();
        } else if (id == R.id.purchase_ok) {
            purchaseDialog.dismiss();
        }
    }

    /** The Play details of the chip packs (productList) and gem packs (packList). */
    public final void queryProducts() {
        // Both queries need the billing client and both pack lists. Otherwise neither query runs,
        // and the pack buttons show no price.
        if (DashBoard.billingClient == null || productList.size() == 0 || packList.size() == 0)
            return;
        // The two queries are tagged 0 and 1, in the order chip packs then gem packs.
        DashBoard.billingClient.queryProductDetailsAsync(productParams(productList), new EventResultListener(this, 0));
        DashBoard.billingClient.queryProductDetailsAsync(productParams(packList), new EventResultListener(this, 1));
    }

    public final QueryProductDetailsParams productParams(List<PlayerInfo2> packs) {
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<QueryProductDetailsParams.Product>();
        // Each pack becomes a one-time (INAPP) product keyed by its product id.
        for (int i = 0; i < packs.size(); i++) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(packs.get(i).getProductId())
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    /** The chip and gem packs, bought through Play (ClickHandler). */
    public final void showOfferDialog() {
        if (offerDialog != null && offerDialog.isShowing())
            return;
        offerDialog = new Dialog(this, R.style.DialogTheme);
        offerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        offerDialog.setContentView(R.layout.offer_dialog_event10);
        offerDialog.setCancelable(false);
        // There are three packs but only two tabs, so tabs are looked up only for i equal to 0 and
        // 1.
        for (int i = 0; i < packButtons.length; i++) {
            if (i < 2) {
                packTabs[i] = offerDialog.findViewById(getResources().getIdentifier("tab_" + (i + 1), "id", getPackageName()));
                packTabs[i].setTypeface(FontHolder.boldTypeface);
                packTabs[i].setOnClickListener(this);
            }
            packTexts[i] = offerDialog.findViewById(getResources().getIdentifier("txt_gems_" + (i + 1), "id", getPackageName()));
            packTexts[i].setTypeface(FontHolder.boldTypeface);
            packButtons[i] = offerDialog.findViewById(getResources().getIdentifier("btn_purchase_" + (i + 1), "id", getPackageName()));
            packButtons[i].setTypeface(FontHolder.boldTypeface);
            // ClickHandler gets the button's index, which is the pack's position in the list that
            // updatePacks shows.
            packButtons[i].setOnClickListener(new ClickHandler(this, i));
        }
        packTabs[0].setText("Chips");
        packTabs[1].setText("Gems");
        offerDialog.findViewById(R.id.img_close).setOnClickListener(this);
        updatePacks();
        offerDialog.show();
    }

    public final void updatePacks() {
        List<PlayerInfo2> packs = tabIndex == 0 ? productList : packList;
        List<ProductDetails> details = tabIndex == 0 ? productDetailsList : packDetailsList;
        for (int i = 0; i < packButtons.length; i++) {
            // Math.min keeps the tab index at 0 or 1 across the three iterations. The selected tab
            // is opaque and the other half transparent.
            packTabs[Math.min(i, 1)].setAlpha(Math.min(i, 1) == tabIndex ? 1f : 0.5f);
            // Prices are matched to packs by position, so the details must come in the same order
            // as the packs. A price not loaded yet shows as empty text, and a slot with no pack
            // keeps its earlier text.
            if (i < packs.size()) {
                packTexts[i].setText(PreferenceManager.formatAmount(tabIndex == 0 ? packs.get(i).getGold() : packs.get(i).getGems()));
                packButtons[i].setText(i < details.size() ? details.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice() : "");
            }
        }
    }

    /** The purchase's reward: id 0 gold, 1 gems, 2 notes. */
    public final void showPurchaseReward(long initial, long total, long vip, int id, long promo) {
        // A new purchase replaces any purchase dialog still showing.
        if (purchaseDialog != null && purchaseDialog.isShowing())
            purchaseDialog.dismiss();
        purchaseDialog = new Dialog(this, R.style.DialogTheme);
        purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        purchaseDialog.setContentView(R.layout.event10_purchase_dialog);
        purchaseDialog.setCancelable(false);
        // Any id other than 0 or 1 is shown as notes.
        String unit = id == 0 ? "Gold" : id == 1 ? "Gems" : "Notes";
        TextView text = purchaseDialog.findViewById(R.id.purchase_txt);
        text.setTypeface(FontHolder.boldTypeface);
        // The string resource receives, in this order, the base amount, the vip amount, the promo
        // amount, the total and the unit.
        text.setText(getString(R.string.event10_purchase, PreferenceManager.formatAmount(initial), PreferenceManager.formatAmount(vip),
                PreferenceManager.formatAmount(promo), PreferenceManager.formatAmount(total), unit));
        purchaseDialog.findViewById(R.id.purchase_ok).setOnClickListener(this);
        soundManager.playRewardSound();
        purchaseDialog.show();
    }

    public final void showAlert(String title, String msg, String button) {
        // Only one alert shows at a time; later calls are dropped while it shows.
        if (messageDialog != null && messageDialog.isShowing())
            return;
        messageDialog = new Dialog(this, R.style.DialogTheme);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.alert_popup);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView txtTitle = messageDialog.findViewById(R.id.alert_title);
        txtTitle.setTypeface(FontHolder.boldTypeface);
        TextView msgText = messageDialog.findViewById(R.id.alert_message);
        msgText.setTypeface(FontHolder.boldTypeface);
        TextView yes = messageDialog.findViewById(R.id.alert_yes);
        yes.setTypeface(FontHolder.boldTypeface);
        messageDialog.findViewById(R.id.alert_no).setVisibility(View.GONE);
        messageDialog.findViewById(R.id.alert_close).setVisibility(View.GONE);
        txtTitle.setText(title);
        // The message is read as HTML.
        msgText.setText(Html.fromHtml(msg));
        yes.setText(button);
        yes.setOnClickListener(new ContinueClickListener(this, button));
        messageDialog.show();
    }

    /**
     * For example, 3,725,000 ms is 3725 s, which gives "01:02:05". Hours are not capped at two
     * digits.
     */
    public static String formatTime(Event10 event, long millis) {
        long seconds = millis / 1000L;
        return event.twoDigits(seconds / 3600L) + ":" + event.twoDigits(seconds / 60L % 60L) + ":" + event.twoDigits(seconds % 60L);
    }

    /**
     * Minutes do not wrap at the hour: 3,725,000 ms gives "62:05".
     */
    public static String formatRemaining(Event10 event, long millis) {
        long seconds = millis / 1000L;
        return event.twoDigits(seconds / 60L) + ":" + event.twoDigits(seconds % 60L);
    }

    public final String twoDigits(long value) {
        // Only single digits are padded: 7 gives "07", and 123 stays "123".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored while the seats show, unless the event is over, the same rule as
        // the back button.
        if (seatsLayout.getVisibility() != View.VISIBLE || isEventOver)
            super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Music runs only when neither the seats nor an ended event is showing; otherwise any
        // service started earlier is stopped.
        if (seatsLayout.getVisibility() != View.VISIBLE && !isEventOver) {
            // A new intent is made on each resume that starts the music, and pause and finish stop
            // it by that intent.
            serviceIntent = new Intent(Event10.this, GameEventBackgroundMusic.class);
            startService(serviceIntent);
        } else if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        AppState.uiHandler = eventHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = true;
        goldText.setText(PreferenceManager.formatGold(PreferenceManager.getGold()));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (serviceIntent != null)
            stopService(serviceIntent);
        // Pause still points the shared references at this screen; only the foreground flag
        // changes.
        AppState.uiHandler = eventHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // the table is full and open over this screen: the event's game has started
        if (players.size() == playerImages.length)
            finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus coming back reapplies the same system UI flags as onCreate.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    @Override
    public void finish() {
        // Removing every pending post first keeps delayed reward cards and intro steps from
        // running on a finished screen.
        if (eventHandler != null) {
            eventHandler.removeCallbacksAndMessages(null);
            eventHandler = null;
        }
        // the text still typing would call onTypingFinished, which posts to eventHandler
        messageView.handler.removeCallbacks(messageView.typeRunnable);
        // The music, both countdowns and the glow are stopped before the dialogs are closed.
        if (serviceIntent != null)
            stopService(serviceIntent);
        if (eventTimer != null)
            eventTimer.cancel();
        if (offerTimer != null)
            offerTimer.cancel();
        eventEffect.cancel();
        loader.dismiss();
        // Each of the four dialogs is closed if it was created and is showing.
        for (Dialog dialog : new Dialog[] {offerDialog, purchaseDialog, choiceDialog, messageDialog}) {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
        // super.finish runs after all the cleanup, and the exit transition is set after it.
        AppState.dismissAllDialogs(this, ">>>EVENT10 ");
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }
}
