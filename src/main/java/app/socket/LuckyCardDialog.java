/*
 * A Runnable that, when run, either asks the server to start play at once or shows a
 * non-cancelable offer dialog in one of two looks, set by the mode. The constructor only captures
 * the game arguments, the previous dialog and the context. `run` does nothing while the shared
 * `DialogUtils.alertDialog2` is showing or `AppState.isBlindBid` is false. If the first-run flag
 * is cleared or the mode is 3, it sends a start request and returns. Otherwise it builds the
 * dialog, stores it in that shared field, and wires the close icon and the video controls to
 * separate listeners.
 */
package app.socket;

import static app.socket.DialogUtils.scaleWidth;
import static app.socket.DialogUtils.screenScaler;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppState;
import app.util.FontHolder;

import com.callalin.Activity.ResultScreen;
import com.callalin.R;

/**
 * Meant to be posted or run once per offer; all inputs are fixed at construction, so a new
 * instance is needed for different game arguments.
 */
public final class LuckyCardDialog implements Runnable {
    /**
     * Mode 1 shows the tracker image and its texts; mode 2 shows the three card images; mode 3
     * never builds the dialog, because the direct-start path handles it.
     */
    public final int mode;
    public final String gameName;
    public final long value;
    public final long extra;
    public final int count;
    /**
     * Dismissed after a direct play request, and also passed on to the close-icon listener; may be
     * null.
     */
    public final Dialog previousDialog;
    public final Context context;

