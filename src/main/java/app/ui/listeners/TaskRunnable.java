/*
 * Runs one of six UI actions when posted as a Runnable, with every input captured by the
 * constructor so the work can be deferred to the thread that owns the views. Each constructor
 * stores three untyped references and a task id, and run() switches on that id and casts the
 * references back, so constructor argument types must match the casts in each case. Cases 0–2
 * match billing product details against app card or offer lists and either fill price labels or
 * open an offer dialog, and case 3 shows a flipped mini-game card. Cases 4 and 5 build reward and
 * table-unlock dialogs and write shared static fields in DialogUtils (loadingDialog,
 * tableActivity, purchaseDialog, pendingActivity), reading rewardMode and the screen scalers from
 * there.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.MiniGame;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.socket.ServerRequests;
import app.socket.UnlockAnimationListener;
import app.util.AppState;
import app.util.FontHolder;
import app.model.PlayerInfo2;
import app.model.PlayerLevelInfo;

import java.util.ArrayList;
import java.util.List;

import static app.socket.DialogUtils.gameEngine;
import static app.socket.DialogUtils.getPackImage;
import static app.socket.DialogUtils.loadingDialog;
import static app.socket.DialogUtils.pendingActivity;
import static app.socket.DialogUtils.purchaseDialog;
import static app.socket.DialogUtils.rewardMode;
import static app.socket.DialogUtils.roomManager;
import static app.socket.DialogUtils.scaleWidth;
import static app.socket.DialogUtils.screenScaler;
import static app.socket.DialogUtils.tableActivity;
import static com.callalin.Utils.PreferenceManager.formatAmount;

public final class TaskRunnable implements Runnable {
  /**
   * Second constructor argument; its real type depends on taskId and is recovered only by the cast
   * inside the matching case of run().
   */
  private final Object data;
  /**
   * First constructor argument, the screen, object or Context the action works on; cast back per
   * case in run().
   */
  private final Object target;
  // selects which action run() performs; fixed by the constructor used
  private final int taskId;
  /**
   * Third constructor argument, such as an animation, billing result, offer list, image source or
   * level info, depending on taskId.
   */
  private final Object extra;


  /**
   * Task 5, the table-unlock dialog: target is the Context the dialog is built with, data becomes
   * pendingActivity, and extra supplies table index, amounts and deduct percent.
   */
  public TaskRunnable(Context target, Activity data, PlayerLevelInfo extra) {
    this.taskId = 5;
    this.target = target;
    this.data = data;
    this.extra = extra;
  }

  /**
   * Task 0: data is the list of product details returned for the dashboard cards, and extra is the
   * scale animation played on the banner when prices are shown.
   */
  public TaskRunnable(DashBoard target, List data, ScaleAnimation extra) {
    this.taskId = 0;
    this.target = target;
    this.data = data;
    this.extra = extra;
  }

  /**
   * Task 2: matches details against AppState.dealerRoster; the BillingResult parameter type is
   * what picks this overload over task 1.
   */
  public TaskRunnable(GoldStore target, List data, BillingResult extra) {
    this.taskId = 2;
    this.target = target;
    this.data = data;
    this.extra = extra;
  }

  /**
   * Task 1: extra is the offer list that returned product details are matched against by product
   * id.
   */
  public TaskRunnable(GoldStore target, List data, ArrayList extra) {
    this.taskId = 1;
    this.target = target;
    this.data = data;
    this.extra = extra;
  }

  /**
   * Task 3: data is the card view to update and extra is the source string turned into a drawable
   * id by the mini-game.
   */
  public TaskRunnable(MiniGame target, ImageView data, String extra) {
    this.taskId = 3;
    this.target = target;
    this.data = data;
    this.extra = extra;
  }

  /**
   * Task 4: target holds the reward amounts and boosters, data is the Context for the dialog, and
   * extra becomes tableActivity.
   */
  public TaskRunnable(PlayerInfo2 target, Context data, Activity extra) {
    this.taskId = 4;
    this.target = target;
    this.data = data;
    this.extra = extra;
  }

  /**
   * Dispatches on taskId; an id with no case does nothing, and a wrong argument type only fails
   * here as a ClassCastException.
   */
  @Override
  public final void run() {
    switch (this.taskId) {
      case 0: {
        DashBoard dashBoard = (DashBoard) target;
        DashboardDialogs dialogHelper = dashBoard.dialogHelper;
        List itemDetailsList = (List) data;
        // With no product details the labels fall back to the prices stored on cardList, prefixed
        // with "$", instead of store-formatted prices.
        if (itemDetailsList.size() == 0) {
          // Labels are only touched while the house dialog exists; otherwise the call has no
          // visible effect beyond rebuilding billingProducts.
          if (dialogHelper.houseDialog != null) {
            dialogHelper.bannerLayout.startAnimation((ScaleAnimation) extra);
            dialogHelper.bannerLayout.setVisibility(View.VISIBLE);
            // Card i is written to curtainTexts[i + 1], so slot 0 is never filled here and the
            // array must hold at least cardList.size() + 1 entries; three cards fill slots 1 to 3.
            for (int i = 0, j = 0; i < dialogHelper.cardList.size(); i++, j++) {
              dialogHelper.curtainTexts[j + 1].setText("$" + dialogHelper.cardList.get(i).getPrice());
            }
          }
        } else {
          itemDetailsList.toString();
          // Cleared first so a repeated query rebuilds the list instead of appending duplicates.
          dialogHelper.billingProducts.clear();
          // The outer loop runs over cards, so billingProducts follows cardList order and the
          // break keeps only the first matching detail per card; cards [A, B] with details [B, A,
          // C] give [A, B] and C is dropped.
          for (int i = 0; i < dialogHelper.cardList.size(); i++) {
            for (int j = 0; j < itemDetailsList.size(); j++) {
              if (((ProductDetails) itemDetailsList.get(j)).getProductId().equals(dialogHelper.cardList.get(i).getProductId())) {
                dialogHelper.billingProducts.add((ProductDetails) itemDetailsList.get(j));
                break;
              }
            }
          }

          if (dialogHelper.houseDialog != null) {
            dialogHelper.billingProducts.size();
            dialogHelper.bannerLayout.startAnimation((ScaleAnimation) extra);
            dialogHelper.bannerLayout.setVisibility(View.VISIBLE);
            // Prices come from the one-time purchase offer of each matched product; a card with no
            // match leaves no gap, so later prices move up one label.
            for (int i = 0, j = 0; i < dialogHelper.billingProducts.size(); i++, j++) {
              dialogHelper.curtainTexts[j + 1].setText(dialogHelper.billingProducts.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice());
            }
          }
        }
        break;
      }
      case 1: {
        GoldStore goldStore = (GoldStore) target;
        List itemDetailsList = (List) data;
        // An empty result shows an error alert and opens no offer dialog.
        if (itemDetailsList.size() == 0) {
          goldStore.showAlertDialog(goldStore.getString(R.string.error), goldStore.getString(R.string.google_err), "OK");
        } else {
          goldStore.loadingHelper.hide();
          itemDetailsList.toString();
          // The outer loop runs over returned details, so cachedDetailsA keeps the order the
          // billing library returned, not the order of the offer list.
          for (int i = 0; i < itemDetailsList.size(); i++) {
            for (int j = 0; j < ((ArrayList<PlayerInfo2>) extra).size(); j++) {
              if (((ProductDetails) itemDetailsList.get(i)).getProductId().equals(((ArrayList<PlayerInfo2>) extra).get(j).getProductId())) {
                goldStore.cachedDetailsA.add((ProductDetails) itemDetailsList.get(i));
                break;
              }
            }
          }
          // The offer list and the matched details are passed together so the dialog can pair each
          // offer with its store price.
          goldStore.showSpecialOfferDialog(((ArrayList<PlayerInfo2>) extra), goldStore.cachedDetailsA);
        }
        break;
      }

      case 2: {
        GoldStore goldStore = (GoldStore) target;
        List itemDetailsList = (List) data;
        BillingResult queryResult = (BillingResult) extra;
        // A null list is handled like an empty one, showing the same error alert.
        if (itemDetailsList == null || itemDetailsList.size() == 0) {
          int responseCode = queryResult.getResponseCode();
          goldStore.showAlertDialog(goldStore.getString(R.string.error), goldStore.getString(R.string.google_err), "OK");
        } else {
          itemDetailsList.toString();
          // Cleared before matching so only products from this query are shown.
          goldStore.cachedDetailsB.clear();
          // Keeps each returned product whose id appears in AppState.dealerRoster, in the order
          // the details were returned.
          for (int i = 0; i < itemDetailsList.size(); i++) {
            for (int j = 0; j < AppState.dealerRoster.size(); j++) {
              if (((ProductDetails) itemDetailsList.get(i)).getProductId().equals(AppState.dealerRoster.get(j).getProductId())) {
                goldStore.cachedDetailsB.add((ProductDetails) itemDetailsList.get(i));
                break;
              }
            }
          }

          goldStore.showSpecialOfferDialog(AppState.dealerRoster, goldStore.cachedDetailsB);

        }
        break;
      }
      case 3: {
        MiniGame miniGame = (MiniGame) target;
        ImageView img = (ImageView) data;
        String imgSource = (String) extra;
        try {
          // getCardResId maps the source string to a drawable; if it or setImageResource throws,
          // onCardFlipped is skipped and the error is logged to the server and printed.
          img.setImageResource(miniGame.getCardResId(imgSource));
          miniGame.gameManager.onCardFlipped();
        } catch (Exception e) {
          ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "Method-cardAniamtion", e);
          e.printStackTrace();
        }
        break;
      }

      case 4: {
        PlayerInfo2 networkClient = (PlayerInfo2) target;
        Context context = (Context) data;
        // Round-trips the boosters through Gson JSON to get a typed, separate ArrayList of
        // BoosterItem from whatever getBoosters returns.
        ArrayList<PlayerInfo2.BoosterItem> boosterItems = new Gson().fromJson(new Gson().toJson(networkClient.getBoosters()), new TypeToken<ArrayList<PlayerInfo2.BoosterItem>>() {}.getType());
        long priceA = 0, priceB = 0, priceC = 0, priceD = 0, priceE = 0;
        // rewardMode picks the currency: 0 gold, 1 gems, 2 notes. Amounts a mode does not set stay
        // 0, which later hides their pack; in mode 1 priceB and priceE stay 0, so packs 1 and 4
        // are hidden.
        switch (rewardMode) {
          case 0:
            priceA = networkClient.getGold();
            priceB = networkClient.getBonusGold();
            priceC = networkClient.getExtraGold();
            priceD = networkClient.getTotalGold();
            priceE = networkClient.getTotalGems();
            break;
          case 1:
            priceA = networkClient.getGems();
            priceC = networkClient.getExtraGems();
            priceD = networkClient.getTotalGems();
            break;
          case 2:
            priceA = networkClient.getNotes();
            priceC = networkClient.getExtraNotes();
            priceD = networkClient.getTotalNotes();
            break;
        }

        RelativeLayout pack[] = new RelativeLayout[7];
        TextView title[] = new TextView[7];
        ImageView chipImg[] = new ImageView[5];
        TextView chipText[] = new TextView[5];
        ImageView rewardIcon[] = new ImageView[5];

        // The room is paused before the modal reward dialog is built.
        roomManager.pause();
        // Replaces the shared static loadingDialog; it is not cancelable and is closed only
        // through the collect button.
        loadingDialog = new Dialog(context, R.style.DialogTheme);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.gold_purchase);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        tableActivity = (Activity) extra;
        LinearLayout.LayoutParams titlePs = (LinearLayout.LayoutParams) loadingDialog.findViewById(R.id.title).getLayoutParams();
        titlePs.width = screenScaler.scaleX(570);
        titlePs.height = scaleWidth(56);
        LinearLayout.LayoutParams dataParams = (LinearLayout.LayoutParams) loadingDialog.findViewById(R.id.data_linear).getLayoutParams();
        dataParams.topMargin = scaleWidth(20);

        // Packs, titles and the other views below are found by name ("purchase_pack1" to
        // "purchase_pack7" and so on) with getIdentifier, so each id must exist in gold_purchase,
        // as the results are used without null checks.
        for (int i = 0; i < 7; i++) {
          pack[i] = (RelativeLayout) loadingDialog.findViewById(context.getResources().getIdentifier("purchase_pack" + (i + 1), "id", context.getPackageName()));
          LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) pack[i].getLayoutParams();
          ps.width = screenScaler.scaleX(210);
          ps.height = scaleWidth(252);
          // Only the first pack gets no left margin, so the scaled 20-unit gap sits between packs.
          ps.leftMargin = screenScaler.scaleX(i > 0 ? 20 : 0);
          title[i] = (TextView) loadingDialog.findViewById(context.getResources().getIdentifier("title" + (i + 1), "id", context.getPackageName()));
          title[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(34));
          title[i].setTypeface(FontHolder.boldTypeface);

          // Only the first five packs carry an icon, a chip row and a chip amount; packs 5 and 6
          // have just a title.
          if (i < 5) {
            rewardIcon[i] = (ImageView) loadingDialog.findViewById(context.getResources().getIdentifier("icon" + (i + 1), "id", context.getPackageName()));
            FrameLayout.LayoutParams iconP = (FrameLayout.LayoutParams) rewardIcon[i].getLayoutParams();
            iconP.width = screenScaler.scaleX(181);
            iconP.height = scaleWidth(120);
            RelativeLayout.LayoutParams chipsLinP = (RelativeLayout.LayoutParams) loadingDialog.findViewById(context.getResources().getIdentifier("chips_lin" + (i + 1), "id", context.getPackageName())).getLayoutParams();
            chipsLinP.bottomMargin = scaleWidth(20);
            chipsLinP.width = screenScaler.scaleX(160);
            chipsLinP.height = scaleWidth(36);
            chipImg[i] = (ImageView) loadingDialog.findViewById(context.getResources().getIdentifier("chips_icon" + (i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams chipImgp = (LinearLayout.LayoutParams) chipImg[i].getLayoutParams();
            // The chip icon and its size follow the currency; other rewardMode values leave the
            // layout's own background and size.
            switch (rewardMode) {
              case 0:
                chipImg[i].setBackgroundResource(R.drawable.reward_gold);
                chipImgp.width = scaleWidth(26);
                chipImgp.height = scaleWidth(28);
                break;
              case 1:
                chipImg[i].setBackgroundResource(R.drawable.ic_gems);
                chipImgp.width = scaleWidth(30);
                chipImgp.height = scaleWidth(26);
                break;
              case 2:
                chipImg[i].setBackgroundResource(R.drawable.notes_stone_winner);
                chipImgp.height =
                    chipImgp.width = scaleWidth(30);
                break;
            }


            chipText[i] = (TextView) loadingDialog.findViewById(context.getResources().getIdentifier("chips" + (i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams chipTextPs = (LinearLayout.LayoutParams) chipText[i].getLayoutParams();
            chipTextPs.leftMargin = screenScaler.scaleX(6);
            chipText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(22));
            chipText[i].setTypeface(FontHolder.boldTypeface);

          }
        }
        LinearLayout row[] = new LinearLayout[3];
        ImageView coupons[] = new ImageView[6];
        TextView coupounsText[] = new TextView[6];
        LinearLayout cardLin[] = new LinearLayout[6];
        // Six booster cards sit in three rows of two; rows and cards start GONE and are revealed
        // below by booster count.
        for (int i = 0; i < 6; i++) {
          if (i < 3) {
            row[i] = (LinearLayout) loadingDialog.findViewById(context.getResources().getIdentifier("row" + (i + 1), "id", context.getPackageName()));
            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) row[i].getLayoutParams();
            rowParams.topMargin = scaleWidth(i > 0 ? 10 : 0);
            row[i].setVisibility(View.GONE);
          }

          cardLin[i] = (LinearLayout) loadingDialog.findViewById(context.getResources().getIdentifier("card_lin" + (i + 1), "id", context.getPackageName()));
          LinearLayout.LayoutParams cardparams = (LinearLayout.LayoutParams) cardLin[i].getLayoutParams();
          // (i + 1) % 2 == 0 holds for i = 1, 3, 5, so the second card in each row gets the
          // 16-unit gap.
          cardparams.leftMargin = screenScaler.scaleX(((i + 1) % 2) == 0 ? 16 : 0);
          cardLin[i].setVisibility(View.GONE);

          coupons[i] = (ImageView) loadingDialog.findViewById(context.getResources().getIdentifier("coupon" + (i + 1), "id", context.getPackageName()));
          LinearLayout.LayoutParams cards = (LinearLayout.LayoutParams) coupons[i].getLayoutParams();
          cards.width = screenScaler.scaleX(32);
          cards.height = scaleWidth(43);
          coupounsText[i] = (TextView) loadingDialog.findViewById(context.getResources().getIdentifier("card_counter" + (i + 1), "id", context.getPackageName()));
          coupounsText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(28));
          coupounsText[i].setTypeface(FontHolder.boldTypeface);

        }
        TextView ticketsTxt = (TextView) loadingDialog.findViewById(R.id.tickets_txt);
        RelativeLayout.LayoutParams ticksPs = (RelativeLayout.LayoutParams) ticketsTxt.getLayoutParams();
        ticksPs.width = screenScaler.scaleX(160);
        ticksPs.height = scaleWidth(36);
        ticksPs.leftMargin = screenScaler.scaleX(6);
        ticksPs.bottomMargin = scaleWidth(16);
        ticketsTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(22));
        ticketsTxt.setTypeface(FontHolder.boldTypeface);

        LinearLayout.LayoutParams totalParams = (LinearLayout.LayoutParams) loadingDialog.findViewById(R.id.total_rel).getLayoutParams();
        totalParams.width = screenScaler.scaleX(368);
        totalParams.height = scaleWidth(68);
        totalParams.topMargin = scaleWidth(20);
        TextView totalTxt = (TextView) loadingDialog.findViewById(R.id.total_txt);
        totalTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
        totalTxt.setTypeface(FontHolder.boldTypeface);

        ImageView chipTotalImg = (ImageView) loadingDialog.findViewById(R.id.chip_icon_total);
        LinearLayout.LayoutParams chipTotalImgp = (LinearLayout.LayoutParams) chipTotalImg.getLayoutParams();
        chipTotalImgp.leftMargin = screenScaler.scaleX(10);
        // In gold mode no background is set and only the width changes, 60 when gems are also
        // awarded and 44 otherwise.
        switch (rewardMode) {
          case 0:
            chipTotalImgp.width = scaleWidth(priceE == 0 ? 44 : 60);
            chipTotalImgp.height = scaleWidth(48);
            break;
          case 1:
            chipTotalImg.setBackgroundResource(R.drawable.ic_gems);
            chipTotalImgp.width = scaleWidth(60);
            chipTotalImgp.height = scaleWidth(48);
            break;
          case 2:
            chipTotalImg.setBackgroundResource(R.drawable.notes_stone_winner);
            chipTotalImgp.width = scaleWidth(50);
            chipTotalImgp.height = scaleWidth(48);
            break;
        }
        TextView totalVal = (TextView) loadingDialog.findViewById(R.id.total_chips);
        LinearLayout.LayoutParams totalValp = (LinearLayout.LayoutParams) totalVal.getLayoutParams();
        totalValp.leftMargin = screenScaler.scaleX(4);
        totalVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
        totalVal.setTypeface(FontHolder.boldTypeface);

        LinearLayout.LayoutParams collectFrm = (LinearLayout.LayoutParams) loadingDialog.findViewById(R.id.collect_frm).getLayoutParams();
        collectFrm.topMargin = scaleWidth(60);
        TextView colectTxt = (TextView) loadingDialog.findViewById(R.id.collect);
        FrameLayout.LayoutParams colectTxtParams = (FrameLayout.LayoutParams) colectTxt.getLayoutParams();
        colectTxtParams.width = screenScaler.scaleX(209);
        colectTxtParams.height = scaleWidth(83);
        colectTxt.setPadding(0, 0, 0, scaleWidth(12));
        colectTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(34));
        colectTxt.setTypeface(FontHolder.boldTypeface);

        FrameLayout.LayoutParams leftdoor = (FrameLayout.LayoutParams) loadingDialog.findViewById(R.id.left_purchase).getLayoutParams();
        leftdoor.width = screenScaler.scaleX(314);
        leftdoor.height = scaleWidth(223);

        FrameLayout.LayoutParams rightdoor = (FrameLayout.LayoutParams) loadingDialog.findViewById(R.id.right_purchase).getLayoutParams();
        rightdoor.width = screenScaler.scaleX(314);
        rightdoor.height = scaleWidth(223);
        // The collect button is the only way out of this dialog, since it is not cancelable.
        colectTxt.setOnClickListener(ActionClickListener3.dismissAction);

        // Pack slots map to amounts as 0 to priceA, 1 to priceB, 2 to priceC, 3 to boosters and 4
        // to priceE; pack 5 keeps its layout visibility and pack 6 is always hidden.
        pack[0].setVisibility(priceA == 0 ? View.GONE : View.VISIBLE);
        pack[1].setVisibility(priceB == 0 ? View.GONE : View.VISIBLE);
        pack[2].setVisibility(priceC == 0 ? View.GONE : View.VISIBLE);
        pack[3].setVisibility(boosterItems.size() == 0 ? View.GONE : View.VISIBLE);
        pack[4].setVisibility(priceE == 0 ? View.GONE : View.VISIBLE);
        pack[6].setVisibility(View.GONE);
        chipText[0].setText(formatAmount(priceA));
        chipText[1].setText(formatAmount(priceB));
        chipText[2].setText(formatAmount(priceC));
        // Chip text 3 shows the gem amount, and its reward icon is always drawn with mode 1 (gems)
        // whatever rewardMode is.
        chipText[3].setText(formatAmount(priceE));
        chipText[4].setText(formatAmount(0));
        rewardIcon[0].setBackgroundResource(getPackImage(priceA, rewardMode));
        rewardIcon[1].setBackgroundResource(getPackImage(priceB, rewardMode));
        rewardIcon[2].setBackgroundResource(getPackImage(priceC, rewardMode));
        rewardIcon[3].setBackgroundResource(getPackImage(priceE, 1));
        // The total shows priceD, the mode's total from PlayerInfo2, not a sum of the amounts
        // above.
        totalVal.setText(formatAmount(priceD));
        // In gold mode with gems, chip icons 3 and 4 switch from the gold icon to gem and note
        // icons.
        if (priceE != 0 && rewardMode == 0) {
          chipImg[3].setBackgroundResource(R.drawable.ic_gems);
          chipImg[4].setBackgroundResource(R.drawable.ic_note_cm);
        }

        // Rows open by booster count: 5 or more show three rows, 3–4 show two, 1–2 show one; four
        // boosters show rows 0 and 1 and cards 0 to 3.
        if (boosterItems.size() >= 5) {
          row[0].setVisibility(View.VISIBLE);
          row[1].setVisibility(View.VISIBLE);
          row[2].setVisibility(View.VISIBLE);
        } else if (boosterItems.size() >= 3) {
          row[0].setVisibility(View.VISIBLE);
          row[1].setVisibility(View.VISIBLE);

        } else if (boosterItems.size() > 0) {
          row[0].setVisibility(View.VISIBLE);
        }
        int count = 0;
        // Each booster reveals its card, uses the drawable named after it plus "_big", and adds
        // its count to the total; counts 2 and 3 give "5 Boosters".
        for (int i = 0; i < boosterItems.size(); i++) {
          cardLin[i].setVisibility(View.VISIBLE);
          coupons[i].setBackgroundResource(context.getResources().getIdentifier(boosterItems.get(i).getName() + "_big", "drawable", context.getPackageName()));
          coupounsText[i].setText(" x " + boosterItems.get(i).getCount());
          count = count + boosterItems.get(i).getCount();
        }
        ticketsTxt.setText(count + " Boosters");
        // The game engine, when present, is updated just before the dialog is shown.
        if (gameEngine != null) {
          gameEngine.update();
        }
        loadingDialog.show();
        break;
      }
      case 5: {
        Context context = (Context) target;

        // Replaces the shared static purchaseDialog; it is not cancelable and closes through the
        // tap-to-continue text.
        purchaseDialog = new Dialog(context, R.style.DialogTheme);
        purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        purchaseDialog.setContentView(R.layout.slot_unlock_dialog);
        purchaseDialog.setCancelable(false);           // Dialog cancelable false
        purchaseDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;   //setting the animations to dialog
        pendingActivity = (Activity) data;

        ImageView glow = (ImageView) purchaseDialog.findViewById(R.id.unlock_glow);
        FrameLayout.LayoutParams glowPs = (FrameLayout.LayoutParams) glow.getLayoutParams();
        glowPs.width =
            glowPs.height = scaleWidth(512);

        FrameLayout.LayoutParams unlockPs = (FrameLayout.LayoutParams) purchaseDialog.findViewById(R.id.txt_table_unlock).getLayoutParams();
        unlockPs.width = screenScaler.scaleX(604);
        unlockPs.height = scaleWidth(45);
        RelativeLayout backBoot = (RelativeLayout) purchaseDialog.findViewById(R.id.back_boot);
        FrameLayout.LayoutParams backBootPs = (FrameLayout.LayoutParams) backBoot.getLayoutParams();
        backBootPs.width = screenScaler.scaleX(269);
        backBootPs.height = scaleWidth(386);
        // The boot panel starts hidden and becomes visible only when its entry animation starts
        // below.
        backBoot.setVisibility(View.GONE);
        ImageView stage = (ImageView) purchaseDialog.findViewById(R.id.stage);
        RelativeLayout.LayoutParams stagePs = (RelativeLayout.LayoutParams) stage.getLayoutParams();
        stagePs.height = scaleWidth(111);
        stagePs.width = screenScaler.scaleX(269);
        stagePs.topMargin = scaleWidth(-45);
        ImageView bootImg = (ImageView) purchaseDialog.findViewById(R.id.boot_icon);
        RelativeLayout.LayoutParams bootImgPs = (RelativeLayout.LayoutParams) bootImg.getLayoutParams();
        bootImgPs.width = screenScaler.scaleX(224);
        bootImgPs.height = scaleWidth(187);

        TextView tapTxt = (TextView) purchaseDialog.findViewById(R.id.tap_to_continue);
        LinearLayout.LayoutParams tapTxtPs = (LinearLayout.LayoutParams) tapTxt.getLayoutParams();
        tapTxtPs.width = screenScaler.scaleX(278);
        tapTxtPs.height = scaleWidth(68);
        tapTxt.setPadding(0, 0, 0, scaleWidth(8));
        tapTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
        tapTxt.setTypeface(FontHolder.boldTypeface);
        // Invisible rather than GONE, so its space in the layout is kept; it is handed to
        // UnlockAnimationListener with the glow and rotation below.
        tapTxt.setVisibility(View.INVISIBLE);

        TextView percentTxt = (TextView) purchaseDialog.findViewById(R.id.deduct_lbl);
        RelativeLayout.LayoutParams deductTxtPs = (RelativeLayout.LayoutParams) percentTxt.getLayoutParams();
        deductTxtPs.width = screenScaler.scaleX(84);
        deductTxtPs.height = scaleWidth(23);
        deductTxtPs.topMargin = scaleWidth(-45);
        percentTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(14));
        percentTxt.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams winTxtPs = (RelativeLayout.LayoutParams) purchaseDialog.findViewById(R.id.txt_win_prize).getLayoutParams();
        winTxtPs.width = screenScaler.scaleX(146);
        winTxtPs.height = scaleWidth(24);
        winTxtPs.topMargin = scaleWidth(5);


        RelativeLayout.LayoutParams winLinPs = (RelativeLayout.LayoutParams) purchaseDialog.findViewById(R.id.win_linear).getLayoutParams();
        winLinPs.width = screenScaler.scaleX(200);
        winLinPs.height = scaleWidth(43);
        winLinPs.topMargin =
            winLinPs.bottomMargin = scaleWidth(5);
        RelativeLayout.LayoutParams winImgPs = (RelativeLayout.LayoutParams) purchaseDialog.findViewById(R.id.win_icon).getLayoutParams();
        winImgPs.width = scaleWidth(48);
        winImgPs.height = scaleWidth(38);
        winImgPs.leftMargin = screenScaler.scaleX(20);
        winImgPs.rightMargin = screenScaler.scaleX(10);

        TextView winVal = (TextView) purchaseDialog.findViewById(R.id.win_value);
        winVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(28));
        winVal.setTypeface(FontHolder.boldTypeface);

        RelativeLayout.LayoutParams costImgPs = (RelativeLayout.LayoutParams) purchaseDialog.findViewById(R.id.btn_boot).getLayoutParams();
        costImgPs.width = screenScaler.scaleX(164);
        costImgPs.height = scaleWidth(46);
        RelativeLayout.LayoutParams coinIconPs = (RelativeLayout.LayoutParams) purchaseDialog.findViewById(R.id.btn_boot_icon).getLayoutParams();
        coinIconPs.width = scaleWidth(22);
        coinIconPs.height = scaleWidth(24);
        coinIconPs.topMargin = scaleWidth(5);
        coinIconPs.rightMargin = screenScaler.scaleX(10);

        TextView costVal = (TextView) purchaseDialog.findViewById(R.id.btn_boot_value);
        RelativeLayout.LayoutParams costValConstraint = (RelativeLayout.LayoutParams) costVal.getLayoutParams();
        costValConstraint.bottomMargin = scaleWidth(5);
        costVal.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(24));
        costVal.setTypeface(FontHolder.boldTypeface);

        PlayerLevelInfo model = (PlayerLevelInfo) extra;
        // drawables are grouped four tables per tier: tier = index / 4, slot = index % 4
        backBoot.setBackgroundResource(context.getResources().getIdentifier("back_boot" + ((model.getTableIndex() / 4) + 1), "drawable", context.getPackageName()));
        stage.setBackgroundResource(context.getResources().getIdentifier("stage" + ((model.getTableIndex() / 4) + 1), "drawable", context.getPackageName()));
        bootImg.setBackgroundResource(context.getResources().getIdentifier("boot_icon" + ((model.getTableIndex() / 4) + 1) + "" + ((model.getTableIndex() % 4) + 1), "drawable", context.getPackageName()));
        // The label only appears when a percentage is deducted; a deduct of 10 reads "90% Win".
        percentTxt.setVisibility(model.getDeductPercent() > 0 ? View.VISIBLE : View.INVISIBLE);

        percentTxt.setText((100 - model.getDeductPercent()) + "%" + " Win");
        winVal.setText(formatAmount(model.getWinAmount()));
        costVal.setText(formatAmount(model.getBootAmount()));

        // A full turn about the centre every 3600 ms, linear and repeating forever; it is not
        // started here but passed to the animation listener.
        final RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(3600);
        rotate.setFillAfter(false);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());

        // The shared-interpolator set scales the panel from 0.2 to full size while it turns once
        // about its centre, both over 1000 ms and kept at their end state.
        AnimationSet animationSet = new AnimationSet(true);

        final RotateAnimation animation1 = (RotateAnimation) new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(1000);
        animation1.setFillAfter(true);
        animation1.setInterpolator(new LinearInterpolator());
        ScaleAnimation scaleAnimation1 = (ScaleAnimation) new ScaleAnimation(0.2f, 1f, 0.2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(1000);
        scaleAnimation1.setFillAfter(true);
        scaleAnimation1.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(scaleAnimation1);
        animationSet.addAnimation(animation1);
        // The scale animation was added first, so get(0) is the scale and the listener is tied to
        // its start and end; changing the add order moves the listener to the rotation.
        animationSet.getAnimations().get(0).setAnimationListener(new UnlockAnimationListener(glow, rotate, tapTxt));

        // Started before the panel is made visible so its first drawn frame is already at 0.2
        // scale.
        backBoot.startAnimation(animationSet);
        backBoot.setVisibility(View.VISIBLE);
        // Tapping continue is given the glow and boot panel views.
        tapTxt.setOnClickListener(new ContinueClickListener(glow, backBoot));

        // Shown through PreferenceManager.showDialog rather than calling show() directly as in
        // case 4.
        PreferenceManager.showDialog(purchaseDialog);
        break;
      }
    }
  }
}
