/*
 * Builds and shows a non-cancelable reward dialog from one layout that holds two alternative
 * panels: a plain XP-for-video panel and a "special" panel that offers a game mode or feature.
 * run() inflates the layout into the static DialogUtils.exitDialog, sizes every view from fixed
 * design values through screenScaler.scaleX and scaleWidth, attaches click listeners and fills
 * texts from the AppState counters dealIndex, passCount and winCount. It then shows exactly one
 * panel based on the special flag and, for the special panel, picks title and art by matching
 * gameMode. The constructor only stores its arguments, so all this work and all AppState reads
 * happen when run() is called.
 */
package app.socket;

import static app.socket.DialogUtils.scaleWidth;
import static app.socket.DialogUtils.screenScaler;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.NoteClickActions;
import app.ui.listeners.ActionClickListener3;
import app.util.AppState;
import app.util.FontHolder;

import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;

public final class XpRewardDialog implements Runnable {
    /**
     * Used through the local copy in run() only by the "Central Museum" case, to read a string
     * resource.
     */
    public final Activity activity;
    /**
     * Matched exactly and case-sensitively against the switch labels in run(), and also inserted
     * twice into the unlock_bet_title string.
     */
    public final String gameMode;
    /**
     * True shows the special_back panel and runs the gameMode switch; false shows the plain
     * background panel and skips the switch.
     */
    public final boolean special;

