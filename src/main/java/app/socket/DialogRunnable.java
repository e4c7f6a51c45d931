/*
 * Builds and shows a non-cancelable alert dialog from four strings, packed as a Runnable so the
 * whole construction can be posted and run later in one step. run() works through static fields of
 * DialogUtils: it needs currentActivity3 set beforehand, stores the new dialog in alertDialog3 and
 * copies the activity into hostActivity. Each view of the alert_popup layout is sized through the
 * DialogUtils scaling helpers before the texts and the yes-button listener are applied and the
 * dialog is shown.
 */
package app.socket;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listeners.ActionClickListener;
import app.util.FontHolder;
import com.callalin.R;


/**
 * Arguments are kept in four untyped fields chosen by kind, and run() casts them back to String
 * for case 0, so a field holding any other type would throw ClassCastException there.
 */
public final class DialogRunnable implements Runnable {

    /**
     * Selects the branch taken in run(); the only constructor sets it to 0, and run() does nothing
     * for any other value.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                {
                    String label = (String) first;
                    String title = (String) second;
                    String code = (String) third;
                    String message = (String) fourth;

                    // The dialog is created on the activity held in currentActivity3, so that
                    // field must be non-null when run() executes; the new dialog replaces whatever
                    // alertDialog3 referenced before.
                    DialogUtils.alertDialog3 = new Dialog(DialogUtils.currentActivity3, R.style.DialogTheme);
                    DialogUtils.alertDialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DialogUtils.alertDialog3.setContentView(R.layout.alert_popup);
                    // With cancelable off, back presses and touches outside the window leave the
                    // dialog open.
                    DialogUtils.alertDialog3.setCancelable(false);
                    DialogUtils.alertDialog3
                            .getWindow()
                            .getAttributes()
                            .windowAnimations = R.style.PauseDialogAnimation;
                    DialogUtils.hostActivity = DialogUtils.currentActivity3;
                    // Each cast to a LayoutParams subclass must match the parent type of that view
                    // in alert_popup; moving a view under a different parent type makes the cast
                    // throw ClassCastException.
                    FrameLayout.LayoutParams bgParam = (FrameLayout.LayoutParams) DialogUtils.alertDialog3.findViewById(R.id.alert_bg).getLayoutParams();
                    // Horizontal sizes and margins go through screenScaler.scaledWidth and
                    // vertical ones through DialogUtils.scaleForScreen, a split kept throughout
                    // this method.
                    bgParam.width = DialogUtils.screenScaler.scaledWidth(730);
                    bgParam.height = DialogUtils.scaleForScreen(431);

                    TextView alert_title = (TextView) DialogUtils.alertDialog3.findViewById(R.id.alert_title);
                    RelativeLayout.LayoutParams alertlay = (RelativeLayout.LayoutParams) alert_title.getLayoutParams();
                    alertlay.topMargin = DialogUtils.scaleForScreen(10);
                    // Sizes are given in COMPLEX_UNIT_PX, so the scaled value is applied as raw
                    // pixels with no further density conversion.
                    alert_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(40));
                    alert_title.setTypeface(FontHolder.boldTypeface);

                    ImageView closeBtn = (ImageView) DialogUtils.alertDialog3.findViewById(R.id.alert_close);
                    RelativeLayout.LayoutParams closelay = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
                    closelay.width = DialogUtils.scaleForScreen(60);
                    closelay.height = DialogUtils.scaleForScreen(60);
                    closelay.topMargin = DialogUtils.scaleForScreen(8);
                    closelay.rightMargin = DialogUtils.screenScaler.scaledWidth(10);

                    TextView alert_message = (TextView) DialogUtils.alertDialog3.findViewById(R.id.alert_message);
                    RelativeLayout.LayoutParams alert_msg = (RelativeLayout.LayoutParams) alert_message.getLayoutParams();
                    alert_msg.topMargin = DialogUtils.scaleForScreen(20);
                    alert_msg.bottomMargin = DialogUtils.scaleForScreen(20);
                    alert_msg.leftMargin = DialogUtils.screenScaler.scaledWidth(20);
                    alert_msg.rightMargin = DialogUtils.screenScaler.scaledWidth(20);
                    alert_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(30));
                    alert_message.setTypeface(FontHolder.boldTypeface);

                    RelativeLayout.LayoutParams buttonParam = (RelativeLayout.LayoutParams) DialogUtils.alertDialog3.findViewById(R.id.alert_button_linear).getLayoutParams();
                    buttonParam.bottomMargin = DialogUtils.scaleForScreen(20);

                    TextView alert_yes = (TextView) DialogUtils.alertDialog3.findViewById(R.id.alert_yes);
                    LinearLayout.LayoutParams yes = (LinearLayout.LayoutParams) alert_yes.getLayoutParams();
                    yes.width = DialogUtils.screenScaler.scaledWidth(168);
                    yes.height = DialogUtils.scaleForScreen(72);
                    // Bottom padding alone shifts the label upward inside the button; the other
                    // three sides stay at zero.
                    alert_yes.setPadding(0, 0, 0, DialogUtils.screenScaler.scaledHeight(10));
                    alert_yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(32));
                    alert_yes.setTypeface(FontHolder.boldTypeface);

                    TextView alert_no = (TextView) DialogUtils.alertDialog3.findViewById(R.id.alert_no);
                    LinearLayout.LayoutParams no = (LinearLayout.LayoutParams) alert_no.getLayoutParams();
                    no.width = DialogUtils.screenScaler.scaledWidth(168);
                    no.height = DialogUtils.scaleForScreen(72);
                    alert_no.setPadding(0, 0, 0, DialogUtils.screenScaler.scaledHeight(10));
                    alert_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, DialogUtils.screenScaler.scaledTextSize(32));
                    alert_no.setTypeface(FontHolder.boldTypeface);

                    // The first argument goes only to the yes-button listener, the second becomes
                    // the yes-button text, the third the dialog header and the fourth the body
                    // text.
                    alert_yes.setOnClickListener(new ActionClickListener(label));
                    alert_yes.setText(title);
                    alert_title.setText(code);
                    alert_message.setText(message);
                    // show() comes last so the dialog appears already sized and filled.
                    DialogUtils.alertDialog3.show();
                    break;
                }
        }
    }

    public DialogRunnable(String label, String title, String code, String message) {
        this.kind = 0;
        this.first = label;
        this.second = title;
        this.third = code;
        this.fourth = message;
    }
}
