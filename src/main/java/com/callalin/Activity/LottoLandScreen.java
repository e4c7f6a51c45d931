/*
 * Runs the lotto screen: a list of five lotto tables showing ticket price, win amount, player
 * count and coupon timers, and, once a table is opened, either a grid of ticket numbers to scratch
 * on the today tab or the winners and the user's held tickets on the yesterday tab. Server replies
 * arrive as Message objects on gameHandler and reach processMessage through the static
 * handleMessage, which parses the JSON text, fills the static and instance lists and then redraws
 * through setTicketList, showTickets, showResults or bindLottoList. Static fields hold the ticket
 * lists, the chosen indices and the ticket dialog's views, so the static methods can act on them
 * without an activity instance. Table-specific behaviour keys off currentLotto's name and the
 * fixed slot order BUMPER DRAW, MEGA MILLION, LOTTO TEXAS, DAILY GRAND, JACKPOT POOL. onCreate
 * must run initViews before any message is handled, and finish cancels every timer and drops the
 * handler.
 */
package com.callalin.Activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.LottolandInfoAdapter;
import app.ui.list.WarUserAdapter;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.LottoClickListener;
import app.ui.listeners.LottoCountDownTimer;
import app.ui.listeners.LottoLandRunnable;
import app.ui.listeners.SlotClickListener;
import app.ui.listeners.SystemUiListener;
import app.ui.listeners.TicketCooldownTimer;
import app.ui.listeners.ViewUpdateListener;

import app.model.CouponItem;
import app.model.LottoGame;
import app.model.PlayerInfo;
import app.model.PlayerInfo2;

import app.socket.DialogUtils;
import app.socket.ServerRequests;

import app.util.AppState;
import app.util.ColorItemDecoration;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.ScratchView;
import app.util.SoundManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick in this class serves the close button, both tabs, the back menu, the info arrows,
 * the guarantee frame and the booster views; ticket slots, grid cells and alert buttons get their
 * own listener objects, each built with this activity.
 */
public class LottoLandScreen extends Activity implements View.OnClickListener {

    /**
     * Created in onCreate around an ActivityMessageHandler for this activity and published as
     * AppState.uiHandler in onPause and onResume; finish sets it to null, so paths that check for
     * null stop posting after the screen closes, while setTicketList posts to it without a check.
     */
    public static Handler gameHandler;
    /**
     * Every table-specific path reads this: its name picks ticket colours and which coupon timer
     * drives timerDraw, its id goes into each server request, and its ticket price feeds the
     * open-table notifications. Nothing in this class assigns it, so it must be set before a
     * table's data is shown.
     */
    public static LottoGame currentLotto;
    /**
     * The ticket dialog and its overlay views are only touched by handleTicketResult and the
     * dismiss calls while the dialog is showing, so they may stay null until the dialog is first
     * built.
     */
    public static Dialog ticketDialog;
    public static FrameLayout ticketOverlayFrame;
    public static ImageView ticketOverlayImage;
    public static ImageView ticketGlowImage;
    public static ImageView ticketSpinImage;
    public static TextView ticketStatusText;
    /**
     * When true, the selected ticket number is read from altNumberList instead of numberList, and
     * finishWithGems sends a gem cost from gemList rather than 0.
     */
    public static boolean useSecondList;
    /**
     * Loaded from "ptlen" in setTicketList; indexes percentages and gemList in animateCounters,
     * and finishWithGems treats -1 as index 0.
     */
    public static int pickIndex;
    /**
     * Position of the chosen ticket inside numberList or altNumberList; the static methods read it
     * with no range check, so it must be set to a valid index before they run.
     */
    public static int ticketIndex;
    public static ScratchView gameState;
    public static TextView claimButton;
    public static ImageView scratchButton;
    public static FrameLayout ticketFrameContainer;
    public static RelativeLayout ticketRelative;
    public static TextView amountText;
    public static TextView selectedTicketText;
    /**
     * Restarted by finishWithFrame as a ten-second timer ticking each second and cancelled in
     * finish; only one runs at a time because any previous one is cancelled before the new start.
     */
    public static CountDownTimer pollTimer;
    /**
     * Index 0 is the left arrow and index 1 the right arrow of the two-page info pager; the scroll
     * listener in initViews swaps their images and enabled state.
     */
    public static ImageView[] arrowImages = new ImageView[2];
    /**
     * Ticket numbers offered for the open table, loaded from "sufflearray"; TicketAdapter draws
     * one grid cell per entry in this order.
     */
    public static ArrayList<Integer> numberList = new ArrayList<>();
    /**
     * Second number list, loaded from "newsufflearr" and used instead of numberList whenever
     * useSecondList is true.
     */
    public static ArrayList<Integer> altNumberList = new ArrayList<>();
    /**
     * Gem costs loaded from "gems", indexed by pickIndex in finishWithGems and animateCounters.
     */
    public static ArrayList<Integer> gemList = new ArrayList<>();
    /**
     * Tickets the user already holds on the open table, from "mtno" in setTicketList or "tno"
     * after a purchase reply. Its size drives the half-price rule in finishWithFrame, the
     * five-ticket limit text, and how many of the five ticketTexts slots are filled.
     */
    public static ArrayList<Integer> ticketNumbers = new ArrayList<>();
    /**
     * Winners of the last draw, handed to WarUserAdapter by showResults; an empty list shows the
     * no-winner text instead.
     */
    public static ArrayList<PlayerInfo> winners = new ArrayList<>();
    /**
     * The user's tickets from the previous draw, shown in the ticketTexts slots by showResults.
     */
    public static ArrayList<Integer> myNumbers = new ArrayList<>();
    /**
     * Shown as the winning number in winTicketPackText. It is only assigned when the reply has
     * "pwno", so a reply without it keeps the previous table's value.
     */
    public static int powerNumber = 0;
    /**
     * Reset to 0 right before a new cooldown timer starts and again in finish.
     */
    public static long elapsedMs = 0;

    /**
     * Converts design widths through scaleWidth and scaleWidthInt; heights in this class go
     * through scaleHeight instead.
     */
    public AppState uiScaler = AppState.getInstance();
    /**
     * This and the following five-entry arrays up to winPrices, plus couponBgs, couponImages and
     * tagTexts, are indexed by table slot: slot i binds to layout ids ending in i + 1, and the
     * coupon timer methods fix slot 0 to BUMPER DRAW through slot 4 to JACKPOT POOL.
     */
    public RelativeLayout[] ticketRows = new RelativeLayout[5];
    public ImageView[] ticketImages = new ImageView[5];
    public ImageView[] playerIcons = new ImageView[5];
    public TextView[] playerTexts = new TextView[5];
    public LinearLayout[] prizeBgLayouts = new LinearLayout[5];
    public ImageView[] ticketIcons = new ImageView[5];
    public TextView[] priceLabels = new TextView[5];
    public TextView[] prices = new TextView[5];
    public RelativeLayout[] couponBgs = new RelativeLayout[5];
    public ImageView[] couponImages = new ImageView[5];
    public TextView[] tagTexts = new TextView[5];
    public ImageView[] winIcons = new ImageView[5];
    public TextView[] winPriceLabels = new TextView[5];
    public TextView[] winPrices = new TextView[5];
    /**
     * Three ticket rows whose top margins initViews sets to 0, 30 and 20 design units in that
     * order.
     */
    public LinearLayout[] llLayouts = new LinearLayout[3];
    /**
     * Unlike the table arrays above, ticketFrames and ticketTexts are the five slots for the
     * tickets held on the open table.
     */
    public FrameLayout[] ticketFrames = new FrameLayout[5];
    public TextView[] ticketTexts = new TextView[5];
    /**
     * Loaded from "stime" and passed to startWinnerTimer, which multiplies it by 1000, so the
     * value is counted in seconds.
     */
    public long resultTimeMs;
    public TextView winTicketTitle;
    public FrameLayout winTicketBgFrame;
    public TextView winTicketPackText;
    public LinearLayout ticketFrame;
    /**
     * The "data" extra of the launching intent; onCreate parses it as JSON and branches on its
     * "en" field.
     */
    public String intentData;
    /**
     * Rebuilt by setTicketList and showTickets; the purchase reply calls setSelectedNumbers on it,
     * so a table must be opened before that reply arrives.
     */
    public TicketAdapter ticketAdapter;
    /**
     * Loaded from "pwamt" and passed to WarUserAdapter with the winners list.
     */
    public long prizeAmount;
    public TextView todayTab;
    public String lottoName;
    public TextView yesterdayTab;
    /**
     * Only created by showEndTimer when an hour or less remains; longer times are drawn once as
     * static text without a timer.
     */
    public CountDownTimer drawTimer;
    public TextView winTicketTimer;
    public LinearLayout winNumberFrame;
    /**
     * Despite the name, this holds the countdown started by startWinnerTimer for the next result.
     */
    public CountDownTimer bumperTimer;
    public FrameLayout backMenuFrame;
    public ImageView backMenuIcon;
    public TextView noDataText;
    public TextView timerLabel;
    /**
     * Dismissed by the end timer during the last 30 seconds of a table that is not declared, and
     * by several message cases.
     */
    public Dialog endDialog;
    public ImageView startWatchImage;
    public Dialog alertDialog;
    public FrameLayout garantyFrame;
    public ImageView ringGlow;
    public ImageView garanteeRing;
    public RelativeLayout infoFrame;
    public RecyclerView infoRecycler;
    public ImageView closeInfoButton;
    public TextView timerDraw;
    public ImageView closeButton;
    public RelativeLayout drawTimerRel;
    public FrameLayout lottoHeaderFrame;
    public FontHolder fonts;
    public RelativeLayout boosterButton;
    /**
     * One of "bumper_coupon", "mega_coupon", "lottotexas_coupon", "dailygrand_coupon" or
     * "jackpot_coupon", set when the open table has no running coupon or when a coupon timer ends.
     * It is passed to the booster dialog and matched against the server's card types when a coupon
     * starts.
     */
    public String couponType;
    public LoadingDialog loader;
    public SoundManager gameUtilsRef;
    public FrameLayout freeMinigameFrame;
    public TextView minigameTimerText;
    public ImageView spinMinigameImage;
    public CountDownTimer minigameTimer;
    public int sdkVersion;
    public ImageView ticketDialogImage;
    public ImageView ticketNameImage;
    public ProgressBar progressBar;
    public TextView gemsText;
    /**
     * One live countdown per table slot; each is only created when that slot's coupon has an hour
     * or less left.
     */
    public CountDownTimer bumperCouponTimer;
    public CountDownTimer megaCouponTimer;
    public CountDownTimer lottoTexasCouponTimer;
    public CountDownTimer dailyGrandCouponTimer;
    public LinearLayout scratchFrame;
    public CountDownTimer jackpotCouponTimer;
    public TextView scratchDetailsText;
    public RecyclerView ticketRecycler;
    public TextView bumperTitle;
    public TextView ticketPackText;
    /**
     * Tables from "lottotable"; bindLottoList reads entries 0 to 4, so the list must hold at least
     * five.
     */
    public ArrayList<LottoGame> lottoList = new ArrayList<>();
    /**
     * Booster card per table slot from "usercard"; an id of "-1" hides that slot's coupon badge
     * and starts no timer.
     */
    public ArrayList<PlayerInfo2.BoosterItem> userCards = new ArrayList<>();
    public String logTag = "LottoLand";
    /**
     * Set when a coupon start reply arrives; leaving the table through the back menu then reloads
     * the league list once and clears it.
     */
    public boolean hasCoupon = false;
    /**
     * Set by setTicketList; while true, onClick returns at once and ignores every click. In this
     * class only setTicketList writes it.
     */
    public boolean dataLocked = false;
    /**
     * Nothing in this class fills these slots, so every use checks each entry for null before
     * touching it.
     */
    public TextView[] scratchTexts = new TextView[5];
    /**
     * Percentage badges drawn under the held tickets whose numbers are in the pot list.
     */
    public TextView[] possibilityTexts = new TextView[5];
    /**
     * Seconds left on each table's coupon. setTicketList reads them to decide couponAvailable, the
     * countdown branch lowers them by one per tick, and onFinish sets them to 0.
     */
    public long bumperRemaining = 0;
    public long megaRemaining = 0;
    public long lottoTexasRemaining = 0;
    public long dailyGrandRemaining = 0;
    public long jackpotRemaining = 0;
    /**
     * True when the open table's coupon still has time left; after a purchase reply it triggers a
     * fresh table detail request.
     */
    public boolean couponAvailable = false;
    /**
     * From "potno": the numbers that get a percentage badge on the today tab. percentages is
     * consumed in the same order by showTickets and showResults.
     */
    public ArrayList<Integer> winPotIds = new ArrayList<>();
    /**
     * From the first "myystdata" entry's "potno", used by showResults to pick which of the
     * previous draw's tickets get a badge.
     */
    public ArrayList<Integer> potNumbers = new ArrayList<>();
    public ArrayList<Integer> percentages = new ArrayList<>();
    /**
     * When letime and rdtime are both 0, showTickets hides the grid and the timer frame and shows
     * the watch image with the no-data text.
     */
    public long letime = 0;
    public long rdtime = 0;
    /**
     * Cleared once a non-declared end timer is within 30 seconds of zero; this class never sets it
     * back to true.
     */
    public Boolean showEndTimer = Boolean.TRUE;
    /**
     * Set in onPause and cleared in onResume; while set, playScaleIn shows the ticket without its
     * bounce animation.
     */
    public boolean returnedFromBackground = false;
    /**
     * Click debounce stamp: onClick ignores clicks less than 1000 ms after it, and setTicketList
     * refreshes it so the first second after loading a table also ignores clicks.
     */
    public long lastClickTime = 0;
    /**
     * 0 is the today tab and 1 the yesterday tab; updateTabs paints the tab backgrounds from it
     * and startWinnerTimer only draws while it is 0.
     */
    public int tabIndex = 0;

