/*
 * Handles taps on buttons of several DashboardDialogs dialogs, with the button's role fixed by
 * kind and its slot or amount by value. Every tap first passes a one-second debounce on the
 * lastTapTime shared with the dialogs object, then plays a click sound and branches on kind. Most
 * branches dismiss their own dialog and then open a screen, show another dialog, or show the
 * loader and send a server request. Kinds 4 and 5 start billing or rewarded-video flows by setting
 * AppState flags that later handlers read.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.MiniGame;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.Collections;
import java.util.List;

import app.socket.ServerRequests;
import app.util.AppState;

/**
 * Buttons of several DashboardDialogs dialogs, keyed by kind and an index or value:
 * 0 = game card of the free-chips dialog, 1 = "play" button of a special feature (Laboratory, House of Luck,
 * Central Museum), 2 / 3 = "cancel" / "buy ticket" of the Lottoland winner dialog (value = coins won),
 * 4 = leaf pack button of the House-of-Luck shop, 5 / 6 = "watch video"-"collect" / close of the scratch card,
 * 7 = one of the three boxes of the win/loss dialog.
 */
public final class DashboardDialogClickListener implements View.OnClickListener {
    public final DashboardDialogs dialogs;
    public final long value;
    public final int kind;

    public DashboardDialogClickListener(DashboardDialogs dialogs, long value, int kind) {
        this.dialogs = dialogs;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kind 6 skips the debounce, so the scratch card can always be closed. It still stamps
        // lastTapTime, so a tap at 5000 ms followed by another at 5600 ms drops the second unless
        // that one is also kind 6.
        if (kind != 6 && SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
            return;
        }
        dialogs.lastTapTime = SystemClock.elapsedRealtime();
        dialogs.albumRepository.playClickSound();
        // The cast truncates value to int. Only kinds 2 and 3 read the full long amount.
        int index = (int) value;
        switch (kind) {
            case 0: {
                dismiss(dialogs.bonusDialog);
                // Index 0 and 1 open screens. Index 2, 3 and any higher index show the loader and
                // wait for the server's reply.
                switch (index) {
                    case 0:
                        openScreen(GemsConverter.class);
                        return;
                    case 1:
                        openScreen(MiniGame.class);
                        return;
                    case 2:
                        showLoader();
                        ServerRequests.sendShowHelpGame();
                        return;
                    case 3:
                        showLoader();
                        ServerRequests.sendGetLeagueList();
                        return;
                    default:
                        showLoader();
                        ServerRequests.sendShowDialog();
                        return;
                }
            }
            case 1: {
                // The flag is cleared before any choice, so every play button resets it.
                AppState.isPrivate = false;
                dismiss(dialogs.specialFeatureDialog);
                // Index 0 and 1 open further dialogs. Any index of 2 or more falls to the inbox
                // request.
                switch (index) {
                    case 0:
                        dialogs.showLaboratoryDialog();
                        return;
                    case 1:
                        dialogs.showHouseOfLuck();
                        return;
                    default:
                        showLoader();
                        ServerRequests.sendMessageInbox();
                        return;
                }
            }
            case 2:
            case 3: {
                dismiss(dialogs.confirmDialog);
                // A zero or negative amount skips the reward animation but still closes the
                // dialog. Kind 3 then also asks for the league list.
                if (value > 0) {
                    dialogs.dashBoard.playRewardAnimation(value);
                }
                if (kind == 3) {
                    showLoader();
                    ServerRequests.sendGetLeagueList();
                }
                return;
            }
            case 4: {
                // Index 0 is the video button. It starts no billing and only shows the loader and
                // resets game flags.
                if (index == 0) {
                    dialogs.callback.show();
                    dialogs.callback.setMessage("Video Loading...");
                    AppState.resetGameFlags();
                    return;
                }
                // Pack buttons are 1-based: index n buys billingProducts.get(n - 1). The guard
                // rejects only indexes above the list size. With 3 products, index 4 is logged and
                // shows the error alert, while index 3 buys the last product.
                if (dialogs.billingProducts.size() < index) {
                    ServerRequests.sendExceptionLog(dialogs.activity, ">>DashbordDialog ", "Leaf-pack-onclick", null);
                    dialogs.showAlertDialog(dialogs.activity.getString(R.string.error), dialogs.activity.getString(R.string.google_err), dialogs.activity.getString(R.string.btn_ok), "");
                    return;
                }
                ProductDetails product = dialogs.billingProducts.get(index - 1);
                BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(product)
                        .build();
                List<BillingFlowParams.ProductDetailsParams> list = Collections.singletonList(productParams);
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(list)
                        .build();
                // In Play Billing, response code 0 means OK. Only then is the product id stored,
                // read from cardList at the same n - 1 position, so cardList must be at least that
                // long.
                if (DashBoard.billingClient.launchBillingFlow(dialogs.activity, flowParams).getResponseCode() != 0) {
                    dialogs.showAlertDialog(dialogs.activity.getString(R.string.error), dialogs.activity.getString(R.string.google_err), dialogs.activity.getString(R.string.btn_ok), "");
                } else {
                    PreferenceManager.setPurchaseProductId(dialogs.cardList.get(index - 1).getProductId());
                }
                return;
            }
            case 5: {
                // The button's current text picks the branch. "Collect" claims the reward, and any
                // other text starts the video.
                if ("Collect".contentEquals(DashboardDialogs.watchVideoButton.getText())) {
                    // scratched after the video: claim the amount picked for this card
                    DashboardDialogs.watchVideoButton.setEnabled(false);
                    dismiss(dialogs.scratchCardDialog);
                    ServerRequests.sendVideoReward("Scratch Card", AppState.pointHistory.get(index));
                    return;
                }
                // the reward video answer comes back through DashBoardActionHandler (isStarted)
                AppState.isStarted = true;
                dialogs.callback.show();
                dialogs.callback.setMessage("Video Loading...");
                AppState.resetGameFlags();
                return;
            }
            case 6: {
                // Clears the isStarted flag that the watch-video branch sets.
                AppState.isStarted = false;
                dismiss(dialogs.scratchCardDialog);
                return;
            }
            // Catches kind 7 and any other unlisted kind. Index 2 and above open the gems
            // converter.
            default: {
                dismiss(dialogs.winLossDialog);
                switch (index) {
                    case 0:
                        dialogs.showHouseOfLuck();
                        return;
                    case 1:
                        openScreen(MiniGame.class);
                        return;
                    default:
                        openScreen(GemsConverter.class);
                        return;
                }
            }
        }
    }

    /**
     * Does nothing for a null dialog or one already hidden, so branches can dismiss without
     * checking first.
     */
    private void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showLoader() {
        dialogs.callback.show();
        dialogs.callback.setMessage("Please Wait...");
    }

    /**
     * The dialog is already dismissed by the caller before the new screen slides in.
     */
    private void openScreen(Class<?> screen) {
        dialogs.activity.startActivity(new Intent(dialogs.activity, screen));
        dialogs.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
    }
}
