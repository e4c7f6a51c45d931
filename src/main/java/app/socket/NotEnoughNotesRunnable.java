/*
 * Shows a dialog listing up to three stone counts and the total price to buy them, again as a
 * Runnable whose run() does all the view work in one pass. run() stores the dialog in the static
 * DialogUtils.settingsDialog, copies currentActivity3 into resultActivity and reads
 * AppState.stonePrices for the total. A loop over indices 0 to 2 sizes each stone slot and hides
 * those with a zero count; after it, the counts are written into the slots, the formatted total is
 * placed on the buy button, and the buy and close listeners are attached before the dialog is
 * shown.
 */
package app.socket;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.NoteClickActions;
import app.ui.listeners.ViewFinder2;
import app.util.AppState;
import app.util.FontHolder;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

/**
 * Counts are fixed at construction but only read when run() executes, so prices are taken from
 * AppState at that later moment.
 */
public final class NotEnoughNotesRunnable implements Runnable {

    public final int count1;
    public final int count2;
    public final int count3;

    @Override
    public final void run() {

        int count1 = this.count1;
        int count2 = this.count2;
        int count3 = this.count3;

        // Built on DialogUtils.appContext instead of an activity; that context must be set before
        // run(), and the new dialog replaces any earlier settingsDialog reference.
        DialogUtils.settingsDialog = new Dialog(DialogUtils.appContext, R.style.DialogTheme);
        DialogUtils.settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogUtils.settingsDialog.setContentView(R.layout.note_enough_stone);
        DialogUtils.settingsDialog.setCancelable(false);
        DialogUtils.settingsDialog
                .getWindow()
                .getAttributes()
                .windowAnimations = R.style.PauseDialogAnimation;
        DialogUtils.resultActivity = DialogUtils.currentActivity3;

        FrameLayout.LayoutParams bgParam = (FrameLayout.LayoutParams) DialogUtils.settingsDialog.findViewById(R.id.background).getLayoutParams();
        bgParam.width = DialogUtils.screenScaler.scaledWidth(876);
        // Widths use screenScaler.scaledWidth while heights and vertical margins in this method
        // use DialogUtils.scaleWidth.
        bgParam.height = DialogUtils.scaleWidth(576);

        TextView title = (TextView) DialogUtils.settingsDialog.findViewById(R.id.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(40));
        title.setTypeface(FontHolder.boldTypeface);

        ImageView closeBtn = (ImageView) DialogUtils.settingsDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams closelay = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
        // The chained assignment gives the close button equal width and height, a square of the
        // scaled 78.
        closelay.width = (closelay.height = DialogUtils.scaleWidth(78));

        RelativeLayout.LayoutParams bgfrmlay = (RelativeLayout.LayoutParams) DialogUtils.settingsDialog.findViewById(R.id.bg_frm).getLayoutParams();
        bgfrmlay.width = DialogUtils.screenScaler.scaledWidth(834);
        bgfrmlay.height = DialogUtils.scaleWidth(413);

        TextView desc_txt = (TextView) DialogUtils.settingsDialog.findViewById(R.id.desc_txt);
        RelativeLayout.LayoutParams desclay = (RelativeLayout.LayoutParams) desc_txt.getLayoutParams();
        desclay.topMargin = DialogUtils.scaleWidth(20);
        desc_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(40));
        desc_txt.setTypeface(FontHolder.boldTypeface);