    /**
     * Clears the scratch container, re-enables the scratch button and reports the chosen ticket
     * from numberList.
     */
    private static void finishWithFrame() {
        ticketFrameContainer.removeAllViews();
        scratchButton.setEnabled(true);
        // The price halves once the user holds two or more tickets, and the last argument flags
        // that case; with a ticket price of 1000 and three held tickets, 500 and true are sent,
        // and with one held ticket 1000 and false.
        ServerRequests.sendOpenTableNotify(
                currentLotto.getId(),
                numberList.get(ticketIndex),
                ticketNumbers.size() < 2 ? currentLotto.getTicketPrice() : currentLotto.getTicketPrice() / 2,
                0,
                ticketNumbers.size() > 1
        );
        // From two held tickets on, the claim button is disabled and a fresh ten-second cooldown
        // with one-second ticks replaces any running one; elapsedMs restarts at 0 for it.
        if (ticketNumbers.size() >= 2) {
            if (claimButton != null) {
                claimButton.setEnabled(false);
            }
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            elapsedMs = 0;
            pollTimer = new TicketCooldownTimer(10000L, 1000L).start();
        }
    }

    /**
     * Gem variant of the finish step: it always sends the full ticket price with false as the last
     * argument, and a gem cost only when the second list is in use.
     */
    private static void finishWithGems() {
        ticketFrameContainer.removeAllViews();
        // Counts how often this path runs in the "LOTTOLANDTUTORIAL" preference; commit writes it
        // synchronously before the request goes out.
        int id = PreferenceManager.preferences.getInt("LOTTOLANDTUTORIAL", 0) + 1;
        PreferenceManager.editor.putInt("LOTTOLANDTUTORIAL", id).commit();
        long price = currentLotto.getTicketPrice();
        // With useSecondList the number comes from altNumberList and the gem cost from gemList at
        // pickIndex, or at index 0 when pickIndex is -1; otherwise numberList supplies the number
        // and the gem cost is 0.
        ServerRequests.sendOpenTableNotify(
                currentLotto.getId(),
                useSecondList ? altNumberList.get(ticketIndex) : numberList.get(ticketIndex),
                price,
                useSecondList ? gemList.get(pickIndex != -1 ? pickIndex : 0) : 0,
                false
        );
    }

    /**
     * Static bridge from the handler callback to processMessage; it returns false whatever
     * processMessage returns.
     */
    public static boolean handleMessage(LottoLandScreen lottoLandScreen, Message message) {
        lottoLandScreen.processMessage(message);
        return false;
    }