    /**
     * Stores the three values without validating them; nothing is built until run().
     */
    public XpRewardDialog(Activity activity, String gameMode, boolean special) {

        this.activity = activity;
        this.gameMode = gameMode;
        this.special = special;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        String gameMode = this.gameMode;
        boolean special = this.special;
        TranslateAnimation mAnimation;
        // Every later view lookup and the final show() go through this static field, so it must be
        // assigned before anything else; the new Dialog replaces whatever reference the field held
        // before.
        DialogUtils.exitDialog = new Dialog(activity, R.style.DialogTheme);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the feature is requested.
        DialogUtils.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogUtils.exitDialog.setContentView(R.layout.xp_reward_dialog);
        // With cancel disabled, Back and outside taps do nothing, so the dialog closes only
        // through the listeners attached to close, closeXp and the buttons.
        DialogUtils.exitDialog.setCancelable(false);
        DialogUtils.exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        RelativeLayout bg = (RelativeLayout) DialogUtils.exitDialog.findViewById(R.id.background);
        // The cast assumes the background's parent in the layout is a FrameLayout; changing that
        // parent type makes this line throw ClassCastException. Widths generally go through
        // screenScaler.scaleX, heights and vertical margins through scaleWidth.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) bg.getLayoutParams();
        param.width = screenScaler.scaleX(676);
        param.height = scaleWidth(466);
        TextView title_reward = (TextView) DialogUtils.exitDialog.findViewById(R.id.title_txt);
        RelativeLayout.LayoutParams param8 = (RelativeLayout.LayoutParams) title_reward.getLayoutParams();
        param8.topMargin = scaleWidth(18);
        // COMPLEX_UNIT_PX makes the already scaled value the final pixel size, so Android does not
        // apply density scaling to it a second time.
        title_reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(40));
        title_reward.setTypeface(FontHolder.boldTypeface);
        ImageView close = (ImageView) DialogUtils.exitDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams param0 = (RelativeLayout.LayoutParams) close.getLayoutParams();
        // Both sides use scaleWidth with the same value, so the close icon stays square whatever
        // the screen's aspect ratio.
        param0.width=param0.height=scaleWidth(68);
        param0.rightMargin=screenScaler.scaleX(20);
        View centerLin = DialogUtils.exitDialog.findViewById(R.id.center_linear);
        RelativeLayout.LayoutParams param7 = (RelativeLayout.LayoutParams) centerLin.getLayoutParams();
        param7.width=screenScaler.scaleX(640);
        param7.height=scaleWidth(300);
        param7.topMargin = scaleWidth(10);
        TextView title2 = (TextView) DialogUtils.exitDialog.findViewById(R.id.title_reward);
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) title2.getLayoutParams();
        param1.width = screenScaler.scaleX(600);
        title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(26));
        title2.setTypeface(FontHolder.boldTypeface);
        View xpIcon = DialogUtils.exitDialog.findViewById(R.id.xp_icon);
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) xpIcon.getLayoutParams();
        param2.width = screenScaler.scaleX(334);
        param2.height = scaleWidth(216);
        // The equal negative top and bottom margins let the XP icon spill 25 scaled units over its
        // neighbours without growing its row.
        param2.topMargin = scaleWidth(-25);
        param2.bottomMargin = scaleWidth(-25);
        TextView earnXpTxt = (TextView) DialogUtils.exitDialog.findViewById(R.id.earn_xp_txt);
        RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) earnXpTxt.getLayoutParams();
        param3.width = screenScaler.scaleX(150);
        param3.height = scaleWidth(41);
        param3.bottomMargin = scaleWidth(7);
        earnXpTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(28));
        earnXpTxt.setTypeface(FontHolder.boldTypeface);
        // AppState.dealIndex is read here as the XP amount; it is also used in the special panel's
        // double-gold text, so all three labels show the same number.
        earnXpTxt.setText("Get "+AppState.dealIndex+" XP");
        title2.setText("Get "+AppState.dealIndex+" XP by watch video. It will help you to faster level up.");
        // The plain panel's close button and the special panel's closeXp button use different
        // listeners, so which panel is visible decides what closing does.
        close.setOnClickListener(MultiActionClickListener.RESET_GAME_STATE);
        LinearLayout btnLin = (LinearLayout) DialogUtils.exitDialog.findViewById(R.id.btn_lin);
        RelativeLayout.LayoutParams param4 = (RelativeLayout.LayoutParams) btnLin.getLayoutParams();
        param4.width = screenScaler.scaleX(230);
        param4.height = scaleWidth(70);
        param4.bottomMargin = scaleWidth(10);
        ImageView btnImg = (ImageView) DialogUtils.exitDialog.findViewById(R.id.ic_video);
        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) btnImg.getLayoutParams();
        param5.leftMargin = screenScaler.scaleX(-15);
        param5.width=screenScaler.scaleX(68);
        param5.height=scaleWidth(66);
        TextView txt = (TextView) DialogUtils.exitDialog.findViewById(R.id.txt);
        LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) txt.getLayoutParams();
        param6.bottomMargin = scaleWidth(6);
        param6.rightMargin = screenScaler.scaleX(10);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(26));
        txt.setTypeface(FontHolder.boldTypeface);

        // Tapping the watch-video row on the plain panel goes to ActionClickListener3.timerAction.
        btnLin.setOnClickListener(ActionClickListener3.timerAction);
        // Moves the icon from its place to scaleWidth(-10) on the Y axis, that is upward. With
        // REVERSE, INFINITE repeats and a 1000 ms duration it goes up in one second, back down in
        // the next, and loops until the view is detached. fillAfter false leaves no offset once
        // the animation stops.
        mAnimation = new TranslateAnimation(0, 0, 0, DialogUtils.scaleWidth(-10));
        mAnimation.setInterpolator(new BounceInterpolator());
        mAnimation.setDuration(1000);
        mAnimation.setFillAfter(false);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        btnImg.startAnimation(mAnimation);
        // From here the views belong to the special panel. They are sized even when special is
        // false, because both panels live in the same inflated layout.
        RelativeLayout specialBg = (RelativeLayout) DialogUtils.exitDialog.findViewById(R.id.special_back);
        FrameLayout.LayoutParams param9 = (FrameLayout.LayoutParams) specialBg.getLayoutParams();
        param9.width=screenScaler.scaleX(780);
        param9.height=scaleWidth(501);
        TextView title3 = (TextView) DialogUtils.exitDialog.findViewById(R.id.title);
        RelativeLayout.LayoutParams param10 = (RelativeLayout.LayoutParams) title3.getLayoutParams();
        param10.topMargin = scaleWidth(20);
        // Bottom padding reserves 20 scaled units under the title text inside its own bounds, on
        // top of the top margin set above.
        title3.setPadding(0, 0, 0, DialogUtils.scaleWidth(20));
        title3.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(32));
        title3.setTypeface(FontHolder.boldTypeface);
        ImageView closeXp = (ImageView) DialogUtils.exitDialog.findViewById(R.id.close_xpd);
        RelativeLayout.LayoutParams param11 = (RelativeLayout.LayoutParams) closeXp.getLayoutParams();
        param11.width=param11.height=scaleWidth(70);
        param11.topMargin=scaleWidth(6);
        param11.rightMargin=screenScaler.scaleX(8);
        View centerRel = DialogUtils.exitDialog.findViewById(R.id.center_rel);
        RelativeLayout.LayoutParams param12 = (RelativeLayout.LayoutParams) centerRel.getLayoutParams();
        param12.topMargin = scaleWidth(30);
        RelativeLayout modeBg = (RelativeLayout) DialogUtils.exitDialog.findViewById(R.id.back_mode);
        RelativeLayout.LayoutParams param13 = (RelativeLayout.LayoutParams) modeBg.getLayoutParams();
        param13.width = screenScaler.scaleX(238);
        param13.height = scaleWidth(299);
        param13.leftMargin = screenScaler.scaleX(10);
        ImageView modeIcBtn = (ImageView) DialogUtils.exitDialog.findViewById(R.id.ic_mode_btn);
        RelativeLayout.LayoutParams param14 = (RelativeLayout.LayoutParams) modeIcBtn.getLayoutParams();
        param14.width = screenScaler.scaleX(182);
        param14.height = scaleWidth(108);
        param14.topMargin = scaleWidth(25);
        ImageView modeIcTxt = (ImageView) DialogUtils.exitDialog.findViewById(R.id.ic_mode_txt);
        RelativeLayout.LayoutParams param15 = (RelativeLayout.LayoutParams) modeIcTxt.getLayoutParams();
        param15.width = screenScaler.scaleX(145);
        param15.height = scaleWidth(87);
        // The mode caption keeps 50 scaled units above the bottom of modeBg. Both mode images are
        // hidden below and shown only in the Joker cases.
        param15.bottomMargin = scaleWidth(50);
        TextView unlockTitle = (TextView) DialogUtils.exitDialog.findViewById(R.id.unlock_title);
        LinearLayout.LayoutParams param16 = (LinearLayout.LayoutParams) unlockTitle.getLayoutParams();
        param16.bottomMargin = scaleWidth(20);
        unlockTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(26));
        unlockTitle.setTypeface(FontHolder.boldTypeface);
        TextView youHave = (TextView) DialogUtils.exitDialog.findViewById(R.id.you_have);
        youHave.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(24));
        youHave.setTypeface(FontHolder.boldTypeface);
        ImageView xpImg = (ImageView) DialogUtils.exitDialog.findViewById(R.id.xp_img);
        LinearLayout.LayoutParams param17 = (LinearLayout.LayoutParams) xpImg.getLayoutParams();
        param17.width=scaleWidth(43);
        param17.height=scaleWidth(40);
        // The small negative top margin lifts the XP image by 4 scaled units to line it up with
        // the text beside it.
        param17.topMargin = scaleWidth(-4);
        param17.rightMargin = screenScaler.scaleX(10);

        TextView youHaveXp = (TextView) DialogUtils.exitDialog.findViewById(R.id.you_have_xp);
        youHaveXp.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(24));
        youHaveXp.setTypeface(FontHolder.boldTypeface);
        View xpFrm = DialogUtils.exitDialog.findViewById(R.id.xp_frm_seekbar);
        LinearLayout.LayoutParams param18 = (LinearLayout.LayoutParams) xpFrm.getLayoutParams();
        param18.topMargin = scaleWidth(20);
        SeekBar seekBar = (SeekBar) DialogUtils.exitDialog.findViewById(R.id.seekbar_xp);
        FrameLayout.LayoutParams param19 = (FrameLayout.LayoutParams) seekBar.getLayoutParams();
        param19.width = screenScaler.scaleX(356);
        param19.height = scaleWidth(26);
        TextView txtperSeek = (TextView) DialogUtils.exitDialog.findViewById(R.id.txt_per);
        txtperSeek.setTypeface(FontHolder.boldTypeface);
        txtperSeek.setTextSize(TypedValue.COMPLEX_UNIT_PX,DialogUtils.screenScaler.scaleTextSize(18));
        RelativeLayout levelVideoRel = (RelativeLayout) DialogUtils.exitDialog.findViewById(R.id.level_video_rel);
        LinearLayout.LayoutParams param20 = (LinearLayout.LayoutParams) levelVideoRel.getLayoutParams();
        param20.width = screenScaler.scaleX(208);
        param20.height = scaleWidth(72);
        param20.topMargin = scaleWidth(40);
        ImageView videoImg = (ImageView) DialogUtils.exitDialog.findViewById(R.id.video_img);
        RelativeLayout.LayoutParams param21 = (RelativeLayout.LayoutParams) videoImg.getLayoutParams();
        param21.width=screenScaler.scaleX(68);
        param21.height=scaleWidth(66);

        View lineLevelimg = DialogUtils.exitDialog.findViewById(R.id.line_level_up_double);
        RelativeLayout.LayoutParams param22 = (RelativeLayout.LayoutParams) lineLevelimg.getLayoutParams();
        param22.width = screenScaler.scaleX(141);
        param22.height = scaleWidth(27);
        param22.topMargin = scaleWidth(8);
        param22.rightMargin = screenScaler.scaleX(4);
        View getTxtImg = DialogUtils.exitDialog.findViewById(R.id.get_txt);
        LinearLayout.LayoutParams param23 = (LinearLayout.LayoutParams) getTxtImg.getLayoutParams();
        param23.width = screenScaler.scaleX(41);
        param23.height = scaleWidth(19);
        View doubleGoldImg = DialogUtils.exitDialog.findViewById(R.id.double_gold_img);
        LinearLayout.LayoutParams param24 = (LinearLayout.LayoutParams) doubleGoldImg.getLayoutParams();
        param24.width=param24.height=scaleWidth(34);
        TextView doubleGoldTxt = (TextView) DialogUtils.exitDialog.findViewById(R.id.level_up_double_gold);
        // A negative top padding pulls the text up 3 scaled units inside its own view.
        doubleGoldTxt.setPadding(0, scaleWidth(-3), 0, 0);
        doubleGoldTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(20));
        doubleGoldTxt.setTypeface(FontHolder.boldTypeface);
        TextView watchVideo = (TextView) DialogUtils.exitDialog.findViewById(R.id.watch_video_txt);
        RelativeLayout.LayoutParams param25 = (RelativeLayout.LayoutParams) watchVideo.getLayoutParams();
        param25.width = screenScaler.scaleX(152);
        param25.height = scaleWidth(24);
        watchVideo.setTypeface(FontHolder.boldTypeface);
        watchVideo.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(22));
        FrameLayout boxImg = (FrameLayout) DialogUtils.exitDialog.findViewById(R.id.box_img);
        RelativeLayout.LayoutParams param27 = (RelativeLayout.LayoutParams) boxImg.getLayoutParams();
        param27.width = screenScaler.scaleX(228);
        param27.height = scaleWidth(300);
        param27.leftMargin = screenScaler.scaleX(16);
        TextView title4 = (MagicTextView) DialogUtils.exitDialog.findViewById(R.id.title1);
        FrameLayout.LayoutParams param28 = (FrameLayout.LayoutParams) title4.getLayoutParams();
        param28.topMargin = scaleWidth(20);
        title4.setTextSize(TypedValue.COMPLEX_UNIT_PX,DialogUtils.screenScaler.scaleTextSize(32));
        title4.setTypeface(FontHolder.boldTypeface);
        View centerFrm = DialogUtils.exitDialog.findViewById(R.id.center_frm);
        FrameLayout.LayoutParams param29 = (FrameLayout.LayoutParams) centerFrm.getLayoutParams();
        param29.topMargin=scaleWidth(20);
        ImageView centerBg = (ImageView) DialogUtils.exitDialog.findViewById(R.id.center_icon);
        FrameLayout.LayoutParams param30 = (FrameLayout.LayoutParams) centerBg.getLayoutParams();
        param30.width=screenScaler.scaleX(202);
        param30.height=scaleWidth(183);
        ImageView highIcon = (ImageView) DialogUtils.exitDialog.findViewById(R.id.high_light_icon);
        FrameLayout.LayoutParams param31 = (FrameLayout.LayoutParams) highIcon.getLayoutParams();
        param31.width=scaleWidth(78);
        param31.height=scaleWidth(87);
        // Hidden by default; only the three feature cases in the switch make it visible, in place
        // of modeBg.
        boxImg.setVisibility(View.GONE);

        closeXp.setOnClickListener(NoteClickActions.dismissFourAction);
        // On the special panel the video row sends SEND_WAIT_MESSAGE, unlike the plain panel's
        // video button.
        levelVideoRel.setOnClickListener(MultiActionClickListener.SEND_WAIT_MESSAGE);
        // A new TranslateAnimation with the same settings is built for the second video icon
        // rather than reusing the first instance.
        mAnimation = new TranslateAnimation(0, 0, 0, DialogUtils.scaleWidth(-10));
        mAnimation.setInterpolator(new BounceInterpolator());
        mAnimation.setDuration(1000);
        mAnimation.setFillAfter(false);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        videoImg.startAnimation(mAnimation);

        // Html.fromHtml with a flags argument exists only from API 24 (N); older devices use the
        // single-argument form. Both branches build the same text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The resource takes the formatted XP still needed and gameMode twice. With winCount
            // 500 and passCount 320 the first argument is PreferenceManager.formatNumber(180).
            unlockTitle.setText(Html.fromHtml(DialogUtils.appContext.getString(R.string.unlock_bet_title,PreferenceManager.formatNumber(AppState.winCount-AppState.passCount),gameMode,gameMode),Html.FROM_HTML_MODE_COMPACT));

        }else {
            unlockTitle.setText(Html.fromHtml(DialogUtils.appContext.getString(R.string.unlock_bet_title,PreferenceManager.formatNumber(AppState.winCount-AppState.passCount),gameMode,gameMode)));
        }

        // Exactly one of the two backgrounds is visible: special true shows specialBg and hides
        // bg, false does the reverse.
        bg.setVisibility(special?View.GONE:View.VISIBLE);
        specialBg.setVisibility(special?View.VISIBLE:View.GONE);
        // With passCount 320 and winCount 500 the label reads "320/500" and the bar below is 64%
        // full. SeekBar clamps progress to its max, so a passCount above winCount shows a full bar
        // while the label still shows the raw numbers.
        txtperSeek.setText(AppState.passCount+"/"+AppState.winCount);
        seekBar.setMax(AppState.winCount);
        seekBar.setProgress(AppState.passCount);
        // String concatenation turns the int into text, since setText with a bare int would be
        // read as a resource id.
        youHaveXp.setText(""+AppState.passCount);
        doubleGoldTxt.setText(AppState.dealIndex+" XP");
        // The mode images start hidden so that every case except Joker shows only the background
        // art.
        modeIcTxt.setVisibility(View.GONE);
        modeIcBtn.setVisibility(View.GONE);
        // The switch runs only for the special panel, because in the other case specialBg and all
        // its children are GONE.
        if (special) {
            // A switch on a String calls equals on gameMode, so gameMode must not be null when
            // special is true, or a NullPointerException is thrown. A value matching no label
            // leaves title3, modeBg and boxImg as the layout and the defaults above set them.
            switch (gameMode) {
                // Each of the first four cases only changes the title text and the modeBg
                // background. Setting boxImg to GONE repeats the default set above.
                case "Star player":
                    title3.setText("Play With StarPlayer?");
                    modeBg.setBackgroundResource(R.drawable.btn_starplayer);
                    boxImg.setVisibility(View.GONE);
                    break;
                case "Live table":
                    title3.setText("Unlock Live Table?");
                    modeBg.setBackgroundResource(R.drawable.btn_livetable);
                    boxImg.setVisibility(View.GONE);
                    break;
                case "private table":
                    title3.setText("Play with Friends?");
                    modeBg.setBackgroundResource(R.drawable.btn_privatetable);
                    boxImg.setVisibility(View.GONE);
                    break;
                case "Tournament":
                    title3.setText("Unlock Tournament?");
                    modeBg.setBackgroundResource(R.drawable.btn_tourney);
                    boxImg.setVisibility(View.GONE);
                    break;
                // "Joker Mode" and "Joker" fall through to the same branch, the only one that
                // shows the two mode images over the Joker background.
                case "Joker Mode":
                case "Joker":
                    title3.setText("Play With Joker?");
                    modeIcTxt.setVisibility(View.VISIBLE);
                    modeIcBtn.setVisibility(View.VISIBLE);
                    modeBg.setBackgroundResource(R.drawable.btn_jokermode);
                    boxImg.setVisibility(View.GONE);
                    break;
                // Each of the three feature cases swaps the mode card for boxImg. INVISIBLE keeps
                // modeBg's space in the layout, so boxImg does not move the other views.
                case "Central Museum":
                    modeBg.setVisibility(View.INVISIBLE);
                    boxImg.setVisibility(View.VISIBLE);
                    // This is the only case whose title comes from a string resource; the other
                    // cases set literal text.
                    title4.setText(activity.getString(R.string.central_museum));
                    centerBg.setBackgroundResource(R.drawable.special_feature3);
                    highIcon.setBackgroundResource(R.drawable.pic_central);
                    break;
                case "Laboratory":
                    modeBg.setVisibility(View.INVISIBLE);
                    boxImg.setVisibility(View.VISIBLE);
                    title4.setText("Laboratory");
                    centerBg.setBackgroundResource(R.drawable.special_feature2);
                    highIcon.setBackgroundResource(R.drawable.pin_laboratory);
                    break;
                case "House Of Luck":
                    modeBg.setVisibility(View.INVISIBLE);
                    boxImg.setVisibility(View.VISIBLE);
                    title4.setText("House Of Luck");
                    centerBg.setBackgroundResource(R.drawable.special_feature1);
                    highIcon.setBackgroundResource(R.drawable.pin_hol);

                    break;
            }
        }


        // show() can throw, for example when the activity's window is no longer valid. The
        // exception is logged to the server under the tag "DoubleXpDialog" and printed, the dialog
        // stays unshown, and DialogUtils.exitDialog still points at it.
        try {
            DialogUtils.exitDialog.show();
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(DialogUtils.appContext, ">>SOCKET ", "DoubleXpDialog", e);
            e.printStackTrace();
        }
    }
}
