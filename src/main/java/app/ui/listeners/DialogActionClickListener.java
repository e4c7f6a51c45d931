/*
 * One click handler serves five dialog buttons; the constructor used fixes mode and what target,
 * first and second hold, and onClick casts them back by mode. Modes 0 to 3 act on
 * DashboardDialogs: a generic alert's action button, a purchase button that launches a Play
 * Billing flow, hiding a selectable overlay, and closing the VIP unlock dialog. Mode 4 closes the
 * Playing wait dialog. Modes 2 to 4 also clear any running animation on the image views they were
 * given.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ResultScreen;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.PlayerInfo2;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only the constructors set it, to a value from 0 to 4.
     */
    public final int mode;
    /**
     * Owner object that each branch casts back: DashboardDialogs for modes 0 to 3, Playing for
     * mode 4.
     */
    public final Object target;
    /**
     * Per-mode payloads whose types depend on mode, such as the action label and message for mode
     * 0, or two image arrays for mode 3.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        // Loop counter, used only by mode 3.
        int i = 0;
        switch (mode) {
            // Mode 0: the button's action label is matched first, and the dialog message is tested
            // only when no label matches.
            case 0: {
                DashboardDialogs dialogs = (DashboardDialogs) target;
                String action = (String) first;
                String message = (String) second;
                dialogs.albumRepository.playClick();

                if (action.equals("UPDATE")) {
                    Activity activity = dialogs.activity;
                    AppState.openPlayStore(activity, activity.getPackageName());
                } else if (action.equals("Mini Game")) {
                    dialogs.activity.startActivity(new Intent(dialogs.activity, MiniGame.class));
                    dialogs.activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                    Dialog dialog = dialogs.houseDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogs.houseDialog.dismiss();
                    }
                } else if (action.equals("Yeah,Sure")) {
                    dialogs.callback.show();
                    dialogs.callback.setMessage(dialogs.activity.getString(R.string.loader_msg));
                    // Marks the booster as ending and shows the loader, then sends STOPC with the
                    // selected booster's card name.
                    DashBoard.isBoosterEnding = true;
                    String cardName = dialogs.dashBoard.selectedBooster.getName();
                    try {
                        JSONObject object = new JSONObject();
                        JSONObject data = new JSONObject();
                        data.put("cardname", cardName);
                        object.put("en", "STOPC");
                        object.put("data", data);
                        DialogUtils.sendData(object, "STOPC");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (action.equals("Join")) {
                    dialogs.callback.show();
                    dialogs.callback.setMessage("Please Wait.");
                    ServerRequests.sendSpinGameStatus();
                } else if (message.equals(dialogs.activity.getString(R.string.video_load_err)) && AppState.isTimeoutWarned) {
                    AppState.isTimeoutWarned = false;
                    Dialog dialog = DialogUtils.alertDialog2;
                    if (dialog != null && dialog.isShowing()) {
                        DialogUtils.alertDialog2.dismiss();
                    }

                    // Code 1221 goes to the result screen's handler when one exists, and the
                    // return there skips the alert dismissal at the end; otherwise it goes to the
                    // dashboard handler and the boot dialog is closed.
                    Handler resultHandler = ResultScreen.resultHandler;
                    if (resultHandler != null) {
                        resultHandler.sendEmptyMessage(1221);
                        return;
                    }
                    DashBoard.uiHandler.sendEmptyMessage(1221);
                    Dialog bootDialog = dialogs.dashBoard.bootDialog;
                    if (bootDialog != null && bootDialog.isShowing()) {
                        dialogs.dashBoard.bootDialog.dismiss();
                    }
                } else if (message.equals(dialogs.activity.getString(R.string.video_load_err)) && AppState.isSoundPlaying) {
                    AppState.isSoundPlaying = false;
                    Dialog dialog = DialogUtils.alertDialog2;
                    if (dialog != null && dialog.isShowing()) {
                        DialogUtils.alertDialog2.dismiss();
                    }

                    // Code 1218 is sent only when the result screen handler exists; without it
                    // nothing is sent.
                    Handler resultHandler = ResultScreen.resultHandler;
                    if (resultHandler != null) {
                        resultHandler.sendEmptyMessage(1218);
                    }
                } else if (action.equalsIgnoreCase("Got-it")) {
                    DialogUtils.showEventDialog(dialogs.activity, false, "");
                }

                // Reached by every mode 0 path except the result-handler return above, including
                // labels that match no branch.
                dialogs.alertDialog.dismiss();
                return;
            }
            // Mode 1: a paid offer button; a tap within one second of dialogs.lastTapTime is
            // ignored, and lastTapTime is only moved by accepted taps.
            case 1: {
                DashboardDialogs dialogs = (DashboardDialogs) target;
                ProductDetails offer = (ProductDetails) first;
                PlayerInfo2 player = (PlayerInfo2) second;
                if (SystemClock.elapsedRealtime() - dialogs.lastTapTime < 1000L) {
                    return;
                }

                dialogs.lastTapTime = SystemClock.elapsedRealtime();
                dialogs.albumRepository.playClick();
                // With no product details there is nothing to bill, so an exception log is sent
                // and an error alert is shown instead.
                if (offer == null) {
                    ServerRequests.sendExceptionLog(dialogs.activity, ">>DashbordDialog ", "onclick-offer", null);
                    dialogs.showAlertDialog(dialogs.activity.getString(R.string.error), dialogs.activity.getString(R.string.google_err), dialogs.activity.getString(R.string.btn_ok), "");
                } else {
                    // Wraps the single offer in a one-item params list for the billing flow.
                    BillingFlowParams.ProductDetailsParams[] productParams = new BillingFlowParams.ProductDetailsParams[1];
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParamsBuilder.setProductDetails(offer);
                    productParams[0] = productParamsBuilder.build();
                    List<BillingFlowParams.ProductDetailsParams> paramsList = Arrays.asList(productParams);
                    BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                    flowParamsBuilder.setProductDetailsParamsList(paramsList);
                    BillingFlowParams flowParams = flowParamsBuilder.build();
                    // Response code 0 is the billing library's OK; any other code shows the Play
                    // Store error alert.
                    if (DashBoard.billingClient.launchBillingFlow(dialogs.activity, flowParams).getResponseCode() != 0) {
                        dialogs.showAlertDialog("ERROR",
                                "There is Some issue in Your Device data can't be loaded from Google Play Store. Make Sure Google Play store is installed.",
                                "OK", "");
                    } else {
                        // After a successful launch the player's product id is saved and the
                        // offer's one-time formatted price is stored in DashBoard.pendingToken.
                        PreferenceManager.setPurchaseProductId(player.getProductId());
                        DashBoard.pendingToken = offer.getOneTimePurchaseOfferDetails().getFormattedPrice();
                    }
                }
                return;
            }
            // Mode 2: hides the frame and stops the image animation only when canSelect is true
            // and enabled is false; otherwise the click does nothing, not even the click sound.
            case 2: {
                DashboardDialogs dialogs = (DashboardDialogs) target;
                FrameLayout frameLayout = (FrameLayout) first;
                ImageView imageView = (ImageView) second;
                if (dialogs.canSelect && !dialogs.enabled) {
                    dialogs.albumRepository.playClick();
                    frameLayout.setVisibility(View.GONE);
                    if (imageView.getAnimation() != null) {
                        imageView.clearAnimation();
                    }
                }

                return;
            }
            // Mode 3: closes the VIP unlock dialog, then clears animations pairwise; images must
            // be at least as long as thumbs, since both are indexed by the same i.
            case 3: {
                DashboardDialogs dialogs = (DashboardDialogs) target;
                ImageView[] thumbs = (ImageView[]) first;
                ImageView[] images = (ImageView[]) second;
                dialogs.vipUnlockDialog.dismiss();
                for (; i < thumbs.length; i++) {
                    if (images[i].getAnimation() != null) {
                        images[i].clearAnimation();
                    }

                    if (thumbs[i].getAnimation() != null) {
                        thumbs[i].clearAnimation();
                    }
                }
                return;
            }
            // Mode 4 and any other mode value: plays a click, closes Playing's wait dialog and
            // stops both image animations.
            default: {
                Playing playing = (Playing) target;
                ImageView imageView = (ImageView) first;
                ImageView imageView2 = (ImageView) second;
                playing.gameController.playClick();
                playing.waitDialog.dismiss();
                if (imageView.getAnimation() != null) {
                    imageView.clearAnimation();
                }

                if (imageView2.getAnimation() != null) {
                    imageView2.clearAnimation();
                }
                return;
            }
        }
    }

    /**
     * Mode 0: data is the action label and name the dialog message that onClick compares.
     */
    public DialogActionClickListener(DashboardDialogs dialog, final String data, final String name) {
        mode = 0;
        target = dialog;
        first = data;
        second = name;
    }

    /**
     * Mode 1: offer is billed; player supplies the product id saved after launch.
     */
    public DialogActionClickListener(DashboardDialogs dialog, final ProductDetails offer, final PlayerInfo2 player) {
        mode = 1;
        target = dialog;
        first = offer;
        second = player;
    }

    /**
     * Mode 2: the frame to hide and the image whose animation is cleared.
     */
    public DialogActionClickListener(DashboardDialogs dialog, final FrameLayout frameLayout, final ImageView imageView) {
        mode = 2;
        target = dialog;
        first = frameLayout;
        second = imageView;
    }

    /**
     * Mode 3: two parallel arrays of image views whose animations are cleared.
     */
    public DialogActionClickListener(DashboardDialogs dialog, final ImageView[] thumbs, final ImageView[] images) {
        mode = 3;
        target = dialog;
        first = thumbs;
        second = images;
    }

    /**
     * Mode 4: the two image views cleared when the wait dialog closes.
     */
    public DialogActionClickListener(Playing playing, final ImageView imageView, final ImageView imageView2) {
        mode = 4;
        target = playing;
        first = imageView;
        second = imageView2;
    }
}