    /**
     * With show set, the finish path depends on the dialog: finishWithGems while the ticket dialog
     * is showing, finishWithFrame when it is not. Without show, a showing dialog has its overlay
     * disabled and its spinner, glow and status text hidden; with no dialog showing nothing
     * happens.
     */
    public static void handleTicketResult(boolean show) {
        if (show) {
            if (ticketDialog != null && ticketDialog.isShowing()) {
                finishWithGems();
            } else {
                finishWithFrame();
            }
        } else {
            if (ticketDialog != null && ticketDialog.isShowing()) {
                ticketOverlayFrame.setEnabled(false);
                ticketOverlayImage.setEnabled(false);
                // The spin animation is cleared before hiding, because a view that still has an
                // animation set can go on drawing it after GONE.
                if (ticketSpinImage.getAnimation() != null) {
                    ticketSpinImage.clearAnimation();
                }
                ticketGlowImage.setVisibility(View.GONE);
                ticketSpinImage.setVisibility(View.GONE);
                ticketStatusText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the list with useSecondList and shows the number at ticketIndex; an index outside the
     * list throws IndexOutOfBoundsException.
     */
    public static void showSelectedTicket() {
        ArrayList<Integer> list = !useSecondList ? numberList : altNumberList;
        selectedTicketText.setText((new StringBuilder("")).append(list.get(ticketIndex)).toString());
        selectedTicketText.setVisibility(View.VISIBLE);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with integer division. For 3,725,000 ms:
     * 3725 s, hours 1, minutes 2, seconds 5, giving "01:02:05". Hours are not wrapped at 24, so
     * 90,000,000 ms gives "25:00:00".
     */
    public static String formatCountdown(long millis) {
        long seconds = millis / 1000L;
        long minutes = seconds / 60L % 60L;
        long hours = seconds / 3600L;
        seconds %= 60L;
        StringBuilder sb = new StringBuilder();
        sb.append(twoDigits(hours));
        sb.append(":");
        sb.append(twoDigits(minutes));
        sb.append(":");
        sb.append(twoDigits(seconds));
        return sb.toString();
    }

    /**
     * Pads only values below 10, so 5 becomes "05" while 123 stays "123".
     */
    public static String twoDigits(long n) {
        String prefix = (n < 10L) ? "0" : "";
        return prefix + n;
    }

    /**
     * Dispatches on msg.what; each case treats msg.obj as JSON text with a "data" object. Codes
     * without a case are ignored, and the method always returns false.
     */
    private boolean processMessage(Message msg) {
        switch (msg.what) {
            case 1039:
                try {
                    // The gem total is always stored, but the label is only refreshed while the
                    // ticket dialog, which owns gemsText, is showing.
                    PreferenceManager.setGems(new JSONObject(msg.obj.toString()).getJSONObject("data").getLong("gems"));
                    if (ticketDialog != null && ticketDialog.isShowing()) {
                        gemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
                    }
                } catch (JSONException e) {
                    ServerRequests.logException(getApplicationContext(), ">>>LOTTO ", "UGE", e);
                    e.printStackTrace();
                }
                break;
            case 1042:
            case 1045:
                // Both codes only close the loading dialog.
                loader.hide();
                break;
            case 1047:
                // At most one dialog is closed per message: the end dialog only when the ticket
                // dialog is not showing.
                if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
                else if (endDialog != null && endDialog.isShowing()) endDialog.dismiss();
                break;
            case 1064:
                // Hiding before showing restarts the loader so the reconnecting text replaces any
                // earlier message.
                loader.hide();
                loader.show();
                loader.setMessage(getString(R.string.reconnecting_msg));
                break;
            case 1069:
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                break;
            case 1091:
                showAlert(getString(R.string.warn_title), getString(R.string.bug_msg), getString(R.string.btn_ok));
                break;
            case 1104:
                loader.hide();
                showAlert(getString(R.string.alert), getString(R.string.video_load_err), getString(R.string.btn_ok));
                // The claim button is enabled again so the user can retry after the video load
                // error.
                if (claimButton != null) claimButton.setEnabled(true);
                break;
            case 1128:
                msg.obj.toString();
                // Switches to the today tab and hides the watch image, guarantee frame and close
                // button before setTicketList parses the table and posts its follow-up work.
                startWatchImage.setVisibility(View.GONE);
                tabIndex = 0;
                updateTabs();
                garantyFrame.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                setTicketList(msg.obj.toString());
                break;
            case 1129:
                loader.hide();
                try {
                    JSONObject obj = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // A new list object replaces ticketNumbers, so the adapter is handed it
                    // through setSelectedNumbers; the adapter's old reference would not see the
                    // new tickets.
                    ticketNumbers = new Gson().fromJson(obj.getJSONArray("tno").toString(), new TypeToken<List<Integer>>() {
                    }.getType());
                    ticketAdapter.setSelectedNumbers(ticketNumbers);
                    // Each held ticket gets the current table's colour and its number. A table
                    // name outside the five cases leaves the background as it was.
                    for (int i = 0; i < ticketNumbers.size(); i++) {
                        switch (currentLotto.getName()) {
                            case "BUMPER DRAW":
                                ticketTexts[i].setBackgroundResource(R.drawable.ticket_blue);
                                if (scratchTexts[i] != null) {
                                    scratchTexts[i].setBackgroundResource(R.drawable.ticket_blue);
                                    scratchTexts[i].setText(PreferenceManager.formatNumber(ticketNumbers.get(i)));
                                }
                                break;
                            case "MEGA MILLION":
                                ticketTexts[i].setBackgroundResource(R.drawable.ticket_pink);
                                if (scratchTexts[i] != null) {
                                    scratchTexts[i].setBackgroundResource(R.drawable.ticket_pink);
                                    scratchTexts[i].setText(PreferenceManager.formatNumber(ticketNumbers.get(i)));
                                }
                                break;
                            case "LOTTO TEXAS":
                                ticketTexts[i].setBackgroundResource(R.drawable.ticket_purple);
                                if (scratchTexts[i] != null) {
                                    scratchTexts[i].setBackgroundResource(R.drawable.ticket_purple);
                                    scratchTexts[i].setText(PreferenceManager.formatNumber(ticketNumbers.get(i)));
                                }
                                break;
                            case "DAILY GRAND":
                                ticketTexts[i].setBackgroundResource(R.drawable.ticket_green);
                                if (scratchTexts[i] != null) {
                                    scratchTexts[i].setBackgroundResource(R.drawable.ticket_green);
                                    scratchTexts[i].setText(PreferenceManager.formatNumber(ticketNumbers.get(i)));
                                }
                                break;
                            case "JACKPOT POOL":
                                ticketTexts[i].setBackgroundResource(R.drawable.ticket_red);
                                if (scratchTexts[i] != null) {
                                    scratchTexts[i].setBackgroundResource(R.drawable.ticket_red);
                                    scratchTexts[i].setText(PreferenceManager.formatNumber(ticketNumbers.get(i)));
                                }
                                break;
                        }
                        // Only the newest ticket, the last in the list, plays the scale-in
                        // animation, which also closes the ticket dialog; with three tickets,
                        // slots 0 and 1 just become visible and slot 2 bounces in.
                        if (i == ticketNumbers.size() - 1) {
                            playScaleIn(ticketTexts[ticketNumbers.size() - 1]);
                        } else {
                            ticketTexts[i].setVisibility(View.VISIBLE);
                        }
                        ticketTexts[i].setText(PreferenceManager.formatNumber(ticketNumbers.get(i)));
                    }
                    // The follow-up runnable is skipped when finish has already cleared the
                    // handler.
                    if (gameHandler != null)
                        gameHandler.postDelayed(new LottoLandRunnable(this, 0), 1000);
                    // With all five slots filled there is nothing left to scratch, so the prompt
                    // is hidden while keeping its space.
                    if (ticketNumbers.size() == 5) {
                        scratchDetailsText.setVisibility(View.INVISIBLE);
                    }
                    // While a coupon is active the table detail is fetched again behind the
                    // loader.
                    if (couponAvailable) {
                        loader.show();
                        loader.setMessage("Please Wait...");
                        ServerRequests.sendLeagueTableDetail(currentLotto.getId());
                    }
                } catch (JSONException e) {
                    ServerRequests.logException(getApplicationContext(), ">>>LOTTO ", "OTN", e);
                    e.printStackTrace();
                }
                break;
            case 1130:
                // Switches to the yesterday results view: the grid area becomes visible and the
                // tab is set to 1 before the JSON is read.
                backMenuFrame.setVisibility(View.VISIBLE);
                loader.hide();
                garantyFrame.setVisibility(View.GONE);
                msg.obj.toString();
                ticketFrame.setVisibility(View.GONE);
                scratchFrame.setVisibility(View.VISIBLE);
                tabIndex = 1;
                updateTabs();
                try {
                    JSONObject data = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    winners = new Gson().fromJson(data.getJSONArray("winner").toString(), new TypeToken<List<PlayerInfo>>() {
                    }.getType());
                    myNumbers = new Gson().fromJson(data.getJSONArray("myystdata").toString(), new TypeToken<List<Integer>>() {
                    }.getType());
                    prizeAmount = data.getLong("pwamt");
                    bumperTitle.setText(data.getString("name"));
                    if (data.has("pwno")) {
                        powerNumber = data.getInt("pwno");
                    }
                    rdtime = data.getLong("rdtime");
                    resultTimeMs = data.getLong("stime");
                    // When "rd" is true the winner countdown runs from "stime"; otherwise the end
                    // timer counts down "rdtime" with the not-declared label.
                    if (data.getBoolean("rd")) {
                        startWinnerTimer(resultTimeMs);
                    } else {
                        showEndTimer(rdtime, false);
                    }
                } catch (Exception e) {
                    ServerRequests.logException(this, ">>>LOTTO ", "Handler-LottoLandTableInfo", e);
                    e.printStackTrace();
                }
                // Runs even when parsing failed, and then draws whatever winners and tickets the
                // previous load left.
                showResults();
                break;
            case 1132:
                // Both dialogs close, AppState.isStarted is cleared and the table detail is
                // requested again.
                if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
                if (endDialog != null && endDialog.isShowing()) endDialog.dismiss();
                AppState.isStarted = false;
                ServerRequests.sendLeagueTableDetail(currentLotto.getId());
                break;
            case 1152:
                try {
                    JSONObject data = (new JSONObject(msg.obj.toString())).getJSONObject("data");
                    // Only a "type" of 3 while DashBoard.dismissPending is set shows the alert and
                    // removes the spinning free minigame badge.
                    if (data.getInt("type") == 3 && DashBoard.dismissPending) {
                        showAlert("Alert!!!", data.getString("msg"), "Ok-Fine");
                        if (spinMinigameImage.getAnimation() != null) {
                            spinMinigameImage.clearAnimation();
                        }
                        freeMinigameFrame.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    ServerRequests.logException(this, ">>>LOTTO ", "Handler-OVERCALLBREAKMASTER", e);
                    e.printStackTrace();
                }
                break;
            case 1202:
                msg.obj.toString();
                loader.hide();
                try {
                    JSONObject obj = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // Marks that a coupon started on this table, so leaving through the back menu
                    // reloads the league list.
                    hasCoupon = true;
                    ArrayList<CouponItem> userCard = new Gson().fromJson(obj.getJSONArray("UserCard").toString(), new TypeToken<List<CouponItem>>() {
                    }.getType());
                    // Only the first card whose type equals both its own coupon name and
                    // couponType starts a timer, and the break stops the scan there; cards of
                    // other tables are skipped.
                    for (int i = 0; i < userCard.size(); i++) {
                        if (userCard.get(i).getType().equals("bumper_coupon") && couponType.equals("bumper_coupon")) {
                            boosterButton.setVisibility(View.GONE);
                            gameUtilsRef.playCouponSound();
                            startBumperCouponTimer(userCard.get(i).getRemainingTime());
                            break;
                        } else if (userCard.get(i).getType().equals("mega_coupon") && couponType.equals("mega_coupon")) {
                            boosterButton.setVisibility(View.GONE);
                            gameUtilsRef.playCouponSound();
                            startMegaMillionTimer(userCard.get(i).getRemainingTime());
                            break;
                        } else if (userCard.get(i).getType().equals("lottotexas_coupon") && couponType.equals("lottotexas_coupon")) {
                            boosterButton.setVisibility(View.GONE);
                            gameUtilsRef.playCouponSound();
                            startLottoTexasTimer(userCard.get(i).getRemainingTime());
                            break;
                        } else if (userCard.get(i).getType().equals("dailygrand_coupon") && couponType.equals("dailygrand_coupon")) {
                            boosterButton.setVisibility(View.GONE);
                            gameUtilsRef.playCouponSound();
                            startDailyGrandTimer(userCard.get(i).getRemainingTime());
                            break;
                        } else if (userCard.get(i).getType().equals("jackpot_coupon") && couponType.equals("jackpot_coupon")) {
                            boosterButton.setVisibility(View.GONE);
                            gameUtilsRef.playCouponSound();
                            startJackpotTimer(userCard.get(i).getRemainingTime());
                            break;
                        }
                    }
                    // The booster dialog is closed before the reload so the refreshed table is
                    // visible.
                    if (DialogUtils.boosterDialog != null && DialogUtils.boosterDialog.isShowing()) {
                        DialogUtils.boosterDialog.dismiss();
                    }
                    // A declared table reloads its result info; any other table reloads its
                    // detail.
                    if (currentLotto.isDeclared()) {
                        loader.setMessage("Please Wait...");
                        loader.show();
                        ServerRequests.sendLoadLeagueTableInfo(currentLotto.getId());
                    } else {
                        loader.setMessage("Please Wait...");
                        loader.show();
                        ServerRequests.sendLeagueTableDetail(currentLotto.getId());
                    }
                } catch (JSONException e) {
                    ServerRequests.logException(this, ">>>LOTTO ", "Handler-STARTCOUPON", e);
                    e.printStackTrace();
                }
                break;
            case 1203:
                msg.obj.toString();
                loader.hide();
                try {
                    JSONObject obj = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    JSONArray lottoTable = obj.getJSONArray("lottotable");
                    JSONArray userCard = obj.getJSONArray("usercard");
                    // Both lists are replaced before bindLottoList redraws the five table rows and
                    // their coupon badges.
                    lottoList = new Gson().fromJson(lottoTable.toString(), new TypeToken<List<LottoGame>>() {
                    }.getType());
                    userCards = new Gson().fromJson(userCard.toString(), new TypeToken<List<PlayerInfo2.BoosterItem>>() {
                    }.getType());
                    bindLottoList(lottoList);
                } catch (JSONException e) {
                    ServerRequests.logException(this, ">>>LOTTO ", "Handler-GetLottoList", e);
                    e.printStackTrace();
                }
                break;
            case 1046:
            case 1094:
                loader.hide();
                try {
                    JSONObject dataObj = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // The remove flag in PreferenceManager is turned off only when it is currently
                    // on and the reply has "isremove" equal to 1; a reply of 0 never turns it on.
                    boolean isRemove = dataObj.getInt("isremove") == 1;
                    if (PreferenceManager.isRemoveEnabled() && isRemove) {
                        PreferenceManager.setRemoveEnabled(false);
                    }
                    ServerRequests.logScreenEvent(this, "Other-LottoLandScreen", DashBoard.pendingToken);
                    PlayerInfo2 playerInfo = new Gson().fromJson(dataObj.toString(), new TypeToken<PlayerInfo2>() {
                    }.getType());
                    // The player dialog only opens when the parsed reply carries data.
                    if (playerInfo.getData() != null) {
                        DialogUtils.showPlayerDialog(this, this, playerInfo);
                    }
                } catch (JSONException e) {
                    ServerRequests.logException(this, ">>>LOTTO ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;
        }

        return false;
    }

    /**
     * Builds one cycle of the arrow motion from four parts sharing a start time: rise by 10 scaled
     * units over 0–500 ms, tilt to 15° over 500–700 ms, tilt to −15° over 700–900 ms, then drop
     * back over 900–1400 ms. The repeat count stays 0, so REVERSE has no effect and each part runs
     * once per cycle.
     */
    public final void bounceArrow(final ImageView ivCherryGlow) {

        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation topAnimation = new TranslateAnimation(0, 0, 0, scaleHeight(-10));
        topAnimation.setDuration(500);
        topAnimation.setInterpolator(new LinearInterpolator());
        topAnimation.setFillAfter(false);

        RotateAnimation leftAnimation = new RotateAnimation(
                0.0f, 15.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        leftAnimation.setDuration(200);
        leftAnimation.setStartOffset(500);
        leftAnimation.setRepeatMode(Animation.REVERSE);
        leftAnimation.setInterpolator(new LinearInterpolator());
        leftAnimation.setFillAfter(false);

        RotateAnimation rightAnimation = new RotateAnimation(
                0.0f, -15.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rightAnimation.setDuration(200);
        rightAnimation.setStartOffset(700);
        rightAnimation.setRepeatMode(Animation.REVERSE);
        rightAnimation.setInterpolator(new LinearInterpolator());
        rightAnimation.setFillAfter(false);

        TranslateAnimation bottomAnimation = new TranslateAnimation(0, 0, scaleHeight(-10), 0);
        bottomAnimation.setDuration(500);
        bottomAnimation.setStartOffset(900);
        bottomAnimation.setInterpolator(new LinearInterpolator());
        bottomAnimation.setFillAfter(false);

        animationSet.addAnimation(topAnimation);
        animationSet.addAnimation(leftAnimation);
        animationSet.addAnimation(rightAnimation);
        animationSet.addAnimation(bottomAnimation);

        // When the set ends, the method calls itself with the same view, so the motion loops until
        // something stops it.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bounceArrow(ivCherryGlow);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivCherryGlow.startAnimation(animationSet);
    }

    /**
     * Clears each slot's animation before hiding it, because playScaleIn uses fill-after and would
     * otherwise leave the last transform applied.
     */
    public final void hideTicketViews() {
        for (TextView t : ticketTexts) {
            if (t.getAnimation() != null) t.clearAnimation();
            t.setVisibility(View.GONE);
        }
    }

    /**
     * Takes seconds, not milliseconds, and shows one of three forms. Above a day the text is
     * static, with days rounded up by one: 90,000 s gives "2D " plus formatHours(3,600). Above an
     * hour the text is a static formatted duration. Only at an hour or less does a live countdown
     * run, so the longer forms do not change until this method is called again.
     */
    public final void showEndTimer(long timeSeconds, final Boolean isDeclared) {
        // Any earlier countdown is cancelled so two timers never write the same label.
        if (drawTimer != null) {
            drawTimer.cancel();
        }
        findViewById(R.id.timer_frm).setVisibility(View.VISIBLE);
        if (timeSeconds > 86_400) {
            timerLabel.setText(isDeclared
                    ? getString(R.string.lotto_result_declaretime)
                    : getString(R.string.lotto_endtime));
            winTicketTimer.setText((timeSeconds / 86_400 + 1) + "D " + AppState.formatHours(timeSeconds % 86_400));
        } else if (timeSeconds > 3_600) {
            timerLabel.setText(isDeclared
                    ? getString(R.string.lotto_result_declaretime)
                    : getString(R.string.lotto_endtime));
            winTicketTimer.setText(AppState.formatDuration(timeSeconds * 1000));
            long millisUntilFinished = timeSeconds * 1000;
            if (!isDeclared && millisUntilFinished - 30000 <= 0) {
                showEndTimer = false;
                if (endDialog != null && endDialog.isShowing()) {
                    endDialog.dismiss();
                }
            }
        } else {
            // The live countdown ticks once a second. For a table that is not declared, the last
            // 30 seconds clear showEndTimer and close the end dialog; when a declared table's
            // countdown ends, its result info is loaded behind the loader.
            drawTimer = new CountDownTimer(timeSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timerLabel.setText(isDeclared
                            ? getString(R.string.lotto_result_declaretime)
                            : getString(R.string.lotto_endtime));
                    winTicketTimer.setText(formatCountdown(millisUntilFinished));
                    if (!isDeclared && millisUntilFinished - 30000 <= 0) {
                        showEndTimer = false;
                        if (endDialog != null && endDialog.isShowing()) {
                            endDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (isDeclared) {
                        loader.setMessage(getString(R.string.loader_msg));
                        loader.show();
                        ServerRequests.sendLoadLeagueTableInfo(currentLotto.getId());
                    }
                }
            }.start();
        }
    }

    /**
     * Must run after setContentView and before any message is handled, because every view field is
     * bound here. Sizes come from design units: widths through uiScaler.scaleWidthInt and heights
     * through scaleHeight, both taken from the screen width.
     */
    public final void initViews() {
        ((FrameLayout.LayoutParams) findViewById(R.id.header).getLayoutParams()).height = scaleHeight(131);
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) (lottoHeaderFrame = (FrameLayout) findViewById(R.id.lotto_header)).getLayoutParams();
        flp.height = scaleHeight(74);
        flp.width = uiScaler.scaleWidthInt(701);
        flp.topMargin = scaleHeight(20);

        FrameLayout.LayoutParams flp2 = (FrameLayout.LayoutParams) ((ImageView) this.findViewById(R.id.invite_play_txt)).getLayoutParams();
        flp2.height = scaleHeight(68);
        flp2.width = uiScaler.scaleWidthInt(181);

        FrameLayout.LayoutParams flpClose = (FrameLayout.LayoutParams) (closeButton = (ImageView) this.findViewById(R.id.close)).getLayoutParams();
        flpClose.width = flpClose.height = scaleHeight(74);
        flpClose.topMargin = scaleHeight(15);
        flpClose.rightMargin = uiScaler.scaleWidthInt(10);
        closeButton.setOnClickListener(this);

        ((FrameLayout.LayoutParams) findViewById(R.id.center_frm).getLayoutParams()).topMargin = scaleHeight(130);

        // Per table slot, views are looked up by resource name with suffix k = i + 1, so the
        // layout must hold ids such as "t_type_1" through "t_type_5"; a missing id makes
        // findViewById return null and the cast of its layout params throws.
        for (int i = 0; i < ticketRows.length; i++) {
            int k = i + 1;
            ticketRows[i] = findViewById(getResources().getIdentifier("t_type_" + k, "id", getPackageName()));
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) ticketRows[i].getLayoutParams();
            llp.width = uiScaler.scaleWidthInt(330);
            llp.height = scaleHeight(235);

            ticketImages[i] = findViewById(getResources().getIdentifier("text_ticket_" + k, "id", getPackageName()));
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) ticketImages[i].getLayoutParams();
            rllp.width = uiScaler.scaleWidthInt(197);
            rllp.height = scaleHeight(91);
            rllp.topMargin = scaleHeight(28);

            prizeBgLayouts[i] = findViewById(getResources().getIdentifier("ticker_prize_bg" + k, "id", getPackageName()));
            rllp = (RelativeLayout.LayoutParams) prizeBgLayouts[i].getLayoutParams();
            rllp.width = uiScaler.scaleWidthInt(254);
            rllp.height = scaleHeight(74);

            playerIcons[i] = findViewById(getResources().getIdentifier("player_ic" + k, "id", getPackageName()));
            llp = (LinearLayout.LayoutParams) playerIcons[i].getLayoutParams();
            llp.width = scaleHeight(26);
            llp.height = scaleHeight(19);
            llp.leftMargin = uiScaler.scaleWidthInt(10);
            llp.topMargin = scaleHeight(2);

            playerTexts[i] = findViewById(getResources().getIdentifier("player_text" + k, "id", getPackageName()));
            llp = (LinearLayout.LayoutParams) playerTexts[i].getLayoutParams();
            llp.leftMargin = uiScaler.scaleWidthInt(8);
            llp.topMargin = scaleHeight(2);

            playerTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(18));
            playerTexts[i].setTypeface(FontHolder.boldTypeface);

            ticketIcons[i] = findViewById(getResources().getIdentifier("ticket_ic" + k, "id", getPackageName()));
            llp = (LinearLayout.LayoutParams) ticketIcons[i].getLayoutParams();
            llp.width = scaleHeight(30);
            llp.height = scaleHeight(26);
            llp.leftMargin = uiScaler.scaleWidthInt(10);

            priceLabels[i] = findViewById(getResources().getIdentifier("ticker_price_lbl" + k, "id", getPackageName()));
            priceLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(10));
            priceLabels[i].setTypeface(FontHolder.boldTypeface);

            prices[i] = findViewById(getResources().getIdentifier("ticker_price" + k, "id", getPackageName()));
            prices[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(20));
            prices[i].setTypeface(FontHolder.boldTypeface);

            winIcons[i] = findViewById(getResources().getIdentifier("win_ic" + k, "id", getPackageName()));
            llp = (LinearLayout.LayoutParams) winIcons[i].getLayoutParams();
            llp.width = scaleHeight(28);
            llp.height = scaleHeight(26);
            llp.leftMargin = uiScaler.scaleWidthInt(10);

            winPriceLabels[i] = findViewById(getResources().getIdentifier("win_price_lbl" + k, "id", getPackageName()));
            winPriceLabels[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(10));
            winPriceLabels[i].setTypeface(FontHolder.boldTypeface);

            winPrices[i] = findViewById(getResources().getIdentifier("win_price" + k, "id", getPackageName()));
            winPrices[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(20));
            winPrices[i].setTypeface(FontHolder.boldTypeface);

            // One listener per slot is shared by six views of that row, so a tap anywhere on the
            // row acts the same.
            SlotClickListener slotListener = new SlotClickListener(this, i, i);
            ticketRows[i].setOnClickListener(slotListener);
            ticketImages[i].setOnClickListener(slotListener);
            prizeBgLayouts[i].setOnClickListener(slotListener);
            ticketIcons[i].setOnClickListener(slotListener);
            priceLabels[i].setOnClickListener(slotListener);
            prices[i].setOnClickListener(slotListener);

            // Coupon badges start hidden; bindLottoList shows the ones whose booster card id is
            // not "-1".
            couponBgs[i] = findViewById(getResources().getIdentifier("coupon_bg" + k, "id", getPackageName()));
            couponBgs[i].setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) couponBgs[i].getLayoutParams();
            layoutParams.width = uiScaler.scaleWidthInt(71);
            layoutParams.height = scaleHeight(86);
            layoutParams.topMargin = scaleHeight(30);
            layoutParams.rightMargin = uiScaler.scaleWidthInt(-20);

            couponImages[i] = findViewById(getResources().getIdentifier("coupon" + k, "id", getPackageName()));
            layoutParams = (RelativeLayout.LayoutParams) couponImages[i].getLayoutParams();
            layoutParams.width = uiScaler.scaleWidthInt(49);
            layoutParams.height = scaleHeight(67);

            tagTexts[i] = findViewById(getResources().getIdentifier("tag" + k, "id", getPackageName()));
            layoutParams = (RelativeLayout.LayoutParams) tagTexts[i].getLayoutParams();
            layoutParams.width = uiScaler.scaleWidthInt(60);
            layoutParams.height = scaleHeight(18);
            tagTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(12));
            tagTexts[i].setTypeface(FontHolder.boldTypeface);
            tagTexts[i].setPadding(0, 0, 0, scaleHeight(2));
        }

        scratchFrame = findViewById(R.id.scrach_frm);
        ticketFrame = findViewById(R.id.ticket_frm);

        scratchDetailsText = findViewById(R.id.txt_scrach_ticket_details);
        scratchDetailsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(28));
        scratchDetailsText.setTypeface(FontHolder.boldTypeface);
        ticketRecycler = findViewById(R.id.ticket_recycler);
        // The ticket grid has ten columns here and in showTickets; showResults switches the same
        // recycler to two columns for winners.
        ticketRecycler.setLayoutManager(new GridLayoutManager(this, 10, GridLayoutManager.VERTICAL, false));

        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) (bumperTitle = findViewById(R.id.txt_bumper_title)).getLayoutParams();
        llp.topMargin = scaleHeight(35);
        bumperTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(40));
        bumperTitle.setTypeface(FontHolder.boldTypeface);

        llp = (LinearLayout.LayoutParams) (ticketPackText = findViewById(R.id.txt_ticket_pack)).getLayoutParams();
        llp.bottomMargin = scaleHeight(10);
        llp.topMargin = scaleHeight(-10);
        ticketPackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(30));
        ticketPackText.setTypeface(FontHolder.boldTypeface);

