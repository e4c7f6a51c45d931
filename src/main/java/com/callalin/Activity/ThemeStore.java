/*
 * Runs the theme shop screen, where themes are grouped in rows and can be bought with in-game
 * notes and gems or through Google Play Billing. onCreate sizes every view from the screen width,
 * publishes this activity and its handler through static fields, then parses the intent's "data"
 * JSON in prepareData and calls setupThemeList. When DashBoard.billingClient exists, that method
 * asks it for the product details of every theme and passes the reply to UiRunnable on the UI
 * thread; otherwise it binds the row adapter at once. onClick handles the preview popup's buy,
 * price and video buttons, and finish undoes the global state that onCreate set.
 */
package com.callalin.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import app.ui.list.ThemeItemAdapter;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ActivityMessageHandler;
import app.ui.listeners.BillingItemHelper;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.ProductParamsFactory;
import app.ui.listeners.SystemUiListenerHelper;
import app.ui.listeners.ViewInflater;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.CrashHandler;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;
import app.util.ZipDownloader;
import app.cyranix.anim.UiRunnable;

import com.callalin.Model.ThemeModel;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import com.callalin.Utils.VerticalTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThemeStore extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared AppState singleton; its scaleWidth and scaleWidthInt calls size views in proportion
     * to the screen width.
     */
    public AppState appUtil = AppState.getInstance();
    /**
     * One outer entry per screen row, each holding the themes shown side by side in that row;
     * prepareData fills it, and each row's label comes from the type of its first theme.
     */
    public ArrayList<ArrayList<ThemeModel>> themeList;
    public TextView screenHeader;
    public ImageView screenCloseButton;
    /**
     * Created only in setupThemeList's no-billing branch in this file; updateThemeItem calls
     * notifyItemRangeChanged on it.
     */
    public com.callalin.Activity.ThemeStore.ThemeAdapter themeAdapter;
    public RecyclerView themeRecycler;
    /**
     * The preview popup views are static, so they are reachable through the class, and each
     * onCreate makes them point at the newest instance's views.
     */
    public static LinearLayout themeFreeLayout;
    public static LinearLayout videoThemeLayout;
    public static TextView previewPriceTheme;
    public static TextView previewPriceThemeUse;
    public static TextView demoText;
    //Preview Theme Popup
    public static LinearLayout previewThemeFrame;
    public static MagicTextView previewThemeName;
    public static ImageView previewThemeImage;
    public static LinearLayout previewThemeBuyButton;
    public static ImageView previewNoteImage;
    public static TextView previewPayNote;
    public static TextView previewUseText;
    public static LinearLayout previewPriceLayout;
    public static LinearLayout previewThemeBuyLayout;
    public LoadingDialog loader;
    /**
     * Static, so the one-second click debounce in onClick is shared by every instance.
     */
    public static long lastClickTime;
    /**
     * Wraps an ActivityMessageHandler and is published as AppState.uiHandler; finish sets it back
     * to null.
     */
    public static Handler handler;
    /**
     * Set in onCreate after prepareData runs; until then it is 0, so onWindowFocusChanged applies
     * nothing.
     */
    public int sdkVersion;
    /**
     * Product details read by position in the price click, where the index is the selected theme's
     * code, and handed to every row's ThemeItemAdapter; while it is empty the price button only
     * shows an error alert.
     */
    public ArrayList<ProductDetails> purchases = new ArrayList<>();
    public Dialog alertDialog;
    public SoundManager soundManager;
    /**
     * Replaced on every row bind, so it holds only the adapter of the row bound most recently.
     */
    public ThemeItemAdapter itemAdapter;
    public TextView notesText;
    public ImageView helpButton;
    /**
     * Expects {"data":{"themedata":[[theme,...],[theme,...]]}}, and Gson turns the nested arrays
     * into the row lists. If parsing throws JSONException, the error is logged, themeList keeps
     * its earlier value and setupThemeList is not called, so the recycler gets no adapter.
     */
    public final void prepareData(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject json = jsonObject.getJSONObject("data");
            themeList = new Gson().fromJson(json.getJSONArray("themedata").toString(), new TypeToken<List<List<ThemeModel>>>() {
            }.getType());
            setupThemeList();

        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>Shop ", "prepareData-method", e);
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restores the system UI visibility value that onCreate sets each time the window regains
        // focus, on API 19 and above only.
        if (sdkVersion >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Takes one of two paths. With a billing client, it collects an in-app product id from every
     * theme in row-major order and queries them asynchronously, leaving the binding to the
     * response. Without one, it binds ThemeAdapter to themeList in a vertical list straight away,
     * and purchases stays empty.
     */
    public final void setupThemeList() {
        if (DashBoard.billingClient != null) {
            ArrayList<com.android.billingclient.api.QueryProductDetailsParams.Product> skuList = new ArrayList<>();
            for (int i = 0; i < themeList.size(); i++) {
                // the helper adds the built product to the list and returns the next index
                for (int j = 0; j < themeList.get(i).size(); ) {
                    com.android.billingclient.api.QueryProductDetailsParams.Product.Builder skuItem = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder();
                    // Each theme's product id comes from its buytheme data; themeList must be
                    // non-null here, which only holds after a successful prepareData.
                    skuItem.setProductId(themeList.get(i).get(j).getBuytheme().getInapp());
                    // "inapp" is the Play Billing product type for one-time purchases, as opposed
                    // to subscriptions.
                    skuItem.setProductType("inapp");
                    j = BillingItemHelper.addAndSum(skuItem, skuList, j, 1);
                }
            }
            // The helper turns the collected product list into a query-params builder; build()
            // fixes the request sent below.
            com.android.billingclient.api.QueryProductDetailsParams.Builder build = ProductParamsFactory.buildParams(skuList);
            com.android.billingclient.api.QueryProductDetailsParams skuDetailParams = build.build();
            // the theme products found in the store are matched to the themes on the UI thread (UiRunnable)
            DashBoard.billingClient.queryProductDetailsAsync(skuDetailParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                    // The billing result is not checked in this method; the product list goes
                    // straight to UiRunnable together with this activity.
                    runOnUiThread(new UiRunnable(ThemeStore.this, productDetailsList));
                }
            });

        } else {
            // Fallback without billing: the adapter gets the shared themeList, so later in-place
            // edits such as those in updateThemeItem show up after a notify call.
            themeAdapter = new com.callalin.Activity.ThemeStore.ThemeAdapter(this.themeList, this);
            themeRecycler.setAdapter(themeAdapter);
            themeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Maps a size designed for a 720-pixel-wide screen to the current width; the multiplication
     * happens first and integer division then truncates toward zero. For example, at width 1440,
     * scale(88) = 1440*88/720 = 176; at width 1080, scale(-3) = -3240/720 = -4.5, truncated to -4.
     */
    public final int scale(int barsSizes) {
        return AppState.screenWidth * barsSizes / 720;
    }

    @Override
    public void finish() {
        super.finish();
        if (loader != null && loader.showing) loader.dismiss();
        if (handler != null) {
            // Setting the static handler to null stops later code that checks the field from
            // posting to this finished screen.
            handler.removeCallbacks(null);
            handler = null;
        }
        AppState.isPrivate = false;
        if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
        try {
            // Dialog teardown sits inside try so that a failure is logged rather than stopping
            // finish partway through.
            if (DialogUtils.currentDialog != null) if (DialogUtils.currentDialog.isShowing()) {
                DialogUtils.currentDialog.dismiss();
            }
            if (DialogUtils.gameEngine != null) DialogUtils.gameEngine.dismiss();
        } catch (Exception e) {
            ServerRequests.sendExceptionLog(this, ">>>Shop ", "Method-FINISH", e);
            e.printStackTrace();
        }
        AppState.dismissAllDialogs(this, ">>>Shop ");
        if (DialogUtils.gameEngine != null) DialogUtils.gameEngine.dismiss();
        // onCreate sends the same 1042 message to whichever AppState.uiHandler was active before
        // this screen replaced it.
        if (DashBoard.uiHandler != null) DashBoard.uiHandler.sendEmptyMessage(1042);
        overridePendingTransition(0, R.anim.transition_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_store);
        // This sets the default handler for uncaught exceptions in every thread of the process,
        // not only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        // Reports to the server that the shop screen was opened.
        ServerRequests.sendTableSerial("SHOP");
        soundManager = SoundManager.getInstance(this);
        loader = new LoadingDialog(this);
        screenHeader = (TextView) findViewById(R.id.screen_header);    //Screen Header
        // The header's width uses scaleWidthInt, while its height and margin use scale; both are
        // based on screen width, so the shape stays the same on every device.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) screenHeader.getLayoutParams();
        layoutParams.width = appUtil.scaleWidthInt(701);
        layoutParams.height = scale(74);
        layoutParams.topMargin = scale(20);
        screenHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(40));
        screenHeader.setTypeface(FontHolder.boldTypeface);

        screenCloseButton = (ImageView) findViewById(R.id.screen_close);    //Close Button
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) screenCloseButton.getLayoutParams();
        layoutParams1.width = scale(88);
        layoutParams1.height = scale(88);
        layoutParams1.topMargin = scale(10);
        layoutParams1.rightMargin = scale(10);
        screenCloseButton.setOnClickListener(this);

        helpButton = (ImageView) findViewById(R.id.help);    //Help Button
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) helpButton.getLayoutParams();
        layoutParams2.width = scale(88);
        layoutParams2.height = scale(88);
        layoutParams2.leftMargin = appUtil.scaleWidthInt(10);
        layoutParams2.topMargin = scale(10);
        helpButton.setOnClickListener(this);

        RelativeLayout.LayoutParams framelayoutParams = (RelativeLayout.LayoutParams) findViewById(R.id.notes_frm).getLayoutParams();
        framelayoutParams.width = appUtil.scaleWidthInt(102);
        framelayoutParams.height = scale(32);
        framelayoutParams.topMargin = scale(50);
        notesText = (TextView) findViewById(R.id.notes_text);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) notesText.getLayoutParams();
        layoutParams4.width = appUtil.scaleWidthInt(80);
        layoutParams4.height = scale(20);
        layoutParams4.leftMargin = appUtil.scaleWidthInt(10);
        notesText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(18));
        notesText.setTypeface(FontHolder.boldTypeface);
        // The negative top padding, for example -4 px at width 1080, lifts the count text slightly
        // inside its frame.
        notesText.setPadding(0, scale(-3), 0, 0);
        FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) findViewById(R.id.notes_img).getLayoutParams();
        layoutParams5.width = appUtil.scaleWidthInt(39);
        layoutParams5.height = scale(34);

        themeRecycler = (RecyclerView) findViewById(R.id.theme_recycle);

        //Preview Theme
        previewThemeFrame = (LinearLayout) findViewById(R.id.preview_theme_frm);
        ImageView previewCloseButton = (ImageView) findViewById(R.id.preview_theme_close);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) previewCloseButton.getLayoutParams();
        // Width and height take the same scaled value, so the close button stays square.
        layoutParams6.width = layoutParams6.height = scale(88);
        layoutParams6.topMargin = scale(20);
        layoutParams6.rightMargin = appUtil.scaleWidthInt(20);
        previewThemeName = (MagicTextView) findViewById(R.id.preview_theme_name);
        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) previewThemeName.getLayoutParams();
        // A negative top margin pulls the theme name up to overlap the row that holds the close
        // button.
        layoutParams7.topMargin = scale(-60);
        previewThemeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(44));
        previewThemeName.setTypeface(FontHolder.boldTypeface);
        previewThemeFrame.setOnClickListener(this);

        previewThemeImage = (ImageView) findViewById(R.id.preview_theme_img);
        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) previewThemeImage.getLayoutParams();
        layoutParams8.width = appUtil.scaleWidthInt(846);
        layoutParams8.height = scale(482);
        layoutParams8.topMargin = scale(10);
        layoutParams8.bottomMargin = scale(20);

        previewThemeBuyButton = (LinearLayout) findViewById(R.id.preview_theme_buy_btn);
        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) previewThemeBuyButton.getLayoutParams();
        layoutParams9.width = appUtil.scaleWidthInt(210);
        layoutParams9.height = scale(78);
        layoutParams9.rightMargin = appUtil.scaleWidthInt(125);
        previewNoteImage = (ImageView) findViewById(R.id.preview_note_img);
        LinearLayout.LayoutParams layoutParams10 = (LinearLayout.LayoutParams) previewNoteImage.getLayoutParams();
        layoutParams10.width = scale(48);
        layoutParams10.height = scale(35);
        layoutParams10.rightMargin = appUtil.scaleWidthInt(10);
        previewPayNote = (TextView) findViewById(R.id.preview_pay_note);
        previewPayNote.setTypeface(FontHolder.boldTypeface);
        previewPayNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(26));
        previewUseText = (TextView) findViewById(R.id.preview_use_txt);
        LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) previewUseText.getLayoutParams();
        layoutParams11.bottomMargin = scale(5);
        previewUseText.setTypeface(FontHolder.boldTypeface);
        previewUseText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(20));

        previewPriceLayout = (LinearLayout) findViewById(R.id.preview_price_lin);
        LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) previewPriceLayout.getLayoutParams();
        layoutParams12.width = appUtil.scaleWidthInt(210);
        layoutParams12.height = scale(78);
        previewPriceTheme = (TextView) findViewById(R.id.preview_price_theme);
        previewPriceTheme.setTypeface(FontHolder.boldTypeface);
        previewPriceTheme.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(30));
        previewPriceThemeUse = (TextView) findViewById(R.id.preview_price_theme_use);
        previewPriceThemeUse.setPadding(0, 0, 0, scale(10));
        previewPriceThemeUse.setTypeface(FontHolder.boldTypeface);
        previewPriceThemeUse.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(20));

        previewThemeBuyLayout = (LinearLayout) findViewById(R.id.preview_theme_buy_lin);
        previewThemeBuyButton.setOnClickListener(this);
        previewPriceLayout.setOnClickListener(this);

        themeFreeLayout = (LinearLayout) findViewById(R.id.theme_free_lin);
        videoThemeLayout = (LinearLayout) findViewById(R.id.video_theme_lin);
        LinearLayout.LayoutParams layoutParams13 = (LinearLayout.LayoutParams) videoThemeLayout.getLayoutParams();
        layoutParams13.width = appUtil.scaleWidthInt(210);
        layoutParams13.height = scale(78);
        layoutParams13.leftMargin = appUtil.scaleWidthInt(20);
        LinearLayout.LayoutParams layoutParams14 = (LinearLayout.LayoutParams) findViewById(R.id.video_ic).getLayoutParams();
        layoutParams14.width = scale(78);
        layoutParams14.height = scale(71);
        layoutParams14.rightMargin = appUtil.scaleWidthInt(10);
        demoText = (TextView) findViewById(R.id.demo_txt);
        demoText.setPadding(0, 0, 0, scale(5));
        demoText.setTypeface(FontHolder.boldTypeface);
        demoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(32));

        TextView previewText = (TextView) findViewById(R.id.video_txt);
        previewText.setTypeface(FontHolder.boldTypeface);
        previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(44));
        videoThemeLayout.setOnClickListener(this);
        // The handler must exist before AppState.uiHandler is pointed at it below.
        handler = new Handler(new ActivityMessageHandler(this));
        // This message goes to the previously published handler, because AppState.uiHandler is
        // only switched to this screen's handler further down.
        if (AppState.uiHandler != null) AppState.uiHandler.sendEmptyMessage(1042);
        AppState.isHost = false;
        Intent intent = getIntent();
        // Parsing runs only when an intent is present; on the billing path the list appears only
        // after the asynchronous product query returns.
        if (intent != null) prepareData(intent.getStringExtra("data"));
        sdkVersion = Build.VERSION.SDK_INT;
        // Applied once here, then again by onWindowFocusChanged each time focus returns.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        SystemUiListenerHelper.setSystemUiListener(getWindow().getDecorView(), 11);

        // isPrivate stays true for the life of this screen and is cleared in finish.
        AppState.isPrivate = true;
        AppState.uiHandler = handler;
        DialogUtils.currentActivity3 = this;
        DialogUtils.appContext = this;
        // Shows the player's current notes balance as formatted by PreferenceManager.
        notesText.setText(PreferenceManager.formatCount(PreferenceManager.getNotes()));
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        PreferenceManager.isForeground = false;
    }

    @Override
    public void onResume() {
        // Re-points the globals at this instance in case another screen replaced them, and rereads
        // the notes balance so any change made while paused is shown.
        super.onResume();
        AppState.uiHandler = handler;
        DialogUtils.appContext = this;
        DialogUtils.currentActivity3 = this;
        notesText.setText(PreferenceManager.formatCount(PreferenceManager.getNotes()));
        PreferenceManager.isForeground = true;
    }

    /**
     * Shows a modal, non-cancelable alert. If one is already visible, the call is dropped, not
     * queued. The negBtn text goes on the first button, which alone gets a click listener here;
     * the second button is styled but keeps the text its layout defines.
     */
    public final void showAlert(String title, String message, String negBtn) {
        if (alertDialog != null && alertDialog.isShowing()) return;
        alertDialog = new Dialog(this, R.style.DialogTheme);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_popup);
        alertDialog.setCancelable(false);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        alertDialog.findViewById(R.id.alert_main_bg).setPadding(scale(20), scale(20), scale(20), scale(20));
        FrameLayout.LayoutParams layoutParams14 = (FrameLayout.LayoutParams) alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
        layoutParams14.width = appUtil.scaleWidthInt(730);
        layoutParams14.height = scale(431);
        TextView tvTitle = (TextView) alertDialog.findViewById(R.id.alert_title);
        RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams15.topMargin = scale(10);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(40));
        tvTitle.setTypeface(FontHolder.boldTypeface);
        ImageView closeButton = (ImageView) alertDialog.findViewById(R.id.alert_close);
        RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        layoutParams16.width = layoutParams16.height = scale(76);
        layoutParams16.topMargin = scale(-20);
        layoutParams16.rightMargin = appUtil.scaleWidthInt(-20);
        TextView tvMessage = (TextView) alertDialog.findViewById(R.id.alert_message);
        RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) tvMessage.getLayoutParams();
        layoutParams17.topMargin = scale(20);
        layoutParams17.bottomMargin = scale(20);
        layoutParams17.leftMargin = appUtil.scaleWidthInt(20);
        layoutParams17.rightMargin = appUtil.scaleWidthInt(20);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(30));
        tvMessage.setTypeface(FontHolder.boldTypeface);
        View buttonLinear = alertDialog.findViewById(R.id.alert_button_linear);
        RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams) buttonLinear.getLayoutParams();
        layoutParams18.bottomMargin = scale(20);
        TextView tvYes = (TextView) alertDialog.findViewById(R.id.alert_yes);
        LinearLayout.LayoutParams layoutParams19 = (LinearLayout.LayoutParams) tvYes.getLayoutParams();
        layoutParams19.width = appUtil.scaleWidthInt(178);
        layoutParams19.height = scale(72);
        tvYes.setPadding(0, 0, 0, scale(10));
        tvYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(32));
        tvYes.setTypeface(FontHolder.boldTypeface);
        TextView tvNo = (TextView) alertDialog.findViewById(R.id.alert_no);
        LinearLayout.LayoutParams layoutParams20 = (LinearLayout.LayoutParams) tvNo.getLayoutParams();
        layoutParams20.width = appUtil.scaleWidthInt(178);
        layoutParams20.height = scale(72);
        tvNo.setPadding(0, 0, 0, scale(10));
        tvNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(32));
        tvNo.setTypeface(FontHolder.boldTypeface);
        tvYes.setText(negBtn);
        tvYes.setOnClickListener(new ActionClickListener(this));
        tvTitle.setText(title);
        tvMessage.setText(message);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // All buttons share one debounce window. For example, with a click at elapsed time 5000
        // ms, a tap at 5600 is ignored because 600 < 1000, while a tap at 6000 is handled because
        // 1000 is not less than 1000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        switch (v.getId()) {
            // The help button closes the screen in the same way as the close button, except that
            // it leaves the chips dialog alone.
            case R.id.help:
                soundManager.playClickSound();
                finish();
                break;
            case R.id.screen_close:
                soundManager.playClickSound();
                if (DashboardDialogs.chipsDialog != null && DashboardDialogs.chipsDialog.isShowing())
                    DashboardDialogs.chipsDialog.dismiss();
                finish();
                break;

            case R.id.preview_theme_frm:
                soundManager.playClickSound();
                // The fade-out animation starts, but the frame is set to GONE straight away in the
                // next step.
                Animation popupAnim = AnimationUtils.loadAnimation(this, R.anim.popup_out);
                previewThemeFrame.startAnimation(popupAnim);
                previewThemeFrame.setVisibility(View.GONE);
                break;

            // Real-money purchase of the selected theme. purchases must be ordered so that the
            // list position equals AppState.themeModel's theme code, or get throws. A response
            // code of 0 is BillingResponseCode.OK, meaning the Play purchase sheet opened.
            case R.id.preview_price_lin:
                soundManager.playClickSound();
                if(purchases.size()==0){
                    // The log is sent with no exception object, only the method tag.
                    ServerRequests.sendExceptionLog(this, ">>>Shop ", "onclick-ThemeStore", null);
                    showAlert(this.getString(R.string.error), this.getString(R.string.google_err), "OK");
                    return;
                }

                List<BillingFlowParams.ProductDetailsParams> productList = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(purchases.get(AppState.themeModel.getThemecode())).build());
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productList)
                        .build();
                int responseCode = DashBoard.billingClient.launchBillingFlow(this, billingFlowParams).getResponseCode();
                if (responseCode == 0) {
                    AppState.themeModel.getBuytheme().getPrice();
                    // Saving the theme and its pack id lets the purchase be matched to this theme
                    // once the billing flow completes.
                    PreferenceManager.savePendingTheme(AppState.themeModel);
                    PreferenceManager.savePendingPackId(AppState.themeModel.getBuytheme().getPackid());
                } else showAlert(getString(R.string.error), getString(R.string.google_err), getString(R.string.btn_ok));
                break;

            case R.id.preview_theme_buy_btn:
                soundManager.playClickSound();
                // When nothing is selected, the first theme of the first row is used, which needs
                // a non-empty themeList.
                if(AppState.themeModel==null) AppState.themeModel=themeList.get(0).get(0);
                // Notes are checked before gems, so a player short of both sees only the notes
                // popup; the last argument, 2 here and 1 for gems, selects which top-up the popup
                // offers.
                if (PreferenceManager.getNotes() < AppState.themeModel.getNotes()) {
                    DialogUtils.showPopup(com.callalin.Activity.ThemeStore.this, com.callalin.Activity.ThemeStore.this, "Not Enough Notes", "Would You Like To Add More Notes?", 2);
                    return;
                }

                if (PreferenceManager.getGems() < AppState.themeModel.getGems()) {
                    DialogUtils.showPopup(com.callalin.Activity.ThemeStore.this, com.callalin.Activity.ThemeStore.this, "Not Enough Gems", "Would You Like To Add More Gems?", 1);
                    return;
                }
                // With enough of both, the theme's zip is downloaded from its resolved URL into
                // the "themedata/" folder under the theme's name.
                ZipDownloader.start(AppState.resolveUrl(AppState.themeModel.getZipurl()), AppState.themeModel.getName(), "themedata/", AppState.themeModel, -1, this);
                break;

            case R.id.video_theme_lin:
                soundManager.playClickSound();
                // This case only shows the loader and sets the app-wide flags; nothing else
                // happens here.
                loader.show();
                loader.setMessage(getString(R.string.loader_msg));
                AppState.isLoadingShown = true;
                AppState.resetGameFlags();
                break;

        }
    }

    /**
     * Applies a server update for one theme, sent as {"data":{theme}}. The loader is dismissed
     * first, so it also closes when parsing fails. Themes are matched by name, and only the
     * purchase and selection flags are copied. notifyItemRangeChanged(i, 1) redraws row i, since
     * outer indexes are adapter positions. The break leaves only the inner loop, so a theme with
     * the same name in a later row is updated too.
     */
    public final void updateThemeItem(JSONObject response) {
        try {
            loader.dismiss();
            JSONObject json = response.getJSONObject("data");
            ThemeModel newTheme = new Gson().fromJson(json.toString(), new TypeToken<ThemeModel>() {
            }.getType());
            for (int i = 0; i < themeList.size(); i++) {
                for (int j = 0; j < themeList.get(i).size(); j++) {
                    String themeId = themeList.get(i).get(j).getName();
                    if (themeId.equals(newTheme.getName())) {
                        themeList.get(i).get(j).setIspurchase(newTheme.getIspurchase());
                        themeList.get(i).get(j).setIsselect(newTheme.getIsselect());
                        themeAdapter.notifyItemRangeChanged(i, 1);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            ServerRequests.sendExceptionLog(this, ">>>Shop ", "Method-UpdateDeckItem", e);
            e.printStackTrace();
        }
    }

    /**
     * Vertical adapter with one item per row of themeList; each item holds its own horizontal
     * recycler of that row's themes.
     */
    public class ThemeAdapter extends RecyclerView.Adapter {

        public final ThemeStore themeStore = ThemeStore.this;
        public ArrayList<ArrayList<ThemeModel>> themes;
        public Activity activity;

        public ThemeAdapter(ArrayList<ArrayList<ThemeModel>> themes, Activity activity) {
            this.themes = themes;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewInflater.inflate(parent, R.layout.theme_item, parent, false);
            // Each holder sizes its child views once here, when it is created, and not on every
            // bind.
            return new com.callalin.Activity.ThemeStore.ThemeAdapter.ThemeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
            // The row label depends on the first theme's type: 1, 2 or 3. Any other value leaves
            // whatever text the recycled holder showed before.
            int type = themes.get(position).get(0).getType();
            switch (type) {
                case 1:
                    themeViewHolder.themeTypeText.setText("Common");
                    break;

                case 2:
                    themeViewHolder.themeTypeText.setText("Rare");
                    break;

                case 3:
                    themeViewHolder.themeTypeText.setText("Epic");
                    break;
            }
            // The arrow appears only for rows with more than three themes; for example, a row of 4
            // shows it and a row of 3 hides it.
            themeViewHolder.arrowButton.setVisibility(themes.get(position).size() > 3 ? View.VISIBLE : View.GONE);
            // A new item adapter is built on every bind, sharing the activity's purchases list, so
            // product details are looked up from the same list the price button uses.
            itemAdapter = new ThemeItemAdapter(themes.get(position), activity, purchases,false);
            themeViewHolder.itemRecycler.setAdapter(itemAdapter);
            themeViewHolder.itemRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // The arrow's listener gets both this adapter and the holder, so it can act on the row
            // that was bound.
            themeViewHolder.arrowButton.setOnClickListener(new ContinueClickListener(this,themeViewHolder));
        }

        @Override
        public int getItemCount() {
            return themes.size();
        }

        public class ThemeViewHolder extends RecyclerView.ViewHolder {
            public VerticalTextView themeTypeText;
            public RecyclerView itemRecycler;
            public ImageView arrowButton;

            public ThemeViewHolder(View itemView) {
                super(itemView);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.findViewById(R.id.main_linear).getLayoutParams();
                // Left and right margins take the same scaled value, which centers the row card
                // inside its frame.
                layoutParams.leftMargin = layoutParams.rightMargin = appUtil.scaleWidthInt(10);
                layoutParams.topMargin = scale(12);
                layoutParams.width = appUtil.scaleWidthInt(1101);
                layoutParams.height = scale(252);
                itemView.findViewById(R.id.main_linear).setPadding(0, 0, 0, 0);
                themeTypeText = (VerticalTextView) itemView.findViewById(R.id.theme_type);
                RelativeLayout.LayoutParams layoutParamsTitle = (RelativeLayout.LayoutParams) themeTypeText.getLayoutParams();
                layoutParamsTitle.width = appUtil.scaleWidthInt(70);
                layoutParamsTitle.height = scale(250);
                // Like the other sizes here, the top padding of the vertical label is computed
                // once per holder.
                themeTypeText.setPadding(0, scale(8), 0, 0);
                themeTypeText.setTypeface(FontHolder.boldTypeface);
                themeTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, appUtil.scaleWidth(40));
                itemRecycler = (RecyclerView) itemView.findViewById(R.id.theme_item_recycle);
                arrowButton = (ImageView) itemView.findViewById(R.id.theme_arrow);
                RelativeLayout.LayoutParams arrowButtonParams = (RelativeLayout.LayoutParams) arrowButton.getLayoutParams();
                arrowButtonParams.width = appUtil.scaleWidthInt(61);
                arrowButtonParams.height = scale(154);
            }

        }
    }
}