        // Parallel arrays hold the slot container, icon and count label for each index 0 to 2,
        // matching count1, count2 and count3 in that order.
        ImageView[] stoneArr = new ImageView[3];
        TextView[] stoneValueArr = new TextView[3];
        LinearLayout[] lin = new LinearLayout[3];
        for (int i9 = 0; i9 < 3; ++i9) {

            // Views are looked up by names built from a prefix plus i9 + 1 with type "id", so the
            // layout needs lin1 to lin3, stone1 to stone3 and stone_value1 to stone_value3, and
            // the casts fail if those views change type.
            lin[i9] = ((LinearLayout)ViewFinder2.findViewByName(DialogUtils.appContext, DialogUtils.appContext.getResources(), "lin" + (i9 + 1), "id", (Dialog)DialogUtils.settingsDialog));
            LinearLayout.LayoutParams linLay = (LinearLayout.LayoutParams) lin[i9].getLayoutParams();
            // Slots after the first get a scaled left margin of 80 as a gap, and a slot set GONE
            // takes no space in the LinearLayout. With counts 3, 0, 4, slot 1 is hidden while
            // slots 0 and 2 stay, and slot 2 keeps its 80 gap.
            linLay.leftMargin = DialogUtils.screenScaler.scaledWidth(i9 == 0 ? 0 : 80);
            // Hide the slot of every stone type with a zero count
            switch (i9){
                case 1: {
                    if (count2 == 0) {
                        if (count1 == 0) {
                            linLay.leftMargin = DialogUtils.screenScaler.scaledWidth(0);
                        }
                        lin[i9].setVisibility(View.GONE);
                        break;
                    }
                    break;
                }
                case 2:{
                    if (count3 == 0) {
                        if (count1 == 0 && count2 == 0) {
                            linLay.leftMargin = DialogUtils.screenScaler.scaledWidth(0);
                        }
                        lin[i9].setVisibility(View.GONE);
                        break;
                    }
                    break;
                }
                default:
                {
                    if (count1 == 0) {
                        lin[i9].setVisibility(View.GONE);
                    }
                    break;
                }
            }

            // Every slot is sized even when hidden, so all three sets of views must exist in the
            // layout whatever the counts are.
            stoneArr[i9] = (ImageView)ViewFinder2.findViewByName(DialogUtils.appContext, DialogUtils.appContext.getResources(), "stone" + (i9 + 1), "id", (Dialog)DialogUtils.settingsDialog);

            LinearLayout.LayoutParams stoneParam = (LinearLayout.LayoutParams) stoneArr[i9].getLayoutParams();
            stoneParam.width = (stoneParam.height = DialogUtils.scaleWidth(158));

            stoneValueArr[i9] = (TextView)ViewFinder2.findViewByName(DialogUtils.appContext, DialogUtils.appContext.getResources(), "stone_value" + (i9 + 1), "id", (Dialog)DialogUtils.settingsDialog);
            LinearLayout.LayoutParams stoneValueParam = (LinearLayout.LayoutParams) stoneValueArr[i9].getLayoutParams();
            stoneValueParam.width = DialogUtils.screenScaler.scaledWidth(160);
            stoneValueParam.height = DialogUtils.scaleWidth(52);
            stoneValueParam.topMargin = DialogUtils.scaleWidth(20);
            stoneValueArr[i9].setPadding(0, 0, 0, DialogUtils.scaleWidth(8));
            stoneValueArr[i9].setTypeface(FontHolder.boldTypeface);
            stoneValueArr[i9].setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(40));
        }
        RelativeLayout.LayoutParams buyNoteParam = (RelativeLayout.LayoutParams) DialogUtils.settingsDialog.findViewById(R.id.buy_note_lin).getLayoutParams();
        buyNoteParam.bottomMargin = DialogUtils.scaleWidth(4);

        TextView buy_now_txt = (TextView) DialogUtils.settingsDialog.findViewById(R.id.buy_now_txt);
        buy_now_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(40));
        buy_now_txt.setTypeface(FontHolder.boldTypeface);

        LinearLayout buy_btn_lin = (LinearLayout) DialogUtils.settingsDialog.findViewById(R.id.buy_btn_lin);
        LinearLayout.LayoutParams buy_btn_param = (LinearLayout.LayoutParams) buy_btn_lin.getLayoutParams();
        buy_btn_param.width = DialogUtils.screenScaler.scaledWidth(170);
        buy_btn_param.height = DialogUtils.scaleWidth(70);

        ImageView note_img = (ImageView) DialogUtils.settingsDialog.findViewById(R.id.note_img);
        LinearLayout.LayoutParams note_param = (LinearLayout.LayoutParams) note_img.getLayoutParams();
        note_param.width = DialogUtils.screenScaler.scaledWidth(49);
        note_param.height = DialogUtils.scaleWidth(39);

        TextView note_value = (TextView) DialogUtils.settingsDialog.findViewById(R.id.note_value);
        LinearLayout.LayoutParams note_value_param = (LinearLayout.LayoutParams) note_value.getLayoutParams();
        note_value_param.leftMargin = DialogUtils.screenScaler.scaledWidth(10);
        note_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(30));
        note_value.setTypeface(FontHolder.boldTypeface);
        // Counts are written as plain decimal strings, so a hidden slot still gets "0".
        stoneValueArr[0].setText(String.valueOf(count1));
        stoneValueArr[1].setText(String.valueOf(count2));
        stoneValueArr[2].setText(String.valueOf(count3));

        AppState.stonePrices.toString();
        // The total multiplies the first three stone prices by their counts, so stonePrices needs
        // at least three entries or get throws. For prices 10, 20 and 30 with counts 1, 0 and 2
        // this gives 10 + 0 + 60 = 70. The sum is int arithmetic and wraps if it passes
        // Integer.MAX_VALUE.
        int gemsVal = (AppState.stonePrices.get(0) * count1) + (AppState.stonePrices.get(1) * count2) + (AppState.stonePrices.get(2) * count3);

        // The same unformatted total is passed to formatNumber for display and, with the three
        // counts, to the buy listener.
        note_value.setText(PreferenceManager.formatNumber(gemsVal));
        buy_btn_lin.setOnClickListener(new NoteBuyClickListener(gemsVal, count1, count2, count3));
        closeBtn.setOnClickListener(NoteClickActions.dismissFiveAction);

        // If showDialog throws IllegalStateException the trace is printed and run() returns
        // normally; any other exception propagates to the caller.
        try {
            PreferenceManager.showDialog(DialogUtils.settingsDialog);
        } catch (IllegalStateException er) {
            er.printStackTrace();
        }

    }

    public NotEnoughNotesRunnable(int count1, int count2, int count3) {
        this.count1 = count1;
        this.count2 = count2;
        this.count3 = count3;
    }
}