        for (int i = 0; i < llLayouts.length; i++) {
            llLayouts[i] = findViewById(getResources().getIdentifier("ll" + (i + 1), "id", getPackageName()));
            ((LinearLayout.LayoutParams) llLayouts[i].getLayoutParams()).topMargin =
                    scaleHeight(i == 0 ? 0 : (i == 2 ? 20 : 30));
        }

        // Tickets sit in pairs: even slots get a right margin of 10 except slot 4, and odd slots a
        // left margin of 10, so slots 0–1 and 2–3 are spaced 20 units apart and slot 4 has none.
        for (int i = 0; i < ticketFrames.length; i++) {
            int j = i + 1;
            ticketFrames[i] = findViewById(getResources().getIdentifier("bg_ticket_frm" + j, "id", getPackageName()));
            llp = (LinearLayout.LayoutParams) ticketFrames[i].getLayoutParams();
            llp.width = uiScaler.scaleWidthInt(122);
            llp.height = scaleHeight(75);
            llp.rightMargin = uiScaler.scaleWidthInt(i % 2 == 0 ? (i == 4 ? 0 : 10) : 0);
            llp.leftMargin = uiScaler.scaleWidthInt(i % 2 == 0 ? 0 : 10);

            ticketTexts[i] = findViewById(getResources().getIdentifier("txt_ticket_packs" + j, "id", getPackageName()));
            FrameLayout.LayoutParams fllp = (FrameLayout.LayoutParams) ticketTexts[i].getLayoutParams();
            fllp.width = uiScaler.scaleWidthInt(82);
            fllp.height = scaleHeight(56);

            ticketTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(34));
            ticketTexts[i].setTypeface(FontHolder.boldTypeface);
            // Ticket text starts INVISIBLE, keeping its space, while the percentage badge starts
            // GONE.
            ticketTexts[i].setVisibility(View.INVISIBLE);

            possibilityTexts[i] = findViewById(getResources().getIdentifier("possibility_txt" + j, "id", getPackageName()));
            FrameLayout.LayoutParams fllp2 = (FrameLayout.LayoutParams) possibilityTexts[i].getLayoutParams();
            fllp2.width = uiScaler.scaleWidthInt(50);
            fllp2.height = scaleHeight(32);
            fllp2.topMargin = scaleHeight(-5);

