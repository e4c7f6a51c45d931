/*
 * Builds and shows the incoming challenge popup. The constructor captures the inviter, game and
 * reward values, and run() inflates challenge_dialog into the shared DialogUtils.menuDialog. It
 * then sizes every view, fills in the texts and the inviter's picture, and wires up the buttons.
 * Accept hands the game id, inviter id and bet to a MultiClickListener, reject hands the inviter
 * and game ids to a ContinueClickListener, and the no and close buttons share one fallback action.
 * After showing the dialog, it cancels whatever DialogUtils.autoCloseTimer held and stores a new
 * five-second ChallengeCountdownTimer there.
 */
package app.socket;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ActionClickListener3;
import app.util.AppState;
import app.util.FontHolder;

import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one challenge's display and game values and never changes them. Each call to run() builds
 * a fresh dialog, so running the same instance twice creates two dialogs and restarts the
 * countdown.
 */
public final class ChallengeDialog implements Runnable {
    public final boolean showChallengeTag;
    public final boolean showStarPlayer;
    /**
     * Shown in value_txt1 after PreferenceManager.formatNumber, while value2 goes into value_txt2
     * unformatted.
     */
    public final long value1;
    public final String value2;
    public final String msgText;
    public final String inviterName;
    public final String playerImageUrl;
    /**
     * Zero hides the whole gems row, and any other value, negative included, shows it with the
     * formatted count.
     */
    public final long gemCount;
    public final String gameId;
    public final String inviterId;
    /**
     * Read only by the accept button's MultiClickListener, together with gameId and inviterId.
     */
    public final int betAmount;

