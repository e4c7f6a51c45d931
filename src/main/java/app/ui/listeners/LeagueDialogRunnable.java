/*
 * Builds and shows a non-cancelable LeagueMaster dialog with five multiplier slots, the current
 * slot highlighted, two keep options and a give-up button. Mode 0 reads the selected RejoinReward
 * from rejoinList at lLeagueMultiplier and builds the dialog only when secondaryDialog is null or
 * hidden. It sizes the views through league.scaled and scaler, wires keep taps to
 * MultiClickListener and wires give-up taps to LeagueMasterClickListener mode 2. Any other mode
 * finishes the activity. The runnable reads and replaces league.secondaryDialog, so it shares that
 * field with the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.socket.ServerRequests;
import app.util.FontHolder;
import app.util.SoundManager;
import com.callalin.Activity.LeagueMaster;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;

public final class LeagueDialogRunnable implements Runnable {

    /**
     * Chooses the action in run(): 0 builds the dialog, and any other value finishes the
     * LeagueMaster activity.
     */
    public final int mode;
    public final LeagueMaster league;

    public LeagueDialogRunnable(LeagueMaster league, int mode) {
        this.mode = mode;
        this.league = league;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Throws IndexOutOfBoundsException when lLeagueMultiplier is outside rejoinList.
                // This entry's notes and gems fill the keep prices, and its list position drives
                // the highlighted slot and the NX labels.
                LeagueMaster.RejoinReward referPrizeEntry1 = league.rejoinList.get(league.lLeagueMultiplier);

                // The guard stops a second dialog from stacking on one that is already showing;
                // the loop after this block runs in either case.
                if (league.secondaryDialog == null || !league.secondaryDialog.isShowing()) {
                    league.secondaryDialog = new Dialog(league, R.style.DialogTheme);

                    league.secondaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    league.secondaryDialog.setContentView(R.layout.league_broken);

                    // Not cancelable, so a back press or an outside tap cannot dismiss it; the
                    // dialog's own keep and give-up buttons handle the choice.
                    league.secondaryDialog.setCancelable(false);
                    // The window animation is set before show() so the dialog enters with
                    // PauseDialogAnimation.
                    league.secondaryDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                    // Copies the activity's systemUiFlags onto the dialog's decor view, so the
                    // dialog window uses the same system UI visibility as the activity.
                    league.secondaryDialog.getWindow().getDecorView().setSystemUiVisibility(league.systemUiFlags);

                    // Play the stay-multiplier sound when sound is enabled
                    SoundManager soundManager = league.soundPlayer;
                    // A sound failure is caught, logged to the server with the StayMultiplier
                    // label and printed, so the dialog still gets built. SoundPool.play gets equal
                    // left and right volume, priority 1, loop 0 for a single play, and normal rate
                    // 1.0.
                    try {
                        if (PreferenceManager.isSoundEnabled() && soundManager.canPlay(soundManager.context)) {
                            SoundManager.soundPool.play(SoundManager.leagueStaySound, SoundManager.volume, SoundManager.volume, 1, 0, 1.0F);
                        }
                    } catch (Exception e) {
                        ServerRequests.sendExceptionLog(soundManager.context, ">>>SOUND", "StayMultiplier", e);
                        e.printStackTrace();
                    }


                    /****************** Resize Images *************/
                    ImageView header = league.secondaryDialog.findViewById(R.id.header);
                    // Each cast must match the view's parent layout in league_broken; if the
                    // parent type changes, the cast throws ClassCastException. Heights go through
                    // league.scaled and widths through scaler.scaleWidthInt.
                    LinearLayout.LayoutParams header_param = (LinearLayout.LayoutParams) header.getLayoutParams();
                    header_param.topMargin = league.scaled(10);
                    header_param.width = league.scaler.scaleWidthInt(334);
                    header_param.height = league.scaled(186);

                    ImageView info_txt = league.secondaryDialog.findViewById(R.id.info_txt);
                    FrameLayout.LayoutParams info_txt_param = (FrameLayout.LayoutParams) info_txt.getLayoutParams();
                    info_txt_param.width = league.scaler.scaleWidthInt(476);
                    info_txt_param.height = league.scaled(58);

                    LinearLayout multiplier_lin = league.secondaryDialog.findViewById(R.id.multiplier_lin);
                    LinearLayout.LayoutParams multiplier_lin_param = (LinearLayout.LayoutParams) multiplier_lin.getLayoutParams();
                    multiplier_lin_param.topMargin = league.scaled(24);
                    multiplier_lin_param.width = league.scaler.scaleWidthInt(645);
                    multiplier_lin_param.height = league.scaled(186);

                    league.secondaryDialog.findViewById(R.id.multiplier_lin).setPadding(league.scaler.scaleWidthInt(22), 0, league.scaler.scaleWidthInt(22), 0);

                    MagicTextView[] multiplierText = new MagicTextView[5];
                    MagicTextView[] select_multiplayer_txt = new MagicTextView[5];
                    ImageView[] multiplierGlow = new ImageView[5];

                    // Slot views are found by building ids such as glow_multiplier3 from i + 1.
                    // getIdentifier returns 0 for a missing name, findViewById then returns null
                    // and the next line fails, so the layout must define all five of each id.
                    for (int i = 0; i < 5; i++) {
                        multiplierGlow[i] = ((ImageView) league.secondaryDialog.findViewById(league.getResources().getIdentifier("glow_multiplier" + (i + 1), "id", league.getPackageName())));
                        FrameLayout.LayoutParams tempParam = (FrameLayout.LayoutParams) multiplierGlow[i].getLayoutParams();
                        // Edge slots differ in width before scaling: slot 0 is 197, slot 4 is 193
                        // and the middle three are 196.
                        tempParam.width = league.scaler.scaleWidthInt(i == 0 ? 197 : (i == 4 ? 193 : 196));
                        tempParam.height = league.scaled(220);

                        multiplierText[i] = ((MagicTextView) league.secondaryDialog.findViewById(league.getResources().getIdentifier("multiplier" + (i + 1), "id", league.getPackageName())));
                        tempParam = (FrameLayout.LayoutParams) multiplierText[i].getLayoutParams();
                        tempParam.width = league.scaler.scaleWidthInt(149);
                        tempParam.height = league.scaled(170);
                        multiplierText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, league.scaler.scaleTextSize(60));
                        multiplierText[i].setTypeface(FontHolder.regularTypeface);
                        multiplierText[i].setStroke(league.scaler.scaleWidthInt(3), Color.parseColor("#000000"));


                        select_multiplayer_txt[i] = ((MagicTextView) league.secondaryDialog.findViewById(league.getResources().getIdentifier("select_multiplayer" + (i + 1), "id", league.getPackageName())));
                        tempParam = (FrameLayout.LayoutParams) select_multiplayer_txt[i].getLayoutParams();
                        tempParam.width = league.scaler.scaleWidthInt(149);
                        tempParam.height = league.scaled(170);

                        // The first select label has no left padding; the others are padded by a
                        // scaled 20.
                        select_multiplayer_txt[i].setPadding(league.scaler.scaleWidthInt(i == 0 ? 0 : 20), 0, 0, 0);


                        select_multiplayer_txt[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, league.scaler.scaleTextSize(60));
                        select_multiplayer_txt[i].setTypeface(FontHolder.regularTypeface);
                        select_multiplayer_txt[i].setStroke(league.scaler.scaleWidthInt(3), Color.parseColor("#000000"));


                        // Only the slot at the selected entry's list position is highlighted: it
                        // shows the select label and glow and hides the plain number. Every other
                        // slot shows the plain number on an unselect background. Example: an entry
                        // at index 2 gives slot 2 bg_select_event2, and the labels below read 3X.
                        if (i == league.rejoinList.indexOf(referPrizeEntry1)) {
                            select_multiplayer_txt[i].setVisibility(View.VISIBLE);

                            // Backgrounds come in three shapes: event1 for slot 0, event3 for slot
                            // 4 and event2 for slots 1 to 3.
                            select_multiplayer_txt[i].setBackgroundResource(i == 0 ? R.drawable.bg_select_event1 : (i == 4 ? R.drawable.bg_select_event3 : R.drawable.bg_select_event2));
                            multiplierGlow[i].setVisibility(View.VISIBLE);
                            multiplierText[i].setVisibility(View.INVISIBLE);
                        } else {

                            multiplierText[i].setBackgroundResource(i == 0 ? R.drawable.bg_unselect_event1 : (i == 4 ? R.drawable.bg_unselect_event3 : R.drawable.bg_unselect_event2));
                            multiplierText[i].setVisibility(View.VISIBLE);
                            select_multiplayer_txt[i].setVisibility(View.INVISIBLE);
                            multiplierGlow[i].setVisibility(View.INVISIBLE);
                        }
                    }

                    TextView broke_text = league.secondaryDialog.findViewById(R.id.title_1);
                    LinearLayout.LayoutParams broke_text_param = (LinearLayout.LayoutParams) broke_text.getLayoutParams();
                    broke_text_param.topMargin = league.scaled(30);

                    broke_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, league.scaler.scaleTextSize(32));
                    broke_text.setTypeface(FontHolder.boldTypeface);
                    // The multiplier label is the one-based position followed by X, so index 0
                    // yields "1X". Both description strings and both keep buttons use the same
                    // value.
                    broke_text.setText(league.getString(R.string.broke_leak_desc1, "" + (league.rejoinList.indexOf(referPrizeEntry1) + 1) + "X"));

                    TextView broke_text2 = league.secondaryDialog.findViewById(R.id.title_2);
                    LinearLayout.LayoutParams broke_text2_param = (LinearLayout.LayoutParams) broke_text2.getLayoutParams();
                    broke_text2_param.topMargin = league.scaled(20);

                    broke_text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, league.scaler.scaleTextSize(32));
                    broke_text2.setTypeface(FontHolder.boldTypeface);
                    broke_text2.setText(league.getString(R.string.broke_leak_desc2, "" + (league.rejoinList.indexOf(referPrizeEntry1) + 1) + "X"));

                    LinearLayout btn_lin = league.secondaryDialog.findViewById(R.id.btn_lin);
                    LinearLayout.LayoutParams btn_lin_param = (LinearLayout.LayoutParams) btn_lin.getLayoutParams();

                    btn_lin_param.topMargin = league.scaled(20);

                    LinearLayout frm_giveup_btn = league.secondaryDialog.findViewById(R.id.frm_giveup_btn);
                    LinearLayout.LayoutParams frm_giveup_btn_param = (LinearLayout.LayoutParams) frm_giveup_btn.getLayoutParams();
                    frm_giveup_btn_param.width = league.scaler.scaleWidthInt(230);
                    frm_giveup_btn_param.height = league.scaled(116);

                    TextView giveup_btn = league.secondaryDialog.findViewById(R.id.giveup_btn);
                    LinearLayout.LayoutParams giveup_btn_param = (LinearLayout.LayoutParams) giveup_btn.getLayoutParams();
                    giveup_btn_param.width = league.scaler.scaleWidthInt(200);
                    giveup_btn_param.height = league.scaled(88);
                    giveup_btn.setPadding(0, 0, 0, league.scaled(10));

                    giveup_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, league.scaler.scaleTextSize(32));
                    giveup_btn.setTypeface(FontHolder.boldTypeface);


                    FrameLayout[] keep_frm = new FrameLayout[2];
                    LinearLayout[] keep_lin = new LinearLayout[2];
                    LinearLayout[] keep_price_frm = new LinearLayout[2];
                    TextView[] txt_keep = new TextView[2];
                    TextView[] keep_chip = new TextView[2];
                    ImageView[] img_or = new ImageView[2];
                    ImageView[] keep_icon = new ImageView[2];

                    // The two keep options share one layout pattern and are told apart by the 1 or
                    // 2 suffix on each id. Index 0 later shows the notes price and index 1 the
                    // gems price.
                    for (int i = 0; i < 2; i++) {
                        keep_frm[i] = ((FrameLayout) league.secondaryDialog.findViewById(league.getResources().getIdentifier("keep_frm" + (i + 1), "id", league.getPackageName())));
                        LinearLayout.LayoutParams tempParam = (LinearLayout.LayoutParams) keep_frm[i].getLayoutParams();
                        tempParam.leftMargin = league.scaler.scaleWidthInt(32);
                        tempParam.width = league.scaler.scaleWidthInt(230);
                        tempParam.height = league.scaled(116);


                        keep_lin[i] = ((LinearLayout) league.secondaryDialog.findViewById(league.getResources().getIdentifier("keep_lin" + (i + 1), "id", league.getPackageName())));
                        FrameLayout.LayoutParams tempParam2 = (FrameLayout.LayoutParams) keep_lin[i].getLayoutParams();
                        tempParam2.width = league.scaler.scaleWidthInt(200);
                        tempParam2.height = league.scaled(86);

                        keep_price_frm[i] = ((LinearLayout) league.secondaryDialog.findViewById(league.getResources().getIdentifier("keep_price_frm" + (i + 1), "id", league.getPackageName())));
                        LinearLayout.LayoutParams tempParam1 = (LinearLayout.LayoutParams) keep_price_frm[i].getLayoutParams();
                        tempParam1.topMargin = league.scaled(8);
                        tempParam1.width = league.scaler.scaleWidthInt(80);
                        tempParam1.height = league.scaled(23);

                        txt_keep[i] = (TextView) league.secondaryDialog.findViewById(league.getResources().getIdentifier("txt_keep" + (i + 1), "id", league.getPackageName()));

                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) txt_keep[i].getLayoutParams();
                        // A negative scaled top margin of -10 pulls the keep label up into the
                        // space above it.
                        param.topMargin = league.scaled(-10);
                        txt_keep[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, league.scaler.scaleTextSize(24));
                        txt_keep[i].setTypeface(FontHolder.boldTypeface);


                        keep_chip[i] = (TextView) league.secondaryDialog.findViewById(league.getResources().getIdentifier("keep_chip" + (i + 1), "id", league.getPackageName()));
                        param = (LinearLayout.LayoutParams) txt_keep[i].getLayoutParams();
                        param.leftMargin = league.scaled(-4);

                        keep_chip[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, league.scaler.scaleTextSize(16));
                        keep_chip[i].setTypeface(FontHolder.boldTypeface);

                        img_or[i] = (ImageView) league.secondaryDialog.findViewById(league.getResources().getIdentifier("img_or_" + (i + 1), "id", league.getPackageName()));
                        param = (LinearLayout.LayoutParams) img_or[i].getLayoutParams();
                        param.width = league.scaler.scaleWidthInt(46);
                        param.height = league.scaled(27);

                        param.leftMargin = league.scaler.scaleWidthInt(16);
                        param.rightMargin = league.scaler.scaleWidthInt(16);


                        keep_icon[i] = (ImageView) league.secondaryDialog.findViewById(league.getResources().getIdentifier("keep_icon" + (i + 1), "id", league.getPackageName()));
                        param = (LinearLayout.LayoutParams) keep_icon[i].getLayoutParams();
                        // The two keep icons have different sizes before scaling: 21 by 19 for the
                        // first and 24 by 18 for the second.
                        param.width = league.scaler.scaleWidthInt(i == 0 ? 21 : 24);
                        param.height = league.scaled(i == 0 ? 19 : 18);


                        // One listener per option, given the option index and the selected reward,
                        // is set on all seven of that option's views, so a tap anywhere inside the
                        // option has the same effect.
                        final MultiClickListener clickListener = new MultiClickListener(league, i, referPrizeEntry1);

                        keep_frm[i].setOnClickListener(clickListener);
                        keep_lin[i].setOnClickListener(clickListener);
                        keep_price_frm[i].setOnClickListener(clickListener);
                        txt_keep[i].setOnClickListener(clickListener);
                        keep_chip[i].setOnClickListener(clickListener);
                        img_or[i].setOnClickListener(clickListener);
                        keep_icon[i].setOnClickListener(clickListener);
                    }


                    // Prices come from the selected reward: notes for the first option and gems
                    // for the second, formatted by PreferenceManager.formatAmount.
                    keep_chip[0].setText(PreferenceManager.formatAmount(referPrizeEntry1.notes));
                    keep_chip[1].setText(PreferenceManager.formatAmount(referPrizeEntry1.gems));

                    txt_keep[0].setText("Keep " + (league.rejoinList.indexOf(referPrizeEntry1) + 1) + "X");
                    txt_keep[1].setText("Keep " + (league.rejoinList.indexOf(referPrizeEntry1) + 1) + "X");

                    // The give-up frame and its text share one LeagueMasterClickListener in mode
                    // 2.
                    final LeagueMasterClickListener listener = new LeagueMasterClickListener(league, 2);
                    frm_giveup_btn.setOnClickListener(listener);
                    giveup_btn.setOnClickListener(listener);

                    // show() comes last, so the dialog first appears with every size, text and
                    // listener already set.
                    league.secondaryDialog.show();
                }

                // Makes the first leagueMultiplier select labels visible whether or not a new
                // dialog was built; leagueMultiplier must not exceed the length of
                // selectMultiplierTexts.
                for (int i = 0; i < league.leagueMultiplier; i++)
                    league.selectMultiplierTexts[i].setVisibility(View.VISIBLE);


                break;
            default:
                // Any mode other than 0 just closes the LeagueMaster activity.
                league.finish();
                break;
        }
    }
}