            possibilityTexts[i].setPadding(0, 0, 0, scaleHeight(4));
            possibilityTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(18));
            possibilityTexts[i].setTypeface(FontHolder.boldTypeface);
            possibilityTexts[i].setVisibility(View.GONE);
        }

        (winTicketTitle = findViewById(R.id.win_ticket_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(26));
        winTicketTitle.setTypeface(FontHolder.boldTypeface);
        llp = (LinearLayout.LayoutParams) (winTicketBgFrame = findViewById(R.id.win_ticket_bg_frm)).getLayoutParams();
        llp.width = uiScaler.scaleWidthInt(122);
        llp.height = scaleHeight(75);

        FrameLayout.LayoutParams fllp3 = (FrameLayout.LayoutParams) (winTicketPackText = findViewById(R.id.txt_win_ticket_pack)).getLayoutParams();
        fllp3.width = uiScaler.scaleWidthInt(82);
        fllp3.height = scaleHeight(56);
        winTicketPackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(34));
        winTicketPackText.setTypeface(FontHolder.boldTypeface);

        llp = (LinearLayout.LayoutParams) findViewById(R.id.timer_ic).getLayoutParams();
        llp.width = uiScaler.scaleWidthInt(50);
        llp.height = scaleHeight(58);

        (winTicketTimer = findViewById(R.id.win_ticket_timer)).setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(34));
        winTicketTimer.setTypeface(FontHolder.boldTypeface);

        winNumberFrame = findViewById(R.id.win_ticket_number_frm);
        ((LinearLayout.LayoutParams) winNumberFrame.getLayoutParams()).topMargin = scaleHeight(10);

        FrameLayout.LayoutParams lp_lotto_tab = (FrameLayout.LayoutParams) findViewById(R.id.lotto_tab).getLayoutParams();
        lp_lotto_tab.width = uiScaler.scaleWidthInt(342);
        lp_lotto_tab.height = scaleHeight(60);

        LinearLayout.LayoutParams lp_today_lotto_tap = (LinearLayout.LayoutParams) (todayTab = findViewById(R.id.Today_lotto)).getLayoutParams();
        lp_today_lotto_tap.width = uiScaler.scaleWidthInt(166);
        lp_today_lotto_tap.height = scaleHeight(52);
        todayTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(25));
        todayTab.setTypeface(FontHolder.boldTypeface);

        LinearLayout.LayoutParams lp_yesterday_lotto_tap = (LinearLayout.LayoutParams) (yesterdayTab = findViewById(R.id.YesterDay_lotto)).getLayoutParams();
        lp_yesterday_lotto_tap.width = uiScaler.scaleWidthInt(166);
        lp_yesterday_lotto_tap.height = scaleHeight(52);
        yesterdayTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(25));
        yesterdayTab.setTypeface(FontHolder.boldTypeface);

        todayTab.setOnClickListener(this);
        yesterdayTab.setOnClickListener(this);

        FrameLayout.LayoutParams flpBackMenu = (FrameLayout.LayoutParams) (backMenuFrame = findViewById(R.id.back_menu_frm)).getLayoutParams();
        flpBackMenu.width = flpBackMenu.height = scaleHeight(90);
        flpBackMenu.leftMargin = uiScaler.scaleWidthInt(10);
        flpBackMenu.topMargin = scaleHeight(10);

        FrameLayout.LayoutParams flpBackMenuIco = (FrameLayout.LayoutParams) (backMenuIcon = findViewById(R.id.back_menu_icon)).getLayoutParams();
        flpBackMenuIco.width = scaleHeight(34);
        flpBackMenuIco.height = scaleHeight(49);
        flpBackMenuIco.bottomMargin = scaleHeight(4);
        backMenuFrame.setOnClickListener(this);
        backMenuIcon.setOnClickListener(this);

        (noDataText = findViewById(R.id.nodataFound)).setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(28));
        noDataText.setTypeface(FontHolder.boldTypeface);

        ((LinearLayout.LayoutParams) (startWatchImage = findViewById(R.id.lotto_start_watch)).getLayoutParams()).width = uiScaler.
                scaleWidthInt(160);
        startWatchImage.getLayoutParams().height = scaleHeight(200);
        ((LinearLayout.LayoutParams) startWatchImage.getLayoutParams()).bottomMargin = scaleHeight(8);
        startWatchImage.setVisibility(View.GONE);
        (timerLabel = findViewById(R.id.win_ticket_timer_lbl)).setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(28));
        timerLabel.setTypeface(FontHolder.boldTypeface);

        garantyFrame = findViewById(R.id.garanty_frm);
        ((FrameLayout.LayoutParams) garantyFrame.getLayoutParams()).leftMargin = uiScaler.scaleWidthInt(10);
        ((FrameLayout.LayoutParams) garantyFrame.getLayoutParams()).bottomMargin = scaleHeight(6);

        (ringGlow = findViewById(R.id.ring_glow)).getLayoutParams().width = (ringGlow.getLayoutParams().height = scaleHeight(125));
        (garanteeRing = findViewById(R.id.garantee_ring)).getLayoutParams().width = (garanteeRing.getLayoutParams().height = scaleHeight(120));
        findViewById(R.id.ring).getLayoutParams().width = (findViewById(R.id.ring).getLayoutParams().height = scaleHeight(120));
        findViewById(R.id.ribbon).getLayoutParams().width = uiScaler.scaleWidthInt(117);
        findViewById(R.id.ribbon).getLayoutParams().height = scaleHeight(32);
        ((FrameLayout.LayoutParams) findViewById(R.id.ribbon).getLayoutParams()).bottomMargin = scaleHeight(6);

        // The glow pulses between 1.2× and 1.4× around its centre once a second back and forth
        // without end, and the ring below turns once every 7.2 seconds.
        ScaleAnimation zoomAnimation = new ScaleAnimation(1.2f, 1.4f, 1.2f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomAnimation.setInterpolator(new LinearInterpolator());
        zoomAnimation.setFillAfter(false);
        zoomAnimation.setDuration(1000);
        zoomAnimation.setRepeatMode(Animation.REVERSE);
        zoomAnimation.setRepeatCount(Animation.INFINITE);
        ringGlow.startAnimation(zoomAnimation);

        RotateAnimation anim = new RotateAnimation(
                0.0f, +360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(false);
        anim.setDuration(7200);
        anim.setRepeatCount(Animation.INFINITE);
        garanteeRing.startAnimation(anim);

        infoFrame = findViewById(R.id.info_frm);

        RelativeLayout.LayoutParams rllp;
        for (int i = 0; i < 2; i++) {
            rllp = (RelativeLayout.LayoutParams) (findViewById(getResources().getIdentifier("dagi" + (i + 1), "id", getPackageName())).getLayoutParams());
            rllp.width = uiScaler.scaleWidthInt(412);
            rllp.height = scaleHeight(137);
            arrowImages[i] = findViewById(getResources().getIdentifier("arrow" + (i + 1), "id", getPackageName()));

            RelativeLayout.LayoutParams rllp2 = (RelativeLayout.LayoutParams) (arrowImages[i].getLayoutParams());
            rllp2.width = uiScaler.scaleWidthInt(41);
            rllp2.height = scaleHeight(65);
            rllp2.bottomMargin = scaleHeight(30);

            arrowImages[i].setOnClickListener(this);
        }
        rllp = (RelativeLayout.LayoutParams) (findViewById(R.id.info_txt).getLayoutParams());
        rllp.width = uiScaler.scaleWidthInt(966);
        rllp.height = scaleHeight(40);
        rllp.topMargin = scaleHeight(30);

        RelativeLayout.LayoutParams rllp2 = (RelativeLayout.LayoutParams) (closeInfoButton = findViewById(R.id.close_info)).getLayoutParams();
        rllp2.width = rllp2.height = scaleHeight(90);
        rllp2.topMargin = scaleHeight(6);
        rllp2.rightMargin = uiScaler.scaleWidthInt(6);

        RelativeLayout.LayoutParams rllpRecycleInfo = (RelativeLayout.LayoutParams) (infoRecycler = findViewById(R.id.recycle_info)).getLayoutParams();
        rllpRecycleInfo.leftMargin = rllpRecycleInfo.rightMargin = uiScaler.scaleWidthInt(10);
        rllpRecycleInfo.topMargin = scaleHeight(40);
        rllpRecycleInfo.bottomMargin = scaleHeight(20);

        // The info pager scrolls horizontally, and the snap helper makes each fling land on
        // exactly one page, which the scroll listener relies on to find the current page.
        LottolandInfoAdapter adapter = new LottolandInfoAdapter(this);
        infoRecycler.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        infoRecycler.setLayoutManager(layoutManager);
        infoRecycler.addItemDecoration(new ColorItemDecoration("#10EB39", "#02130F", 6));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(infoRecycler);

        infoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) infoRecycler.getLayoutManager();
                // Arrow state only changes once a single page is fully visible; page 0 disables
                // the left arrow and page 1 the right arrow, and positions beyond 1 leave both as
                // they were.
                int fcvip = manager.findFirstCompletelyVisibleItemPosition();
                // both ends are the same page once the scroll settles on it
                if (fcvip == manager.findLastCompletelyVisibleItemPosition()) {
                    if (fcvip == 0) {
                        arrowImages[0].setBackgroundResource(R.drawable.arrow_lotto_left_dis);
                        arrowImages[1].setBackgroundResource(R.drawable.arrow_lotto_right_enable);
                        arrowImages[0].setEnabled(false);
                        arrowImages[1].setEnabled(true);
                    } else if (fcvip == 1) {
                        arrowImages[0].setBackgroundResource(R.drawable.arrow_lotto_left_enable);
                        arrowImages[1].setBackgroundResource(R.drawable.arrow_lotto_right_dis);
                        arrowImages[0].setEnabled(true);
                        arrowImages[1].setEnabled(false);
                    }
                }
            }
        });

        FrameLayout.LayoutParams fllp2 = (FrameLayout.LayoutParams) (drawTimerRel = findViewById(R.id.main_draw_timer_rel)).getLayoutParams();
        fllp2.width = uiScaler.scaleWidthInt(180);
        fllp2.topMargin = scaleHeight(8);
        fllp2.height = scaleHeight(104);

        rllp = (RelativeLayout.LayoutParams) (findViewById(R.id.draw_timer_rel).getLayoutParams());
        rllp.width = uiScaler.scaleWidthInt(163);
        rllp.height = scaleHeight(77);

        TextView timeLeft = (TextView) findViewById(R.id.time_left);
        timeLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(22));
        timeLeft.setPadding(0, scaleHeight(4), 0, 0);
        timeLeft.setTypeface(FontHolder.boldTypeface);

        rllp = (RelativeLayout.LayoutParams) (findViewById(R.id.bg_timer).getLayoutParams());
        rllp.width = uiScaler.scaleWidthInt(120);
        rllp.height = scaleHeight(28);
        rllp.topMargin = scaleHeight(3);

        llp = (LinearLayout.LayoutParams) (findViewById(R.id.icon).getLayoutParams());
        llp.width = llp.height = scaleHeight(16);

        timerDraw = findViewById(R.id.timer_draw);
        ((LinearLayout.LayoutParams) (timerDraw.getLayoutParams())).leftMargin = uiScaler.scaleWidthInt(4);
        timerDraw.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(18));
        timerDraw.setTypeface(FontHolder.boldTypeface);

        garantyFrame.setOnClickListener(this);
        closeInfoButton.setOnClickListener(this);

        // FREE MINIGAME
        RelativeLayout.LayoutParams rllp3;
        FrameLayout.LayoutParams fllp4;
        FrameLayout.LayoutParams fllp5;

        // The free minigame badge starts hidden; onCreate shows it only when DashBoard reports an
        // active countdown.
        freeMinigameFrame = findViewById(R.id.frm_free_minigame);
        fllp4 = (FrameLayout.LayoutParams) (freeMinigameFrame.getLayoutParams());
        fllp4.rightMargin = uiScaler.scaleWidthInt(284);
        fllp4.topMargin = scaleHeight(-10);
        freeMinigameFrame.setVisibility(View.GONE);

        LinearLayout llTimer = (LinearLayout) findViewById(R.id.ll_timer);
        fllp5 = (FrameLayout.LayoutParams) (llTimer.getLayoutParams());
        fllp5.width = uiScaler.scaleWidthInt(122);
        fllp5.height = scaleHeight(56);
        fllp5.leftMargin = uiScaler.scaleWidthInt(44);
        llTimer.setPadding(
                scaleHeight(16),
                0,
                scaleHeight(20),
                0
        );

        TextView textViewMiniGame = (TextView) findViewById(R.id.txt_free_minigame);
        ((LinearLayout.LayoutParams) textViewMiniGame.getLayoutParams()).topMargin = scaleHeight(8);
        textViewMiniGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(14));
        textViewMiniGame.setTypeface(FontHolder.boldTypeface);

        llp = (LinearLayout.LayoutParams) (findViewById(R.id.ll_timer_minigame).getLayoutParams());
        llp.width = uiScaler.scaleWidthInt(60);
        llp.height = scaleHeight(14);

        llp = (LinearLayout.LayoutParams) (findViewById(R.id.ic_timer_minigame).getLayoutParams());
        llp.width = uiScaler.scaleWidthInt(10);
        llp.height = scaleHeight(11);

        minigameTimerText = findViewById(R.id.txt_timer_minigame);
        ((LinearLayout.LayoutParams) (minigameTimerText.getLayoutParams())).leftMargin = uiScaler.scaleWidthInt(5);
        minigameTimerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(10));
        minigameTimerText.setTypeface(FontHolder.boldTypeface);

        spinMinigameImage = findViewById(R.id.img_spin_minigame);
        fllp4 = (FrameLayout.LayoutParams) spinMinigameImage.getLayoutParams();
        fllp4.width = fllp4.height = scaleHeight(56);

        boosterButton = findViewById(R.id.btn_active_booster);
        fllp4 = (FrameLayout.LayoutParams) (boosterButton.getLayoutParams());
        fllp4.width = scaleHeight(188);
        fllp4.height = scaleHeight(84);
        fllp4.rightMargin = uiScaler.scaleWidthInt(100);
        fllp4.topMargin = scaleHeight(120);
        // The booster button starts hidden; setTicketList shows it for a table without a running
        // coupon when DashBoard.hideEventPanel is set, and a coupon timer's end shows it again.
        boosterButton.setVisibility(View.GONE);

        rllp3 = (RelativeLayout.LayoutParams) (findViewById(R.id.ic_timer_booster).getLayoutParams());
        rllp3.width = scaleHeight(50);
        rllp3.height = scaleHeight(50);
        rllp3.leftMargin = uiScaler.scaleWidthInt(10);

        TextView tvActive = (TextView) findViewById(R.id.active_txt);
        tvActive.setPadding(0, scaleHeight(10), 0, uiScaler.scaleWidthInt(5));
        tvActive.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(18));
        tvActive.setTypeface(FontHolder.boldTypeface);

        TextView tvBooster = (TextView) findViewById(R.id.booster_txt);
        rllp3 = (RelativeLayout.LayoutParams) (tvBooster.getLayoutParams());
        rllp3.topMargin = scaleHeight(-5);
        tvBooster.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(24));
        tvBooster.setTypeface(FontHolder.boldTypeface);

        // The label, the title and the button itself all open the booster flow in onClick.
        tvActive.setOnClickListener(this);
        tvBooster.setOnClickListener(this);
        boosterButton.setOnClickListener(this);
    }

    @Override
    public void finish() {
        // super.finish comes first and the cleanup follows; every countdown is cancelled so no
        // tick or finish callback touches the views of a closed screen.
        super.finish();
        elapsedMs = 0;
        if (drawTimer != null) drawTimer.cancel();
        if (bumperTimer != null) bumperTimer.cancel();
        if (bumperCouponTimer != null) bumperCouponTimer.cancel();
        if (megaCouponTimer != null) megaCouponTimer.cancel();
        if (lottoTexasCouponTimer != null) lottoTexasCouponTimer.cancel();
        if (dailyGrandCouponTimer != null) dailyGrandCouponTimer.cancel();
        if (jackpotCouponTimer != null) jackpotCouponTimer.cancel();
        if (minigameTimer != null) minigameTimer.cancel();
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
        if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
        if (endDialog != null && endDialog.isShowing()) endDialog.dismiss();
        // The handler is set to null so later code that checks it, such as the purchase reply
        // path, stops posting.
        if (gameHandler != null) {
            gameHandler.removeCallbacks(null);
            gameHandler = null;
        }
        // DashBoard's handler receives 1042, the same code that only hides the loader in this
        // class's processMessage.
        if (DashBoard.uiHandler != null) DashBoard.uiHandler.sendEmptyMessage(1042);
        if (pollTimer != null) pollTimer.cancel();
        AppState.dismissAllDialogs(this, ">>>LOTTO ");
        // Undoes the flag that onCreate sets to true.
        AppState.isPrivate = false;
        overridePendingTransition(0, R.anim.transition_out);
    }

    /**
     * Only one alert shows at a time: a call while another is showing is dropped, not queued. The
     * dialog cannot be cancelled with back or outside taps, and its second button is hidden, so
     * the first button is the only way out.
     */
    public final void showAlert(String title, String message, String btnText) {
        if (alertDialog != null && alertDialog.isShowing()) return;
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        alertDialog.findViewById(R.id.alert_main_bg).setPadding(
                scaleHeight(20),
                scaleHeight(20),
                scaleHeight(20),
                scaleHeight(20)
        );
        FrameLayout.LayoutParams flpBg = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
        flpBg.width = uiScaler.scaleWidthInt(730);
        flpBg.height = scaleHeight(431);

        TextView titleText = (TextView) alertDialog.findViewById(R.id.alert_title);
        ((RelativeLayout.LayoutParams) titleText.getLayoutParams()).topMargin = scaleHeight(10);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(40));
        titleText.setTypeface(FontHolder.boldTypeface);

        RelativeLayout.LayoutParams rllp1 = (RelativeLayout.LayoutParams) ((ImageView) alertDialog.findViewById(R.id.alert_close)).getLayoutParams();
        rllp1.width = rllp1.height = scaleHeight(76);
        rllp1.topMargin = scaleHeight(-20);
        rllp1.rightMargin = uiScaler.scaleWidthInt(-20);

        TextView messageText = (TextView) alertDialog.findViewById(R.id.alert_message);
        RelativeLayout.LayoutParams rllp2 = (RelativeLayout.LayoutParams) messageText.getLayoutParams();
        rllp2.topMargin = rllp2.bottomMargin = scaleHeight(20);
        rllp2.leftMargin = rllp2.rightMargin = uiScaler.scaleWidthInt(20);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(30));
        messageText.setTypeface(FontHolder.boldTypeface);
        ((RelativeLayout.LayoutParams) alertDialog.findViewById(R.id.alert_button_linear).getLayoutParams()).bottomMargin = scaleHeight(20);

        TextView yesButton = (TextView) alertDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
        lp.width = uiScaler.scaleWidthInt(208);
        lp.height = scaleHeight(72);
        yesButton.setPadding(0, 0, 0, uiScaler.scaleHeightInt(10));
        yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(28));
        yesButton.setTypeface(FontHolder.boldTypeface);

        TextView noButton = (TextView) alertDialog.findViewById(R.id.alert_no);
        lp = (LinearLayout.LayoutParams) noButton.getLayoutParams();
        lp.width = uiScaler.scaleWidthInt(208);
        lp.height = scaleHeight(72);
        noButton.setPadding(0, 0, 0, uiScaler.scaleHeightInt(10));
        noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(28));
        noButton.setTypeface(FontHolder.boldTypeface);
        noButton.setVisibility(View.GONE);

        yesButton.setText(btnText);
        yesButton.setOnClickListener(new LottoClickListener(this, 0));
        noButton.setOnClickListener(new LottoClickListener(this, 1));
        titleText.setText(title);
        messageText.setText(message);
        alertDialog.show();
    }


    /**
     * Takes seconds. Ticks only draw while the today tab is selected, yet the timer keeps running
     * on the other tab, and when it ends the table detail is fetched behind the loader.
     */
    public void startWinnerTimer(long seconds) {
        if (bumperTimer != null) bumperTimer.cancel();
        bumperTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tabIndex != 0) return;
                noDataText.setVisibility(View.VISIBLE);
                noDataText.setText(formatCountdown(millisUntilFinished));
                startWatchImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                loader.setMessage(getString(R.string.loader_msg));
                loader.show();
                ServerRequests.sendLeagueTableDetail(currentLotto.getId());
            }
        }.start();
    }

    /**
     * Animates the win percentage between two neighbouring entries of percentages and the gem
     * label between the current gems and that total minus the gem cost at pickIndex. With
     * percentages [10, 25, 40] and pickIndex 1, isReverse counts up from 10 to 25 and the other
     * way counts down from 25 to 10; pickIndex 0 starts from 0. The gem total is cast to int, and
     * a pickIndex of -1 or past the lists throws.
     */
    public final void animateCounters(final ProgressBar progressBar, final TextView textView, final boolean isReverse) {
        winPotIds.size();
        percentages.toString();
        int startVal1 = (pickIndex == 0) ? 0 : percentages.get(pickIndex - 1);
        int endVal1 = percentages.get(pickIndex);
        ValueAnimator animator1 = ValueAnimator.ofInt(
                isReverse ? startVal1 : endVal1,
                isReverse ? endVal1 : startVal1
        );
        animator1.setDuration(1500);
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // the win possibility follows the ticket multiplier
                int value = (Integer) animation.getAnimatedValue();
                // Each animation frame moves the progress bar and rewrites the possibility text
                // with the same whole-number value.
                progressBar.setProgress(value);
                textView.setText(getString(R.string.win_possibility, value + "% "));
            }
        };
        animator1.addUpdateListener(listener);
        animator1.start();

        // The gem counter uses the same direction rule over 1500 ms, with ViewUpdateListener
        // applying each value.
        int startVal2 = (int) PreferenceManager.getGems();
        int endVal2 = (int) PreferenceManager.getGems() - gemList.get(pickIndex);
        ValueAnimator animator2 = ValueAnimator.ofInt(
                isReverse ? startVal2 : endVal2,
                isReverse ? endVal2 : startVal2
        );
        animator2.setDuration(1500);
        ViewUpdateListener listener2 = new ViewUpdateListener(this);
        animator2.addUpdateListener(listener2);
        animator2.start();
    }

    /**
     * Starts at 2.5 times size and settles to normal with a bounce over one second; fill-after
     * keeps the final size, and hideTicketViews later clears it.
     */
    public void playScaleIn(TextView view) {
        ScaleAnimation scale = new ScaleAnimation(
                2.5f, 1f, 2.5f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new BounceInterpolator());
        scale.setFillAfter(true);
        scale.setDuration(1000);
        // The view is made visible before the animation starts, so it also appears when the
        // animation is skipped after a return from the background.
        view.setVisibility(View.VISIBLE);

        if (!returnedFromBackground) view.startAnimation(scale);
        // The ticket dialog closes whether or not the animation ran.
        if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
    }

    /**
     * Draws slot 0's coupon time on its tag and, when BUMPER DRAW is open, on timerDraw. Above a
     * day the text is static with days rounded up by one, so 100,000 s shows "2D " plus
     * formatHours(13,600); above an hour it is a static duration; at an hour or less a countdown
     * runs. A value of 0 or below takes the countdown branch, whose onFinish then runs at once.
     */
    public final void startBumperCouponTimer(long seconds) {
        if (bumperCouponTimer != null) bumperCouponTimer.cancel();
        bumperRemaining = seconds;
        if (seconds > 86_400) {
            long remaining = seconds % 86_400;
            long days = seconds / 86_400 + 1;
            tagTexts[0].setText(days + "D " + AppState.formatHours(remaining));
            if (currentLotto != null && currentLotto.getName().equals("BUMPER DRAW")) {
                timerDraw.setText(days + "D " + AppState.formatHours(remaining));
            }
        } else if (seconds > 3_600) {
            tagTexts[0].setText(AppState.formatDuration(seconds * 1000));
            if (currentLotto != null && currentLotto.getName().equals("BUMPER DRAW")) {
                timerDraw.setText(AppState.formatDuration(seconds * 1000));
            }
        } else {
            bumperCouponTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // One second is taken off the stored remainder per tick, matching the
                    // one-second interval, so setTicketList sees roughly the current remainder.
                    bumperRemaining -= 1;
                    tagTexts[0].setText(formatCountdown(millisUntilFinished));
                    if (currentLotto != null && currentLotto.getName().equals("BUMPER DRAW")) {
                        timerDraw.setText(formatCountdown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // Only the open BUMPER DRAW table gets its booster button and coupon type
                    // back; for any table the remainder is zeroed and slot 0's badge hidden.
                    if (currentLotto != null && currentLotto.getName().equals("BUMPER DRAW")) {
                        drawTimerRel.setVisibility(View.GONE);
                        couponAvailable = false;
                        boosterButton.setVisibility(View.VISIBLE);
                        couponType = "bumper_coupon";
                        if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
                    }
                    bumperRemaining = 0;
                    couponBgs[0].setVisibility(View.GONE);
                }
            }.start();
        }
    }

    /**
     * Same three display bands as startBumperCouponTimer, for slot 3 and the DAILY GRAND table.
     */
    public final void startDailyGrandTimer(long seconds) {
        if (dailyGrandCouponTimer != null) dailyGrandCouponTimer.cancel();
        dailyGrandRemaining = seconds;
        if (seconds > 86_400) {
            long remaining = seconds % 86_400;
            long days = seconds / 86_400 + 1;
            tagTexts[3].setText(days + "D " + AppState.formatHours(remaining));
            if (currentLotto != null && currentLotto.getName().equals("DAILY GRAND")) {
                timerDraw.setText(days + "D " + AppState.formatHours(remaining));
            }
        } else if (seconds > 3_600) {
            tagTexts[3].setText(AppState.formatDuration(seconds * 1000));
            if (currentLotto != null && currentLotto.getName().equals("DAILY GRAND")) {
                timerDraw.setText(AppState.formatDuration(seconds * 1000));
            }
        } else {
            dailyGrandCouponTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    dailyGrandRemaining -= 1;
                    tagTexts[3].setText(formatCountdown(millisUntilFinished));
                    if (currentLotto != null && currentLotto.getName().equals("DAILY GRAND")) {
                        timerDraw.setText(formatCountdown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // When DAILY GRAND is open, its booster button and coupon type come back; slot
                    // 3's remainder and badge are reset in every case.
                    if (currentLotto != null && currentLotto.getName().equals("DAILY GRAND")) {
                        couponAvailable = false;
                        drawTimerRel.setVisibility(View.GONE);
                        boosterButton.setVisibility(View.VISIBLE);
                        couponType = "dailygrand_coupon";
                        if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
                    }
                    dailyGrandRemaining = 0;
                    couponBgs[3].setVisibility(View.GONE);
                }
            }.start();
        }
    }

    /**
     * Same three display bands as startBumperCouponTimer, for slot 4 and the JACKPOT POOL table.
     */
    public final void startJackpotTimer(long seconds) {
        if (jackpotCouponTimer != null) jackpotCouponTimer.cancel();
        jackpotRemaining = seconds;
        if (seconds > 86_400) {
            long remaining = seconds % 86_400;
            long days = seconds / 86_400 + 1;
            tagTexts[4].setText(days + "D " + AppState.formatHours(remaining));
            if (currentLotto != null && currentLotto.getName().equals("JACKPOT POOL")) {
                timerDraw.setText(days + "D " + AppState.formatHours(remaining));
            }
        } else if (seconds > 3_600) {
            tagTexts[4].setText(AppState.formatDuration(seconds * 1000));
            if (currentLotto != null && currentLotto.getName().equals("JACKPOT POOL")) {
                timerDraw.setText(AppState.formatDuration(seconds * 1000));
            }
        } else {
            jackpotCouponTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    jackpotRemaining -= 1;
                    tagTexts[4].setText(formatCountdown(millisUntilFinished));
                    if (currentLotto != null && currentLotto.getName().equals("JACKPOT POOL")) {
                        timerDraw.setText(formatCountdown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // When JACKPOT POOL is open, its booster button and coupon type come back;
                    // slot 4's remainder and badge are reset in every case.
                    if (currentLotto != null && currentLotto.getName().equals("JACKPOT POOL")) {
                        couponAvailable = false;
                        drawTimerRel.setVisibility(View.GONE);
                        boosterButton.setVisibility(View.VISIBLE);
                        couponType = "jackpot_coupon";
                        if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
                    }
                    jackpotRemaining = 0;
                    couponBgs[4].setVisibility(View.GONE);
                }
            }.start();
        }
    }

    /**
     * Same three display bands as startBumperCouponTimer, for slot 2 and the LOTTO TEXAS table.
     */
    public final void startLottoTexasTimer(long seconds) {
        if (lottoTexasCouponTimer != null) lottoTexasCouponTimer.cancel();
        lottoTexasRemaining = seconds;
        if (seconds > 86_400) {
            long remaining = seconds % 86_400;
            long days = seconds / 86_400 + 1;
            tagTexts[2].setText(days + "D " + AppState.formatHours(remaining));
            if (currentLotto != null && currentLotto.getName().equals("LOTTO TEXAS")) {
                timerDraw.setText(days + "D " + AppState.formatHours(remaining));
            }
        } else if (seconds > 3_600) {
            tagTexts[2].setText(AppState.formatDuration(seconds * 1000));
            if (currentLotto != null && currentLotto.getName().equals("LOTTO TEXAS")) {
                timerDraw.setText(AppState.formatDuration(seconds * 1000));
            }
        } else {
            lottoTexasCouponTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    lottoTexasRemaining -= 1;
                    tagTexts[2].setText(formatCountdown(millisUntilFinished));
                    if (currentLotto != null && currentLotto.getName().equals("LOTTO TEXAS")) {
                        timerDraw.setText(formatCountdown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // When LOTTO TEXAS is open, its booster button and coupon type come back; slot
                    // 2's remainder and badge are reset in every case.
                    if (currentLotto != null && currentLotto.getName().equals("LOTTO TEXAS")) {
                        couponAvailable = false;
                        drawTimerRel.setVisibility(View.GONE);
                        boosterButton.setVisibility(View.VISIBLE);
                        couponType = "lottotexas_coupon";
                        if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
                    }
                    lottoTexasRemaining = 0;
                    couponBgs[2].setVisibility(View.GONE);
                }
            }.start();
        }
    }

    /**
     * Draws the today tab from the current static lists; setTicketList calls it last, after every
     * list it reads has been loaded.
     */
    public void showTickets() {
        switch (currentLotto.getName()) {
            case "BUMPER DRAW":
                break;
            case "JACKPOT POOL":
            case "MEGA MILLION":
                break;
        }
        winNumberFrame.setVisibility(View.GONE);
        scratchFrame.setVisibility(View.VISIBLE);
        findViewById(R.id.timer_frm).setVisibility(View.VISIBLE);
        // Both times being 0 replaces the grid with the watch image and no-data text and hides the
        // timer frame.
        if (letime == 0 && rdtime == 0) {
            ticketRecycler.setVisibility(View.GONE);
            startWatchImage.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.VISIBLE);
            findViewById(R.id.timer_frm).setVisibility(View.GONE);
        } else {
            // The grid is rebuilt because showResults may have switched the recycler to the
            // two-column winners adapter.
            ticketRecycler.setLayoutManager(new GridLayoutManager(this, 10, GridLayoutManager.VERTICAL, false));
            ticketAdapter = new TicketAdapter(numberList, ticketNumbers, altNumberList);
            ticketRecycler.setAdapter(ticketAdapter);
            ((RelativeLayout.LayoutParams) ticketRecycler.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            noDataText.setVisibility(View.GONE);
            ticketRecycler.setVisibility(View.VISIBLE);
        }

        scratchDetailsText.setVisibility(View.VISIBLE);
        // Five held tickets switch the prompt to the maximum-limit message.
        if (ticketNumbers.size() == 5) {
            scratchDetailsText.setText(getString(R.string.maximum_ticket_limit));
        } else {
            scratchDetailsText.setText(R.string.please_scrach_anyone);
        }

        int p = 0;
        // Held tickets fill the slots in order and empty slots turn INVISIBLE. A ticket found in
        // winPotIds takes the next percentage: tickets [7, 12, 30] with winPotIds [12, 30] and
        // percentages [40, 60] show 40% under 12 and 60% under 30, and none under 7.
        for (int i = 0; i < ticketTexts.length; i++) {
            if (i < ticketNumbers.size()) {
                switch (currentLotto.getName()) {
                    case "BUMPER DRAW":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_blue);
                        winTicketPackText.setBackgroundResource(R.drawable.ticket_blue);
                        break;
                    case "MEGA MILLION":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_pink);
                        winTicketPackText.setBackgroundResource(R.drawable.ticket_pink);
                        break;
                    case "LOTTO TEXAS":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_purple);
                        winTicketPackText.setBackgroundResource(R.drawable.ticket_purple);
                        break;
                    case "DAILY GRAND":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_green);
                        winTicketPackText.setBackgroundResource(R.drawable.ticket_green);
                        break;
                    case "JACKPOT POOL":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_red);
                        winTicketPackText.setBackgroundResource(R.drawable.ticket_red);
                        break;

                }
                ticketTexts[i].setVisibility(View.VISIBLE);
                ticketTexts[i].setText(PreferenceManager.formatNumber(ticketNumbers.get(i)));
                if (winPotIds.contains(ticketNumbers.get(i))) {
                    possibilityTexts[i].setVisibility(View.VISIBLE);
                    possibilityTexts[i].setText(String.valueOf(percentages.get(p)) + "%");
                    p++;
                } else {
                    possibilityTexts[i].setVisibility(View.GONE);
                }
            } else {
                possibilityTexts[i].setVisibility(View.GONE);
                ticketTexts[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Parses a table reply and redraws the today view. dataLocked is set first and stays set,
     * blocking onClick. If a key is missing, fields read before it already hold new values while
     * later ones keep old ones.
     */
    public void setTicketList(String data) {
        ticketFrame.setVisibility(View.GONE);
        backMenuFrame.setVisibility(View.VISIBLE);
        dataLocked = true;
        try {
            JSONObject json = new JSONObject(data).getJSONObject("data");
            numberList = new Gson().fromJson(json.getJSONArray("sufflearray").toString(), new TypeToken<List<Integer>>() {
            }.getType());
            ticketNumbers = new Gson().fromJson(json.getJSONArray("mtno").toString(), new TypeToken<List<Integer>>() {
            }.getType());
            altNumberList = new Gson().fromJson(json.getJSONArray("newsufflearr").toString(), new TypeToken<List<Integer>>() {
            }.getType());
            // An empty "myystdata" resets both previous-draw lists to empty, so showResults shows
            // no held tickets for that table.
            if (json.getJSONArray("myystdata").length() != 0) {
                myNumbers = new Gson().fromJson(json.getJSONArray("myystdata").getJSONObject(0).getJSONArray("tno").toString(), new TypeToken<List<Integer>>() {
                }.getType());
                potNumbers = new Gson().fromJson(json.getJSONArray("myystdata").getJSONObject(0).getJSONArray("potno").toString(), new TypeToken<List<Integer>>() {
                }.getType());
            } else {
                myNumbers = new ArrayList<>();
                potNumbers = new ArrayList<>();
            }
            winNumberFrame.setVisibility(View.GONE);

            letime = json.getLong("letime");
            // Five held tickets make the end timer use the declared label and its result reload on
            // finish.
            showEndTimer(letime, ticketNumbers.size() == 5);
            // The adapter receives the new list objects, so earlier adapters keep pointing at the
            // old ones.
            ticketAdapter = new TicketAdapter(numberList, ticketNumbers, altNumberList);
            ticketRecycler.setAdapter(ticketAdapter);

            bumperTitle.setText(json.getString("name"));
            lottoName = json.getString("name");
            winners = new Gson().fromJson(json.getJSONArray("winner").toString(), new TypeToken<List<PlayerInfo>>() {
            }.getType());
            prizeAmount = json.getLong("pwamt");
            if (json.has("pwno")) {
                powerNumber = json.getInt("pwno");
            }

            // The remainder kept for the table's slot decides whether its coupon is still running;
            // with none, couponType is set for the booster dialog and the button shows only when
            // DashBoard.hideEventPanel is set.
            switch (lottoName) {
                case "BUMPER DRAW":
                    couponAvailable = bumperRemaining > 0;
                    drawTimerRel.setVisibility(bumperRemaining > 0 ? View.VISIBLE : View.GONE);
                    if (!couponAvailable) {
                        couponType = "bumper_coupon";
                        boosterButton.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "MEGA MILLION":
                    couponAvailable = megaRemaining > 0;
                    drawTimerRel.setVisibility(megaRemaining > 0 ? View.VISIBLE : View.GONE);
                    if (!couponAvailable) {
                        couponType = "mega_coupon";
                        boosterButton.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "LOTTO TEXAS":
                    couponAvailable = lottoTexasRemaining > 0;
                    drawTimerRel.setVisibility(lottoTexasRemaining > 0 ? View.VISIBLE : View.GONE);
                    if (!couponAvailable) {
                        couponType = "lottotexas_coupon";
                        boosterButton.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "DAILY GRAND":
                    couponAvailable = dailyGrandRemaining > 0;
                    drawTimerRel.setVisibility(dailyGrandRemaining > 0 ? View.VISIBLE : View.GONE);
                    if (!couponAvailable) {
                        couponType = "dailygrand_coupon";
                        boosterButton.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "JACKPOT POOL":
                    couponAvailable = jackpotRemaining > 0;
                    drawTimerRel.setVisibility(jackpotRemaining > 0 ? View.VISIBLE : View.GONE);
                    if (!couponAvailable) {
                        couponType = "jackpot_coupon";
                        boosterButton.setVisibility(DashBoard.hideEventPanel ? View.VISIBLE : View.GONE);
                    }
                    break;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Runs after a second on a new Handler bound to the calling thread's looper, not on
            // gameHandler.
            new Handler().postDelayed(new LottoLandRunnable(this, 1), 1000);

            winPotIds = new Gson().fromJson(json.getJSONArray("potno").toString(), new TypeToken<List<Integer>>() {
            }.getType());
            percentages = new Gson().fromJson(json.getJSONArray("ptno").toString(), new TypeToken<List<Integer>>() {
            }.getType());
            gemList = new Gson().fromJson(json.getJSONArray("gems").toString(), new TypeToken<List<Integer>>() {
            }.getType());
            // These lists and pickIndex must be loaded before showTickets, which reads winPotIds
            // and percentages.
            pickIndex = json.getInt("ptlen");
            showTickets();
        } catch (JSONException e) {
            ServerRequests.logException(this, ">>>LOTTO ", "Method-setTicketList", e);
            e.printStackTrace();
        }
        // Posted even when parsing failed, because it sits outside the try block.
        gameHandler.postDelayed(new LottoLandRunnable(this, 2), 500);
    }

    /**
     * Draws the yesterday view: held tickets from myNumbers with colours and pot badges, the
     * winning number, and the winners in a two-column grid.
     */
    public void showResults() {
        findViewById(R.id.timer_frm).setVisibility(View.GONE);
        winNumberFrame.setVisibility(View.VISIBLE);
        winners.size();
        myNumbers.size();
        scratchDetailsText.setVisibility(View.INVISIBLE);
        switch (currentLotto.getName()) {
            case "BUMPER DRAW":
                break;
            case "JACKPOT POOL":
            case "MEGA MILLION":
                break;
        }
        int p = 0;
        myNumbers.toString();
        potNumbers.size();
        // Badges follow the same order rule as showTickets, but match against potNumbers while
        // still taking values from percentages in turn.
        for (int i = 0; i < ticketTexts.length; i++) {
            if (i < myNumbers.size()) {
                switch (currentLotto.getName()) {
                    case "BUMPER DRAW":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_blue);
                        if (scratchTexts[i] != null)
                            scratchTexts[i].setBackgroundResource(R.drawable.ticket_blue);
                        break;
                    case "MEGA MILLION":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_pink);
                        if (scratchTexts[i] != null)
                            scratchTexts[i].setBackgroundResource(R.drawable.ticket_pink);
                        break;
                    case "LOTTO TEXAS":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_purple);
                        if (scratchTexts[i] != null)
                            scratchTexts[i].setBackgroundResource(R.drawable.ticket_purple);
                        break;
                    case "DAILY GRAND":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_green);
                        if (scratchTexts[i] != null)
                            scratchTexts[i].setBackgroundResource(R.drawable.ticket_green);
                        break;
                    case "JACKPOT POOL":
                        ticketTexts[i].setBackgroundResource(R.drawable.ticket_red);
                        if (scratchTexts[i] != null)
                            scratchTexts[i].setBackgroundResource(R.drawable.ticket_red);
                        break;

                }
                ticketTexts[i].setVisibility(View.VISIBLE);
                ticketTexts[i].setText(PreferenceManager.formatNumber(myNumbers.get(i)));
                if (potNumbers.contains(myNumbers.get(i))) {
                    possibilityTexts[i].setVisibility(View.VISIBLE);
                    possibilityTexts[i].setText(String.valueOf(percentages.get(p)) + "%");
                    p++;
                } else {
                    possibilityTexts[i].setVisibility(View.GONE);
                }
            } else {
                possibilityTexts[i].setVisibility(View.GONE);
                ticketTexts[i].setVisibility(View.INVISIBLE);
            }
        }
        switch (currentLotto.getName()) {
            case "BUMPER DRAW":
                winTicketPackText.setBackgroundResource(R.drawable.ticket_blue);
                break;
            case "MEGA MILLION":
                winTicketPackText.setBackgroundResource(R.drawable.ticket_pink);
                break;
            case "LOTTO TEXAS":
                winTicketPackText.setBackgroundResource(R.drawable.ticket_purple);
                break;
            case "DAILY GRAND":
                winTicketPackText.setBackgroundResource(R.drawable.ticket_green);
                break;
            case "JACKPOT POOL":
                winTicketPackText.setBackgroundResource(R.drawable.ticket_red);
                break;

        }
        // The recycler is reused for winners, so showTickets must rebuild its layout manager and
        // adapter when switching back.
        ticketRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        WarUserAdapter warUserAdapter = new WarUserAdapter(this, winners, prizeAmount);
        ticketRecycler.setAdapter(warUserAdapter);
        ticketRecycler.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) ticketRecycler.getLayoutParams();
        rllp.topMargin = scaleHeight(10);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        winTicketPackText.setVisibility(View.VISIBLE);
        winTicketPackText.setText(PreferenceManager.formatNumber(powerNumber));
        noDataText.setText(R.string.no_winner_found);
        // The no-data text doubles as the no-winner message and only shows when the winners list
        // is empty.
        noDataText.setVisibility(winners.size() == 0 ? View.VISIBLE : View.GONE);
        startWatchImage.setVisibility(View.GONE);
    }

    /**
     * Left empty so the back key does nothing; the screen only closes through the close view,
     * which calls finish.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        // Clicks under 1000 ms apart are dropped, so clicks at 5,000 ms and 5,600 ms run only the
        // first; everything is also dropped while dataLocked is set.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000 || dataLocked) return;
        lastClickTime = SystemClock.elapsedRealtime();
        gameUtilsRef.playClick();

        switch (view.getId()) {
            case R.id.arrow1:
                infoRecycler.smoothScrollToPosition(0);
                break;
            case R.id.arrow2:
                infoRecycler.smoothScrollToPosition(1);
                break;
            case R.id.garanty_frm:
                Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.transition_in);
                infoFrame.setVisibility(View.VISIBLE);
                infoFrame.startAnimation(slideUp);
                break;
            case R.id.close_info:
                Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.transition_out);
                infoFrame.setVisibility(View.GONE);
                infoFrame.startAnimation(slideDown);
                break;
            case R.id.close:
                finish();
                break;

            // Returns to the table list: ticket slots are cleared, the table views hidden, and the
            // league list reloaded once if a coupon started while the table was open.
            case R.id.back_menu_frm:
            case R.id.back_menu_icon:
                hideTicketViews();
                closeButton.setVisibility(View.VISIBLE);
                garantyFrame.setVisibility(View.VISIBLE);
                ticketFrame.setVisibility(View.VISIBLE);
                backMenuFrame.setVisibility(View.GONE);
                scratchFrame.setVisibility(View.GONE);
                drawTimerRel.setVisibility(View.GONE);
                boosterButton.setVisibility(View.GONE);
                if (hasCoupon) {
                    hasCoupon = false;
                    loader.show();
                    loader.setMessage("Please Wait...");
                    ServerRequests.sendGetLeagueList();
                }
                break;
            case R.id.Today_lotto:
                tabIndex = 0;
                updateTabs();
                showTickets();
                break;
            case R.id.YesterDay_lotto:
                hideTicketViews();
                tabIndex = 1;
                updateTabs();
                showResults();
                break;
            case R.id.active_txt:
            case R.id.booster_txt:
            case R.id.btn_active_booster:
            case R.id.ic_timer_booster:
                // At most two active rewards let the booster dialog open, which allows three
                // boosters at once; a third active reward shows the limit alert instead.
                if (DashBoard.activatedRewards.size() <= 2) {
                    DialogUtils.openTableDialog(4, this, this, couponType);
                } else {
                    showAlert("Alert!", "Your total Boosters activation slot has exceeded. First you have to end any one. You can activate 3 Boosters at a time.", "Ok-Fine");
                }

                break;
        }
    }

    /**
     * Order matters: the layout is set before initViews binds views, and gameHandler exists before
     * any message can arrive. The crash handler is installed as the default for every thread in
     * the process.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_land);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        ServerRequests.sendTableSerial(logTag);
        AppState.isPrivate = true;
        gameUtilsRef = SoundManager.getInstance(this);
        loader = new LoadingDialog(this);
        fonts = new FontHolder(this);
        gameHandler = new Handler(new ActivityMessageHandler(this));
        initViews();
        sdkVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiListener(decorView, 7));
        Intent intent = getIntent();
        if (intent != null) {
            intentData = intent.getStringExtra("data");
            try {
                JSONObject json = new JSONObject(intentData);
                // "LLTI" opens straight on the yesterday results from the first "ltbl" and
                // "myystdata" entries; "GLL" fills the table list. Any other value leaves the
                // screen as initViews built it.
                switch (json.getString("en")) {
                    case "LLTI":
                        ticketFrame.setVisibility(View.GONE);
                        scratchFrame.setVisibility(View.VISIBLE);
                        tabIndex = 1;
                        updateTabs();
                        try {
                            JSONObject data = new JSONObject(intentData).getJSONObject("data");
                            JSONObject tableJson = data.getJSONArray("ltbl").getJSONObject(0);
                            JSONObject myJson = data.getJSONArray("myystdata").getJSONObject(0);
                            winners = new Gson().fromJson(tableJson.getJSONArray("winner").toString(), new TypeToken<List<PlayerInfo>>() {
                            }.getType());
                            myNumbers = new Gson().fromJson(myJson.getJSONArray("tno").toString(), new TypeToken<List<Integer>>() {
                            }.getType());
                            prizeAmount = tableJson.getLong("pwamt");
                            if (tableJson.has("pwno")) {
                                powerNumber = tableJson.getInt("pwno");
                            }
                        } catch (Exception e) {
                            ServerRequests.logException(this, ">>>LOTTO ", "Intent-LOTTOLANDTABLEINFO", e);
                            e.printStackTrace();
                        }
                        showResults();
                        break;
                    case "GLL":
                        JSONObject data1 = json.getJSONObject("data");
                        JSONArray lotto = data1.getJSONArray("lottotable");
                        JSONArray user = data1.getJSONArray("usercard");
                        lottoList = new Gson().fromJson(lotto.toString(), new TypeToken<List<LottoGame>>() {
                        }.getType());
                        userCards = new Gson().fromJson(user.toString(), new TypeToken<List<PlayerInfo2.BoosterItem>>() {
                        }.getType());
                        bindLottoList(lottoList);
                        break;
                }
            } catch (JSONException e) {
                ServerRequests.logException(this, ">>>LOTTO ", "Intent-GetData", e);
                e.printStackTrace();
            }
        }
        lottoList.size();
        // DashBoard's handler receives 1042 on entry as well as on finish.
        if (DashBoard.uiHandler != null) DashBoard.uiHandler.sendEmptyMessage(1042);
        // The free minigame badge only shows when DashBoard's type is 3, its countdown is above 0
        // and dismissPending is set. The countdown is in seconds and uses the same three display
        // bands as the coupon timers, and only the band of an hour or less starts a timer.
        if (DashBoard.cyranixMasterType == 3 && DashBoard.boosterCountdown > 0 && DashBoard.dismissPending) {
            long remaining = DashBoard.boosterCountdown;
            if (minigameTimer != null) minigameTimer.cancel();
            RotateAnimation anim = new RotateAnimation(
                    0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(3600);
            anim.setFillAfter(false);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            spinMinigameImage.startAnimation(anim);
            freeMinigameFrame.setVisibility(View.VISIBLE);
            if (remaining > 86_400) {
                minigameTimerText.setText((remaining / 86_400 + 1) + "D " + AppState.formatHours(remaining % 86_400));
            } else if (remaining > 3_600) {
                minigameTimerText.setText(AppState.formatDuration(remaining * 1000));
            } else {
                minigameTimer = new LottoCountDownTimer(this, remaining * 1000, 1000).start();
            }
        } else {
            freeMinigameFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Sets returnedFromBackground when any running task reported by the system has its top
     * activity in this app's package, then hands the handler and this context to AppState and
     * DialogUtils and marks the app as not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Context ctx = getApplication();
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningActivities = manager.getRunningTasks(Integer.MAX_VALUE);

        boolean foreground = false;
        for (int i = 0; i < runningActivities.size(); i++) {
            if (runningActivities.get(i).topActivity.getPackageName().equalsIgnoreCase(ctx.getPackageName())) {
                foreground = true;
                break;
            }
        }
        if (foreground) returnedFromBackground = true;
        AppState.uiHandler = gameHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    /**
     * Takes back the shared handler and context, clears the background flag and refreshes the gem
     * label when the ticket dialog has created it.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppState.uiHandler = gameHandler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        if (returnedFromBackground) {
            returnedFromBackground = false;
        }
        if (gemsText != null) gemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
        PreferenceManager.getGems();
        PreferenceManager.isForeground = true;
    }

    /**
     * Immersive flags can be cleared when the system bars are revealed, so they are set again each
     * time the window regains focus; level 19 is the first level that has the sticky immersive
     * flag.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Same three display bands as startBumperCouponTimer, for slot 1 and the MEGA MILLION table.
     */
    public final void startMegaMillionTimer(long seconds) {
        if (megaCouponTimer != null) megaCouponTimer.cancel();
        megaRemaining = seconds;
        if (seconds > 86_400) {
            long remaining = seconds % 86_400;
            long days = seconds / 86_400 + 1;
            tagTexts[1].setText(days + "D " + AppState.formatHours(remaining));
            if (currentLotto != null && currentLotto.getName().equals("MEGA MILLION")) {
                timerDraw.setText(days + "D " + AppState.formatHours(remaining));
            }
        } else if (seconds > 3_600) {
            tagTexts[1].setText(AppState.formatDuration(seconds * 1000));
            if (currentLotto != null && currentLotto.getName().equals("MEGA MILLION")) {
                timerDraw.setText(AppState.formatDuration(seconds * 1000));
            }
        } else {
            megaCouponTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    megaRemaining -= 1;
                    tagTexts[1].setText(formatCountdown(millisUntilFinished));
                    if (currentLotto != null && currentLotto.getName().equals("MEGA MILLION")) {
                        timerDraw.setText(formatCountdown(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // When MEGA MILLION is open, its booster button and coupon type come back;
                    // slot 1's remainder and badge are reset in every case.
                    if (currentLotto != null && currentLotto.getName().equals("MEGA MILLION")) {
                        couponAvailable = false;
                        drawTimerRel.setVisibility(View.GONE);
                        boosterButton.setVisibility(View.VISIBLE);
                        couponType = "mega_coupon";
                        if (ticketDialog != null && ticketDialog.isShowing()) ticketDialog.dismiss();
                    }
                    megaRemaining = 0;
                    couponBgs[1].setVisibility(View.GONE);
                }
            }.start();
        }
    }

    /**
     * Scales heights from the screen width against a 720-unit design, truncating: with a screen
     * width of 1440, 74 gives 148, and with 1080, 15 gives 22 rather than 22.5.
     */
    public final int scaleHeight(int value) {
        return (AppState.screenWidth * value) / 720;
    }

    /**
     * Fills the five table rows from the first five entries of the list, so a shorter list throws.
     * Booster cards then map by index to the coupon slots, so there must be at most five cards.
     */
    public final void bindLottoList(ArrayList<LottoGame> list) {
        for (int i = 0; i < ticketRows.length; i++) {
            prices[i].setText(PreferenceManager.formatNumber(list.get(i).getTicketPrice()));
            winPrices[i].setText(PreferenceManager.formatNumber(list.get(i).getWinAmount()));
            playerTexts[i].setText(PreferenceManager.formatNumber(list.get(i).getPlayers()) + " " + getString(R.string.player));
        }

        userCards.size();
        for (int i = 0; i < userCards.size(); i++) {

            couponBgs[i].setVisibility(userCards.get(i).getId().equals("-1") ? View.GONE : View.VISIBLE);

            userCards.get(i).getId().equals("-1");

            // Each active card starts the timer of its own slot, index 0 for BUMPER DRAW up to
            // index 4 for JACKPOT POOL.
            if (!userCards.get(i).getId().equals("-1")) {
                switch (i) {
                    case 0:
                        startBumperCouponTimer(userCards.get(i).getRemainingTime());
                        break;
                    case 1:
                        startMegaMillionTimer(userCards.get(i).getRemainingTime());
                        break;
                    case 2:
                        startLottoTexasTimer(userCards.get(i).getRemainingTime());
                        break;
                    case 3:
                        startDailyGrandTimer(userCards.get(i).getRemainingTime());
                        break;
                    case 4:
                        startJackpotTimer(userCards.get(i).getRemainingTime());
                        break;
                }
            }
            // The card count is written to the tag after the timer starts, so static timer text
            // from the longer bands is replaced by "N Cards", while a live countdown overwrites it
            // again on its next tick.
            tagTexts[i].setText(userCards.get(i).getCount() + " Cards");
            // The image name plus "_big" is resolved at run time; a name with no drawable yields
            // 0, which clears the background.
            couponImages[i].setBackgroundResource(getResources().getIdentifier(
                    userCards.get(i).getImage() + "_big",
                    "drawable",
                    this.getPackageName())
            );
        }
    }

    /**
     * Any value other than 0 or 1 leaves both tab backgrounds unchanged.
     */
    public final void updateTabs() {
        switch (tabIndex) {
            case 0:
                todayTab.setBackgroundResource(R.drawable.select_tap);
                yesterdayTab.setBackgroundResource(R.drawable.unselect_tap);
                break;
            case 1:
                yesterdayTab.setBackgroundResource(R.drawable.select_tap);
                todayTab.setBackgroundResource(R.drawable.unselect_tap);
                break;
        }
    }

    /**
     * Grid adapter for the open table's ticket numbers; it keeps the list objects it is given, not
     * copies, so a later replacement must go through setSelectedNumbers or a new adapter.
     */
    public class TicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final LottoLandScreen outer = LottoLandScreen.this;
        public ArrayList<Integer> numbers;
        public ArrayList<Integer> selectedNumbers;

        public TicketAdapter(ArrayList<Integer> numList, ArrayList<Integer> ticketNums, ArrayList<Integer> altList) {
            numbers = numList;
            selectedNumbers = ticketNums;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TicketViewHolder h = (TicketViewHolder) holder;
            int color = selectedNumbers.contains(numbers.get(position))
                    ? R.drawable.ticket_select
                    : R.drawable.ticket_unselect;
            h.ticketButton.setBackgroundResource(color);
            h.ticketButton.setEnabled(!selectedNumbers.contains(numbers.get(position)));
            h.ticketButton.setText(selectedNumbers.contains(numbers.get(position))
                    ? PreferenceManager.formatNumber(numbers.get(position))
                    : "");
            h.ticketButton.setOnClickListener(new ClickHandler(this, position));
        }

        @Override
        public int getItemCount() {
            return numbers.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TicketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_item, parent, false));
        }

        /**
         * Replaces the held-ticket list and rebinds every cell, because any cell's state may
         * change.
         */
        public void setSelectedNumbers(ArrayList<Integer> list) {
            selectedNumbers = list;
            notifyDataSetChanged();
        }

        public class TicketViewHolder extends RecyclerView.ViewHolder {
            public TextView ticketButton;

            /**
             * Sizes each cell from design units, with widths on uiScaler and heights on
             * scaleHeight, as initViews does.
             */
            public TicketViewHolder(View view) {
                super(view);
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) (ticketButton = view.findViewById(R.id.btn_ticket)).getLayoutParams();
                flp.width = uiScaler.scaleWidthInt(74);
                flp.height = scaleHeight(44);
                flp.topMargin = flp.bottomMargin = scaleHeight(4);
                flp.leftMargin = flp.rightMargin = uiScaler.scaleWidthInt(8);
                ticketButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, uiScaler.scaleWidth(30));
                ticketButton.setTypeface(FontHolder.boldTypeface);
            }
        }
    }
}
