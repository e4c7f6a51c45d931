/*
 * Bundles one deferred UI step as a Runnable. Each constructor fixes a task code and stores a
 * target object and an argument. run() switches on that code, casts both back and updates views,
 * animations, billing prices or game state on the target. Because both fields are declared as
 * Object, only the pairing each constructor sets up keeps the casts in run() valid. Every branch
 * touches views, so run() has to execute on the thread that owns those views; theme store results
 * go through the private helper refreshThemeList, which reads the same two fields.
 */
package app.cyranix.anim;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.listeners.BalanceAnimationListener;
import app.ui.listeners.DashBoardAnimationListener2;
import app.ui.listeners.DealAnimationListener;
import app.ui.listeners.PlayingTask;
import app.ui.listeners.PopupAnimationListener;

import app.ui.list.CardAdapter;

import app.socket.ServerRequests;

import app.util.AppState;

import com.android.billingclient.api.ProductDetails;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.Event10;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.ThemeStore;
import com.callalin.Activity.Tournament;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiRunnable implements Runnable {

    /**
     * Private task codes, each set by exactly one constructor; run() has a case for all eleven, so
     * no instance built here falls through the switch unhandled.
     */
    private static final int BALANCE_ANIM_END = 1;
    private static final int WINNER_ANIM_END = 2;
    private static final int SHOW_REWARD_NEW_EVENT = 3;
    private static final int SHOW_DEALING_ENDED = 4;
    private static final int SHOW_WIN_RESULT = 5;
    private static final int HANDLE_SKU_DETAILS_PLAYING = 6;
    private static final int DEAL_ANIM_END = 7;
    private static final int HANDLE_SKU_DETAILS_RESULT = 8;
    private static final int HANDLE_SKU_DETAILS_THEME_STORE = 9;
    private static final int CARD_ANIMATION_END = 10;
    private static final int ANIMATE_CARD = 11;

    /**
     * Object the task acts on, such as a listener, an activity or an adapter; its real type
     * depends on taskType and it is cast back in run().
     */
    public final Object target;

    /**
     * Payload for the task, such as a JSON reward, a server result string, a product list, an
     * animation or a view; run() casts it to the type its constructor accepted.
     */
    public final Object argument;
    public final int taskType;

    /**
     * Rebuilds the theme list adapter; when products came back, it first refills ts.purchases with
     * the products whose id matches a theme item's in-app id.
     */
    private void refreshThemeList() {
        final ThemeStore ts = (ThemeStore) target;
        final List<ProductDetails> purchases = (List<ProductDetails>) argument;

        // On an empty product list the adapter is still rebuilt, but ts.purchases keeps whatever
        // it held before.
        if (purchases.size() == 0) {
            ts.themeAdapter = ts.new ThemeAdapter(ts.themeList, ts);
            ts.themeRecycler.setAdapter(ts.themeAdapter);
            ts.themeRecycler.setLayoutManager(new LinearLayoutManager(ts, LinearLayoutManager.VERTICAL, false));
            return;
        }

        // For each theme item across all groups, the first product whose id matches getInapp()
        // ignoring case is added and the product search stops, so ts.purchases follows theme order
        // and a product named by two items is added twice; items A, B, a with products [a, b] give
        // [a, b, a].
        ts.purchases.clear();
        for (int i = 0; i < ts.themeList.size(); i++) {
            for (int j = 0; j < ts.themeList.get(i).size(); j++) {
                for (int k = 0; k < purchases.size(); k++) {
                    if (ts.themeList.get(i).get(j).getBuytheme().getInapp().equalsIgnoreCase(purchases.get(k).getProductId())) {
                        ts.purchases.add(purchases.get(k));
                        break;
                    }
                }
            }
        }
        // A fresh adapter and layout manager are set so the list is drawn again with the refilled
        // purchases.
        ts.themeAdapter = ts.new ThemeAdapter(ts.themeList, ts);
        ts.themeRecycler.setAdapter(ts.themeAdapter);
        ts.themeRecycler.setLayoutManager(new LinearLayoutManager(ts, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void run() {
        // Dispatches on the task code; each case casts target and argument to the types its
        // constructor took.
        switch (taskType) {
            case BALANCE_ANIM_END: {
                BalanceAnimationListener listener = (BalanceAnimationListener) target;
                JSONObject reward = (JSONObject) argument;
                DashBoard board = listener.board;
                try {
                    // The "type" field picks the reward art; each branch writes the amount to both
                    // pointsLabel and rewardText and puts the same image on rightCurtainImage and
                    // the second arrow image. An unknown type changes nothing, and a missing key
                    // throws JSONException, which the catch logs.
                    switch (reward.getString("type")) {
                        case "gold": {
                            board.dialogHelper.pointsLabel.setText(PreferenceManager.formatNumber(reward.getLong("gold")));
                            board.dialogHelper.rightCurtainImage.setBackgroundResource(R.drawable.reward_gold);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) board.dialogHelper.rightCurtainImage.getLayoutParams();
                            layoutParams.width = board.appState.scaledWidth(100);
                            layoutParams.height = board.scaleForScreen(95);
                            board.dialogHelper.rewardText.setText(PreferenceManager.formatNumber(reward.getLong("gold")));
                            board.dialogHelper.arrowImages[1].setBackgroundResource(R.drawable.reward_gold);
                            break;
                        }
                        case "gems": {
                            board.dialogHelper.pointsLabel.setText(PreferenceManager.formatNumber(reward.getLong("gems")));
                            board.dialogHelper.rightCurtainImage.setBackgroundResource(R.drawable.ic_gems);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) board.dialogHelper.rightCurtainImage.getLayoutParams();
                            layoutParams.width = board.appState.scaledWidth(100);
                            layoutParams.height = board.scaleForScreen(95);
                            board.dialogHelper.rewardText.setText(PreferenceManager.formatNumber(reward.getLong("gems")));
                            board.dialogHelper.arrowImages[1].setBackgroundResource(R.drawable.ic_gems);
                            break;
                        }
                        case "stone": {
                            board.dialogHelper.pointsLabel.setText(PreferenceManager.formatNumber(reward.getLong("stone")));
                            // The stone drawable is looked up by name, so color "red" resolves
                            // "stone_red"; getIdentifier returns 0 when no such drawable exists,
                            // which clears the background.
                            board.dialogHelper.rightCurtainImage.setBackgroundResource(board.getResources()
                                    .getIdentifier("stone_" + reward.getString("color"), "drawable",
                                    board.getPackageName()));
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) board.dialogHelper.rightCurtainImage.getLayoutParams();
                            // Stones get one square size for width and height, unlike the other
                            // rewards.
                            layoutParams.height = layoutParams.width = board.scaleForScreen(100);
                            board.dialogHelper.rewardText.setText("x" + PreferenceManager.formatNumber(reward.getLong("stone")));
                            board.dialogHelper.arrowImages[1].setBackgroundResource(board.getResources()
                                    .getIdentifier("stone_" + reward.getString("color"), "drawable",
                                    board.getPackageName()));
                            break;
                        }
                        case "coupon": {
                            // A coupon always counts as one, so the amount is fixed text and not
                            // read from the JSON.
                            board.dialogHelper.pointsLabel.setText("x1");
                            // The coupon image name is the "name" field plus "_big".
                            board.dialogHelper.rightCurtainImage.setBackgroundResource(board.getResources()
                                    .getIdentifier(reward.getString("name") + "_big", "drawable",
                                    board.getPackageName()));
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) board.dialogHelper.rightCurtainImage.getLayoutParams();
                            layoutParams.width = board.appState.scaledWidth(54);
                            layoutParams.height = board.scaleForScreen(74);
                            board.dialogHelper.rewardText.setText("x1");
                            board.dialogHelper.arrowImages[1].setBackgroundResource(board.getResources()
                                    .getIdentifier(reward.getString("name") + "_big", "drawable",
                                    board.getPackageName()));
                            break;
                        }
                        case "notes": {
                            board.dialogHelper.pointsLabel.setText(PreferenceManager.formatNumber(reward.getLong("notes")));
                            board.dialogHelper.rightCurtainImage.setBackgroundResource(R.drawable.notes_stone_winner);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) board.dialogHelper.rightCurtainImage.getLayoutParams();
                            layoutParams.width = board.appState.scaledWidth(100);
                            layoutParams.height = board.scaleForScreen(95);
                            // Only the notes reward also resizes the second arrow image.
                            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) board.dialogHelper.arrowImages[1].getLayoutParams();
                            iconParams.width = board.scaleForScreen(49);
                            iconParams.height = board.scaleForScreen(39);
                            // Unlike the other branches, the notes count skips formatNumber, so
                            // 1500 shows as x1500.
                            board.dialogHelper.rewardText.setText("x" + reward.getLong("notes"));
                            board.dialogHelper.arrowImages[1].setBackgroundResource(R.drawable.notes_stone_winner);
                            break;
                        }
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(board, ">>DashBoard ", "Handler-CALLBREAKMASTER-postdelayed", e);
                    e.printStackTrace();
                }
                break;
            }
            case WINNER_ANIM_END: {
                DashBoardAnimationListener2 listener = (DashBoardAnimationListener2) target;
                ArrayList<?> position = (ArrayList<?>) argument;
                listener.board.soundManager.playEffect();
                DashBoard board = listener.board;
                // One animation set is built per entry of position, and only its size is used;
                // couponLayouts must hold at least that many views, since index i addresses both.
                int size = position.size();
                AlphaAnimation[] alphaAnimations = new AlphaAnimation[size];
                ScaleAnimation[] scaleAnimations = new ScaleAnimation[size];
                TranslateAnimation[] translateAnimations = new TranslateAnimation[size];
                AnimationSet[] sets = new AnimationSet[size];
                for (int i = 0; i < size; i++) {
                    scaleAnimations[i] = new ScaleAnimation(1.0F, 0.5F, 1.0F, 0.5F,
                            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    scaleAnimations[i].setInterpolator(new BounceInterpolator());
                    scaleAnimations[i].setFillAfter(false);
                    scaleAnimations[i].setDuration(1000L);
                    alphaAnimations[i] = new AlphaAnimation(1.0F, 0.5F);
                    alphaAnimations[i].setDuration(1000L);
                    alphaAnimations[i].setInterpolator(new LinearInterpolator());
                    alphaAnimations[i].setFillAfter(false);
                    // each icon flies from its own spot to the first target icon
                    int dx = board.absoluteLeft(board.bidPanel) - board.absoluteLeft(board.couponLayouts[i]);
                    int toX = board.bidPanel.getWidth() / 3 + dx;
                    // toY lines the icon's top up with the panel's top.
                    int toY = board.absoluteTop(board.bidPanel) - board.absoluteTop(board.couponLayouts[i]);
                    translateAnimations[i] = new TranslateAnimation(0.0F, toX, 0.0F, toY);
                    translateAnimations[i].setDuration(1000L);
                    translateAnimations[i].setFillAfter(false);
                    translateAnimations[i].setInterpolator(new LinearInterpolator());
                    sets[i] = new AnimationSet(true);
                    // Starts are staggered by 300 ms: three icons begin at 0, 300 and 600 ms and,
                    // at 1000 ms each, the last one ends at 1600 ms.
                    sets[i].setStartOffset(i * 300);
                    sets[i].addAnimation(alphaAnimations[i]);
                    sets[i].addAnimation(scaleAnimations[i]);
                    sets[i].addAnimation(translateAnimations[i]);
                    board.couponLayouts[i].startAnimation(sets[i]);
                    // Index 2 is the translate animation, the third one added. The listener is
                    // attached after startAnimation, but run() still holds the UI thread, so no
                    // frame of the set has been drawn yet; the listener receives the icon index
                    // and the total count.
                    sets[i].getAnimations().get(2).setAnimationListener(new PopupAnimationListener(board, i, size));
                }
                break;
            }
            case SHOW_REWARD_NEW_EVENT: {
                Event10 event10 = (Event10) target;
                JSONObject obj = (JSONObject) argument;
                try {
                    Iterator<String> keys = obj.keys();
                    // Every key other than "index" is taken as a reward name with an int amount
                    // and shown on the same slot, so {"index":2,"gold":100,"gems":5} gives two
                    // showSlotReward calls on slotViews[2]. A value that is not an int throws,
                    // which skips the remaining keys.
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!key.equals("index")) {
                            event10.showSlotReward(event10.slotViews[obj.getInt("index")], event10.slotData, key,
                                    obj.getInt(key), obj.getInt("index"));
                        }
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(event10, ">>>EVENT10 ", "Oncreate-event10", e);
                    e.printStackTrace();
                }
                break;
            }
            case SHOW_DEALING_ENDED: {
                Playing playing = (Playing) target;
                JSONObject obj = (JSONObject) argument;
                // The waiting state is cleared and the table and three side panels are shown
                // before the dealer is read, so this happens even if "d" is missing.
                playing.hideLoader();
                if (playing.waitingDialog != null && playing.waitingDialog.isShowing()) {
                    playing.waitingDialog.dismiss();
                }
                playing.waitingView.setVisibility(View.GONE);
                playing.isWaiting = false;
                playing.tableLayout.setVisibility(View.VISIBLE);
                playing.tableLayout.bringToFront();
                playing.sidePanelLeft.setVisibility(View.VISIBLE);
                playing.sidePanelTop.setVisibility(View.VISIBLE);
                playing.sidePanelRight.setVisibility(View.VISIBLE);
                try {
                    // "d" holds the seat of the dealer
                    int dealer = obj.getInt("d");
                    playing.dealerIndex = dealer;
                    // Each seat branch shows only that seat's dealer icon, starts dealing from it
                    // and posts a PlayingTask 100 ms later, with code 3 for self, 4 for right, 5
                    // for top and 6 for left. A dealer that matches no seat leaves the icons and
                    // dealing untouched, and a null gameHandler skips only the follow-up task.
                    if (dealer == Playing.selfSeat) {
                        playing.dealerIconSelf.setVisibility(View.VISIBLE);
                        playing.dealerIconRight.setVisibility(View.INVISIBLE);
                        playing.dealerIconLeft.setVisibility(View.INVISIBLE);
                        playing.dealerIconTop.setVisibility(View.INVISIBLE);
                        playing.startDealing(playing.dealerIndex);
                        Handler handler = Playing.gameHandler;
                        if (handler != null) {
                            handler.postDelayed(new PlayingTask(playing, 3), 100L);
                        }
                    } else if (dealer == playing.rightSeat) {
                        playing.dealerIconSelf.setVisibility(View.INVISIBLE);
                        playing.dealerIconRight.setVisibility(View.VISIBLE);
                        playing.dealerIconLeft.setVisibility(View.INVISIBLE);
                        playing.dealerIconTop.setVisibility(View.INVISIBLE);
                        playing.startDealing(playing.dealerIndex);
                        Handler handler = Playing.gameHandler;
                        if (handler != null) {
                            handler.postDelayed(new PlayingTask(playing, 4), 100L);
                        }
                    } else if (dealer == playing.topSeat) {
                        playing.dealerIconSelf.setVisibility(View.INVISIBLE);
                        playing.dealerIconRight.setVisibility(View.INVISIBLE);
                        playing.dealerIconLeft.setVisibility(View.INVISIBLE);
                        playing.dealerIconTop.setVisibility(View.VISIBLE);
                        playing.startDealing(playing.dealerIndex);
                        Handler handler = Playing.gameHandler;
                        if (handler != null) {
                            handler.postDelayed(new PlayingTask(playing, 5), 100L);
                        }
                    } else if (dealer == playing.leftSeat) {
                        playing.dealerIconSelf.setVisibility(View.INVISIBLE);
                        playing.dealerIconRight.setVisibility(View.INVISIBLE);
                        playing.dealerIconLeft.setVisibility(View.VISIBLE);
                        playing.dealerIconTop.setVisibility(View.INVISIBLE);
                        playing.startDealing(playing.dealerIndex);
                        Handler handler = Playing.gameHandler;
                        if (handler != null) {
                            handler.postDelayed(new PlayingTask(playing, 6), 100L);
                        }
                    }
                } catch (Exception e) {
                    ServerRequests.sendExceptionLog(playing, ">>>PLAYING ", "Handler-handleCardDealing", e);
                    e.printStackTrace();
                }
                // When the turn timer is to be skipped, its view is hidden, the state is set to
                // stopped and a running timer is cancelled.
                if (Playing.skipTurnTimer) {
                    playing.turnTimerView.setVisibility(View.GONE);
                    playing.timerState = AppState.timerStopped;
                    if (playing.turnTimer != null) {
                        playing.turnTimer.cancel();
                    }
                }
                break;
            }
            case SHOW_WIN_RESULT: {
                Playing playing = (Playing) target;
                String result = (String) argument;
                try {
                    // The result is parsed twice, in separate try blocks, so a failure while
                    // forwarding does not stop the leave check, and an invalid result string gets
                    // logged by both.
                    JSONObject object = new JSONObject(result);
                    // Tournament data is embedded as a nested JSON object, while chest data is
                    // added as a plain string.
                    if (!playing.tournamentData.equals("")) {
                        object.put("TMDATA", new JSONObject(playing.tournamentData));
                    }
                    if (!playing.chestData.equals("")) {
                        object.put("ChestData", playing.chestData);
                    }
                    // 1009 hands the win data to the result screen
                    Message message = new Message();
                    message.what = 1009;
                    message.obj = object.toString();
                    // If the result screen has no handler at this point, the message is dropped.
                    Handler handler = ResultScreen.resultHandler;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(playing, ">>>PLAYING ", "PostDelayed-WIN", e);
                    e.printStackTrace();
                }
                try {
                    // A missing "isleave" throws and is logged, so the activity stays open; only
                    // the value 1 finishes it.
                    if (new JSONObject(result).getInt("isleave") == 1) {
                        playing.finish();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(playing, ">>>PLAYING ", "Handler-WIN", e);
                    e.printStackTrace();
                }
                break;
            }
            case HANDLE_SKU_DETAILS_PLAYING: {
                Playing playing = (Playing) target;
                List<ProductDetails> skuDetailsList = (List<ProductDetails>) argument;
                // An empty product list triggers another billing query and leaves the price labels
                // as they are.
                if (skuDetailsList.size() == 0) {
                    playing.billingManager.retryQuery();
                } else {
                    playing.productDetailsList.clear();
                    skuDetailsList.toString();
                    // For each in-app item i, the first product with the same id (compared
                    // case-sensitively here) is kept and its one-time price is written to
                    // priceTexts[i]. productDetailsList therefore follows inAppItems order, an
                    // item with no match keeps its old price text, and priceTexts needs at least
                    // as many entries as inAppItems.
                    for (int i = 0; i < playing.inAppItems.size(); i++) {
                        for (int j = 0; j < skuDetailsList.size(); j++) {
                            if (playing.inAppItems.get(i).getProductId().equals(skuDetailsList.get(j).getProductId())) {
                                playing.productDetailsList.add(skuDetailsList.get(j));
                                playing.priceTexts[i].setText(skuDetailsList.get(j).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case DEAL_ANIM_END: {
                DealAnimationListener listener = (DealAnimationListener) target;
                listener.activity.isTimerRunning.startAnimation((Animation) argument);
                listener.activity.isTimerRunning.setVisibility(View.VISIBLE);
                break;
            }
            case HANDLE_SKU_DETAILS_RESULT: {
                ResultScreen resultScreen = (ResultScreen) target;
                List<ProductDetails> skuDetailsList = (List<ProductDetails>) argument;
                // Same matching as the Playing case, applied to the result screen's items and
                // price labels.
                if (skuDetailsList.size() == 0) {
                    resultScreen.billingManager.retryQuery();
                } else {
                    resultScreen.productDetailsList.clear();
                    skuDetailsList.toString();
                    for (int i = 0; i < resultScreen.inAppItems.size(); i++) {
                        for (int j = 0; j < skuDetailsList.size(); j++) {
                            if (resultScreen.inAppItems.get(i).getProductId().equals(skuDetailsList.get(j).getProductId())) {
                                resultScreen.productDetailsList.add(skuDetailsList.get(j));
                                resultScreen.priceTexts[i].setText(skuDetailsList.get(j).getOneTimePurchaseOfferDetails().getFormattedPrice());
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case HANDLE_SKU_DETAILS_THEME_STORE:
                // Theme store products are handled in refreshThemeList, which reads target and
                // argument itself.
                refreshThemeList();
                break;
            // The tournament table is reset before the animator passed in is started.
            case CARD_ANIMATION_END:
                ((Tournament) target).tableController.reset();
                ((ValueAnimator) argument).start();
                break;
            case ANIMATE_CARD:
                ((CardAdapter) target).slideIn((ImageView) argument);
                break;
        }

    }

    /**
     * Each constructor below fixes the task code that run() uses to cast target and argument back.
     */
    public UiRunnable(DealAnimationListener listener, Animation animation) {
        this.taskType = DEAL_ANIM_END;
        this.target = listener;
        this.argument = animation;
    }

    public UiRunnable(DashBoardAnimationListener2 listener, ArrayList position) {
        this.taskType = WINNER_ANIM_END;
        this.target = listener;
        this.argument = position;
    }

    public UiRunnable(BalanceAnimationListener listener, JSONObject reward) {
        this.taskType = BALANCE_ANIM_END;
        this.target = listener;
        this.argument = reward;
    }

    public UiRunnable(Event10 event10, JSONObject obj) {
        this.taskType = SHOW_REWARD_NEW_EVENT;
        this.target = event10;
        this.argument = obj;
    }

    /**
     * Playing has three constructors, told apart by argument type: a String selects the win
     * result, a List the product details and a JSONObject the end of dealing.
     */
    public UiRunnable(Playing playing, String result) {
        this.taskType = SHOW_WIN_RESULT;
        this.target = playing;
        this.argument = result;
    }

    /**
     * The List is raw, so its element type is not checked here; run() treats its elements as
     * ProductDetails.
     */
    public UiRunnable(Playing playing, List skuDetailsList) {
        this.taskType = HANDLE_SKU_DETAILS_PLAYING;
        this.target = playing;
        this.argument = skuDetailsList;
    }

    public UiRunnable(Playing playing, JSONObject obj) {
        this.taskType = SHOW_DEALING_ENDED;
        this.target = playing;
        this.argument = obj;
    }

    public UiRunnable(ResultScreen resultScreen, List skuDetailsList) {
        this.taskType = HANDLE_SKU_DETAILS_RESULT;
        this.target = resultScreen;
        this.argument = skuDetailsList;
    }

    public UiRunnable(ThemeStore themeStore, List purchases) {
        this.taskType = HANDLE_SKU_DETAILS_THEME_STORE;
        this.target = themeStore;
        this.argument = purchases;
    }

    public UiRunnable(Tournament tournament, ValueAnimator animator) {
        this.taskType = CARD_ANIMATION_END;
        this.target = tournament;
        this.argument = animator;
    }

    public UiRunnable(CardAdapter cardAdapter, ImageView cardView) {
        this.taskType = ANIMATE_CARD;
        this.target = cardAdapter;
        this.argument = cardView;
    }
}
