package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TextView;

import com.callalin.R;

/**
 * The app-wide "please wait" loader: a full-screen, non-cancelable dialog with a spinner and a message.
 * Screens keep one per Activity; DialogUtils.gameEngine is the one used by the socket layer.
 */
public class LoadingDialog extends Dialog {
    public Context context;
    public TextView messageView;
    // whether the loader is on screen; the screens read it under these names
    public boolean isShowing;
    public boolean showing;
    public boolean isLoaderShowing;
    public boolean isActive;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.util_loading_dialog);
        setCancelable(false);
        messageView = findViewById(R.id.loading_message);
        if (FontHolder.boldTypeface != null) {
            messageView.setTypeface(FontHolder.boldTypeface);
        }
        // 28px on the 720px-high design, like the app's other texts
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(metrics.widthPixels, metrics.heightPixels) * 28f / 720f);
        messageView.setText(context.getString(R.string.loader_msg));
    }

    private void setShowingState(boolean visible) {
        isShowing = visible;
        showing = visible;
        isLoaderShowing = visible;
        isActive = visible;
    }

    @Override
    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            if (!super.isShowing()) {
                super.show();
            }
            setShowingState(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show(String message) {
        setMessage(message);
        show();
    }

    @Override
    public void dismiss() {
        try {
            if (super.isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setShowingState(false);
    }

    @Override
    public void hide() {
        dismiss();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    // back to the default "Please wait..." text
    public void reset() {
        setMessage(context.getString(R.string.loader_msg));
    }

    // close the loader so that the next one opens on the screen in front
    public void refresh() {
        dismiss();
    }

    public void update() {
        dismiss();
    }

    public void setLoaderMessage(String message) {
        setMessage(message);
    }

    public void setLoaderText(String message) {
        setMessage(message);
    }

    public void setLoadingText(String message) {
        setMessage(message);
    }

    public void setProgressMessage(String message) {
        setMessage(message);
    }

    public void showWithMessage(String message) {
        show(message);
    }

    public void showLoader() {
        show();
    }

    public void showLoading() {
        show();
    }

    public void showProgress() {
        show();
    }

    public void dismissLoader() {
        dismiss();
    }

    public void hideLoader() {
        dismiss();
    }

    public void hideLoading() {
        dismiss();
    }
}