    public LuckyCardDialog(int mode, String gameName, long value, long extra, int count, Dialog previousDialog, Context context) {
        this.mode = mode;
        this.gameName = gameName;
        this.value = value;
        this.extra = extra;
        this.count = count;
        this.previousDialog = previousDialog;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String gameName = this.gameName;
        long value = this.value;
        long extra = this.extra;
        int count = this.count;
        Dialog previousDialog = this.previousDialog;
        Context context = this.context;
        boolean isPendingtemp,isSoundPlaying;
        // Reusing the one static dialog field as a guard keeps repeated runs from stacking a
        // second offer on top of a visible one.
        if(!(DialogUtils.alertDialog2!=null && DialogUtils.alertDialog2.isShowing())){

            if (AppState.isBlindBid) {
                try {
                    // Mode 3 or not the first run: start the game directly instead of offering the card
                    if (!AppState.isFirstRun || mode == 3) {
                        // When a result screen instance exists and a room id is known, only a
                        // new-round request for that room is sent. That branch returns without the
                        // play request and without dismissing previousDialog.
                        if(ResultScreen.instance!=null && !AppState.lastRoomId.equals("")) {
                            ServerRequests.sendStartNewRound(AppState.lastRoomId);
                            return;
                        }
                        // The empty message 1069 goes to the UI handler, when one is set, before
                        // the full play request is sent with the captured arguments.
                        if (AppState.uiHandler != null)
                            AppState.uiHandler.sendEmptyMessage(1069);
                        ServerRequests.sendPlayGameFull(gameName,value,extra,count);
                        if(previousDialog!=null && previousDialog.isShowing()) {
                            previousDialog.dismiss();
                        }
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
                isPendingtemp = AppState.isPurchasePending;
                isSoundPlaying = AppState.isSoundPlaying;
                // Stored in the shared static field so the showing check at the top of `run` sees
                // this dialog on later runs.
                DialogUtils.alertDialog2 = new android.app.Dialog(context, R.style.DialogTheme);

                DialogUtils.alertDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DialogUtils.alertDialog2.setContentView(R.layout.lucky_card);
                // With cancel disabled, the back key and outside taps do not close the offer; it
                // closes only through the listeners attached below.
                DialogUtils.alertDialog2.setCancelable(false);
                DialogUtils.alertDialog2.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                // Every size is given in fixed design units and scaled to the screen. Widths use
                // `screenScaler.scaleX`, heights mostly use `scaleWidth`, and text sizes use
                // `scaleTextSize` in pixels.
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) DialogUtils.alertDialog2.findViewById(R.id.alert_bg).getLayoutParams();
                param.width = DialogUtils.screenScaler.scaleX(730);
                param.height = scaleWidth(431);

                TextView title = (TextView) DialogUtils.alertDialog2.findViewById(R.id.alert_title);
                RelativeLayout.LayoutParams paramsTitle = (RelativeLayout.LayoutParams) title.getLayoutParams();
                paramsTitle.topMargin = scaleWidth(10);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(40));
                title.setTypeface(FontHolder.boldTypeface);
                title.setText(mode==1?"Left Card Tracker?":"Lucky Card?");

                TextView sloganMsg = (TextView) DialogUtils.alertDialog2.findViewById(R.id.slogan_msg);
                sloganMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(24));
                sloganMsg.setTypeface(FontHolder.boldTypeface);
                sloganMsg.setText(mode==1?"All Thrown cards display real time.":"You will get this 3 cards in next game.");

                ImageView alertClose = (ImageView) DialogUtils.alertDialog2.findViewById(R.id.alert_close);
                RelativeLayout.LayoutParams param6 = (RelativeLayout.LayoutParams) alertClose.getLayoutParams();
                param6.width = param6.height = scaleWidth(60);
                param6.rightMargin = screenScaler.scaleX(10);
                param6.topMargin =  scaleWidth(10);
                ImageView trackerImg = (ImageView) DialogUtils.alertDialog2.findViewById(R.id.tracker_img);
                LinearLayout.LayoutParams param7 = (LinearLayout.LayoutParams) trackerImg.getLayoutParams();
                param7.width= screenScaler.scaleX(465);
                param7.height= scaleWidth(227);
                param7.rightMargin = screenScaler.scaleX(10);
                param7.bottomMargin = scaleWidth(5);
                ImageView card1 = (ImageView) DialogUtils.alertDialog2.findViewById(R.id.card1);
                LinearLayout.LayoutParams param8 = (LinearLayout.LayoutParams) card1.getLayoutParams();
                param8.width= screenScaler.scaleX(148);
                param8.height= scaleWidth(196);
                param8.topMargin = scaleWidth(14);
                ImageView card2 = (ImageView) DialogUtils.alertDialog2.findViewById(R.id.card2);
                LinearLayout.LayoutParams param9 = (LinearLayout.LayoutParams) card2.getLayoutParams();
                param9.width= screenScaler.scaleX(148);
                param9.height= scaleWidth(196);
                // A negative left margin makes each card overlap the one before it by 60 scaled
                // units, fanning the three 148-unit-wide cards.
                param9.leftMargin = screenScaler.scaleX(-60);
                ImageView card3 = (ImageView) DialogUtils.alertDialog2.findViewById(R.id.card3);
                LinearLayout.LayoutParams param10 = (LinearLayout.LayoutParams) card3.getLayoutParams();
                param10.width= screenScaler.scaleX(148);
                param10.height= scaleWidth(196);
                param10.topMargin = scaleWidth(14);
                param10.leftMargin = screenScaler.scaleX(-60);
                LinearLayout videoLin = (LinearLayout) DialogUtils.alertDialog2.findViewById(R.id.video_lin);
                RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) videoLin.getLayoutParams();
                param1.width = screenScaler.scaleX(188);
                param1.height = scaleWidth(72);
                param1.bottomMargin = scaleWidth(10);
                ImageView videoIcon = (ImageView) DialogUtils.alertDialog2.findViewById(R.id.video_icon);
                LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) videoIcon.getLayoutParams();
                param2.width = screenScaler.scaleX(64);
                param2.height = scaleWidth(58);
                TextView txt = (TextView) DialogUtils.alertDialog2.findViewById(R.id.txt);
                LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) txt.getLayoutParams();
                param3.leftMargin = screenScaler.scaleX(6);
                param3.bottomMargin = scaleWidth(4);
                txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(24));
                txt.setTypeface(FontHolder.boldTypeface);

                // Set on every dialog build: true in mode 1, false for any other mode that reaches
                // this point.
                AppState.isTimeoutWarned = mode == 1;

                // One listener instance, built from the mode, serves the video row, its icon and
                // its label, so tapping any of the three acts the same.
                ModeClickListener clickListener = new ModeClickListener(mode);

                // The close icon gets the same mode, context, game arguments and previous dialog
                // that this runnable captured.
                alertClose.setOnClickListener(new ResultClickListener(mode, context, gameName, value, extra, count, previousDialog));

                videoLin.setOnClickListener(clickListener);
                videoIcon.setOnClickListener(clickListener);
                txt.setOnClickListener(clickListener);

                // Only mode 1 shows the tracker image and only mode 2 shows the cards; any other
                // mode shows neither.
                trackerImg.setVisibility(mode==1?View.VISIBLE:View.GONE);
                card1.setVisibility(mode==2?View.VISIBLE:View.GONE);
                card2.setVisibility(mode==2?View.VISIBLE:View.GONE);
                card3.setVisibility(mode==2?View.VISIBLE:View.GONE);
                startShakeAnimation(videoIcon);

                // In mode 2 the card images come from the first three entries of
                // `AppState.bannedWords`, each turned into a drawable id by
                // `DialogUtils.getCardDrawableId`. If the list is empty, the cards keep their
                // layout backgrounds.
                if((mode==2) && AppState.bannedWords.size()!=0) {
                    card1.setBackgroundResource(DialogUtils.getCardDrawableId(AppState.bannedWords.get(0),context));
                    card2.setBackgroundResource(DialogUtils.getCardDrawableId(AppState.bannedWords.get(1),context));
                    card3.setBackgroundResource(DialogUtils.getCardDrawableId(AppState.bannedWords.get(2),context));
                }

                // Shown only after every view is sized, texted and wired, so the entry animation
                // plays on the finished layout.
                DialogUtils.alertDialog2.show();
            }
        }

    }

    /**
     * Delegates to the shared helper; used here on the video icon.
     */
    private static void startShakeAnimation(ImageView view) {
        DialogUtils.startShakeAnimation(view);
    }
}
