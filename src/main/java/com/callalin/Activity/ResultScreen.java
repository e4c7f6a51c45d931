/*
 * Shows the result of a finished game and handles what the player does next. Messages arrive
 * through resultHandler, which wraps an ActivityMessageHandler and reaches processMessage. Message
 * 1009 fills the four seat rows through showResult and stores the result in resultData, which
 * showChest reads later. onClick debounces clicks, then opens the chest dialog, asks the server
 * for another round or a new game, or leaves for the lobby. The static handler and instance are
 * set in onCreate and cleared in finish, and onResume and onPause point AppState.uiHandler and
 * DialogUtils at this screen.
 */
package com.callalin.Activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ResultAnimatorListener;
import app.ui.listeners.ResultFullscreenListener;
import app.ui.listeners.ResultScreenClickListener;
import app.ui.listeners.ViewUpdateListener;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.android.billingclient.api.ProductDetails;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * After a game: the ranks of the four seats with score, coins and xp (Playing hands the result over as 1009, see
 * UiRunnable), the result's chest (DOTC with gems), play again (SNR on the same table) and back to the lobby.
 */
public class ResultScreen extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate and nulled in finish; onResume and onPause publish it as AppState.uiHandler
     * so app-wide messages reach processMessage.
     */
    public static Handler resultHandler;
    /** the open result screen (null when none is): play again goes to the same table while it is open */
    public static ResultScreen instance;
    /**
     * Static so processMessage can close it when the chest reply arrives; showChest builds a new
     * one on every open, and finish dismisses it.
     */
    public static Dialog chestDialog;

    /**
     * Row views for up to four seats, indexed 0 to 3; showResult hides the rows beyond the length
     * of the score array.
     */
    public TextView[] rankTexts = new TextView[4];
    public TextView[] nameTexts = new TextView[4];
    public TextView[] pointTexts = new TextView[4];
    public TextView[] goldTexts = new TextView[4];
    public TextView coinsText, xpText, scoreText, bonusText, rewardText;
    public ProgressBar levelProgress;
    public View chestButton;
    /** the chest's reward, shown once it is opened */
    public View popupLayout;
    public Dialog messageDialog;
    /** the result: {isleave, tbid, score [{uid, si, pn, pp, rank, total, gold, xp}], chest {chestname, gems}} */
    public JSONObject resultData;
    public SoundManager gameHelper;
    public LoadingDialog loader;
    /**
     * Elapsed-realtime time of the last accepted click; onClick drops any click that comes less
     * than 1000 ms after it.
     */
    public long lastClickTime;

    // the notes store of the screen (ClickHandler 5, UiRunnable): products and their prices
    public TextView[] priceTexts;
    public List<ProductDetails> productDetailsList = new ArrayList<>();
    public List<Playing.StoreItem> inAppItems = new ArrayList<>();
    /**
     * Built during field initialisation with this screen and the inAppItems list it shares, so it
     * exists before onCreate runs.
     */
    public Playing.BillingManager billingManager = new Playing.BillingManager(this, inAppItems);

    /** Counts the reward of the opened chest up in rewardText (ViewUpdateListener 5). */
    public static class RewardTask implements Runnable {
        public final ResultScreen resultScreen;
        public final long reward;

        public RewardTask(ResultScreen resultScreen, long reward) {
            this.resultScreen = resultScreen;
            this.reward = reward;
        }

        @Override
        public void run() {
            resultScreen.popupLayout.setVisibility(View.VISIBLE);
            // Counts from 0 to the reward over 1500 ms; the long reward is narrowed to int for the
            // animator.
            ValueAnimator count = ValueAnimator.ofInt(0, (int) reward);
            count.setDuration(1500);
            // The listener gets a CountAnimation, whose rewardTask field links back to this task
            // and, through it, to the screen and its rewardText.
            count.addUpdateListener(new ViewUpdateListener(new CountAnimation()));
            count.start();
        }

        public class CountAnimation {
            public final RewardTask rewardTask = RewardTask.this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Replaces the process-wide default handler for uncaught exceptions with one built on this
        // activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        new FontHolder(this);
        gameHelper = SoundManager.getInstance(this);
        loader = new LoadingDialog(this);
        // Handler(Callback) binds to the looper of the current thread, which in onCreate is the
        // main thread, so messages are handled there.
        resultHandler = new Handler(new ActivityMessageHandler(this));
        instance = this;
        // Ids are looked up by name, so the layout must define result_rank1 to result_rank4 and
        // the same for name, points and gold; an id that is missing resolves to 0, findViewById
        // returns null, and setTypeface then throws.
        for (int i = 0; i < 4; i++) {
            rankTexts[i] = findViewById(id("result_rank", i + 1));
            nameTexts[i] = findViewById(id("result_name", i + 1));
            pointTexts[i] = findViewById(id("result_points", i + 1));
            goldTexts[i] = findViewById(id("result_gold", i + 1));
            nameTexts[i].setTypeface(FontHolder.boldTypeface);
        }
        coinsText = findViewById(R.id.result_coins);
        xpText = findViewById(R.id.result_xp);
        scoreText = findViewById(R.id.result_score);
        bonusText = findViewById(R.id.result_bonus);
        rewardText = findViewById(R.id.result_reward);
        levelProgress = findViewById(R.id.result_level);
        chestButton = findViewById(R.id.result_chest);
        popupLayout = findViewById(R.id.result_popup);
        chestButton.setOnClickListener(this);
        findViewById(R.id.result_play_again).setOnClickListener(this);
        findViewById(R.id.result_lobby).setOnClickListener(this);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ResultFullscreenListener(this, getWindow().getDecorView()));
    }

    /**
     * Joins name and n into an id name such as result_rank1 and resolves it at run time, returning
     * 0 when no such id exists.
     */
    private int id(String name, int n) {
        return getResources().getIdentifier(name + n, "id", getPackageName());
    }

    /** The message handler of the screen (ActivityMessageHandler kind 16). */
    public static boolean processMessage(ResultScreen screen, Message msg) {
        // Every payload is parsed from the string form of msg.obj; a JSONException in any case is
        // logged to the server and that message is dropped.
        try {
            switch (msg.what) {
                case 1009:
                    screen.showResult(new JSONObject(msg.obj.toString()));
                    break;
                // Chest opened: the loader and the chest dialog close, the chest button is
                // disabled so it can't be used twice, and the returned gold counts up in the
                // popup.
                case DialogUtils.RESULT_CHEST: {
                    JSONObject data = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    screen.loader.dismiss();
                    if (chestDialog != null && chestDialog.isShowing()) {
                        chestDialog.dismiss();
                    }
                    screen.chestButton.setEnabled(false);
                    new RewardTask(screen, data.getLong("gold")).run();
                    break;
                }
                case 1014:
                    // Only the stored gold changes here; no view is refreshed.
                    PreferenceManager.setGold(new JSONObject(msg.obj.toString()).getJSONObject("data").getLong("gold"));
                    break;
                case 1039:
                    PreferenceManager.setGems(new JSONObject(msg.obj.toString()).getJSONObject("data").getLong("gems"));
                    break;
                case 1043:
                    // finish also clears the static handler and instance.
                    screen.finish();
                    break;
                // These replies only close the loader.
                case 1042:
                case 1045:
                case 1047:
                case 1217:
                case 1218:
                case 1219:
                case 1221:
                    screen.loader.dismiss();
                    break;
                case 1064:
                    // The loader is shown first and then its text is set.
                    screen.loader.show();
                    screen.loader.setMessage("Reconnecting...");
                    break;
                case 1069:
                    screen.loader.show();
                    screen.loader.setMessage("Please Wait...");
                    break;
                case 1091:
                    screen.loader.dismiss();
                    // showAlert does nothing if an alert is already showing.
                    screen.showAlert(screen.getString(R.string.error), screen.getString(R.string.bug_msg), "OK");
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(screen, "ResultScreen ", "Handler-" + msg.what, e);
            e.printStackTrace();
        }
        // Returns false for every message.
        return false;
    }

    /** 1009: the ranks, and this player's score, coins and xp counted up; the chest's price. */
    public void showResult(JSONObject result) throws JSONException {
        // Kept so showChest can read the chest later.
        resultData = result;
        JSONArray score = result.getJSONArray("score");
        for (int i = 0; i < 4; i++) {
            // With three score rows, index 3 is hidden and skipped; rows beyond the fourth are
            // never shown.
            boolean shown = i < score.length();
            rankTexts[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            nameTexts[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            pointTexts[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            goldTexts[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) {
                continue;
            }
            JSONObject row = score.getJSONObject(i);
            rankTexts[i].setText("#" + row.getInt("rank"));
            nameTexts[i].setText(row.getString("pn"));
            pointTexts[i].setText(Playing.points(row.getInt("total")));
            long gold = row.getLong("gold");
            // Positive gold gets a leading plus, so 250 shows as + followed by the formatted 250;
            // zero gets no sign.
            goldTexts[i].setText((gold > 0 ? "+" : "") + PreferenceManager.formatAmount(gold));
            // Only the row whose uid matches the stored user id sets the score and starts the coin
            // and xp count; if no row matches, those views keep their old values.
            if (row.getString("uid").equals(PreferenceManager.getUserId())) {
                scoreText.setText(Playing.points(row.getInt("total")));
                ValueAnimator coins = ValueAnimator.ofInt(0, (int) gold);
                coins.setDuration(1500);
                // ResultAnimatorListener takes 0 for coins and 1 for xp; both animators run for
                // 1500 ms at the same time.
                coins.addUpdateListener(new ResultAnimatorListener(this, 0));
                coins.start();
                ValueAnimator xp = ValueAnimator.ofInt(0, row.getInt("xp"));
                xp.setDuration(1500);
                xp.addUpdateListener(new ResultAnimatorListener(this, 1));
                xp.start();
            }
        }
        // The gems go on the bonus label, and the button is enabled again, undoing the disable
        // left by an earlier chest reply.
        if (result.has("chest")) {
            bonusText.setText(result.getJSONObject("chest").getLong("gems") + " Gems");
            chestButton.setVisibility(View.VISIBLE);
            chestButton.setEnabled(true);
        } else {
            chestButton.setVisibility(View.GONE);
        }
        // Hides a reward popup left over from a previous result.
        popupLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Back presses are routed here too, so they share this 1000 ms debounce.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        gameHelper.playSoundOnClick();
        int id = v.getId();
        if (id == R.id.result_chest) {
            showChest();
        } else if (id == R.id.result_play_again) {
            loader.show();
            loader.setMessage(getString(R.string.loader_msg));
            // the same table while it is open, otherwise a new one of the same kind
            if (Playing.gameHandler != null && !AppState.lastRoomId.equals("")) {
                ServerRequests.sendStartNewRound(AppState.lastRoomId);
            } else {
                ServerRequests.sendPlayGameFull(Playing.gameMode, Playing.bidValue, Playing.gemsValue, 5);
            }
        } else if (id == R.id.result_lobby) {
            // The server is notified only while a game handler exists; the screen closes either
            // way.
            if (Playing.gameHandler != null) {
                ServerRequests.sendEnterGame();
            }
            finish();
        }
    }

    /** The chest of the result: open it with gems (ResultScreenClickListener 4) or close (3). */
    public void showChest() {
        // Does nothing until a result that has a chest has arrived.
        if (resultData == null || !resultData.has("chest")) {
            return;
        }
        chestDialog = new Dialog(this, R.style.DialogTheme);
        chestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chestDialog.setContentView(R.layout.result_chest);
        chestDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // If parsing fails, the failure is logged and the dialog still opens with the default
        // texts of its layout.
        try {
            JSONObject chest = resultData.getJSONObject("chest");
            ((TextView) chestDialog.findViewById(R.id.chest_title)).setText(chest.getString("chestname"));
            ((TextView) chestDialog.findViewById(R.id.chest_gems)).setText(chest.getLong("gems") + " Gems");
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, "ResultScreen ", "ShowChest", e);
            e.printStackTrace();
        }
        // Listener code 4 opens the chest and code 3 closes the dialog.
        chestDialog.findViewById(R.id.chest_open).setOnClickListener(new ResultScreenClickListener(this, 4));
        chestDialog.findViewById(R.id.chest_close).setOnClickListener(new ResultScreenClickListener(this, 3));
        chestDialog.show();
    }

    public void showAlert(String title, String message, String button) {
        // Only one alert at a time: a second call while one is showing is dropped, along with its
        // title and message.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(this, R.style.DialogTheme);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.alert_popup);
        // Not cancelable, so only the yes button, with listener code 0, can close it; the no
        // button is hidden.
        messageDialog.setCancelable(false);
        messageDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ((TextView) messageDialog.findViewById(R.id.alert_title)).setText(title);
        ((TextView) messageDialog.findViewById(R.id.alert_message)).setText(message);
        TextView yes = messageDialog.findViewById(R.id.alert_yes);
        yes.setText(button);
        yes.setOnClickListener(new ResultScreenClickListener(this, 0));
        messageDialog.findViewById(R.id.alert_no).setVisibility(View.GONE);
        messageDialog.show();
    }

    @Override
    public void finish() {
        // The loader and both dialogs are closed before super.finish so none outlives the window.
        loader.dismiss();
        for (Dialog dialog : new Dialog[] {chestDialog, messageDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Clears the static references so other code sees that no result screen is open.
        resultHandler = null;
        instance = null;
        AppState.dismissAllDialogs(this, "ResultScreen ");
        super.finish();
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public void onBackPressed() {
        // Back acts as the lobby button, including its debounce and the server notice.
        onClick(findViewById(R.id.result_lobby));
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.isForeground = true;
        // Routes app-wide UI messages to this screen's handler.
        AppState.uiHandler = resultHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.isForeground = false;
        // The same references are set on pause as on resume, so messages keep coming here while
        // the screen is paused.
        AppState.uiHandler = resultHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Sets the flags again each time focus returns; ResultFullscreenListener handles
            // visibility changes in between.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
