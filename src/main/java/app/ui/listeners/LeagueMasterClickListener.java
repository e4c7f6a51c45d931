/*
 * Handles the taps on the league screen's buttons and dialogs, with the integer action chosen at
 * construction deciding which branch of onClick runs. All branches work on state held by the
 * LeagueMaster activity, such as its dialogs, its sound player, the current bet and offer, and the
 * pendingTime timestamp. Pressing play either sends a join request to the server, when gold is
 * high enough, or builds and shows a league offer dialog. That dialog's own buttons are wired to
 * new listeners of this class with actions 3 and 4, and action 4 starts a Google Play Billing
 * purchase for the offer's product.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.socket.ServerRequests;
import app.util.AppState;
import app.util.FontHolder;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.LeagueMaster;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.Arrays;
import java.util.List;

/**
 * One instance is made for each button, and all its behaviour comes from the action code and the
 * activity it was built with.
 */
public final class LeagueMasterClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 6 each have a case, and any other value falls to
     * the default case, which closes the offer dialog.
     */
    public final int action;
    /**
     * The activity whose fields every branch reads and writes, so the listener holds no state of
     * its own beyond these two fields.
     */
    public final LeagueMaster activity;

    public LeagueMasterClickListener(LeagueMaster activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Every case returns on its own path, except the join path inside case 1, where control
        // continues past the if/else.
        switch (action) {
            // Closes the exit dialog and, if the activity's static handler exists, posts a
            // LeagueDialogRunnable with code 1 after 300 ms so the next dialog opens once the
            // dismissal has started; with a null handler only the dismissal and timestamp happen.
            case 0:
                activity.soundPlayer.playClick();
                activity.exitDialog.dismiss();
                activity.lastClickTime = SystemClock.elapsedRealtime();
                if (LeagueMaster.messageHandler != null) {
                    LeagueMaster.messageHandler.postDelayed(new LeagueDialogRunnable(activity, 1), 300L);
                }
                return;
            // Play button: stamps pendingTime first, so the 1000 ms checks in actions 2 and 4
            // count from this tap.
            case 1:
                activity.soundPlayer.playClick();
                activity.pendingTime = SystemClock.elapsedRealtime();
                activity.exitDialog.dismiss();
                // The test is strictly greater: with 500 gold and a bet of 500 the player cannot
                // join and is sent to the offer instead.
                if (PreferenceManager.getGolds() > activity.betValue) {
                    activity.loader.setMessage(activity.getString(R.string.loader_msg));
                    activity.loader.show();
                    // The loader stays on screen while the join request is pending; closing it is
                    // left to whatever handles the server's reply.
                    ServerRequests.joinLeague(activity.gameMode, activity.betValue, activity.gemsCost, activity.playType, 1);
                    activity.exitDialog.dismiss();
                } else {
                    // Without a product id there is nothing to sell, so the tap does nothing after
                    // closing the exit dialog.
                    if (activity.leagueOffer.getProductId() == null)
                        return;
                    // A dialog that is already showing is left as it is and not rebuilt, so
                    // repeated taps cannot stack offer dialogs.
                    if (activity.tertiaryDialog == null || !activity.tertiaryDialog.isShowing()) {
                        activity.tertiaryDialog = new Dialog(activity, R.style.DialogTheme);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                        // setContentView or the framework throws.
                        activity.tertiaryDialog.requestWindowFeature(1);
                        activity.tertiaryDialog.setContentView(R.layout.league_offer);
                        // Not cancelable, so the dialog can only close through the no button wired
                        // to action 3 below.
                        activity.tertiaryDialog.setCancelable(false);
                        activity.tertiaryDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.offer_bg).getLayoutParams();
                        layoutParams.width = activity.scaler.scaleWidthInt(710);
                        layoutParams.height = activity.scaled(499);
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.special_txt).getLayoutParams();
                        layoutParams2.width = activity.scaler.scaleWidthInt(410);
                        layoutParams2.height = activity.scaled(70);
                        layoutParams2.topMargin = activity.scaled(-10);
                        TextView[] holder = new TextView[2];
                        // Looks up box1/tag1 and box2/tag2 by resource name; the first box is
                        // drawn larger (260 by 294) than the second (190 by 214). The layout must
                        // contain these ids, since getIdentifier returns 0 for a missing name and
                        // the lookup then yields null.
                        for (int id = 0; id < 2; id++) {
                            LinearLayout.LayoutParams box = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                    .findViewById(activity.getResources().getIdentifier("box" + (id + 1), "id",
                                            activity.getPackageName()))
                                    .getLayoutParams();
                            box.width = activity.scaler.scaleWidthInt(id == 0 ? 260 : 190);
                            box.height = activity.scaled(id == 0 ? 294 : 214);
                            holder[id] = (TextView) activity.tertiaryDialog
                                    .findViewById(
                                            activity.getResources().getIdentifier("tag" + (id + 1), "id",
                                                    activity.getPackageName()));
                            holder[id].setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaler.scaleWidth(id == 0 ? 22.0f : 18.0f));
                            holder[id].setTypeface(FontHolder.boldTypeface);
                        }
                        layoutParams = (FrameLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.event_pack1).getLayoutParams();
                        layoutParams.width = activity.scaler.scaleWidthInt(228);
                        layoutParams.height = activity.scaled(141);
                        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.event_pack2).getLayoutParams();
                        layoutParams3.width = activity.scaler.scaleWidthInt(158);
                        layoutParams3.height = activity.scaled(121);
                        TextView textView = (TextView) activity.tertiaryDialog
                                .findViewById(R.id.offer_tag_event);
                        layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.width = activity.scaled(59);
                        layoutParams.height = activity.scaled(63);
                        textView.setPadding(0, 0, 0, activity.scaled(7));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaler.scaleWidth(22.0f));
                        textView.setTypeface(FontHolder.boldTypeface);
                        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.chip_lin).getLayoutParams();
                        layoutParams4.topMargin = activity.scaled(6);
                        // Sizes the three chip rows found by name as icon1..icon3 and
                        // chips_value1..chips_value3; the first icon is 24 by 26 and the other two
                        // 38 by 39.
                        TextView[] holder2 = new TextView[3];
                        int count = 0;
                        while (count < 3) {
                            LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                    .findViewById(activity.getResources().getIdentifier("icon" + (count + 1), "id",
                                            activity.getPackageName()))
                                    .getLayoutParams();
                            if (count != 0) {
                                // Given the loop bound of 3, every nonzero count reaches this
                                // branch.
                                if (count == 1 || count == 2) {
                                    layoutParams5.width = activity.scaled(38);
                                    layoutParams5.height = activity.scaled(39);
                                }
                            } else {
                                layoutParams5.width = activity.scaled(24);
                                layoutParams5.height = activity.scaled(26);
                            }
                            holder2[count] = (TextView) activity.tertiaryDialog
                                    .findViewById(activity.getResources().getIdentifier("chips_value" + (count + 1), "id",
                                            activity.getPackageName()));
                            ((LinearLayout.LayoutParams) holder2[count].getLayoutParams()).leftMargin = activity.scaler
                                    .scaleWidthInt(3);
                            // The first value's text is 22 px before scaling and the other two 24
                            // px, matching the smaller first icon.
                            holder2[count].setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaler.scaleWidth(count == 0 ? 22.0f : 24.0f));
                            holder2[count].setTypeface(FontHolder.boldTypeface);
                            count++;
                        }
                        layoutParams = (FrameLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.cross_line).getLayoutParams();
                        layoutParams.width = activity.scaler.scaleWidthInt(92);
                        layoutParams.height = activity.scaled(18);
                        layoutParams.topMargin = activity.scaled(10);
                        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.check_lin).getLayoutParams();
                        layoutParams6.leftMargin = activity.scaler.scaleWidthInt(10);
                        TextView textView2 = (TextView) activity.tertiaryDialog
                                .findViewById(R.id.tag_line);
                        layoutParams6 = (LinearLayout.LayoutParams) textView2.getLayoutParams();
                        layoutParams6.topMargin = activity.scaled(14);
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaler.scaleWidth(22.0f));
                        textView2.setTypeface(FontHolder.boldTypeface);
                        layoutParams6 = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.plus_icon).getLayoutParams();
                        layoutParams6.width = layoutParams6.height = activity.scaled(48);
                        layoutParams6.leftMargin = activity.scaler.scaleWidthInt(36);
                        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.check_lin2).getLayoutParams();
                        layoutParams7.topMargin = activity.scaled(10);
                        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.gold_txt).getLayoutParams();
                        layoutParams8.width = activity.scaler.scaleWidthInt(270);
                        layoutParams8.height = activity.scaled(50);
                        layoutParams8.topMargin = activity.scaled(20);
                        TextView textView3 = (TextView) activity.tertiaryDialog
                                .findViewById(R.id.txt1);
                        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaler.scaleWidth(24.0f));
                        textView3.setTypeface(FontHolder.boldTypeface);
                        layoutParams8 = (LinearLayout.LayoutParams) activity.tertiaryDialog
                                .findViewById(R.id.chips_icon4).getLayoutParams();
                        layoutParams8.width = activity.scaled(38);
                        layoutParams8.height = activity.scaled(39);
                        TextView textView4 = (TextView) activity.tertiaryDialog
                                .findViewById(R.id.total_chips);
                        textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaler.scaleWidth(24.0f));
                        textView4.setTypeface(FontHolder.boldTypeface);
                        TextView textView5 = (TextView) activity.tertiaryDialog
                                .findViewById(R.id.no);
                        layoutParams8 = (LinearLayout.LayoutParams) textView5.getLayoutParams();
                        layoutParams8.width = activity.scaler.scaleWidthInt(180);
                        layoutParams8.height = activity.scaled(80);
                        textView5.setPadding(0, 0, 0, activity.scaled(10));
                        textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaler.scaleWidth(25.0f));
                        textView5.setTypeface(FontHolder.boldTypeface);
                        TextView textView6 = (TextView) activity.tertiaryDialog
                                .findViewById(R.id.yes);
                        layoutParams8 = (LinearLayout.LayoutParams) textView6.getLayoutParams();
                        layoutParams8.width = activity.scaler.scaleWidthInt(180);
                        layoutParams8.height = activity.scaled(80);
                        textView6.setPadding(0, 0, 0, activity.scaled(10));
                        textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.scaler.scaleWidth(30.0f));
                        textView6.setTypeface(FontHolder.boldTypeface);
                        // The no button closes this dialog through action 3, and the yes button
                        // starts the purchase through action 4.
                        textView5.setOnClickListener(new LeagueMasterClickListener(activity, 3));
                        textView6.setOnClickListener(new LeagueMasterClickListener(activity, 4));
                        ProductDetails price = activity.pendingProduct;
                        // Shows the Play store's formatted price when product details have been
                        // loaded, and the offer's own price text otherwise.
                        textView6.setText(price == null ? activity.leagueOffer.getPrice() : price.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        textView4.setText(PreferenceManager.formatAmount(activity.leagueOffer.getTotalGolds()) + " Golds.");
                        // The three chip rows show regular gold, base plus extra gold, and bonus
                        // gold, all formatted through PreferenceManager.
                        holder2[0].setText(PreferenceManager.formatAmount(activity.leagueOffer.getRegularGolds()));
                        holder2[1].setText(PreferenceManager.formatAmount(activity.leagueOffer.getGolds()
                                + activity.leagueOffer.getExtraGolds()));
                        holder2[2].setText(
                                PreferenceManager.formatAmount(activity.leagueOffer.getBonusGolds()));
                        textView.setText(activity.leagueOffer.getMultiplier() + "X");
                        // The saving is the multiplier above one as a percentage, so a multiplier
                        // of 2 gives (2 - 1) * 100 = 100.0; float concatenation keeps the decimal
                        // point in the text.
                        textView2.setText("You Save " + (activity.leagueOffer.getMultiplier() - 1.0f) * 100.0f
                                + "% buy purchasing this pack.");
                        // Only the second tag gets a text here; the first tag keeps whatever the
                        // layout sets.
                        holder[1].setText("Extra " + activity.leagueOffer.getExtraPercent() + "% More");
                        activity.tertiaryDialog.show();
                        return;
                    }
                    return;
                }
            // Refresh button, limited to one league info request per 1000 ms of elapsed realtime;
            // taps inside that window still play the click sound.
            case 2:
                activity.soundPlayer.playClick();
                if (SystemClock.elapsedRealtime() - activity.pendingTime >= 1000L) {
                    activity.pendingTime = SystemClock.elapsedRealtime();
                    ServerRequests.requestLeagueInfo(Boolean.TRUE, 0L, false);
                }
                return;
            // No button of the offer dialog; it assumes the dialog was built by case 1, since
            // tertiaryDialog is only assigned there.
            case 3:
                activity.soundPlayer.playClick();
                activity.tertiaryDialog.dismiss();
                return;
            // Buy button, rate limited by the same pendingTime as cases 1 and 2, so a tap within a
            // second of pressing play is ignored, sound included.
            case 4:
                if (SystemClock.elapsedRealtime() - activity.pendingTime >= 1000L) {
                    activity.pendingTime = SystemClock.elapsedRealtime();
                    activity.soundPlayer.playClick();
                    ProductDetails product = activity.pendingProduct;
                    // With no product details loaded from Play there is nothing to bill, so the
                    // event is logged and the player sees an error alert.
                    if (product == null) {
                        ServerRequests.logEvent(activity, ">>>LEAGUEEVENT ", "onclick-offer", null);
                        activity.showAlert(activity.getString(R.string.error), activity.getString(R.string.google_err),
                                activity.getString(R.string.btn_ok));
                    } else {
                        // Builds the billing request around a single product: one
                        // ProductDetailsParams wrapped in a one-element list, as BillingFlowParams
                        // requires.
                        BillingFlowParams.ProductDetailsParams[] paramsArray = new BillingFlowParams.ProductDetailsParams[1];
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        paramsBuilder.setProductDetails(product);
                        paramsArray[0] = paramsBuilder.build();
                        List<BillingFlowParams.ProductDetailsParams> list = Arrays.asList(paramsArray);
                        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                        flowBuilder.setProductDetailsParamsList(list);
                        BillingFlowParams flowParams = flowBuilder.build();
                        // A response code of 0 is the Play Billing OK code; any other code, such
                        // as an unavailable service or a product already owned, shows the same
                        // error alert.
                        if (DashBoard.billingClient.launchBillingFlow(activity, flowParams).getResponseCode() != 0) {
                            activity.showAlert(activity.getString(R.string.error), activity.getString(R.string.google_err),
                                    activity.getString(R.string.btn_ok));
                        } else {
                            // launchBillingFlow returns before the purchase finishes, so the
                            // product id, the extra percent (kept in AppState.rankLevel) and the
                            // price are stored now for the steps that handle the purchase result.
                            PreferenceManager.saveProductId(activity.leagueOffer.getProductId());
                            AppState.rankLevel = activity.leagueOffer.getExtraPercent();
                            activity.pendingSku = activity.leagueOffer.getPrice();
                        }
                    }
                }
                return;
            // Closes the gold purchase dialog; like case 3, it assumes the dialog was already
            // created.
            case 5:
                activity.soundPlayer.playClick();
                activity.goldPurchaseDialog.dismiss();
                return;
            case 6:
                activity.soundPlayer.playClick();
                // Maps tab_1 to offer tab 0 and tab_2 to tab 1; a view with any other id only
                // plays the click.
                switch (v.getId()) {
                    case R.id.tab_1:
                        activity.updateOfferTabs(0);
                        break;
                    case R.id.tab_2:
                        activity.updateOfferTabs(1);
                        break;
                }
                return;
            // Reached for action values with no case of their own; it closes the offer dialog.
            default:
                activity.soundPlayer.playClick();
                activity.offerDialog.dismiss();
                return;
        }
    }
}
