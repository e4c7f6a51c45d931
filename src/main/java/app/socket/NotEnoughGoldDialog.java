/*
 * Builds and shows the not_enough_gold purchase dialog with four offer boxes for one currency,
 * chosen by currencyType. With 0 it reads gold packs from AppState.playerList and prices from
 * billingProducts; with 1, gems from botList and billingSubscriptions; with any other value, notes
 * from spectatorList and billingPurchases. run() stores the dialog in DialogUtils.alertDialog and
 * the activity in DialogUtils.playActivity, and sizes the frame. It then loops over the four
 * boxes: it sizes each one, fills the first three with an image, an amount and a price, and gives
 * every box's button an ActionClickListener2 that carries the box index.
 */
package app.socket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.DrawableResourceSetter;
import app.ui.listeners.NoteClickActions;
import app.ui.listeners.ViewFinder2;
import app.ui.list.ActionClickListener2;
import app.util.FontHolder;
import app.util.AppState;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

public final class NotEnoughGoldDialog implements Runnable {
    public final Context context;
    public final Activity activity;
    public final String title;
    public final String message;
    /**
     * 0 selects gold, 1 gems and anything else notes; any value other than 0 also widens the
     * currency icon.
     */
    public final int currencyType;

    @Override
    public final void run() {
        Context context = this.context;
        final Activity activity = this.activity;
        String title = this.title;
        String message = this.message;
        int currencyType = this.currencyType;

        // Built on the passed context, unlike the other socket dialogs, which use
        // DialogUtils.appContext. The reference already in DialogUtils.alertDialog is replaced.
        DialogUtils.alertDialog = new Dialog(context, R.style.DialogTheme);
        DialogUtils.alertDialog.requestWindowFeature(1);
        DialogUtils.alertDialog.setContentView(R.layout.not_enough_gold);
        // Not cancelable, so the back key and outside taps leave it open; only code holding
        // alertDialog can dismiss it.
        DialogUtils.alertDialog.setCancelable(false);
        DialogUtils.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        DialogUtils.playActivity = activity;
        DialogUtils.alertDialog.findViewById(R.id.main_bg).setPadding(DialogUtils.screenScaler.scaleX(50), DialogUtils.scaleWidth(50), DialogUtils.screenScaler.scaleX(50), DialogUtils.scaleWidth(50));
        FrameLayout.LayoutParams enoughBgParams = (FrameLayout.LayoutParams) DialogUtils.alertDialog.findViewById(R.id.enough_bg).getLayoutParams();
        enoughBgParams.width = DialogUtils.screenScaler.scaleX(828);
        enoughBgParams.height = DialogUtils.scaleWidth(428);
        TextView title_txt = DialogUtils.alertDialog.findViewById(R.id.enough_title);
        ((RelativeLayout.LayoutParams) title_txt.getLayoutParams()).topMargin = DialogUtils.scaleWidth(12);
        title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(36.0f));
        title_txt.setTypeface(FontHolder.boldTypeface);
        title_txt.setText(title);
        ImageView close = DialogUtils.alertDialog.findViewById(R.id.enough_close);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) close.getLayoutParams();
        closeParams.width = DialogUtils.scaleWidth(80);
        closeParams.height = DialogUtils.scaleWidth(80);
        // Negative margins push the close icon 20 scaled units up and to the right, so it
        // overhangs the panel corner.
        closeParams.topMargin = DialogUtils.scaleWidth(-20);
        closeParams.rightMargin = DialogUtils.screenScaler.scaleX(-20);
        TextView message_txt = DialogUtils.alertDialog.findViewById(R.id.enough_message);
        RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams) message_txt.getLayoutParams();
        messageParams.topMargin = DialogUtils.scaleWidth(20);
        messageParams.bottomMargin = DialogUtils.scaleWidth(20);
        messageParams.rightMargin = DialogUtils.screenScaler.scaleX(16);
        messageParams.leftMargin = DialogUtils.screenScaler.scaleX(16);
        message_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(24.0f));
        message_txt.setTypeface(FontHolder.boldTypeface);
        message_txt.setText(message);
        // One slot per box. chips_txt, gold_img and gold_value are filled only for indexes 0 to 2,
        // so index 3 stays null in those three arrays.
        LinearLayout[] lin_content = new LinearLayout[4];
        ImageView[] img_content = new ImageView[4];
        ImageView[] gold_img = new ImageView[4];
        TextView[] chips_txt = new TextView[4];
        TextView[] gold_value = new TextView[4];
        TextView[] amount_txt = new TextView[4];
        int i = 0;

        // Views are looked up by name: the layout numbers them from 1 to 4
        while (i < 4) {
            Dialog dialog = DialogUtils.alertDialog;
            Resources resources = context.getResources();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("enough_box_lin");
            // Index 0 gives enough_box_lin1 and index 3 gives enough_box_lin4; every other lookup
            // in this loop uses the same i + 1 suffix.
            stringBuilder.append(i + 1);
            String stringBuilder1 = stringBuilder.toString();
            lin_content[i] = (LinearLayout) ViewFinder2.findViewByName(context, resources, stringBuilder1, "id", dialog);
            LinearLayout.LayoutParams showContentParams = (LinearLayout.LayoutParams) lin_content[i].getLayoutParams();
            showContentParams.width = DialogUtils.screenScaler.scaleX(190);
            showContentParams.height = DialogUtils.scaleWidth(262);
            // The first box gets no left margin, and each later box gets a 10-unit gap from the
            // one before it.
            showContentParams.leftMargin = i != 0 ? DialogUtils.screenScaler.scaleX(10) : DialogUtils.screenScaler.scaleX(0);
            img_content[i] = (ImageView) ViewFinder2.findViewByName(context, context.getResources(), "enough_img" + (i + 1), "id", DialogUtils.alertDialog);
            LinearLayout.LayoutParams imgContentParams = (LinearLayout.LayoutParams) img_content[i].getLayoutParams();
            // The fourth box (i == 3) is laid out differently throughout. Its image is 154 by 70
            // instead of 208 by 138, and its button is narrower and taller, with a negative bottom
            // margin.
            imgContentParams.width = DialogUtils.screenScaler.scaleX(i == 3 ? 154 : 208);
            imgContentParams.height = DialogUtils.scaleWidth(i == 3 ? 70 : 138);
            amount_txt[i] = (TextView) ViewFinder2.findViewByName(context, context.getResources(), "enough_btn" + (i + 1), "id", DialogUtils.alertDialog);
            LinearLayout.LayoutParams amountParams = (LinearLayout.LayoutParams) amount_txt[i].getLayoutParams();
            amountParams.width = DialogUtils.screenScaler.scaleX(i == 3 ? 90 : 158);
            amountParams.height = DialogUtils.scaleWidth(i == 3 ? 92 : 59);
            amountParams.topMargin = DialogUtils.scaleWidth(i == 3 ? 20 : 10);
            amountParams.bottomMargin = DialogUtils.scaleWidth(i == 3 ? -10 : 20);
            // A negative top padding of 5 scaled units moves the label text upward inside its
            // button.
            amount_txt[i].setPadding(0, DialogUtils.scaleWidth(-5), 0, 0);
            amount_txt[i].setTypeface(FontHolder.boldTypeface);
            amount_txt[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(24.0f));
            // Only the first three boxes get an amount, an icon and a price. The fourth box's
            // image and button text are never set here, yet its button still receives a listener
            // below.
            if (i < 3) {
                chips_txt[i] = (TextView) ViewFinder2.findViewByName(context, context.getResources(), "enough_txt" + (i + 1), "id", DialogUtils.alertDialog);
                LinearLayout.LayoutParams ChipsParams = (LinearLayout.LayoutParams) chips_txt[i].getLayoutParams();
                ChipsParams.width = DialogUtils.screenScaler.scaleX(186);
                ChipsParams.height = DialogUtils.scaleWidth(38);
                // The -35 top margin pulls this label up over the preceding view in the box's
                // LinearLayout.
                ChipsParams.topMargin = DialogUtils.scaleWidth(-35);
                ChipsParams.bottomMargin = DialogUtils.scaleWidth(5);
                chips_txt[i].setTypeface(FontHolder.boldTypeface);
                chips_txt[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(20.0f));
                gold_img[i] = (ImageView) ViewFinder2.findViewByName(context, context.getResources(), "enough_value_img" + (i + 1), "id", DialogUtils.alertDialog);
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) gold_img[i].getLayoutParams();
                // Gold uses a 28 by 28 coin, while the gems and notes icons are 38 wide and 28
                // high.
                imgParams.width = DialogUtils.scaleWidth(currencyType == 0 ? 28 : 38);
                imgParams.height = DialogUtils.scaleWidth(28);
                imgParams.topMargin = DialogUtils.scaleWidth(3);
                gold_value[i] = (TextView) ViewFinder2.findViewByName(context, context.getResources(), "enough_value" + (i + 1), "id", DialogUtils.alertDialog);
                gold_value[i].setPadding(DialogUtils.screenScaler.scaleX(5), 0, 0, 0);
                gold_value[i].setTypeface(FontHolder.boldTypeface);
                gold_value[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaleTextSize(26.0f));
                // Precondition for every currency: the item list needs at least three entries, and
                // so does a billing list when it is non-empty, because indexes up to 2 are read
                // from both. An empty billing list falls back to the item's own price string.
                if (currencyType == 0) {
                    ImageView imageView = img_content[i];
                    // The drawable is picked by name with the same suffix; for example, i = 2
                    // gives enough_gold3.
                    DrawableResourceSetter.setDrawableByName(context, context.getResources(), "enough_gold" + (i + 1), "drawable", imageView);
                    gold_img[i].setBackgroundResource(R.drawable.coin);
                    gold_value[i].setText(PreferenceManager.formatNumber(AppState.playerList.get(i).getGold()));
                    amount_txt[i].setText(AppState.billingProducts.size() > 0 ? AppState.billingProducts.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice() : AppState.playerList.get(i).getPrice());
                } else if (currencyType == 1) {
                    ImageView imageView = img_content[i];
                    DrawableResourceSetter.setDrawableByName(context, context.getResources(), "enough_gems" + (i + 1), "drawable", imageView);
                    gold_img[i].setBackgroundResource(R.drawable.ic_gems);
                    // getGems() is converted with intValue() before formatting, unlike gold and
                    // notes, which are passed on directly.
                    gold_value[i].setText(PreferenceManager.formatNumber(AppState.botList.get(i).getGems().intValue()));
                    amount_txt[i].setText(AppState.billingSubscriptions.size() > 0 ? AppState.billingSubscriptions.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice() : AppState.botList.get(i).getPrice());
                } else {
                    ImageView imageView = img_content[i];
                    DrawableResourceSetter.setDrawableByName(context, context.getResources(), "enough_notes" + (i + 1), "drawable", imageView);
                    gold_img[i].setBackgroundResource(R.drawable.ic_note_cm);
                    gold_value[i].setText(PreferenceManager.formatNumber(AppState.spectatorList.get(i).getNotes()));
                    amount_txt[i].setText(AppState.billingPurchases.size() > 0 ? AppState.billingPurchases.get(i).getOneTimePurchaseOfferDetails().getFormattedPrice() : AppState.spectatorList.get(i).getPrice());
                }
            }
            // Every box, the fourth included, gets its own listener carrying its index 0 to 3, the
            // currency type, the context and the activity.
            amount_txt[i].setOnClickListener(new ActionClickListener2(i, currencyType, context, activity));
            i++;
        }
        // The close icon uses the shared NoteClickActions.dismissOneAction instance.
        close.setOnClickListener(NoteClickActions.dismissOneAction);
        // Shown with Dialog.show() directly rather than through PreferenceManager.showDialog, so
        // nothing catches an exception from showing.
        DialogUtils.alertDialog.show();
    }

    /**
     * Only stores its arguments. The context must resolve this layout's resources, because the
     * views and drawables are later found by name through it.
     */
    public NotEnoughGoldDialog(Context context, Activity activity, String title, String message, int currencyType) {
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.currencyType = currencyType;
    }
}