    /**
     * Does everything in one pass: create and configure the window, size every view, fill in the
     * data, attach the listeners, show the dialog, then start the countdown. It creates and shows
     * Android views, so it must run on the UI thread.
     */
    @Override
    public final void run() {
        boolean showChallengeTag = this.showChallengeTag;
        boolean showStarPlayer = this.showStarPlayer;
        long value1 = this.value1;
        String value2 = this.value2;
        String msgText = this.msgText;
        String inviterName = this.inviterName;
        String playerImageUrl = this.playerImageUrl;
        long gemCount = this.gemCount;
        String gameId = this.gameId;
        String inviterId = this.inviterId;
        int betAmount = this.betAmount;
        // The new dialog goes into the shared DialogUtils.menuDialog field and replaces whatever
        // reference was there. It is built on DialogUtils.appContext rather than on an activity.
        DialogUtils.menuDialog = new Dialog(DialogUtils.appContext, R.style.DialogTheme);
        // Feature id 1 is Window.FEATURE_NO_TITLE. Android only accepts it before setContentView
        // and throws if it is requested after content is set, so this order must stay.
        DialogUtils.menuDialog.requestWindowFeature(1);
        DialogUtils.menuDialog.setContentView(R.layout.challenge_dialog);
        // Not cancelable, so the back key and taps outside do not close it; only code that holds
        // menuDialog can dismiss it.
        DialogUtils.menuDialog.setCancelable(false);
        DialogUtils.menuDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Copies DialogUtils.currentActivity3 into DialogUtils.currentActivity; nothing later in
        // this method reads either field.
        DialogUtils.currentActivity = DialogUtils.currentActivity3;
        // Every size below is a design value converted by DialogUtils helpers. Horizontal lengths
        // go through screenScaler.scaleX, and heights and vertical margins through scaleForScreen
        // or scaleWidth.
        DialogUtils.menuDialog.findViewById(R.id.main_back_ch).setPadding(DialogUtils.screenScaler.scaleX(10), DialogUtils.scaleWidth(10), DialogUtils.screenScaler.scaleX(10), DialogUtils.scaleWidth(10));
        RelativeLayout.LayoutParams Paassparams = (RelativeLayout.LayoutParams) DialogUtils.menuDialog.findViewById(R.id.alert_bg).getLayoutParams();
        Paassparams.width = DialogUtils.screenScaler.scaleX(730);
        Paassparams.height = DialogUtils.scaleForScreen(431);
        TextView titleText = DialogUtils.menuDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams title_txt_param = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        title_txt_param.topMargin = DialogUtils.scaleForScreen(10);
        // COMPLEX_UNIT_PX makes the already scaled value count as raw pixels, so the system font
        // scale is not applied on top of it. Every text size in this method uses the same pattern.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(40.0f));
        titleText.setTypeface(FontHolder.boldTypeface);
        ImageView close = DialogUtils.menuDialog.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) close.getLayoutParams();
        closeParams.width = DialogUtils.scaleForScreen(60);
        closeParams.height = DialogUtils.scaleForScreen(60);
        closeParams.topMargin = DialogUtils.scaleForScreen(8);
        closeParams.rightMargin = DialogUtils.screenScaler.scaleX(10);
        RelativeLayout.LayoutParams userRelParams = (RelativeLayout.LayoutParams) DialogUtils.menuDialog.findViewById(R.id.user_rel).getLayoutParams();
        userRelParams.bottomMargin = DialogUtils.scaleForScreen(20);
        RelativeLayout.LayoutParams userFrmParams = (RelativeLayout.LayoutParams) DialogUtils.menuDialog.findViewById(R.id.bg_user_frm).getLayoutParams();
        userFrmParams.width = DialogUtils.scaleForScreen(110);
        userFrmParams.height = DialogUtils.scaleForScreen(110);
        CircleImageView userImage = DialogUtils.menuDialog.findViewById(R.id.player_img);
        FrameLayout.LayoutParams userImageParams = (FrameLayout.LayoutParams) userImage.getLayoutParams();
        userImageParams.width = DialogUtils.scaleWidth(104);
        userImageParams.height = DialogUtils.scaleWidth(104);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) DialogUtils.menuDialog.findViewById(R.id.txt_lin).getLayoutParams();
        linearParams.leftMargin = DialogUtils.screenScaler.scaleX(20);
        TextView name_txt = DialogUtils.menuDialog.findViewById(R.id.player_name_inviter);
        name_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(28.0f));
        name_txt.setTypeface(FontHolder.boldTypeface);
        TextView msgTextView = DialogUtils.menuDialog.findViewById(R.id.msg_txt);
        msgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(24.0f));
        msgTextView.setTypeface(FontHolder.boldTypeface);
        RelativeLayout.LayoutParams bgRelparams = (RelativeLayout.LayoutParams) DialogUtils.menuDialog.findViewById(R.id.bg_rel).getLayoutParams();
        bgRelparams.width = DialogUtils.screenScaler.scaleX(459);
        bgRelparams.height = DialogUtils.scaleForScreen(90);
        bgRelparams.bottomMargin = DialogUtils.scaleForScreen(20);
        TextView txtTitle1 = DialogUtils.menuDialog.findViewById(R.id.value_title_txt1);
        txtTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(28.0f));
        txtTitle1.setTypeface(FontHolder.boldTypeface);
        TextView txtValue1 = DialogUtils.menuDialog.findViewById(R.id.value_txt1);
        txtValue1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(28.0f));
        txtValue1.setTypeface(FontHolder.boldTypeface);
        LinearLayout lin_gems = DialogUtils.menuDialog.findViewById(R.id.gems_lin);
        LinearLayout.LayoutParams plusparams = (LinearLayout.LayoutParams) DialogUtils.menuDialog.findViewById(R.id.plus_icon).getLayoutParams();
        plusparams.width = DialogUtils.scaleWidth(20);
        plusparams.height = DialogUtils.scaleWidth(20);
        plusparams.leftMargin = DialogUtils.screenScaler.scaleX(5);
        plusparams.rightMargin = DialogUtils.screenScaler.scaleX(5);
        LinearLayout.LayoutParams gemparams = (LinearLayout.LayoutParams) DialogUtils.menuDialog.findViewById(R.id.gems_icon).getLayoutParams();
        gemparams.width = DialogUtils.scaleWidth(36);
        gemparams.height = DialogUtils.scaleWidth(30);
        gemparams.topMargin = DialogUtils.scaleWidth(3);
        gemparams.rightMargin = DialogUtils.screenScaler.scaleX(5);
        TextView txt_gems = DialogUtils.menuDialog.findViewById(R.id.gems_value);
        txt_gems.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(28.0f));
        txt_gems.setTypeface(FontHolder.boldTypeface);
        TextView textView5 = DialogUtils.menuDialog.findViewById(R.id.value_title_txt2);
        textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(28.0f));
        textView5.setTypeface(FontHolder.boldTypeface);
        TextView txtValue2 = DialogUtils.menuDialog.findViewById(R.id.value_txt2);
        txtValue2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(28.0f));
        txtValue2.setTypeface(FontHolder.boldTypeface);
        ImageView challengeTag = DialogUtils.menuDialog.findViewById(R.id.challenge_tag);
        RelativeLayout.LayoutParams challengeTagParams = (RelativeLayout.LayoutParams) challengeTag.getLayoutParams();
        challengeTagParams.width = DialogUtils.scaleForScreen(86);
        challengeTagParams.height = DialogUtils.scaleForScreen(89);
        challengeTagParams.leftMargin = DialogUtils.screenScaler.scaleX(30);
        challengeTagParams.topMargin = DialogUtils.scaleForScreen(28);
        // The challenge tag shows only when showChallengeTag is true and showStarPlayer is false.
        // With both true, the star-player banner set further down shows instead; with both false,
        // neither shows.
        challengeTag.setVisibility(showChallengeTag && !showStarPlayer ? View.VISIBLE : View.GONE);
        TextView btn_yes = DialogUtils.menuDialog.findViewById(R.id.alert_yes);
        TextView btn_reject = DialogUtils.menuDialog.findViewById(R.id.alert_reject);
        TextView btn_no = DialogUtils.menuDialog.findViewById(R.id.alert_no);
        LinearLayout.LayoutParams yesparams = (LinearLayout.LayoutParams) btn_yes.getLayoutParams();
        yesparams.width = DialogUtils.screenScaler.scaleX(168);
        // Height comes straight from the screen width with integer division. On a 1080-pixel
        // screen, 73 * 1080 / 720 = 109.5, truncated to 109; on a 720-pixel screen it is exactly
        // 73. Multiplying first keeps the result from collapsing to 0, which 73 / 720 alone would
        // give.
        yesparams.height = 73 * AppState.screenWidth / 720;
        yesparams.topMargin = DialogUtils.scaleWidth(6);
        btn_yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(32.0f));
        btn_yes.setTypeface(FontHolder.boldTypeface);
        btn_yes.setPadding(0, 0, 0, DialogUtils.screenScaler.scaleY(10));
        LinearLayout.LayoutParams rejectparams = (LinearLayout.LayoutParams) btn_reject.getLayoutParams();
        // Reject and no are wider than yes (183 against 168 design units) and each carries a
        // 30-unit left margin that yes does not have.
        rejectparams.width = DialogUtils.screenScaler.scaleX(183);
        rejectparams.height = 73 * AppState.screenWidth / 720;
        rejectparams.leftMargin = DialogUtils.screenScaler.scaleX(30);
        rejectparams.topMargin = DialogUtils.scaleWidth(6);
        btn_reject.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(32.0f));
        btn_reject.setTypeface(FontHolder.boldTypeface);
        btn_reject.setPadding(0, 0, 0, DialogUtils.screenScaler.scaleY(10));
        LinearLayout.LayoutParams noparams = (LinearLayout.LayoutParams) btn_no.getLayoutParams();
        noparams.width = DialogUtils.screenScaler.scaleX(183);
        noparams.height = 73 * AppState.screenWidth / 720;
        noparams.leftMargin = DialogUtils.screenScaler.scaleX(30);
        noparams.topMargin = DialogUtils.scaleWidth(6);
        btn_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(32.0f));
        btn_no.setTypeface(FontHolder.boldTypeface);
        btn_no.setPadding(0, 0, 0, DialogUtils.screenScaler.scaleY(10));
        // Data is filled in only after all the sizing. value1 and later gemCount go through
        // PreferenceManager.formatNumber, while value2, the message and the inviter name are shown
        // exactly as given.
        txtValue1.setText(PreferenceManager.formatNumber(value1));
        txtValue2.setText(value2);
        msgTextView.setText(msgText);
        name_txt.setText(inviterName);
        // Glide resolves the URL through AppState.resolveUrl and loads the picture asynchronously,
        // so the circle image can stay empty until the load finishes. The request is bound to the
        // application context.
        Glide.with(DialogUtils.appContext).load(AppState.resolveUrl(playerImageUrl)).into(userImage);
        ImageView star_player = DialogUtils.menuDialog.findViewById(R.id.star_player);
        RelativeLayout.LayoutParams starplayerparams = (RelativeLayout.LayoutParams) star_player.getLayoutParams();
        starplayerparams.width = DialogUtils.screenScaler.scaleX(261);
        starplayerparams.height = DialogUtils.scaleWidth(63);
        starplayerparams.topMargin = DialogUtils.scaleWidth(50);
        star_player.setVisibility(showStarPlayer ? View.VISIBLE : View.GONE);
        // Zero gems sets the row to GONE, but the count text is still set on the next line.
        lin_gems.setVisibility(gemCount != 0L ? View.VISIBLE : View.GONE);
        txt_gems.setText(PreferenceManager.formatNumber(gemCount));
        // Accept takes gameId, inviterId, betAmount in that order, while reject takes inviterId
        // before gameId; keep each listener's own argument order when editing these calls.
        btn_yes.setOnClickListener(new MultiClickListener(gameId, inviterId, betAmount));
        btn_reject.setOnClickListener(new ContinueClickListener(inviterId, gameId));
        // No and the close icon share the single static fallbackAction, so both react the same way
        // to a tap.
        btn_no.setOnClickListener(ActionClickListener3.fallbackAction);
        close.setOnClickListener(ActionClickListener3.fallbackAction);

        // An IllegalStateException from showing is printed and swallowed, so the countdown below
        // is still started even if the dialog did not appear.
        try {
            PreferenceManager.showDialog(DialogUtils.menuDialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // A timer stored by an earlier run is cancelled before the field is overwritten, so it is
        // not left running once its reference is lost.
        if (DialogUtils.autoCloseTimer != null) {
            DialogUtils.autoCloseTimer.cancel();
        }

        // 5000 ms with 1000 ms steps gives five ticks. The started timer is kept in the shared
        // field so the next run, or other code, can cancel it.
        DialogUtils.autoCloseTimer = new ChallengeCountdownTimer(5000L, 1000L).start();

    }

    /**
     * Only stores the eleven values; nothing is read or built until run() executes.
     */
    public ChallengeDialog(boolean showChallengeTag, boolean showStarPlayer, long value1, String value2, String msgText, String inviterName, String playerImageUrl, long gemCount, String gameId, String inviterId, int betAmount) {
        this.showChallengeTag = showChallengeTag;
        this.showStarPlayer = showStarPlayer;
        this.value1 = value1;
        this.value2 = value2;
        this.msgText = msgText;
        this.inviterName = inviterName;
        this.playerImageUrl = playerImageUrl;
        this.gemCount = gemCount;
        this.gameId = gameId;
        this.inviterId = inviterId;
        this.betAmount = betAmount;
    }
}
