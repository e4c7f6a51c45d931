package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalin.R;

/**
 * Builds the pieces of the tutorial highlights (package highlight): the tip view (the guide girl beside a message),
 * the animation the tip is shown with, and the glow colour of the hole around the highlighted view.
 */
public class HighlightHelper {
    // glow colour of the highlighted area's edge
    public static final int BUBBLE_TINT = Color.WHITE;

    public static AppState scaler;

    // sizes the tip views for the current screen; called before an overlay is built
    public static void prepare() {
        scaler = AppState.getInstance();
    }

    public static void init() {
        prepare();
    }

    public static void reset() {
        prepare();
    }

    public static void createBootDrawable() {
        prepare();
    }

    public static int getBubbleTint() {
        return BUBBLE_TINT;
    }

    // the tip pops in from its centre
    public static Animation createAnimation() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator());
        return animation;
    }

    public static Animation createArrow() {
        return createAnimation();
    }

    public static Animation defaultPointer() {
        return createAnimation();
    }

    public static Animation createConstraints() {
        return createAnimation();
    }

    public static Animation createDecoration() {
        return createAnimation();
    }

    // the guide girl (drawable) with the message beside her; the "right" girl stands right of the text
    public static View createTipView(Activity activity, int drawable, String message) {
        if (scaler == null) {
            prepare();
        }
        LinearLayout tip = new LinearLayout(activity);
        tip.setOrientation(LinearLayout.HORIZONTAL);
        tip.setGravity(Gravity.CENTER_VERTICAL);

        ImageView girl = new ImageView(activity);
        girl.setImageResource(drawable);
        girl.setLayoutParams(new LinearLayout.LayoutParams(scaler.scaleWidthInt(140), scaler.scaleHeightInt(200)));

        TextView text = new TextView(activity);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(scaler.scaleWidthInt(360), LinearLayout.LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(textParams);
        int padding = scaler.scaleWidthInt(16);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(0xE6FFFFFF);
        text.setTextColor(Color.BLACK);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleTextSize(24f));
        if (FontHolder.boldTypeface != null) {
            text.setTypeface(FontHolder.boldTypeface);
        }
        text.setText(message);

        if (drawable == R.drawable.buk_buk_girl_right) {
            tip.addView(text);
            tip.addView(girl);
        } else {
            tip.addView(girl);
            tip.addView(text);
        }
        return tip;
    }

    public static View createBubble(Activity activity, int drawable, String message) {
        return createTipView(activity, drawable, message);
    }

    public static View createLabelDrawable(Activity activity, int drawable, String message) {
        return createTipView(activity, drawable, message);
    }
}
