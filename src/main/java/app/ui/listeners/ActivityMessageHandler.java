/*
 * Routes messages posted to a screen's Handler into that screen's UI and stored state, with one
 * instance per screen. Each constructor pairs the owning screen with a fixed kind, and
 * handleMessage switches on kind, casts activity back to that screen type and then switches on
 * msg.what, either inline or through a private method here or a static method on the screen.
 * Payloads arrive as text in msg.obj, usually a JSON object with a "data" member, read with
 * org.json and Gson. Results go into the screen's public fields and shared statics such as
 * AppState, PreferenceManager and DialogUtils, and parse failures are reported through
 * ServerRequests.sendExceptionLog.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.cyranix.anim.AnimationTask;
import app.model.BuddyInfo;
import app.model.CouponItem;
import app.model.PlayerInfo2;
import app.model.PlayerInfo;
import app.model.StarPlayerItem;
import app.model.TourneyResult;
import app.socket.DialogUtils;
import app.socket.ServerRequests;
import app.ui.list.AvatarAdapter;
import app.ui.list.QuestAdapter;
import app.util.AppState;
import app.util.ChipsSync;
import app.util.FontHolder;
import app.util.LayoutMath;
import app.util.LoadingDialog;
import app.util.SoundManager;
import app.util.ZipDownloader;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callalin.Activity.BuddiesScreen;
import com.callalin.Activity.DailyBonus;
import com.callalin.Activity.DailyWeeklyWinner;
import com.callalin.Activity.DashBoard;
import com.callalin.Activity.DashboardDialogs;
import com.callalin.Activity.EmojiSoundFeature;
import com.callalin.Activity.Event10;
import com.callalin.Activity.GemsConverter;
import com.callalin.Activity.GoldStore;
import com.callalin.Activity.HollywoodTable;
import com.callalin.Activity.LeagueMaster;
import com.callalin.Activity.LiveTable;
import com.callalin.Activity.LottoLandScreen;
import com.callalin.Activity.Maintenance;
import com.callalin.Activity.MessageScreen;
import com.callalin.Activity.MiniGame;
import com.callalin.Activity.Playing;
import com.callalin.Activity.ProfileScreen;
import com.callalin.Activity.QuestScreen;
import com.callalin.Activity.ResultScreen;
import com.callalin.Activity.SevanslotMachine;
import com.callalin.Activity.SplashScreen;
import com.callalin.Activity.StarPlayer;
import com.callalin.Activity.ThemeStore;
import com.callalin.Activity.Tournament;
import com.callalin.Activity.TournamentEntryAdapter;
import com.callalin.Activity.TournamentRowAdapter;
import com.callalin.Model.ThemeModel;
import com.callalin.R;
import com.callalin.Utils.MagicTextView;
import com.callalin.Utils.PreferenceManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler callback that routes an incoming message to the screen selected by {@code kind}.
 */
public final class ActivityMessageHandler implements Handler.Callback {
    /**
     * Named message codes. Only the theme store and tournament branches switch on these names;
     * every other branch compares the same numbers as literals, so changing a value here changes
     * only those two switches and leaves every literal case as it is.
     */
    public static final int MSG_BOOSTER_PURCHASED = 1042;
    public static final int MSG_CLOSE_SCREEN = 1043;
    public static final int MSG_CONTINUE_OPPONENT = 1046;
    /**
     * Both switches that use this code react by showing the loader with the reconnecting message,
     * whatever the constant's name suggests.
     */
    public static final int MSG_DATA_INSUFFICIENT_NOTE = 1064;
    public static final int MSG_DELIVER_PLAYER_CARD = 1047;
    public static final int MSG_ERROR_OCCURED = 1091;
    public static final int MSG_EXIT_TOURNAMENT = 1058;
    public static final int MSG_FINISH_TOURNAMENT = 1062;
    public static final int MSG_FIRST_ROUND_TOURNAMENT = 1054;
    public static final int MSG_GAME_START_TOURNAMENT = 1056;
    public static final int MSG_PLAYER_JOINED_TOURNAMENT = 1055;
    public static final int MSG_PLAYER_STATUS = 1061;
    public static final int MSG_SECOND_ROUND_TOURNAMENT = 1057;
    /**
     * Both switches that use this code open the loader with a please-wait text.
     */
    public static final int MSG_SHOW_DIALOG = 1069;
    /**
     * The codes 1223 to 1229 are used only by the theme store branch: 1223 shows a preparing-theme
     * loader, 1224 resumes a pending theme download, 1225 and 1226 load store data and the theme
     * list, 1227 and 1228 update one theme item, and 1229 starts a theme download.
     */
    public static final int MSG_THEME_EXPIRED = 1223;
    public static final int MSG_THEME_SELECT = 1224;
    public static final int MSG_THEME_STORE_DATA = 1225;
    public static final int MSG_THEME_STORE_LIST = 1226;
    public static final int MSG_THEME_STORE_PAY = 1227;
    public static final int MSG_THEME_STORE_PURCHASE = 1228;
    public static final int MSG_THEME_STORE_THEME = 1229;
    public static final int MSG_UPDATE_NOTE = 1095;
    public static final int MSG_UPDATE_VIEW = 1094;

    // Selects which screen's handling code runs
    public final int kind;
    // The screen that owns this callback
    public final Object activity;

    /**
     * Each constructor stores its screen with a distinct kind from 0 to 21. handleMessage casts
     * activity back to the type matching kind, so a new screen needs both a constructor with an
     * unused kind and a matching switch branch; without a branch it falls to the default, which
     * casts to Tournament and would throw ClassCastException.
     */
    public ActivityMessageHandler(BuddiesScreen activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public ActivityMessageHandler(DailyBonus activity) {
        this.kind = 1;
        this.activity = activity;
    }

    public ActivityMessageHandler(DailyWeeklyWinner activity) {
        this.kind = 2;
        this.activity = activity;
    }

    /**
     * DashBoard messages are not handled in this class: kind 3 forwards every message to
     * DashBoard.processMessage and returns that method's result unchanged.
     */
    public ActivityMessageHandler(DashBoard activity) {
        this.kind = 3;
        this.activity = activity;
    }

    public ActivityMessageHandler(EmojiSoundFeature activity) {
        this.kind = 4;
        this.activity = activity;
    }

    public ActivityMessageHandler(Event10 activity) {
        this.kind = 5;
        this.activity = activity;
    }

    public ActivityMessageHandler(GemsConverter activity) {
        this.kind = 6;
        this.activity = activity;
    }

    public ActivityMessageHandler(GoldStore activity) {
        this.kind = 7;
        this.activity = activity;
    }

    public ActivityMessageHandler(HollywoodTable activity) {
        this.kind = 8;
        this.activity = activity;
    }

    public ActivityMessageHandler(LeagueMaster activity) {
        this.kind = 9;
        this.activity = activity;
    }

    public ActivityMessageHandler(LottoLandScreen activity) {
        this.kind = 10;
        this.activity = activity;
    }

    public ActivityMessageHandler(MessageScreen activity) {
        this.kind = 11;
        this.activity = activity;
    }

    public ActivityMessageHandler(MiniGame activity) {
        this.kind = 12;
        this.activity = activity;
    }

    /**
     * Playing, like DashBoard, is handled entirely by its own static processMessage; kind 13
     * passes the result back to the Handler.
     */
    public ActivityMessageHandler(Playing activity) {
        this.kind = 13;
        this.activity = activity;
    }

    public ActivityMessageHandler(ProfileScreen activity) {
        this.kind = 14;
        this.activity = activity;
    }

    public ActivityMessageHandler(QuestScreen activity) {
        this.kind = 15;
        this.activity = activity;
    }

    public ActivityMessageHandler(ResultScreen activity) {
        this.kind = 16;
        this.activity = activity;
    }

    public ActivityMessageHandler(SevanslotMachine activity) {
        this.kind = 17;
        this.activity = activity;
    }

    public ActivityMessageHandler(SplashScreen activity) {
        this.kind = 18;
        this.activity = activity;
    }

    public ActivityMessageHandler(StarPlayer activity) {
        this.kind = 19;
        this.activity = activity;
    }

    public ActivityMessageHandler(ThemeStore activity) {
        this.kind = 20;
        this.activity = activity;
    }

    /**
     * Tournament's kind 21 has no case label in handleMessage; it is reached through the default
     * branch, so any kind value without its own case would be treated as a Tournament too.
     */
    public ActivityMessageHandler(Tournament activity) {
        this.kind = 21;
        this.activity = activity;
    }

    /**
     * Per Handler.Callback, returning false lets the Handler go on to its own handleMessage, while
     * true stops it there. Nearly every branch returns false; kinds 3 and 13 pass back the
     * screen's own result, and the gold store branch returns true only when it shows a cached
     * special offer at once.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 0: {
                BuddiesScreen buddiesScreen = (BuddiesScreen) activity;
                // The cast runs first and succeeds on null, so this call is what fails fast with a
                // NullPointerException when the handler was built with a null screen.
                Objects.requireNonNull(buddiesScreen);
                // The nested ifs dispatch on msg.what: 1042, 1043, 1045, 1047, 1064, 1069 and 1091
                // each have their own else branch further down, nested in reverse order of the
                // tests, and only codes outside that set reach the inner switch.
                int i = msg.what;
                if (i != 1042) {
                    if (i != 1043) {
                        if (i != 1045) {
                            if (i != 1047) {
                                if (i != 1064) {
                                    if (i != 1069) {
                                        if (i != 1091) {
                                            switch (i) {
                                                case 1018:
                                                    // 1018 answers a lookup of a single user: the loader
                                                    // is closed, the data object becomes one BuddyInfo
                                                    // and the shown list is replaced by a list holding
                                                    // just that entry.
                                                    buddiesScreen.loadingDialog.dismissLoader();
                                                    msg.obj.toString();
                                                    try {
                                                        JSONObject data = new JSONObject(msg.obj.toString()).getJSONObject("data");
                                                        // BuddyListLoader supplies the Gson target type for
                                                        // the whole data object; canAddFriend is then set
                                                        // below from four raw JSON flags.
                                                        BuddyInfo obj = new Gson().fromJson(data.toString(), new BuddyListLoader(buddiesScreen).getType());
                                                        // Adding is offered only when all four flags are
                                                        // false. For example OppUserBlock false,
                                                        // IBlockOppUser false and SendFreindRequest true
                                                        // give canAddFriend false. A missing key makes
                                                        // getBoolean throw, so the catch logs it and the
                                                        // shown list stays as it was.
                                                        if (data.getBoolean("OppUserBlock") || data.getBoolean("IBlockOppUser") || data.getBoolean("SendFreindRequest") || data.getBoolean("MyFreind")) {
                                                            obj.canAddFriend = false;
                                                        } else {
                                                            obj.canAddFriend = true;
                                                        }
                                                        ArrayList<BuddyInfo> arrayList = new ArrayList<>();
                                                        arrayList.add(obj);
                                                        buddiesScreen.showBuddyList(arrayList);
                                                    } catch (JSONException e2) {
                                                        // Failures are reported with the screen's tag and a
                                                        // label naming the branch, then printed; the loader
                                                        // was already closed before the parse, so it does
                                                        // not stay open.
                                                        ServerRequests.sendExceptionLog(buddiesScreen, buddiesScreen.tag, "Handler-FINDFRIENDBYUNIQUEID", e2);
                                                        e2.printStackTrace();
                                                    }
                                                    break;
                                                case 1019:
                                                    msg.obj.toString();
                                                    try {
                                                        // 1019 acts only when data.flag is true, refreshing
                                                        // the block list through sendBlockHistory; unlike
                                                        // 1020 it leaves the loader as it is. A false flag
                                                        // changes nothing.
                                                        if (new JSONObject(msg.obj.toString()).getJSONObject("data").getBoolean("flag")) {
                                                            ServerRequests.sendBlockHistory();
                                                        }
                                                    } catch (JSONException e22) {
                                                        ServerRequests.sendExceptionLog(buddiesScreen, buddiesScreen.tag, "Handler-UNBLOCKUSER", e22);
                                                        e22.printStackTrace();
                                                    }
                                                    break;
                                                case 1020:
                                                    // 1020 closes the loader first and then, on a true
                                                    // flag, refreshes the block list the same way 1019
                                                    // does.
                                                    buddiesScreen.loadingDialog.dismissLoader();
                                                    try {
                                                        if (new JSONObject(msg.obj.toString()).getJSONObject("data").getBoolean("flag")) {
                                                            ServerRequests.sendBlockHistory();
                                                        }
                                                    } catch (JSONException e4) {
                                                        ServerRequests.sendExceptionLog(buddiesScreen, buddiesScreen.tag, "Handler-UNBLOCKUSER", e4);
                                                        e4.printStackTrace();
                                                    }
                                                    break;
                                                case 1021:
                                                    msg.obj.toString();
                                                    buddiesScreen.loadingDialog.dismissLoader();
                                                    // The raw response is stored on the screen before
                                                    // parseBuddyResponse, which takes no argument, runs;
                                                    // only after that is a list picked for display.
                                                    buddiesScreen.buddyResponse = msg.obj.toString();
                                                    buddiesScreen.parseBuddyResponse();
                                                    // selectedTab picks the list: 0 shows firstTabList,
                                                    // 1 secondTabList and 2 thirdTabList. Any other
                                                    // value, say 3, fails every test and reaches the
                                                    // final break, so nothing is shown although the
                                                    // parse above has already run.
                                                    int i2 = buddiesScreen.selectedTab;
                                                    if (i2 != 0) {
                                                        if (i2 != 1) {
                                                            if (i2 == 2) {
                                                                buddiesScreen.showBuddyList(buddiesScreen.thirdTabList);
                                                                break;
                                                            }
                                                        } else {
                                                            buddiesScreen.showBuddyList(buddiesScreen.secondTabList);
                                                            break;
                                                        }
                                                    } else {
                                                        buddiesScreen.showBuddyList(buddiesScreen.firstTabList);
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } else {
                                            String title = buddiesScreen.getString(R.string.warn_title);
                                            String msgStr = buddiesScreen.getString(R.string.bug_msg);
                                            String ok = buddiesScreen.getString(R.string.btn_ok);
                                            // The dialog is built only when none is showing, so
                                            // repeated 1091 messages do not stack alerts; an alert
                                            // already on screen keeps its old text and listener.
                                            if (!(buddiesScreen.alertDialog != null && buddiesScreen.alertDialog.isShowing())) {
                                                // Sizes below are design-pixel values scaled to the
                                                // device: scaleToScreen for heights and vertical
                                                // margins, screenHelper.scaleWidth for widths and
                                                // horizontal margins, and scaleTextSize for text,
                                                // applied as raw pixels through COMPLEX_UNIT_PX.
                                                buddiesScreen.alertDialog = new Dialog(buddiesScreen, R.style.DialogTheme);
                                                buddiesScreen.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                buddiesScreen.alertDialog.setContentView(R.layout.alert_popup);
                                                // Not cancelable, so back presses and outside taps
                                                // do not close it; the yes button's
                                                // ActionClickListener is the way to act on it.
                                                buddiesScreen.alertDialog.setCancelable(false);
                                                buddiesScreen.alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                                                buddiesScreen.alertDialog.findViewById(R.id.alert_main_bg).setPadding(buddiesScreen.scaleToScreen(20), buddiesScreen.scaleToScreen(20), buddiesScreen.scaleToScreen(20), buddiesScreen.scaleToScreen(20));
                                                FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) buddiesScreen.alertDialog.findViewById(R.id.alert_bg).getLayoutParams();
                                                params.width = buddiesScreen.screenHelper.scaleWidth(730);
                                                params.height = buddiesScreen.scaleToScreen(431);
                                                TextView textView = (TextView) buddiesScreen.alertDialog.findViewById(R.id.alert_title);
                                                ((RelativeLayout.LayoutParams) textView.getLayoutParams()).topMargin = buddiesScreen.scaleToScreen(10);
                                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buddiesScreen.screenHelper.scaleTextSize(40.0f));
                                                textView.setTypeface(FontHolder.boldTypeface);
                                                // The negative top and right margins push the close
                                                // icon 20 design units past the box's corner, so it
                                                // overhangs the frame.
                                                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ((ImageView) buddiesScreen.alertDialog.findViewById(R.id.alert_close)).getLayoutParams();
                                                params1.width = params1.height = buddiesScreen.scaleToScreen(76);
                                                params1.topMargin = buddiesScreen.scaleToScreen(-20);
                                                params1.rightMargin = buddiesScreen.screenHelper.scaleWidth(-20);
                                                TextView content = (TextView) buddiesScreen.alertDialog.findViewById(R.id.alert_message);
                                                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) content.getLayoutParams();
                                                params2.topMargin = params2.bottomMargin = buddiesScreen.scaleToScreen(20);
                                                params2.leftMargin = params2.rightMargin = buddiesScreen.screenHelper.scaleWidth(20);
                                                content.setTextSize(TypedValue.COMPLEX_UNIT_PX, buddiesScreen.screenHelper.scaleTextSize(30.0f));
                                                content.setTypeface(FontHolder.boldTypeface);
                                                ((RelativeLayout.LayoutParams) buddiesScreen.alertDialog.findViewById(R.id.alert_button_linear).getLayoutParams()).bottomMargin = buddiesScreen.scaleToScreen(20);
                                                TextView btn_yes = (TextView) buddiesScreen.alertDialog.findViewById(R.id.alert_yes);
                                                LinearLayout.LayoutParams linparams = (android.widget.LinearLayout.LayoutParams) btn_yes.getLayoutParams();
                                                linparams.width = buddiesScreen.screenHelper.scaleWidth(178);
                                                linparams.height = buddiesScreen.scaleToScreen(72);
                                                btn_yes.setPadding(0, 0, 0, buddiesScreen.scaleToScreen(10));
                                                btn_yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, buddiesScreen.screenHelper.scaleTextSize(32.0f));
                                                btn_yes.setTypeface(FontHolder.boldTypeface);
                                                TextView btn_no = (TextView) buddiesScreen.alertDialog.findViewById(R.id.alert_no);
                                                LinearLayout.LayoutParams noparams = (android.widget.LinearLayout.LayoutParams) btn_no.getLayoutParams();
                                                noparams.width = buddiesScreen.screenHelper.scaleWidth(178);
                                                noparams.height = buddiesScreen.scaleToScreen(72);
                                                btn_no.setPadding(0, 0, 0, buddiesScreen.scaleToScreen(10));
                                                btn_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, buddiesScreen.screenHelper.scaleTextSize(32.0f));
                                                btn_no.setTypeface(FontHolder.boldTypeface);
                                                btn_yes.setText(ok);
                                                btn_yes.setOnClickListener(new ActionClickListener(buddiesScreen));
                                                textView.setText(title);
                                                content.setText(msgStr);
                                                buddiesScreen.alertDialog.show();
                                            }
                                        }
                                    } else {
                                        // 1069 opens the loader with a fixed please-wait text and
                                        // leaves everything else alone.
                                        buddiesScreen.loadingDialog.showLoader();
                                        buddiesScreen.loadingDialog.setLoaderText("Please Wait...");
                                    }
                                } else {
                                    // 1064 closes any open loader and reopens it with the
                                    // reconnecting text; many screens below use the same
                                    // dismiss-then-show order for this code.
                                    buddiesScreen.loadingDialog.dismissLoader();
                                    buddiesScreen.loadingDialog.showLoader();
                                    buddiesScreen.loadingDialog.setLoaderText(buddiesScreen.getString(R.string.reconnecting_msg));
                                }
                            } else {
                                // 1047, and 1045 below, only close the loader.
                                buddiesScreen.loadingDialog.dismissLoader();
                            }
                        } else {
                            buddiesScreen.loadingDialog.dismissLoader();
                        }
                    } else {
                        // 1043 closes the loader before finishing, so the screen does not end with
                        // the loader still attached.
                        buddiesScreen.loadingDialog.dismissLoader();
                        buddiesScreen.finish();
                    }
                } else {
                    buddiesScreen.loadingDialog.dismissLoader();
                }
                // Every message for this screen, handled or not, returns false.
                return false;
            }
            case 1: {
                DailyBonus dailyBonus = (DailyBonus) activity;
                // This branch returns from inside each case; codes without a case reach default
                // and also return false.
                Objects.requireNonNull(dailyBonus);
                switch (msg.what) {
                    case 1042:
                        dailyBonus.loadingDialog.dismissLoader();
                        return false;
                    case 1043:
                        // 1043 finishes without closing the loader, unlike the buddies screen.
                        dailyBonus.finish();
                        return false;
                    case 1047:
                        // 1047 tolerates a null loader, unlike the other cases here, and closes
                        // both the shared static DailyBonus.activeDialog and the double-bonus
                        // dialog when either is showing.
                        LoadingDialog loadingDialog = dailyBonus.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismissLoader();
                        }
                        Dialog dialog1 = DailyBonus.activeDialog;
                        if (dialog1 != null && dialog1.isShowing()) {
                            DailyBonus.activeDialog.dismiss();
                        }
                        if (dailyBonus.doubleBonusDialog != null && dailyBonus.doubleBonusDialog.isShowing()) {
                            dailyBonus.doubleBonusDialog.dismiss();
                            return false;
                        }
                        return false;
                    case 1064:
                        // 1064 opens the loader with the reconnecting text without closing it
                        // first.
                        dailyBonus.loadingDialog.showLoader();
                        dailyBonus.loadingDialog.setLoaderText(dailyBonus.getString(R.string.reconnecting_msg));
                        return false;
                    case 1104:
                        // 1104 replaces the loader with a video-error alert. It reuses the static
                        // activeDialog slot, so nothing is built while any dialog held there is
                        // still showing.
                        dailyBonus.loadingDialog.dismissLoader();
                        String alert = dailyBonus.getString(R.string.alert);
                        String videoerr = dailyBonus.getString(R.string.video_err_msg);
                        String ok = dailyBonus.getString(R.string.btn_ok);
                        if (!(DailyBonus.activeDialog != null && DailyBonus.activeDialog.isShowing())) {
                            DailyBonus.activeDialog = new Dialog(dailyBonus, R.style.DialogTheme);
                            // Feature 1 is Window.FEATURE_NO_TITLE, the same value the other
                            // dialogs pass by name.
                            DailyBonus.activeDialog.requestWindowFeature(1);
                            DailyBonus.activeDialog.setContentView(R.layout.alert_popup);
                            DailyBonus.activeDialog.setCancelable(false);
                            DailyBonus.activeDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) DailyBonus.activeDialog.findViewById(R.id.alert_bg).getLayoutParams();
                            // The layout mirrors the buddies alert, but widths come from
                            // appState.scaleHorizontal, heights from scaleSize and text sizes from
                            // appState.scaleWidth.
                            params.width = dailyBonus.appState.scaleHorizontal(730);
                            params.height = dailyBonus.scaleSize(431);
                            TextView textView = (TextView) DailyBonus.activeDialog.findViewById(R.id.alert_title);
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                            params1.topMargin = dailyBonus.scaleSize(10);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dailyBonus.appState.scaleWidth(40.0f));
                            textView.setTypeface(FontHolder.boldTypeface);
                            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ((ImageView) DailyBonus.activeDialog.findViewById(R.id.alert_close)).getLayoutParams();
                            // Here the close icon sits inside the box, 8 units down and 10 in,
                            // instead of overhanging its corner.
                            params2.width = params2.height = dailyBonus.scaleSize(60);
                            params2.topMargin = dailyBonus.scaleSize(8);
                            params2.rightMargin = dailyBonus.appState.scaleHorizontal(10);
                            TextView msgText = (TextView) DailyBonus.activeDialog.findViewById(R.id.alert_message);
                            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) msgText.getLayoutParams();
                            params3.topMargin = params3.bottomMargin = dailyBonus.scaleSize(20);
                            params3.leftMargin = params3.rightMargin = dailyBonus.appState.scaleHorizontal(20);
                            msgText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dailyBonus.appState.scaleWidth(30.0f));
                            msgText.setTypeface(FontHolder.boldTypeface);
                            ((RelativeLayout.LayoutParams) DailyBonus.activeDialog.findViewById(R.id.alert_button_linear).getLayoutParams()).bottomMargin = dailyBonus.scaleSize(20);
                            TextView btn_yes = (TextView) DailyBonus.activeDialog.findViewById(R.id.alert_yes);
                            LinearLayout.LayoutParams linparams = (android.widget.LinearLayout.LayoutParams) btn_yes.getLayoutParams();
                            linparams.width = dailyBonus.appState.scaleHorizontal(168);
                            linparams.height = dailyBonus.scaleSize(72);
                            btn_yes.setPadding(0, 0, 0, dailyBonus.appState.scaleVertical(10));
                            btn_yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, dailyBonus.appState.scaleWidth(32.0f));
                            btn_yes.setTypeface(FontHolder.boldTypeface);
                            TextView btn_no = (TextView) DailyBonus.activeDialog.findViewById(R.id.alert_no);
                            LinearLayout.LayoutParams noparams = (android.widget.LinearLayout.LayoutParams) btn_no.getLayoutParams();
                            noparams.width = dailyBonus.appState.scaleHorizontal(168);
                            noparams.height = dailyBonus.scaleSize(72);
                            btn_no.setPadding(0, 0, 0, dailyBonus.appState.scaleVertical(10));
                            btn_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, dailyBonus.appState.scaleWidth(32.0f));
                            btn_no.setTypeface(FontHolder.boldTypeface);
                            // The second argument selects which action DailyBonusClickListener
                            // runs; only the yes button gets a listener and text.
                            btn_yes.setOnClickListener(new DailyBonusClickListener(dailyBonus, 2));
                            btn_yes.setText(ok);
                            textView.setText(alert);
                            msgText.setText(videoerr);
                            DailyBonus.activeDialog.show();
                            return false;
                        }
                        return false;
                    case 1126:
                        // 1126 plays the collect animation: the close button is hidden and the
                        // loader closed before the three wheels pulse.
                        dailyBonus.closeButton.setVisibility(View.GONE);
                        dailyBonus.loadingDialog.dismissLoader();
                        FrameLayout[] layouts = {dailyBonus.friendsFrame, dailyBonus.dayFrame, dailyBonus.centerFrame};
                        // For each of the three frames a fresh ScaleAnimation grows the view from
                        // 1.0 to 1.2 with a bounce; start offsets are i*100, so 0, 100 and 200 ms.
                        // The disabled controls and rotations inside the loop are reapplied on
                        // every pass with the same values.
                        for (int i = 0; i < 3; i++) {
                            View view2 = layouts[i];
                            dailyBonus.collectText.setEnabled(false);
                            dailyBonus.collectLayout.setEnabled(false);
                            dailyBonus.videoIcon.setEnabled(false);
                            // Each wheel is turned to its current index in 45-degree steps: a
                            // dayIndex of 3 gives 135 degrees, and 8 steps make a full turn.
                            dailyBonus.dayFrame.setRotation(dailyBonus.dayIndex * 45);
                            dailyBonus.friendsFrame.setRotation(dailyBonus.friendIndex * 45);
                            dailyBonus.centerFrame.setRotation(dailyBonus.spinnerIndex * 45);
                            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the 0.5 values center
                            // the scale on each view; fill-after false lets the views spring back
                            // when it ends.
                            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 1, 0.5f, 1, 0.5f);
                            scaleAnimation.setInterpolator(new BounceInterpolator());
                            scaleAnimation.setRepeatCount(0);
                            scaleAnimation.setStartOffset(i * 100);
                            scaleAnimation.setFillAfter(false);
                            scaleAnimation.setDuration(1000L);
                            // Only the third animation gets the exit listener; it starts last and
                            // all three last 1000 ms, so it is also the last to end, at 1200 ms.
                            if (i == 2) {
                                scaleAnimation.setAnimationListener(new DailyBonusExitListener(dailyBonus));
                            }
                            view2.startAnimation(scaleAnimation);
                        }
                        // Days 2, 4 and 6 send 1063 to the dashboard's handler, and days 2 and 4
                        // also log their own analytics event. Every collect then logs
                        // DailyBonusCollect with the day number as text, for example "5".
                        int i2 = dailyBonus.dayIndex;
                        if (i2 == 2) {
                            DashBoard.uiHandler.sendEmptyMessage(1063);
                            Bundle bundle = new Bundle();
                            AppState.analytics.logEvent("Day2CollectBonus", bundle);
                        } else if (i2 == 4) {
                            DashBoard.uiHandler.sendEmptyMessage(1063);
                            Bundle bundle = new Bundle();
                            AppState.analytics.logEvent("Day4CollectBonus", bundle);
                        } else if (i2 == 6) {
                            DashBoard.uiHandler.sendEmptyMessage(1063);
                        }
                        long dayIndex = dailyBonus.dayIndex;
                        Bundle bundle = new Bundle();
                        bundle.putString("DayCollectDailybonus", String.valueOf(dayIndex));
                        AppState.analytics.logEvent("DailyBonusCollect", bundle);
                        return false;
                    case 1135:
                        // 1135 claims the doubled bonus: the choice dialog closes, the loader
                        // opens and the claim asks for totalBonus plus videoBonus, for example 500
                        // + 500 = 1000. The close button is hidden right after the request goes
                        // out.
                        Dialog dialog = dailyBonus.doubleBonusDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dailyBonus.doubleBonusDialog.dismiss();
                        }
                        dailyBonus.loadingDialog.showLoader();
                        dailyBonus.loadingDialog.setLoaderText("Please Wait...");
                        ServerRequests.sendClaimDailyBonus(0, dailyBonus.totalBonus + dailyBonus.videoBonus, true);
                        dailyBonus.closeButton.setVisibility(View.GONE);
                        return false;
                    case 1177:
                        dailyBonus.loadingDialog.dismissLoader();
                        // 1177 closes the loader and passes the raw response text to
                        // setDailyBonusData, which does its own parsing.
                        dailyBonus.setDailyBonusData(msg.obj.toString());
                        return false;
                    default:
                        return false;
                }
            }
            case 2: {
                DailyWeeklyWinner dailyWeeklyWinner = (DailyWeeklyWinner) activity;
                int defaultIndex = DailyWeeklyWinner.DEFAULT_INDEX;
                Objects.requireNonNull(dailyWeeklyWinner);

                // Only four codes matter on this screen, whose loader is actionHandler: 1064 and
                // 1069 open it with the reconnecting or please-wait text, 1042 closes it, and 1043
                // closes it and finishes. Any other code matches nothing and falls through to
                // return false.
                int i = msg.what;
                if (i != 1064) {
                    if (i != 1069) {
                        switch (i) {
                            case 1042:
                                dailyWeeklyWinner.actionHandler.dismissLoader();
                                break;
                            case 1043:
                                dailyWeeklyWinner.actionHandler.dismissLoader();
                                dailyWeeklyWinner.finish();
                                break;
                        }
                    } else {
                        dailyWeeklyWinner.actionHandler.showLoader();
                        dailyWeeklyWinner.actionHandler.setLoaderText("Please Wait...");
                    }
                } else {
                    dailyWeeklyWinner.actionHandler.showLoader();
                    dailyWeeklyWinner.actionHandler.setLoaderText(dailyWeeklyWinner.getString(R.string.reconnecting_msg));
                }
                return false;
            }
            case 3:
                // The DashBoard result is returned as is, so its value decides whether the
                // Handler's own handleMessage also runs.
                return DashBoard.processMessage((DashBoard) activity, msg);
            case 4: {
                EmojiSoundFeature emojiSoundFeature = (EmojiSoundFeature) activity;
                Objects.requireNonNull(emojiSoundFeature);
                // Like DailyBonus, each case returns directly; 1042 closes the loader and 1043
                // finishes without touching it.
                int i = msg.what;
                switch (i) {
                    case 1042:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        return false;
                    case 1043:
                        emojiSoundFeature.finish();
                        return false;
                    case 1046:
                    case 1094:
                        // 1046 and 1094 share one path: the loader closes, the response data is
                        // read and the purchase is recorded before any dialog appears.
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        try {
                            JSONObject data = new JSONObject(msg.obj.toString()).getJSONObject("data");
                            // Ads are switched off only when isremove equals exactly 1 and they
                            // are still on; 0 or any other value leaves the preference unchanged.
                            int m = data.getInt("isremove");
                            boolean flag = true;
                            if (m != 1) {
                                flag = false;
                            }

                            if (PreferenceManager.isAdsEnabled() && flag) {
                                PreferenceManager.setAdsEnabled(false);
                            }

                            // The purchase is tracked with DashBoard.pendingToken, a static shared
                            // across screens, and this screen's fixed label.
                            ServerRequests.sendTrackingPurchase(emojiSoundFeature, "Other-EmojiSoundFeature", DashBoard.pendingToken);
                            PlayerInfo2 playerInfo2 = new Gson().fromJson(data.toString(), new EmojiSoundAdapter(emojiSoundFeature).getType());
                            // The whole data object is mapped to PlayerInfo2; the dialog appears
                            // only when getDetails is non-null, so a response without that part is
                            // tracked but shows nothing.
                            if (playerInfo2.getDetails() != null) {
                                DialogUtils.showPlayerDialog(emojiSoundFeature, emojiSoundFeature, playerInfo2);
                                return false;
                            }
                            return false;
                        } catch (JSONException e) {
                            ServerRequests.sendExceptionLog(emojiSoundFeature, ">>>EmojisSound ", "Handler-HPG", e);
                            e.printStackTrace();
                            return false;
                        }
                    case 1045:
                    case 1047:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        return false;
                    case 1064:
                        // 1064 and 1069 both close and reopen the loader and differ only in the
                        // text resource they set.
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.loadingDialog.showLoader();
                        emojiSoundFeature.loadingDialog.setLoaderText(emojiSoundFeature.getString(R.string.reconnecting_msg));
                        return false;
                    case 1069:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.loadingDialog.showLoader();
                        emojiSoundFeature.loadingDialog.setLoaderText(emojiSoundFeature.getString(R.string.loader_msg));
                        return false;
                    case 1091:
                        // 1091 closes the loader and shows the warn_title/bug_msg alert with the
                        // ok button text.
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.showAlert(emojiSoundFeature.getString(R.string.warn_title), emojiSoundFeature.getString(R.string.bug_msg), emojiSoundFeature.getString(R.string.btn_ok));
                        return false;
                    case 1104:
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        emojiSoundFeature.showAlert(emojiSoundFeature.getString(R.string.alert), emojiSoundFeature.getString(R.string.video_load_err), emojiSoundFeature.getString(R.string.btn_ok));
                        return false;
                    case 1235:
                        msg.obj.toString();
                        emojiSoundFeature.loadingDialog.dismissLoader();
                        // 1235 closes the loader and hands the raw text to parseResponse, which
                        // does the JSON work for this code.
                        emojiSoundFeature.parseResponse(msg.obj.toString());
                        return false;
                    default:
                        return false;
                }
            }
            case 5:
                // This branch and the others that call a private method ignore the method's
                // boolean and return false; only kind 7 passes its result on.
                handleEvent10Message(msg);
                return false;
            case 6:
                handleGemsConverterMessage(msg);
                return false;
            case 7:
                return handleStoreMessage(msg);
            case 8:
                handleHollywoodMessage(msg);
                return false;
            case 9:
                handleLeagueMessage(msg);
                return false;
            case 10:
                // LottoLand and, further down, ResultScreen are handled by static methods on the
                // screen whose results are not used here.
                LottoLandScreen.handleMessage((LottoLandScreen) activity, msg);
                return false;
            case 11:
                handleMessageScreen(msg);
                return false;
            case 12:
                handleMiniGame(msg);
                return false;
            case 13:
                return Playing.processMessage((Playing) activity, msg);
            case 14:
                handleProfileMessage(msg);
                return false;
            case 15: {
                QuestScreen questScreen = (QuestScreen) activity;
                Handler messageHandler = QuestScreen.messageHandler;
                Objects.requireNonNull(questScreen);
                int i = msg.what;
                switch (i) {
                    case 1042:
                    case 1045:
                    case 1047:
                        // On this screen the loader is timerHelper; 1042, 1045 and 1047 all just
                        // close it.
                        questScreen.timerHelper.dismissLoader();
                        return false;
                    case 1043:
                        questScreen.finish();
                        return false;
                    case 1064:
                        questScreen.timerHelper.dismissLoader();
                        questScreen.timerHelper.showLoader();
                        questScreen.timerHelper.setLoaderText(questScreen.getString(R.string.reconnecting_msg));
                        return false;
                    case 1069:
                        questScreen.timerHelper.showLoader();
                        questScreen.timerHelper.setLoaderText("Please Wait...");
                        return false;
                    case 1072:
                        msg.obj.toString();
                        // 1072 shows the reward alert before parsing, so the alert appears even
                        // when the list update below fails.
                        questScreen.timerHelper.dismissLoader();
                        questScreen.showAlert("Congratulations!!!", "Your Quest claimed reward has credited in your account successfully. You can track it from your Gold-History.", "OK-FINE");
                        try {
                            // The data array replaces rewards, and that same list becomes the
                            // adapter's items before notifyDataSetChanged redraws the rows.
                            questScreen.rewards = new Gson().fromJson(new JSONObject(msg.obj.toString()).getJSONArray("data").toString(), new QuestListType(questScreen).getType());
                            QuestAdapter questAdapter = questScreen.adapter;
                            questAdapter.items = questScreen.rewards;
                            questAdapter.notifyDataSetChanged();
                            return false;
                        } catch (JSONException e) {
                            ServerRequests.sendExceptionLog(questScreen, ">>>QUEST ", "QUESTUSERDATA", e);
                            e.printStackTrace();
                            return false;
                        }
                    case 1091:
                        // Unlike the other quest cases, 1091 leaves the loader as it is and only
                        // shows the alert.
                        questScreen.showAlert(questScreen.getString(R.string.warn_title), questScreen.getString(R.string.bug_msg), questScreen.getString(R.string.btn_ok));
                        return false;
                    case 1104:
                        questScreen.timerHelper.dismissLoader();
                        questScreen.showAlert(questScreen.getString(R.string.alert), questScreen.getString(R.string.video_err_msg), questScreen.getString(R.string.btn_ok));
                        return false;
                    case 1148:
                        // 1148 resets every reward to progress 0 and status -1 in place, then
                        // redraws; an empty list only triggers the redraw.
                        for (int l = 0; l < questScreen.rewards.size(); l++) {
                            questScreen.rewards.get(l).setProgress(0);
                            questScreen.rewards.get(l).setStatus(-1);
                        }
                        QuestAdapter questAdapter = questScreen.adapter;
                        questAdapter.items = questScreen.rewards;
                        questAdapter.notifyDataSetChanged();
                        return false;
                    case 1202:
                        msg.obj.toString();
                        questScreen.timerHelper.dismissLoader();
                        try {
                            // 1202 closes the loader and looks through the user's cards for the
                            // first whose coupon type is quest_coupon.
                            JSONObject data2 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                            ArrayList coupons = new Gson().fromJson(data2.getJSONArray("UserCard").toString(), new QuestListTask(questScreen).getType());
                            for (int l = 0; l < coupons.size(); l++) {
                                // On that first match the booster button hides, the helper resets,
                                // the current DialogUtils dialog closes and the coupon timer
                                // starts from the card's remaining time; the return ends the
                                // search. With no match nothing on screen changes.
                                if (((CouponItem) coupons.get(l)).getCouponType().equals("quest_coupon")) {
                                    questScreen.activeBoosterButton.setVisibility(View.GONE);
                                    questScreen.helper.reset();
                                    Dialog dialog9 = DialogUtils.currentDialog;
                                    if (dialog9 != null && dialog9.isShowing()) {
                                        DialogUtils.currentDialog.dismiss();
                                    }
                                    questScreen.startCouponTimer(((CouponItem) coupons.get(l)).getRemainingTime());
                                    return false;
                                }
                            }
                            return false;
                        } catch (JSONException e) {
                            ServerRequests.sendExceptionLog(questScreen, ">>>QUEST ", "Handler STARTCOUPON", e);
                            e.printStackTrace();
                            return false;
                        }
                    case 1206:
                        try {
                            // 1206 passes the whole response, not only its data object, to the
                            // reward popup.
                            JSONObject couponObject = new JSONObject(msg.obj.toString());
                            DialogUtils.showRewardPopup(questScreen, questScreen, couponObject);
                            return false;
                        } catch (JSONException e) {
                            ServerRequests.sendExceptionLog(questScreen, ">>>QUEST ", "Handler-UnlockSlot", e);
                            e.printStackTrace();
                            return false;
                        }
                    default:
                        return false;
                }
            }
            case 16:
                // The ResultScreen result is not used; the branch returns false.
                ResultScreen.processMessage((ResultScreen) activity, msg);
                return false;
            case 17:
                handleSevanslotMessage(msg);
                return false;
            case 18:
                handleSplashMessage(msg);
                return false;
            case 19:
                handleStarPlayerMessage(msg);
                return false;
            case 20:
                handleThemeStoreMessage(msg);
                return false;
            default:
                handleTournamentMessage(msg);
                return false;
        }
    }

    /**
     * Handles the 10-10 event screen. Codes are tested in one if-else chain, and every path ends
     * at the final return false except the self-join check in 1076, which returns early with the
     * same value.
     */
    private final boolean handleEvent10Message(Message msg) {
        Event10 activity = (Event10) this.activity;

        int msgType = msg.what;
        if (msgType == 1039) {
            /**** Update gems of Current User ****/
            try {
                JSONObject jobj = new JSONObject(msg.obj.toString());
                jobj = jobj.getJSONObject("data");
                long gems = jobj.getInt("gems");
                long added = jobj.getInt("gemsAdded");
                // The counter animates from gems plus the absolute amount added down to the new
                // total: gems 500 with gemsAdded 50 runs from 550 to 500 over one second. Because
                // of the abs, a negative gemsAdded also starts above the total.
                long actualGems = Math.abs(added) + gems;
                ValueAnimator goldAnim = ValueAnimator.ofInt((int) actualGems, (int) gems);
                goldAnim.setDuration(1000L);
                // The second argument tells EventTextUpdater which counter to write; this case
                // passes 0 and the notes case passes 1.
                goldAnim.addUpdateListener(new EventTextUpdater(activity, 0));
                activity.soundManager.playCounterSound();
                goldAnim.start();
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        ">>>EVENT10 ","UPDATEGEMS",e);
                e.printStackTrace();
            }

        } else if (msgType == 1014) {
            /**** Update gold of Current User ****/

            try {
                JSONObject jobj = new JSONObject(msg.obj.toString());
                jobj = jobj.getJSONObject("data");
                // Only the exact tp text "Winner from 10-10" plays the win animation with
                // goldAdded; any other source, including a different letter case, just writes the
                // formatted total gold.
                if(jobj.getString("tp").equals("Winner from 10-10")) {
                    long gold = jobj.getLong("goldAdded");
                    activity.animateGoldWon(gold);
                }else {
                    long totalGold = jobj.getLong("gold");
                    activity.goldText.setText(PreferenceManager.formatNumber(totalGold));
                }
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity, "Event10",
                        "UpdateGold-Handler", e);
                e.printStackTrace();
            }

        } else if (msgType == 1095) {

            msg.obj.toString();
            try {
                // 1095 closes the offer dialog before reading notes, so it closes even when the
                // JSON then fails to parse.
                if (activity.offerDialog != null && activity.offerDialog.isShowing()) {
                    activity.offerDialog.dismiss();
                }
                JSONObject jobj = new JSONObject(msg.obj.toString());
                jobj = jobj.getJSONObject("data");
                long notes = jobj.getInt("notes");
                long added = jobj.getInt("notesAdded");
                // Same countdown as gems: notes 20 with notesAdded 5 runs from 25 to 20. The new
                // total is saved to preferences only after the animator starts.
                long actualNotes = Math.abs(added) + notes;
                ValueAnimator goldAnim = ValueAnimator.ofInt((int) actualNotes, (int) notes);
                goldAnim.setDuration(1000L);
                goldAnim.addUpdateListener(new EventTextUpdater(activity, 1));
                activity.soundManager.playCounterSound();
                goldAnim.start();
                PreferenceManager.setNotes((int) notes);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        ">>>EVENT10 ","Handler-UPDATEUSERNOTES",e);
                e.printStackTrace();
            }

        } else if (msgType == 1064) {
            /**** Connection lost, show reconnecting loader ****/

            activity.loader.hide();
            activity.loader.show();
            activity.loader.setMessage(activity.getString(R.string.reconnecting_msg));

        } else if (msgType == 1069) {

            activity.loader.show();
            activity.loader.setMessage("Please Wait...");

        } else if (msgType == 1080) {

            // 1080 asks for the video reward only while the event is running: the loader opens,
            // the reward request goes out and the video button is hidden so it cannot be pressed
            // again. Once 1077 has set isEventOver, the player gets an alert instead and the table
            // in AppState.eventTableId is left.
            if (!activity.isEventOver) {

                activity.loader.show();
                activity.loader.setMessage("Please Wait...");

                ServerRequests.sendVideoReward(true, 0L, 0L);

                activity.videoButton.setVisibility(View.GONE);

            } else {
                activity.showAlert("ALERT!!!",
                        "Event 10-10 is over. Your video reward bonus will credit to your account.",
                        "OK-FINE");
                ServerRequests.leaveEvent(false, AppState.eventTableId);
            }

        } else if (msgType == 1075) {
            /**** All seat info ****/

            activity.loader.hide();

            // 1075 delivers every seat at once as a data array.
            String eventValue = msg.obj.toString();

            // A running serviceIntent is stopped before the seats appear; 1083 stops the same
            // service on its own.
            if (activity.serviceIntent != null)
                activity.stopService(activity.serviceIntent);

            activity.seatsLayout.setVisibility(View.VISIBLE);


            Animation scaleAnimation = new ScaleAnimation(
                    1.5f,
                    1.0f,
                    1.5f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );

            AnimationHelper.applySettings(scaleAnimation, 400L, true);

            try {
                JSONObject jsonObject = new JSONObject(eventValue);
                JSONArray data = jsonObject.getJSONArray("data");
                // Seats are filled by array position: entry i goes into playerImages[i],
                // playerNames[i] and seatLoaders[i], and empty objects are skipped, leaving that
                // seat as it was. The array therefore must be no longer than the seat arrays.
                for (int i = 0; i < data.length(); i++) {

                    if (data.getJSONObject(i).length() != 0) {

                        JSONObject playerDataJson = data.getJSONObject(i).getJSONObject("ui");
                        PlayerInfo playerInfo = new Gson().fromJson(playerDataJson.toString(),
                                new Event10Holder(activity).getType());
                        // players collects every parsed seat, and 1076 appends to the same list.
                        activity.players.add(playerInfo);
                        Glide.with(activity.getApplicationContext())
                                .load(playerInfo.getProfileImage())
                                .apply(new RequestOptions())
                                .into(activity.playerImages[i]);

                        activity.playerNames[i].setText(playerInfo.getName());
                        activity.playerImages[i].setBackgroundResource(0);
                        activity.playerImages[i].setVisibility(View.VISIBLE);
                        activity.seatLoaders[i].setVisibility(View.INVISIBLE);
                    }
                }

                activity.players.size();
                // remaining seats are still empty
                for (int i = activity.players.size(); i < activity.playerNames.length; i++) {
                    // The empty-seat loop starts at players.size(), so it assumes filled seats
                    // come first: with five seats and two players, seats 2, 3 and 4 get
                    // updateSeat(1, i).
                    activity.updateSeat(1, i);
                }

                // updateStatus(1) runs only when the whole array parsed; a JSON error skips it and
                // the remaining empty-seat updates.
                activity.updateStatus(1);

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        ">>>EVENT10 ","SetGTFLData",e);
                e.printStackTrace();
            }

        } else if (msgType == 1077) {
            /**** Event is over ****/

            activity.isEventOver = true;
            // 1077 marks the event over, which turns any later 1080 into the event-over alert, and
            // stops and hides the waiting indicator.
            if (activity.waitingIcon.getAnimation() != null) {
                activity.waitingIcon.clearAnimation();
            }
            activity.waitingLayout.setVisibility(View.GONE);

        } else if (msgType == 1076) {
            /**** New Player Info ****/

            activity.loader.hide();

            // 1076 adds one player; the player object sits two levels deep, at data.ui.ui.
            String eventValue = msg.obj.toString();
            activity.players.size();
            try {
                JSONObject jsonObject = new JSONObject(eventValue);
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject ui = data.getJSONObject("ui");
                JSONObject playerDataJson = ui.getJSONObject("ui");
                PlayerInfo playerInfo = new Gson().fromJson(playerDataJson.toString(),
                        new Event10Holder(activity).getType());
                // skip the current user
                if(playerInfo.getUserId().equals(PreferenceManager.getUserId())) {
                    return false;
                }
                // The seat comes from the player's own seatIndex, not from list order as in 1075;
                // any running animation on that seat's image or loader is cleared before the
                // player is drawn into it.
                if (activity.playerImages[playerInfo.getSeatIndex()].getAnimation() != null)
                    activity.playerImages[playerInfo.getSeatIndex()].clearAnimation();
                if (activity.seatLoaders[playerInfo.getSeatIndex()].getAnimation() != null)
                    activity.seatLoaders[playerInfo.getSeatIndex()].clearAnimation();

                activity.players.add(playerInfo);
                activity.players.size();
                // Image and name come from the raw pp and pn fields rather than from the getters
                // used in 1075; pp is turned into a URL with AppState.buildImageUrl and the
                // default picture shows while it loads.
                Glide.with(activity.getApplicationContext())
                        .load(AppState.buildImageUrl(playerDataJson.getString("pp")))
                        .apply(new RequestOptions().placeholder(R.drawable.default_player_img))
                        .into(activity.playerImages[playerInfo.getSeatIndex()]);
                playerDataJson.getString("pn");
                activity.playerNames[playerInfo.getSeatIndex()].setText(playerDataJson.getString("pn"));
                activity.playerImages[playerInfo.getSeatIndex()].setBackgroundResource(0);
                activity.playerImages[playerInfo.getSeatIndex()].setVisibility(View.VISIBLE);
                activity.seatLoaders[playerInfo.getSeatIndex()].setVisibility(View.INVISIBLE);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        ">>>EVENT10 ","SetPlayerData",e);
                e.printStackTrace();
            }

            // The join sound plays after the try, so it also plays when parsing fails; only the
            // self-join early return skips it.
            activity.soundManager.playJoinSound();

        } else if (msgType == 1083) {

            if (activity.serviceIntent != null)
                activity.stopService(activity.serviceIntent);

        } else if (msgType == 1091) {
            /**** Bug Message ****/
            activity.showAlert(activity.getString(R.string.warn_title),
                    activity.getString(R.string.bug_msg),
                    activity.getString(R.string.btn_ok));
        } else if (msgType == 1104) {
            activity.loader.hide();
            activity.showAlert(activity.getString(R.string.alert), activity.getString(R.string.video_load_err),
                    activity.getString(R.string.btn_ok));

            // 1104 re-enables every option view and shows the video button again after a failed
            // video load; 1106 does the same without the alert.
            for (int i = 0; i < activity.optionViews.length; i++) {
                activity.optionViews[i].setEnabled(true);
            }
            activity.videoButton.setVisibility(View.VISIBLE);
        } else if (msgType == 1106) {
            for (int i = 0; i < activity.optionViews.length; i++) {
                activity.optionViews[i].setEnabled(true);
            }
            activity.videoButton.setVisibility(View.VISIBLE);
        } else if (msgType == 1042 || msgType == 1045 || msgType == 1047) {

            // 1042, 1045 and 1047 only hide the loader on this screen.
            activity.loader.hide();

        } else if (msgType == 1046) {
            /**** Purchase result ****/

            activity.loader.hide();

            String eventValue = msg.obj.toString();

            try {
                JSONObject obj = new JSONObject(eventValue);
                JSONObject jsonObject = obj.getJSONObject("data");
                // isoffer is read first, so a missing key sends the whole purchase handling into
                // the catch before any dialog closes.
                int isOffer = jsonObject.getInt("isoffer");

                if (jsonObject.getInt("isremove") == 1) {
                    if (PreferenceManager.isAdsEnabled())
                        PreferenceManager.setAdsEnabled(false);
                }

                if (activity.offerDialog != null && activity.offerDialog.isShowing()) {
                    activity.offerDialog.dismiss();
                }

                if (activity.purchaseDialog != null && activity.purchaseDialog.isShowing()) {
                    activity.purchaseDialog.dismiss();
                }

                long amt = 0;
                long amt1 = 0;
                long amt2 = 0;
                long promo = 0;
                int id = -1;

                // The first positive total picks the currency: gold gives id 0 and also reads
                // promogold, gems id 1, notes id 2. For example totoalgold 0 and totolgems 120
                // give id 1 with amt 120, amt1 from vipgems and amt2 from initgems. Only gold and
                // gems are tracked; if none is positive, all amounts stay 0 and id stays -1.
                if (jsonObject.getLong("totoalgold") > 0) {
                    ServerRequests.sendTrackingPurchase(activity.getApplicationContext(), "League-Offer-Gold", activity.purchaseToken);
                    amt = jsonObject.getLong("totoalgold");
                    amt1 = jsonObject.getLong("vipgold");
                    amt2 = jsonObject.getLong("initgold");
                    promo = jsonObject.getLong("promogold");
                    id = 0;
                } else if (jsonObject.getLong("totolgems") > 0) {
                    ServerRequests.sendTrackingPurchase(activity.getApplicationContext(), "League-Offer-Gems", activity.purchaseToken);
                    amt = jsonObject.getLong("totolgems");
                    amt1 = jsonObject.getLong("vipgems");
                    amt2 = jsonObject.getLong("initgems");
                    id = 1;
                } else if (jsonObject.getLong("totalnotes") > 0) {
                    amt = jsonObject.getLong("totalnotes");
                    amt1 = jsonObject.getLong("vipnotes");
                    amt2 = jsonObject.getLong("initnotes");
                    id = 2;
                }

                // Arguments go in the order initial amount, total, vip amount, currency id, promo.
                activity.showPurchaseReward(amt2, amt, amt1, id, promo);

                // An offer purchase resets AppState.rankLevel to 0.
                if (isOffer == 1) {
                    AppState.rankLevel = 0;
                }

                // After every successful parse the device subscribes to the PURCHASEDGOLD topic of
                // Firebase Cloud Messaging, whichever currency was bought.
                FirebaseMessaging.getInstance()
                        .subscribeToTopic("PURCHASEDGOLD");

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                        ">>>EVENT10 ","HPG",e);
                e.printStackTrace();
            }

        } else if (msgType == 1043) {
            activity.loader.hide();

            // exitTime records SystemClock.elapsedRealtime, a monotonic clock, just before the
            // screen finishes.
            activity.exitTime = SystemClock.elapsedRealtime();

            activity.finish();

        }  else if (msgType == 1094) {

            // 1094 handles a notes-only purchase; the offer dialog closes before the loader hides
            // and the response is read.
            if (activity.offerDialog != null && activity.offerDialog.isShowing()) {
                activity.offerDialog.dismiss();
            }
            String responseMsg = msg.obj.toString();
            activity.loader.hide();

            try {
                JSONObject obj = new JSONObject(responseMsg);
                JSONObject jsonObject = obj.getJSONObject("data");

                if (jsonObject.getInt("isremove") == 1) {
                    if (PreferenceManager.isAdsEnabled())
                        PreferenceManager.setAdsEnabled(false);
                }

                if (activity.purchaseDialog != null && activity.purchaseDialog.isShowing()) {
                    activity.purchaseDialog.dismiss();
                }

                long amt;
                int id = 2;

                // falls back to 2 notes when the total is missing
                if (jsonObject.getLong("totalnotes") > 0) {
                    amt = jsonObject.getLong("totalnotes");
                } else {
                    amt = 2;
                }
                // A zero or negative totalnotes shows 2; a missing totalnotes, initnotes or
                // vipnotes throws instead, and then nothing is shown or tracked.
                long amt2 = jsonObject.getLong("initnotes");
                long amt1 = jsonObject.getLong("vipnotes");
                activity.showPurchaseReward(amt2, amt, amt1, id, 0);
                // Tracking runs after the reward is shown and uses this screen's purchaseToken,
                // where several other screens use DashBoard.pendingToken.
                ServerRequests.sendTrackingPurchase(activity.getApplicationContext(), "League-Offer-Notes", activity.purchaseToken);

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                        ">>>EVENT10 ","HPG",e);
                e.printStackTrace();
            }

        } else if (msgType == 1136) {
            // 1136 answers the chest choice: the loader hides and the choice dialog closes first.
            activity.loader.hide();
            if (activity.choiceDialog != null && activity.choiceDialog.isShowing()) {
                activity.choiceDialog.dismiss();
            }

            activity.messageView.setCharacterDelay(20);
            // chestResult 0 types the encouragement, disables all options and shows the cards; 1
            // types the near-miss message and shows the cards; any other value shows the cards at
            // once when nothing is animating, otherwise keeps the raw text in pendingRewardData
            // for later.
            if (activity.chestResult == 0) {
                activity.messageView.startTyping(Html.fromHtml("That's a great decision you have taken. Play another game to reach close to the golden chest."));
                for (int i = 0; i < activity.optionViews.length; i++) {
                    activity.optionViews[i].setEnabled(false);
                }
                activity.showRewardCards(msg.obj.toString(), true);
            } else if (activity.chestResult == 1) {
                activity.messageView.startTyping(Html.fromHtml("We are so sorry to reach a closest to the chest and missed the big prize pull. Better luck for the next time."));
                activity.showRewardCards(msg.obj.toString(), true);
            } else if (!activity.isAnimating) {
                activity.showRewardCards(msg.obj.toString(), true);
            } else {
                activity.pendingRewardData = msg.obj.toString();
            }
        }
        return false;
    }

    /**
     * Handles the gems-to-gold converter screen with one if-else chain on msg.what; apart from the
     * early return in 1127 every path reaches the final return false.
     */
    private final boolean handleGemsConverterMessage(Message msg) {
        GemsConverter activity = (GemsConverter) this.activity;
        // The static GemsConverter.callbackHandler posts the delayed steps of the 1127 spin.
        Handler callbackHandler = GemsConverter.callbackHandler;

        int type = msg.what;
        if(type == 1039) {
            activity.loader.hide();
            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                obj = obj.getJSONObject("data");
                // Only gem updates whose tp contains "Purchase Gems" change the stored gems and
                // the label, and the has check keeps a missing tp from throwing. Other sources
                // only close the loader.
                if(obj.has("tp") && obj.getString("tp").contains("Purchase Gems")) {
                    long totalGems = obj.getLong("gems");
                    PreferenceManager.setGems(totalGems);
                    activity.userGemsText.setText(PreferenceManager.formatNumber(PreferenceManager.getGems()));
                }
            } catch(JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        activity.logTag,"Handler-UPDATEGEMS",e);
                e.printStackTrace();
            }
        } else if(type == 1043) {
            activity.loader.hide();
            activity.finish();
        } else if (type == 1046 || type == 1094) {

            activity.loader.hide();

            try {

                JSONObject obj = new JSONObject(msg.obj.toString());
                JSONObject jsonObject = obj.getJSONObject("data");
                if (jsonObject.getInt("isremove") == 1) {
                    if (PreferenceManager.isAdsEnabled())
                        PreferenceManager.setAdsEnabled(false);
                }

                ServerRequests.sendTrackingPurchase(activity, "Other-GemsConverter", DashBoard.pendingToken);

                // Here the dialog depends on getRewards, where several other screens test getData
                // or getDetails.
                PlayerInfo2 playerInfo = new Gson().fromJson(
                        jsonObject.toString(), new GemsConverterAdapter(activity).getType());
                if (playerInfo.getRewards() != null) {
                    DialogUtils.showPlayerDialog(activity, activity, playerInfo);
                }

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity, activity.logTag, "Handler-HPG", e);
                e.printStackTrace();
            }
        } else if (type == 1042) {

            // 1042 only hides the loader.
            activity.loader.hide();

        } else if(type == 1202) {
            String responseMsg = msg.obj.toString();
            activity.loader.hide();

            try {
                JSONObject jsonObject = new JSONObject(responseMsg);
                jsonObject = jsonObject.getJSONObject("data");

                JSONArray user_card = jsonObject.getJSONArray("UserCard");

                ArrayList<CouponItem> couponItems = new Gson().fromJson(user_card.toString(),
                        new GemsConverterListType(activity).getType());

                // The first card of type convetor_coupon hides the booster button, plays the
                // card-open sound, closes the booster dialog and starts the countdown from its
                // remaining time; break stops at that first match.
                for(int i = 0; i < couponItems.size(); i++) {
                    if(couponItems.get(i).getType().equals("convetor_coupon")) {
                        CouponItem item = couponItems.get(i);
                        activity.boosterButton.setVisibility(View.GONE);
                        activity.gameHelper.playMiniGameCardOpen();
                        if(DialogUtils.boosterDialog != null && DialogUtils.boosterDialog.isShowing()) {
                            DialogUtils.boosterDialog.dismiss();
                        }
                        activity.startCountdown(item.getRemainingTime());
                        break;
                    }
                }

            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        activity.logTag,"handler STARTCOUPON",e);
                e.printStackTrace();
            }
        } else if(type == 1091) {
            // 1091 shows the warn_title/bug_msg alert and leaves the loader as it is.
            activity.showAlert(activity.getString(R.string.warn_title),
                    activity.getString(R.string.bug_msg),
                    activity.getString(R.string.btn_ok));
        } else if(type == 1064) {
            // 1064 and 1069 open the loader without closing it first, unlike several other
            // screens.
            activity.loader.show();
            activity.loader.setMessage(activity.getString(R.string.reconnecting_msg));
        }  else if(type == 1069) {
            activity.loader.show();
            activity.loader.setMessage(activity.getString(R.string.loader_msg));

        } else if (type == 1152) {
            try {
                JSONObject obj = new JSONObject(msg.obj.toString());
                obj = obj.getJSONObject("data");
                // Only type 3, and only while DashBoard.dismissPending is true, shows the server's
                // msg and switches off the free minigame: its spinning icon stops and the frame
                // hides.
                int event_status = obj.getInt("type");
                if (event_status == 3 && DashBoard.dismissPending) {
                    activity.showAlert("Alert!!!", obj.getString("msg"), "Ok-Fine");
                    if(activity.spinIcon.getAnimation() != null)
                        activity.spinIcon.clearAnimation();
                    activity.freeMinigameFrame.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        activity.logTag,"Event-OVERCALLBREAKMASTER",e);
                e.printStackTrace();
            }
        } else if(type == 1127) {

            msg.obj.toString();
            activity.loader.hide();

            // 1127 runs the converter spin; all three strips get the same animated drawable before
            // the response is read.
            int[] setSlots = {
                    R.drawable.converter_slot_anim,
                    R.drawable.converter_slot_anim,
                    R.drawable.converter_slot_anim
            };

            activity.stripSlots[0].setBackgroundResource(setSlots[0]);
            activity.stripSlots[1].setBackgroundResource(setSlots[1]);
            activity.stripSlots[2].setBackgroundResource(setSlots[2]);

            String responseMsg = msg.obj.toString();
            long finalReturnValue;
            SoundManager gameHelper;

            // The response sets four values: gold to pay out at the end, AppState.convertedAmount,
            // and the stored gems and gold, replaced by usergems and usergold.
            try {
                JSONObject obj = new JSONObject(responseMsg);
                obj = obj.getJSONObject("data");
                long returnvalue = obj.getLong("gold");
                // the gems converted go back into the amount field (GemAnimationRunnable)
                AppState.convertedAmount = obj.getLong("gems");
                long gems = obj.getLong("usergems");
                PreferenceManager.setGems(gems);
                long gold = obj.getLong("usergold");
                PreferenceManager.setGold(gold);
                finalReturnValue = returnvalue;
                gameHelper = activity.gameHelper;
            } catch(JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        activity.logTag,"Method-HandleGemConverter-setdata",e);
                e.printStackTrace();
                // A parse failure returns here, so no sound, animation or delayed step runs.
                return false;
            }

            // converter machine start sound
            try {
                // Plays the converter sound from the shared SoundPool at the stored volume on both
                // channels, priority 1, no loop and normal rate. Any exception is logged and
                // swallowed so the animation still runs.
                if (PreferenceManager.isSoundOn() && gameHelper.canPlaySound(gameHelper.context)) {
                    SoundManager.soundPool.play(SoundManager.converterSoundId, SoundManager.volume,
                            SoundManager.volume, 1, 0, 1.0F);
                }
            } catch (Exception e) {
                ServerRequests.sendExceptionLog(gameHelper.context, ">>>SOUND", "ConverterMachine", e);
                e.printStackTrace();
            }

            // One GemAnimationRunnable per chip view, posted 200 ms apart: 0, 200, 400 ms and so
            // on.
            for(int i = 0; i < activity.chipViews.length; i++) {
                callbackHandler.postDelayed(new GemAnimationRunnable(activity, i, 0), (i * 200));
            }
            // The counter starts at the stored gems plus the converted gems, read a second time
            // from the response: with usergems 300 and gems 100 the label counts from 400 down to
            // 300 over 1.5 seconds. If this second parse fails, gems stays 0 and the count starts
            // from 0.
            long gems = 0;
            try {
                JSONObject jsonObject = new JSONObject(responseMsg);
                long totalGems = jsonObject.getJSONObject("data").getInt("gems");
                long userGems = PreferenceManager.getGems();
                gems = (userGems + totalGems);
            } catch (JSONException e) {
                ServerRequests.sendExceptionLog(activity,
                        activity.logTag,"Method-HandleGemConverter",e);
                e.printStackTrace();
            }

            ValueAnimator animator = ValueAnimator.ofInt((int) gems,
                    (int) PreferenceManager.getGems());
            animator.setDuration(1500L);
            animator.addUpdateListener(new ViewUpdateListener(activity));
            animator.start();
            // Two more steps follow on the same handler: GemsConverterTask with argument 2 after
            // 500 ms, and after 2500 ms GemsSlotRunnable with the gold value read earlier.
            if (callbackHandler != null)
                callbackHandler.postDelayed(new GemsConverterTask(activity, 2),
                        500);

            if (callbackHandler != null)
                callbackHandler.postDelayed(new GemsSlotRunnable(activity,
                        finalReturnValue, 0), 2500L);
        }
        return false;
    }

    /**
     * Handles the gold store. Most cases break to the shared return false; 1139 alone can return
     * true.
     */
    private final boolean handleStoreMessage(Message msg) {
        GoldStore store = (GoldStore) activity;

        switch (msg.what) {
            case 1014:
                // 1014, 1039 and 1095 write gold, gems and notes into chipsTexts slots 0, 1 and 2;
                // only the gold update also hides the loading view.
                store.loadingHelper.hideLoading();
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    store.chipsTexts[0].setText(PreferenceManager.formatAmount(data.getLong("gold")));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(store, store.logTag, "Handle-UG", e);
                    e.printStackTrace();
                }
                break;
            case 1039:
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    store.chipsTexts[1].setText(PreferenceManager.formatAmount(data.getLong("gems")));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(store.getApplicationContext(), store.logTag, "UPDATEGEMS", e);
                    e.printStackTrace();
                }
                break;
            case 1042:
                // 1042, 1045 and 1047 null-check loadingHelper before hiding it, while the other
                // cases call it directly.
                if (store.loadingHelper != null) {
                    store.loadingHelper.hideLoading();
                }
                break;
            case 1043:
                store.finish();
                break;
            case 1046:
                // 1046 completes a store purchase; the special offer dialog closes before the
                // response is read.
                if (store.specialOfferDialog != null && store.specialOfferDialog.isShowing()) {
                    store.specialOfferDialog.dismiss();
                }
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    boolean isFirsTime = false;
                    JSONObject data = response.getJSONObject("data");
                    int isOffer = data.getInt("isoffer");
                    // An isremove of 1 is treated as a first purchase and switches the offer
                    // preference off when it is still on.
                    if (data.getInt("isremove") == 1) {
                        isFirsTime = true;
                    }
                    store.lastClickTime = SystemClock.elapsedRealtime();
                    if (PreferenceManager.isOfferEnabled()) {
                        if (isFirsTime) {
                            PreferenceManager.setOfferEnabled(false);
                        }
                    }
                    Gson gson = new Gson();
                    Type typeToken = new GoldStoreTypeToken(store).getType();
                    // card1 is read as a list through GoldStoreTypeToken and handed to whichever
                    // purchase dialog the tab picks.
                    ArrayList playerInfos = gson.fromJson(data.getJSONArray("card1").toString(), typeToken);
                    store.lastClickTime = SystemClock.elapsedRealtime();
                    if (isOffer == 1) {
                        AppState.rankLevel = 0;
                    }
                    // tabIndex chooses the dialog and tracking label. Tabs 0 and 3 show a gold
                    // purchase with the gems bonus, tab 1 a gems purchase, tab 4 gold with notes
                    // as well; tab 2 or any other value shows nothing but still subscribes to the
                    // topic.
                    int tab = store.tabIndex;
                    if (tab == 0) {
                        store.infoFrame.setVisibility(View.GONE);
                        store.showPurchaseDialog(data.getLong("initgold"), data.getLong("promogold"), data.getLong("vipgold"), data.getLong("totoalgold"), playerInfos, 0, data.getLong("totolgems"), 0L);
                        // The label names the first screen whose static handler is set, checked in
                        // this order: LottoLand, Hollywood, Buddies, LiveTable, else Direct. If
                        // LottoLand and Buddies are both set, LottoLand wins.
                        if (LottoLandScreen.gameHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-LottoLand", store.purchasedName);
                        } else if (HollywoodTable.uiHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-Hollywood", store.purchasedName);
                        } else if (BuddiesScreen.uiHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-Buddies", store.purchasedName);
                        } else if (LiveTable.uiHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-Livetable", store.purchasedName);
                        } else {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-Direct", store.purchasedName);
                        }
                    } else if (tab == 1) {
                        store.showPurchaseDialog(data.getLong("initgems"), 0L, data.getLong("vipgems"), data.getLong("totolgems"), playerInfos, 1, 0L, 0L);
                        // For gems the order is LottoLand, MiniGame, GemsConverter, else Direct.
                        if (LottoLandScreen.gameHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "GemsStore-Lottoland", store.purchasedName);
                        } else if (MiniGame.gameHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "GemsStore-MiniGame", store.purchasedName);
                        } else if (GemsConverter.callbackHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "GemsStore-Convertor", store.purchasedName);
                        } else {
                            ServerRequests.sendTrackingPurchase(store, "GemsStore-Direct", store.purchasedName);
                        }
                    } else if (tab == 3) {
                        store.infoFrame.setVisibility(View.GONE);
                        store.showPurchaseDialog(data.getLong("initgold"), data.getLong("promogold"), data.getLong("vipgold"), data.getLong("totoalgold"), playerInfos, 0, data.getLong("totolgems"), 0L);
                        if (LottoLandScreen.gameHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-LottoLand", store.purchasedName);
                        } else if (HollywoodTable.uiHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-Hollywood", store.purchasedName);
                        } else if (BuddiesScreen.uiHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-Buddies", store.purchasedName);
                        } else if (LiveTable.uiHandler != null) {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-Livetable", store.purchasedName);
                        } else {
                            ServerRequests.sendTrackingPurchase(store, "Gold-Store-Direct", store.purchasedName);
                        }
                    } else if (tab == 4) {
                        store.showPurchaseDialog(data.getLong("initgold"), data.getLong("promogold"), data.getLong("vipgold"), data.getLong("totoalgold"), playerInfos, 0, data.getLong("totolgems"), data.getLong("totalnotes"));
                        // Tab 4 labels the purchase with pendingName and then re-checks whether
                        // any offer is left to show.
                        ServerRequests.sendTrackingPurchase(store, "GemsStore-" + store.pendingName, store.purchasedName);
                        // This five-part test, repeated in several cases below, is true when there
                        // is no round entry, neither purchase offer is available, the offer
                        // preference is off and notifications are off; then tab 4's button hides
                        // and the store moves to tab 0.
                        if (AppState.roundList.size() < 1 && !AppState.firstPurchaseOfferAvailable && !AppState.secondPurchaseOfferAvailable && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                            store.tapLayouts[4].setVisibility(View.GONE);
                            store.selectTab(0);
                        }
                        // The third booster icon, its text and the plus icon are visible exactly
                        // while the offer preference is on.
                        store.boosterIcons[2].setVisibility(PreferenceManager.isOfferEnabled() ? View.VISIBLE : View.GONE);
                        store.boosterTexts[2].setVisibility(PreferenceManager.isOfferEnabled() ? View.VISIBLE : View.GONE);
                        store.findViewById(R.id.ic_plus2).setVisibility(PreferenceManager.isOfferEnabled() ? View.VISIBLE : View.GONE);
                    }
                    FirebaseMessaging.getInstance().subscribeToTopic("PURCHASEDGOLD");
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(store.getApplicationContext(), store.logTag, "HANDLEPAYMENTGOLD ", e);
                    e.printStackTrace();
                }
                break;
            case 1045:
            case 1047:
                if (store.loadingHelper != null) {
                    store.loadingHelper.hideLoading();
                }
                break;
            case 1064:
                store.loadingHelper.showLoading();
                store.loadingHelper.setLoadingText(store.getString(R.string.reconnecting_msg));
                break;
            case 1091:
                // Sent to the server on the first and on every third occurrence
                if (store.tabIndex != 0 || !AppState.isRoundActive || !store.canClick ||
                        (store.pendingIndex != 0 && store.pendingIndex % 3 != 0)) {
                    // On this path pendingIndex advances only while canClick is true. Trace with
                    // tab 0, an active round and canClick: 0 sends EO and becomes 1, 1 and 2 show
                    // the alert and count up, and 3 sends again.
                    if (store.canClick) {
                        ++store.pendingIndex;
                    }
                    store.showAlertDialog(store.getString(R.string.warn_title),
                            store.getString(R.string.bug_msg),
                            store.getString(R.string.btn_ok));
                    break;
                } else {
                    // The EO event goes out with an empty data object and no alert is shown; a
                    // failure to build it is only printed, and pendingIndex still advances.
                    JSONObject set = new JSONObject();
                    JSONObject ecData = new JSONObject();
                    try {
                        set.put("en", "EO");
                        set.put("data", ecData);
                        DialogUtils.sendEvent(set, "EO");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ++store.pendingIndex;
                    break;
                }
            case 1094:
                store.loadingHelper.hideLoading();
                // 1094 is a note purchase; the tracking label depends on whether the shared
                // dashboard dialog is showing.
                if (DashboardDialogs.sharedDialog != null && DashboardDialogs.sharedDialog.isShowing()) {
                    ServerRequests.sendTrackingPurchase(store, "NoteStore-Laboratory", store.purchasedName);
                } else {
                    ServerRequests.sendTrackingPurchase(store, "NoteStore-Direct", store.purchasedName);
                }
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");

                    // Notes purchases pass an empty card list and type 2, with zero promo and zero
                    // bonus amounts.
                    store.showPurchaseDialog(
                            data.getLong("initnotes"),
                            0L,
                            data.getLong("vipnotes"),
                            data.getLong("totalnotes"),
                            new ArrayList<>(),
                            2,
                            0L,
                            0L
                    );
                } catch (JSONException noteStoreError) {
                    ServerRequests.sendExceptionLog(store, store.logTag, "Handle-Payment-notes", noteStoreError);
                    noteStoreError.printStackTrace();
                }
                break;
            case 1095:
                msg.obj.toString();
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    store.chipsTexts[2].setText(PreferenceManager.formatAmount(data.getLong("notes")));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(store, store.logTag,"Handler-UUN", e);
                    e.printStackTrace();
                }
                break;
            case 1104:
                // 1104 hides loading and shows the video load error.
                store.loadingHelper.hideLoading();
                store.showAlertDialog(store.getString(R.string.alert), store.getString(R.string.video_load_err), store.getString(R.string.btn_ok));
                break;
            case 1139:
                store.loadingHelper.hideLoading();
                // 1139 shows the exit special offer; loading hides and the exit dialog closes
                // before the response is read.
                Dialog dialog = store.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    store.exitDialog.dismiss();
                }
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    Gson gson = new Gson();

                    String offersJson = data.getJSONArray("data").toString();
                    Type typeToken = new GoldStoreGemTypeToken(store).getType();
                    ArrayList playerInfos = gson.fromJson(offersJson, typeToken);
                    // Product details are fetched from Google Play Billing only when none are
                    // cached: one in-app product query per offer productId, answered later through
                    // MultiCallback with the same offer list. With a cache the dialog opens at
                    // once and true is returned, telling the Handler the message is consumed.
                    if (store.cachedDetailsA.size() == 0) {
                        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                        for (int i = 0; i < playerInfos.size(); i++) {
                            QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
                            product.setProductType(BillingClient.ProductType.INAPP);
                            product.setProductId(((PlayerInfo2) playerInfos.get(i)).getProductId());
                            productList.add(product.build());
                        }
                        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                        paramsBuilder.setProductList(productList);
                        QueryProductDetailsParams queryProductDetailsParams = paramsBuilder.build();
                        DashBoard.billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                                new MultiCallback(store, playerInfos));
                    } else {
                        store.showSpecialOfferDialog(playerInfos, store.cachedDetailsA);
                        return true;
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(store.getApplicationContext(), store.logTag, "Handler-GOLDSTOREEXITOFFER", e);
                    e.printStackTrace();
                }
                break;
            case 1184:
                AppState.roundList.size();
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.getJSONObject("data");
                    // 1184 updates one Stock offer. The first Stock entry whose id equals data._id
                    // takes the new used count, and stockLeft becomes total minus used, for
                    // example 50 - 48 = 2. When used reaches total the entry is removed from both
                    // roundList and DashBoard.purchaseHistory at the same index, so the two lists
                    // must stay aligned, and the first offer layout hides.
                    int i = 0;
                    while (i < AppState.roundList.size()) {
                        if (AppState.roundList.get(i).getType().equals("Stock")) {
                            if (AppState.roundList.get(i).getId().equals(data.getString("_id"))) {
                                AppState.roundList.get(i).setUsedStock(data.getInt("usestock"));
                                store.stockLeft = AppState.roundList.get(i).getTotalStock() - AppState.roundList.get(i).getUsedStock();
                                if (AppState.roundList.get(i).getTotalStock() == AppState.roundList.get(i).getUsedStock()) {
                                    AppState.roundList.remove(i);
                                    DashBoard.purchaseHistory.remove(i);
                                    store.offerLayouts[0].setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                        i++;
                    }
                } catch (Exception e) {
                    // The catch takes any Exception, so errors from the list updates are logged as
                    // well as JSON errors.
                    ServerRequests.sendExceptionLog(store.getApplicationContext(), store.logTag, "Handler-UPDATESTOCK", e);
                    e.printStackTrace();
                }
                if (AppState.roundList.size() < 1 && !AppState.firstPurchaseOfferAvailable && !AppState.secondPurchaseOfferAvailable && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                }
                // On tab 4 the first offer's text shows stockLeft; if no entry matched, stockLeft
                // keeps its previous value.
                if (store.tabIndex == 4) {
                    TextView[] stockTexts = store.offerTimeTexts;
                    if (stockTexts[0] != null) {
                        stockTexts[0].setText(store.stockLeft + " Stock Left");
                    }
                }
                break;
            case 1185:
                // 1185, 1186 and 1189 hide their own offer views and 1187 hides none, then all
                // four apply the same empty-offers check.
                store.offerLayouts[3].setVisibility(View.GONE);
                store.offerLayouts[4].setVisibility(View.GONE);
                if (AppState.roundList.size() < 1 && !AppState.firstPurchaseOfferAvailable && !AppState.secondPurchaseOfferAvailable && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                    break;
                }
                break;
            case 1186:
                store.boosterLayout.setVisibility(View.GONE);
                if (AppState.roundList.size() < 1 && !AppState.firstPurchaseOfferAvailable && !AppState.secondPurchaseOfferAvailable && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                    break;
                }
                break;
            case 1187:
                if (AppState.roundList.size() < 1 && !AppState.firstPurchaseOfferAvailable && !AppState.secondPurchaseOfferAvailable && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                    break;
                }
                break;
            case 1189:
                store.offerLayouts[5].setVisibility(View.GONE);
                if (AppState.roundList.size() < 1 && !AppState.firstPurchaseOfferAvailable && !AppState.secondPurchaseOfferAvailable && !PreferenceManager.isOfferEnabled() && !AppState.notificationsEnabled) {
                    store.tapLayouts[4].setVisibility(View.GONE);
                    store.selectTab(0);
                }
                break;
            case 1183:
                msg.obj.toString();
                // 1183 passes the raw text to queryOfferDetails.
                store.queryOfferDetails(msg.obj.toString());
                break;
        }
        return false;
    }

    /**
     * Handles the Hollywood table screen; every case breaks to the final return false.
     */
    private final boolean handleHollywoodMessage(Message message) {
        HollywoodTable h1 = (HollywoodTable) activity;
        Handler handler = HollywoodTable.uiHandler;
        Objects.requireNonNull(h1);
        switch (message.what) {
            case 1039: {
                // 1039 closes the progress dialog before reading the gems update.
                h1.progressDialog.dismiss();
                try {
                    JSONObject dt = new JSONObject(message.obj.toString()).getJSONObject("data");
                    // The stored gems are set to the new total first, and the counters then run
                    // from that total minus gemsAdded up to it, for example 800 to 1000 for gems
                    // 1000 and gemsAdded 200.
                    PreferenceManager.setGems((dt.getLong("gems")));
                    // A Quest Reward plays the reward sound, flies each chip image with
                    // AnimationTask 140 ms apart, runs two counters after a 700 ms delay (1.5 s
                    // with listener 0, 1 s with listener 1) and posts HollywoodRunnable at 800 ms.
                    // Other sources run only the one-second counter with listener 1 and no delay.
                    if (dt.getString("tp").contains("Quest Reward")) {
                        h1.mSoundManager.playRewardSound();
                        for (int i = 0; i < h1.chipImages.length; i++) {
                            if (HollywoodTable.uiHandler != null)
                                HollywoodTable.uiHandler.postDelayed(new AnimationTask(h1, i), i * 140);
                        }
                        ValueAnimator anim = ValueAnimator.ofInt((int) (PreferenceManager.getGems() - dt.getInt("gemsAdded")), (int) (PreferenceManager.getGems()));
                        anim.setDuration(1500);
                        anim.setStartDelay(700);
                        anim.addUpdateListener(new HollywoodValueListener(h1, 0));
                        anim.start();
                        HollywoodTable.uiHandler.postDelayed(new HollywoodRunnable(h1, 1), 800);
                        anim = ValueAnimator.ofInt((int) (PreferenceManager.getGems() - dt.getInt("gemsAdded")), (int) (PreferenceManager.getGems()));
                        anim.setDuration(1000);
                        anim.setStartDelay(700);
                        anim.addUpdateListener(new HollywoodValueListener(h1, 1));
                        anim.start();
                    } else {
                        ValueAnimator anim = ValueAnimator.ofInt((int) (PreferenceManager.getGems() - dt.getInt("gemsAdded")), (int) (PreferenceManager.getGems()));
                        anim.setDuration(1000);
                        anim.setStartDelay(0);
                        anim.addUpdateListener(new HollywoodValueListener(h1, 1));
                        anim.start();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "Handler-UGE", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1202: {
                message.obj.toString();
                h1.progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONArray dt = jsonObject.getJSONObject("data").getJSONArray("UserCard");
                    Gson gson = new Gson();
                    Type listType = new HollywoodTableTask(h1).getType();
                    ArrayList<CouponItem> cardsList = gson.fromJson(dt.toString(), listType);
                    for (int i = 0; i < cardsList.size(); i++) {
                        // The first hollywood_coupon card hides the booster layout, plays the
                        // coupon sound, closes DialogUtils.activeDialog and starts the double
                        // reward timer; break ends the search.
                        if (cardsList.get(i).getType().equals("hollywood_coupon")) {
                            h1.activeBoosterLayout.setVisibility(View.GONE);
                            h1.mSoundManager.playCouponSound();
                            if (DialogUtils.activeDialog != null && DialogUtils.activeDialog.isShowing()) {
                                DialogUtils.activeDialog.dismiss();
                            }
                            h1.startDoubleRewardTimer(cardsList.get(i).getRemainingTime());
                            break;
                        }
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "handler STARTCOUPON", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1152: {
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONObject dt = jsonObject.getJSONObject("data");
                    // Type 3 while DashBoard.dismissPending shows the server message and turns off
                    // the free minigame spin and frame.
                    boolean timerStatus = dt.getInt("type") == 3;
                    if (timerStatus && DashBoard.dismissPending) {
                        h1.showAlert("Alert!!!", dt.getString("msg"), "Ok-Fine");
                        if (h1.spinMinigameImage.getAnimation() != null) {
                            h1.spinMinigameImage.clearAnimation();
                        }
                        h1.freeMinigameFrame.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "Handler-OVERCALLBREAKMASTER", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1046:
            case 1094: {
                // 1046 and 1094 share the purchase path; here the dialog depends on getData being
                // non-null.
                h1.progressDialog.dismiss();
                try {
                    JSONObject objectVal = new JSONObject(message.obj.toString());
                    JSONObject dtObjectVal = objectVal.getJSONObject("data");
                    boolean isRemove = dtObjectVal.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && isRemove) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    ServerRequests.sendTrackingPurchase(h1, "Other-HollywoodTable", DashBoard.pendingToken);
                    final Gson gson = new Gson();
                    final Type type = new HollywoodTableListType(h1).getType();
                    final PlayerInfo2 playerInfo2 = gson.fromJson(dtObjectVal.toString(), type);
                    if (playerInfo2.getData() != null) {
                        DialogUtils.showPlayerDialog(h1, h1, playerInfo2);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1133: {
                Objects.toString(message.obj);
                h1.progressDialog.dismiss();
                String response = message.obj.toString();
                // 1133 is the result of a bet action. The close button is disabled while the
                // result plays out, and 1064 enables it again.
                h1.closeButton.setEnabled(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dt2 = jsonObject.getJSONObject("data");
                    // selectedIndex is the position of opencardtype in seatLabelList, or -1 if the
                    // label is not in it.
                    h1.selectedIndex = h1.seatLabelList.indexOf(dt2.getString("opencardtype"));
                    h1.didWin = (dt2.getInt("win") == 1) ? true : false;
                    h1.roundWinnings = dt2.getLong("gold");
                    h1.chipBalance = dt2.getLong("upgold");
                    h1.lastWinKind = dt2.getInt("action");
                    HollywoodTable.GameResult result = h1.new GameResult();
                    result.won = h1.didWin;
                    // amountText: a win shows the formatted gold; a loss with action 1 shows minus
                    // the bet; any other loss shows minus the absolute gold. For win 0, action 1
                    // and bet 500 the text is "-" plus the formatted 500.
                    if (h1.lastWinKind == 1) {
                        result.amountText = h1.didWin ? PreferenceManager.formatAmount(h1.roundWinnings) : "-" + PreferenceManager.formatAmount(dt2.getLong("bet"));
                    } else {
                        result.amountText = h1.didWin ? PreferenceManager.formatAmount(h1.roundWinnings) : "-" + PreferenceManager.formatAmount(Math.abs(h1.roundWinnings));
                    }
                    result.sequenceText = dt2.getString("opencardtype");
                    // Inserting at index 0 keeps lastGames newest first.
                    h1.lastGames.add(0, result);
                    h1.lockFrame.setVisibility(View.VISIBLE);
                    h1.selectedCard = dt2.getString("rcard");
                    int index = h1.seatLabelList.indexOf(dt2.getString("opencardtype"));
                    // The lock frame blocks the table until 1134 hides it; showBetChange gets the
                    // bet, the revealed card, its label index and betcutgold.
                    h1.showBetChange(dt2.getLong("bet"), h1.selectedCard, index, dt2.getLong("betcutgold"));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(h1, ">>HOLLYWOODTABLE ", "Method-HandleTackAction", e);
                    e.printStackTrace();
                }
            }
            break;
            case 1134: {
                // 1134 unlocks the table: the lock frame hides, both highlight groups are cleared
                // with index -1 and the bet buttons are enabled.
                h1.lockFrame.setVisibility(View.GONE);
                h1.highlightSelected(true, -1);
                h1.highlightSelected(false, -1);
                h1.setBetButtonsEnabled(true);
                break;
            }
            case 1064: {
                // 1064 closes and reopens the progress dialog with the reconnecting text and
                // enables the close button that 1133 disables.
                h1.progressDialog.dismiss();
                h1.progressDialog.show();
                h1.progressDialog.setMessage(h1.getString(R.string.reconnecting_msg));
                h1.closeButton.setEnabled(true);
                break;
            }
            case 1069: {
                // 1069 shows the please-wait progress without closing it first.
                h1.progressDialog.show();
                h1.progressDialog.setMessage("Please Wait...");
                break;
            }
            case 1091: {
                h1.showAlert(h1.getString(R.string.warn_title), h1.getString(R.string.bug_msg), h1.getString(R.string.btn_ok));
                break;
            }
            case 1042: {
                h1.progressDialog.dismiss();
                break;
            }
            case 1043: {
                h1.finish();
                break;
            }
        }
        return false;
    }

    /**
     * Handles the league screen; known codes break and unknown ones return false through default,
     * with the same result.
     */
    private final boolean handleLeagueMessage(Message message) {
        LeagueMaster s1 = (LeagueMaster) activity;
        Handler handler = LeagueMaster.messageHandler;
        Objects.requireNonNull(s1);
        switch (message.what) {
            case 1064: {
                // 1064 and 1069 show the loader without closing it first.
                s1.loader.show();
                s1.loader.setMessage(s1.getString(R.string.reconnecting_msg));
                break;
            }
            case 1069: {
                s1.loader.show();
                s1.loader.setMessage(s1.getString(R.string.loader_msg));
                break;
            }
            case 1083: {
                // 1083 stops the background music service if one was started and flags the screen
                // as exiting.
                Intent musicIntent = s1.musicIntent;
                if (musicIntent != null)
                    s1.stopService(musicIntent);
                s1.isExiting = true;
                break;
            }
            case 1043: {
                s1.loader.dismiss();
                // 1043 records the exit time, as Event10 does, before finishing.
                s1.lastClickTime = SystemClock.elapsedRealtime();
                s1.finish();
                break;
            }
            case 1091: {
                s1.showAlert(s1.getString(R.string.warn_title), s1.getString(R.string.bug_msg), s1.getString(R.string.btn_ok));
                break;
            }
            case 1039: {
                // 1039 closes the offer dialog before updating gems; 1095 and 1094 do the same
                // first.
                Dialog dialog = s1.offerDialog;
                if (dialog != null && dialog.isShowing()) {
                    s1.offerDialog.dismiss();
                }
                try {
                    JSONObject dt = new JSONObject(message.obj.toString()).getJSONObject("data");
                    // The gems counter runs from gems minus gemsAdded up to gems over one second:
                    // gems 300 and gemsAdded 40 give 260 to 300. Nothing is written to preferences
                    // here.
                    ValueAnimator anim = ValueAnimator.ofInt((int) (dt.getInt("gems") - dt.getInt("gemsAdded")), (int) (dt.getInt("gems")));
                    anim.setDuration(1000);
                    anim.addUpdateListener(new LeagueValueUpdateListener(s1, 0));
                    s1.soundPlayer.playGemsSound();
                    anim.start();
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "UGE", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1042: {
                s1.loader.dismiss();
                break;
            }
            case 1078: {
                s1.loader.dismiss();
                try {
                    Dialog dialog = s1.exitDialog;
                    if (dialog != null && dialog.isShowing()) {
                        s1.exitDialog.dismiss();
                    }
                    JSONObject jsonobj = new JSONObject(message.obj.toString());
                    // 1078 closes the exit dialog and hands the whole response to setLeagueData
                    // with true.
                    s1.setLeagueData(jsonobj, true);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "inihandler LEAGUELOSSACTION", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1104: {
                // 1104 swaps the loader for a video-load error alert.
                s1.loader.dismiss();
                s1.showAlert(s1.getString(R.string.alert), s1.getString(R.string.video_load_err), s1.getString(R.string.btn_ok));
                break;
            }
            case 1095: {
                message.obj.toString();
                Dialog dialog = s1.offerDialog;
                if (dialog != null && dialog.isShowing()) {
                    s1.offerDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONObject dt = jsonObject.getJSONObject("data");
                    // Notes count from notes minus notesAdded to notes over 1.5 s at a linear
                    // pace; LeagueMasterAnimatorListener follows the animation's lifecycle, and
                    // the total is saved to preferences after the start.
                    ValueAnimator animator = ValueAnimator.ofInt((int) (dt.getLong("notes") - dt.getLong("notesAdded")), (int) (dt.getLong("notes")));
                    animator.addUpdateListener(new LeagueValueUpdateListener(s1, 1));
                    animator.addListener(new LeagueMasterAnimatorListener(s1));
                    animator.setDuration(1500);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    PreferenceManager.setNotes(dt.getLong("notes"));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1, ">>>LEAGUEEVENT ", "UPDATEGOLD", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1094: {
                Dialog dialog1 = s1.offerDialog;
                if (dialog1 != null && dialog1.isShowing()) {
                    s1.offerDialog.dismiss();
                }
                message.obj.toString();
                s1.loader.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONObject dt = jsonObject.getJSONObject("data");
                    boolean isremove = dt.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && isremove) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    Dialog dialog2 = s1.tertiaryDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        s1.tertiaryDialog.dismiss();
                    }
                    // 1094 is a notes purchase: zero or negative totalnotes shows 2, as in
                    // Event10, and tracking with pendingSku runs before the dialog.
                    long noteAmount = dt.getLong("totalnotes") > 0 ? dt.getLong("totalnotes") : 2;
                    ServerRequests.sendTrackingPurchase(s1.getApplicationContext(), "League-Offer-Notes", s1.pendingSku);
                    s1.showGoldPurchase(dt.getLong("initnotes"), noteAmount, dt.getLong("vipnotes"), 2, 0);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "HPG", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1046: {
                message.obj.toString();
                // 1046 closes the loader and, after the ads check, the tertiary dialog.
                s1.loader.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());
                    JSONObject dt = jsonObject.getJSONObject("data");
                    int isOffer = dt.getInt("isoffer");
                    boolean isremove = dt.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && isremove) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    Dialog dialog1 = s1.tertiaryDialog;
                    if (dialog1 != null && dialog1.isShowing()) {
                        s1.tertiaryDialog.dismiss();
                    }
                    long initAmount = 0, purchaseAmount = 0, bonusAmount = 0, promoAmount = 0;
                    int purchaseType = -1;
                    // Same currency choice as Event10: the first positive of gold, gems and notes
                    // gives type 0, 1 or 2, otherwise -1 with zero amounts; only gold and gems are
                    // tracked.
                    if (dt.getLong("totoalgold") > 0) {
                        ServerRequests.sendTrackingPurchase((s1.getApplicationContext()), "League-Offer-Gold", s1.pendingSku);
                        purchaseType = 0;
                        purchaseAmount = dt.getLong("totoalgold");
                        bonusAmount = dt.getLong("vipgold");
                        initAmount = dt.getLong("initgold");
                        promoAmount = dt.getLong("promogold");
                    } else if (dt.getLong("totolgems") > 0) {
                        ServerRequests.sendTrackingPurchase((s1.getApplicationContext()), "League-Offer-Gems", s1.pendingSku);
                        purchaseType = 1;
                        purchaseAmount = dt.getLong("totolgems");
                        bonusAmount = dt.getLong("vipgems");
                        initAmount = dt.getLong("initgems");
                    } else if (dt.getLong("totalnotes") > 0) {
                        purchaseType = 2;
                        purchaseAmount = dt.getLong("totalnotes");
                        bonusAmount = dt.getLong("vipnotes");
                        initAmount = dt.getLong("initnotes");
                    }
                    s1.showGoldPurchase(initAmount, purchaseAmount, bonusAmount, purchaseType, promoAmount);
                    // Here an offer purchase resets AppState.offerCounter, not rankLevel.
                    if (isOffer == 1) {
                        AppState.offerCounter = 0;
                    }
                    FirebaseMessaging.getInstance().subscribeToTopic("PURCHASEDGOLD");
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "HPG", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1014: {
                try {
                    JSONObject dt = new JSONObject(message.obj.toString()).getJSONObject("data");
                    // 1014 writes the formatted gold into userChipsText.
                    s1.userChipsText.setText(PreferenceManager.formatAmount(dt.getLong("gold")));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1.getApplicationContext(), ">>>LEAGUEEVENT ", "UG", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1045: {
                s1.loader.dismiss();
                break;
            }
            case 1047: {
                s1.loader.dismiss();
                break;
            }
            case 1075: {
                // 1075 fills the searching screen the same way Event10 fills its seats: entries by
                // array position, empty objects skipped, then animatePlayerCards(1, i) for each
                // slot from the player count up, and finally showSearching(1).
                s1.loader.dismiss();
                String response = message.obj.toString();
                Intent musicIntent = s1.musicIntent;
                if (musicIntent != null)
                    s1.stopService(musicIntent);
                s1.searchingFrame.setVisibility(View.VISIBLE);
                Animation zoomAnimation = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                AnimationHelper.applySettings(zoomAnimation, 400, true);
                try {
                    JSONObject jsonobj = new JSONObject(response);
                    JSONArray array = jsonobj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        if (array.getJSONObject(i).length() != 0) {
                            final Gson gson = new Gson();
                            final Type type = new LeagueMasterLoader(s1).getType();
                            String dt = array.getJSONObject(i).getJSONObject("ui").toString();
                            final PlayerInfo playerInfo = gson.fromJson(dt, type);
                            s1.searchingPlayers.add(playerInfo);
                            Glide.with(s1.getApplicationContext()).load(playerInfo.getAvatarUrl()).apply(new RequestOptions().placeholder(R.drawable.default_player_img)).into(s1.playerAvatars[i]);
                            s1.playerNameTexts[i].setText(playerInfo.getName());
                            s1.playerAvatars[i].setImageResource(0);
                            s1.playerAvatars[i].setVisibility(View.VISIBLE);
                            s1.playerCopyAvatars[i].setVisibility(View.INVISIBLE);
                        }
                    }
                    int playerCount = s1.searchingPlayers.size();
                    playerCount = s1.searchingPlayers.size();
                    for (int i = playerCount; i < s1.playerNameTexts.length; i++) {
                        s1.animatePlayerCards(1, i);
                    }
                    s1.showSearching(1);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1, ">>>LEAGUEEVENT ", "SetGTFLData", e);
                    e.printStackTrace();
                }
                break;
            }
            case 1076: {
                s1.loader.dismiss();
                String response = message.obj.toString();
                int playerCount = s1.searchingPlayers.size();
                try {
                    JSONObject jsonobj = new JSONObject(response);
                    JSONObject dt = jsonobj.getJSONObject("data").getJSONObject("ui").getJSONObject("ui");
                    final Gson gson = new Gson();
                    final Type type = new LeagueMasterLoader(s1).getType();
                    final PlayerInfo playerInfo = gson.fromJson(dt.toString(), type);
                    // 1076 skips the current user and otherwise places the player by its
                    // seatIndex, with the image from AppState.resolveUrl of pp and the name from
                    // pn; the join sound plays after the try, even on parse failure, but not after
                    // the self-join return.
                    if (playerInfo.getUserId().equals(PreferenceManager.getUserId())) {
                        return false;
                    }
                    if (s1.playerAvatars[playerInfo.getSeatIndex()].getAnimation() != null) {
                        s1.playerAvatars[playerInfo.getSeatIndex()].clearAnimation();
                    }
                    if (s1.playerCopyAvatars[playerInfo.getSeatIndex()].getAnimation() != null) {
                        s1.playerCopyAvatars[playerInfo.getSeatIndex()].clearAnimation();
                    }
                    s1.searchingPlayers.add(playerInfo);
                    playerCount = s1.searchingPlayers.size();
                    Glide.with(s1.getApplicationContext()).load(AppState.resolveUrl(dt.getString("pp")))
                            .apply(new RequestOptions().placeholder(R.drawable.default_player_img))
                            .into(s1.playerAvatars[playerInfo.getSeatIndex()]);
                    dt.getString("pn");
                    s1.playerNameTexts[playerInfo.getSeatIndex()].setText(dt.getString("pn"));
                    s1.playerAvatars[playerInfo.getSeatIndex()].setImageResource(0);
                    s1.playerAvatars[playerInfo.getSeatIndex()].setVisibility(View.VISIBLE);
                    s1.playerCopyAvatars[playerInfo.getSeatIndex()].setVisibility(View.INVISIBLE);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(s1, ">>>LEAGUEEVENT ", "SetPlayerData", e);
                    e.printStackTrace();
                }
                s1.soundPlayer.playJoinSound();
                break;
            }
            case 1077: {
                // 1077 flags the exit, hides the searching frame and closes at most one dialog:
                // the secondary dialog when it is showing, otherwise the exit dialog.
                s1.isExiting = true;
                s1.searchingFrame.setVisibility(View.GONE);
                Dialog dialog2 = s1.secondaryDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    s1.secondaryDialog.dismiss();
                    break;
                }
                Dialog dialog = s1.exitDialog;
                if (dialog != null && dialog.isShowing()) {
                    s1.exitDialog.dismiss();
                    break;
                }
                break;
            }
            default: {
                return false;
            }
        }
        return false;
    }

    /**
     * Handles the mini game screen; every case breaks to the final return false except the early
     * returns in 1123 and 1124.
     */
    private boolean handleMiniGame(Message msg) {
        MiniGame miniGame = (MiniGame) activity;
        boolean z2;
        int i;
        switch (msg.what) {
            case 1039:
                try {
                    JSONObject jSONObject = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    PreferenceManager.setGems(jSONObject.getLong("gems"));
                    int i2 = jSONObject.getInt("gemsAdded");
                    miniGame.gameManager.playCoinSound();
                    // Stored gems are updated and the coin sound plays every time, but the counter
                    // only animates while the screen was not in the background, with float values
                    // from gems minus gemsAdded to gems over 750 ms.
                    if (!miniGame.wasInBackground) {
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{(float) (PreferenceManager.getGems() - i2), (float) PreferenceManager.getGems()});
                        ofFloat.setDuration(750);
                        ofFloat.addUpdateListener(new ViewUpdateListener(miniGame));
                        ofFloat.start();
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "UGEMS Handeler", e);
                    e.printStackTrace();
                }
                break;
            case 1042:
                miniGame.loader.dismiss();
                // backEnabled is true after 1042 and false after 1047 and 1064.
                miniGame.backEnabled = true;
                break;
            case 1046:
            case 1094:
                miniGame.loader.dismiss();
                try {
                    JSONObject jSONObject2 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    if (jSONObject2.getInt("isremove") == 1) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    // This screen uses the isShowAds preference pair instead of isAdsEnabled, and
                    // getData decides the dialog.
                    if (PreferenceManager.isShowAds() && z2) {
                        PreferenceManager.setShowAds(false);
                    }
                    ServerRequests.sendTrackingPurchase(miniGame, "Other-MiniGame", DashBoard.pendingToken);
                    PlayerInfo2 playerInfo2 = (PlayerInfo2) new Gson().fromJson(jSONObject2.toString(), new MiniGameTypeToken(miniGame).getType());
                    if (playerInfo2.getData() != null) {
                        DialogUtils.showPlayerDialog(miniGame, miniGame, playerInfo2);
                    }
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "Handler-HPG", e2);
                    e2.printStackTrace();
                }
                break;
            case 1047:
                miniGame.backEnabled = false;
                // 1047 and 1101 put the source card back to its resting size of 148 by 196 design
                // units at the top-left of its frame and enable it; 1101 also closes the loader.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) miniGame.sourceCard.getLayoutParams();
                layoutParams.height = miniGame.scaleDimen(196);
                layoutParams.width = miniGame.config.scaleWidth(148);
                layoutParams.leftMargin = 0;
                layoutParams.topMargin = 0;
                miniGame.sourceCard.setLayoutParams(layoutParams);
                miniGame.sourceCard.setEnabled(true);
                break;
            case 1064:
                miniGame.backEnabled = false;
                // 1064 also blocks back while the reconnecting loader is up.
                miniGame.loader.show();
                miniGame.loader.setMessage(miniGame.getString(R.string.reconnecting_msg));
                break;
            case 1069:
                miniGame.loader.show();
                miniGame.loader.setMessage(miniGame.getString(R.string.loader_msg));
                break;
            case 1091:
                // showAlertDialog takes the button text first and the title last, with an empty
                // second argument.
                miniGame.showAlertDialog("Ok-Fine", "", miniGame.getString(R.string.bug_msg), miniGame.getString(R.string.warn_title));
                break;
            case 1101:
                miniGame.loader.dismiss();
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) miniGame.sourceCard.getLayoutParams();
                layoutParams2.height = miniGame.scaleDimen(196);
                layoutParams2.width = miniGame.config.scaleWidth(148);
                layoutParams2.leftMargin = 0;
                layoutParams2.topMargin = 0;
                miniGame.sourceCard.setLayoutParams(layoutParams2);
                miniGame.sourceCard.setEnabled(true);
                break;
            case 1104:
                miniGame.loader.dismiss();
                miniGame.showAlertDialog("Ok-Fine", "", miniGame.getString(R.string.video_err_msg), miniGame.getString(R.string.alert));
                break;
            case 1123:
                miniGame.loader.dismiss();
                // 1123 collects the win and ends the round.
                miniGame.roundRunning = false;
                long j = 0;
                try {
                    JSONObject jSONObject3 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    j = jSONObject3.getLong("win_amonut");
                    miniGame.extraData = PreferenceManager.formatAmount(jSONObject3.getLong("win_amonut"));
                } catch (JSONException e3) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "CWA Handeler", e3);
                    e3.printStackTrace();
                }
                // A zero win, including the case where parsing failed and j stayed 0, finishes the
                // screen without any coin animation.
                if (j == 0) {
                    miniGame.finish();
                    return false;
                }
                miniGame.gameManager.playCoinSound();
                // The coin flight: each spare image becomes a new k by k ImageView, k being 46
                // design units, all sharing one LayoutParams and added to chipsFrame. Animations
                // run from chipsFrame's absolute position to the gems icon's left, with the target
                // top from LayoutMath.scale.
                miniGame.soundHelper.setCount(miniGame.spareCardImages.length);
                int k = miniGame.scaleDimen(46);
                int l = miniGame.getAbsoluteLeft(miniGame.chipsFrame);
                int m = miniGame.getAbsoluteTop(miniGame.chipsFrame);
                int l2 = miniGame.getAbsoluteLeft(miniGame.gemsIcon);
                int m2 = miniGame.getAbsoluteTop(miniGame.gemsIcon);
                int targetY = LayoutMath.scale(AppState.screenWidth, 45, 720, m2);
                // chipsFrame is moved in front of its siblings so the coins drawn inside it are
                // not covered.
                miniGame.chipsFrame.bringToFront();
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(k, k);
                // One coin image per animation slot, flying from the board to the coin counter
                for (i = 0; i < miniGame.spareCardImages.length; i++) {
                    miniGame.spareCardImages[i] = new ImageView(miniGame);
                    miniGame.spareCardImages[i].setLayoutParams(layoutParams3);
                    miniGame.chipsFrame.addView(miniGame.spareCardImages[i]);
                }
                // buildAnimations must run after the images exist and before the loop below reads
                // soundHelper.animations.
                miniGame.soundHelper.buildAnimations(l, l2, m, targetY);
                for (i = 0; i < miniGame.spareCardImages.length; i++) {
                    miniGame.spareCardImages[i].setVisibility(View.VISIBLE);
                    miniGame.spareCardImages[i].setBackgroundResource(R.drawable.ic_coin_dash);
                    miniGame.spareCardImages[i].startAnimation(miniGame.soundHelper.animations[i]);
                    // Each listener is attached right after startAnimation; the animation only
                    // advances once the view next draws, after this handler returns, and the
                    // listener receives the coin index and the win amount.
                    miniGame.soundHelper.animations[i].setAnimationListener(new MiniGameWinAnimation(miniGame, i, j));
                }
                break;
            case 1124:
                msg.obj.toString();
                miniGame.loader.dismiss();
                // 1124 applies a card result; the source card hides and is reset to its resting
                // size before the data is read.
                miniGame.sourceCard.setVisibility(View.INVISIBLE);
                ChipsSync.update(miniGame.goldText);
                String obj = msg.obj.toString();
                FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) miniGame.sourceCard.getLayoutParams();
                layoutParams4.height = miniGame.scaleDimen(196);
                layoutParams4.width = miniGame.config.scaleWidth(148);
                layoutParams4.leftMargin = 0;
                layoutParams4.topMargin = 0;
                miniGame.sourceCard.setLayoutParams(layoutParams4);
                try {
                    JSONObject jSONObject4 = new JSONObject(obj).getJSONObject("data");
                    String string = jSONObject4.getString("win_type");
                    // selectedIndex and playTries come straight from win_index and play_try;
                    // isOver is only ever set true here, and 1125 resets it.
                    miniGame.selectedIndex = jSONObject4.getInt("win_index");
                    miniGame.playTries = jSONObject4.getInt("play_try");
                    JSONArray jSONArray = jSONObject4.getJSONArray("spades_deck");
                    JSONArray jSONArray2 = jSONObject4.getJSONArray("heart_deck");
                    String string2 = jSONObject4.getString("type");
                    String string3 = jSONObject4.getString("card");
                    jSONArray.toString();
                    jSONArray2.toString();
                    jSONArray.length();
                    jSONArray2.length();
                    if (jSONObject4.getBoolean("isover")) {
                        miniGame.isOver = true;
                    }
                    // win_type is compared without case. L flips the chosen card onto its deck
                    // with the deck's last card as the card behind, or empty text for an empty
                    // deck, and false last; a type equal to leftChoice picks the spade side,
                    // anything else the heart side. Other win types do nothing after the reset.
                    if (string.equalsIgnoreCase("L")) {
                        String lastCard;
                        if (string2.equals(miniGame.leftChoice)) {
                            if (jSONArray.length() > 0) {
                                lastCard = (String) jSONArray.get(jSONArray.length() - 1);
                            } else {
                                lastCard = "";
                            }
                            miniGame.flipCard(miniGame.getAbsoluteLeft(miniGame.spadeCard), miniGame.getAbsoluteTop(miniGame.spadeCard), miniGame.getAbsoluteLeft(miniGame.sourceCard), miniGame.getAbsoluteTop(miniGame.sourceCard), miniGame.spadeCard, string3, lastCard, miniGame.spadeCardBack, false);
                            return false;
                        }
                        if (jSONArray2.length() > 0) {
                            lastCard = (String) jSONArray2.get(jSONArray2.length() - 1);
                        } else {
                            lastCard = "";
                        }
                        miniGame.flipCard(miniGame.getAbsoluteLeft(miniGame.heartCard), miniGame.getAbsoluteTop(miniGame.heartCard), miniGame.getAbsoluteLeft(miniGame.sourceCard), miniGame.getAbsoluteTop(miniGame.sourceCard), miniGame.heartCard, string3, lastCard, miniGame.heartCardBack, false);
                        break;
                    } else if (string.equalsIgnoreCase("W")) {
                        // W plays the win sound and enables the source card again.
                        miniGame.gameManager.playWinSound();
                        miniGame.sourceCard.setEnabled(true);
                        // After a return from the background no flip runs and the state is drawn
                        // directly: with selectedIndex 2, chipTexts 0 to 2 and gridShapes 0 to 5
                        // get their selected backgrounds, and the chosen card shows string3's
                        // image.
                        if (miniGame.wasInBackground) {
                            // Highlight every level up to the reached win index
                            for (i = 0; i < miniGame.chipTexts.length; i++) {
                                if (miniGame.selectedIndex >= i) {
                                    miniGame.chipTexts[i].setBackgroundResource(R.drawable.bg_select);
                                }
                            }
                            if (miniGame.selectedIndex >= 0) {
                                for (i = 0; i < (miniGame.selectedIndex + 1) * 2; i++) {
                                    miniGame.gridShapes[i].setBackgroundResource(R.drawable.light_select);
                                }
                            }
                            if (string2.equals(miniGame.leftChoice)) {
                                miniGame.spadeCard.setImageResource(miniGame.getCardResId(string3));
                            } else {
                                miniGame.heartCard.setImageResource(miniGame.getCardResId(string3));
                            }
                        } else if (string2.equals(miniGame.leftChoice)) {
                            // Otherwise the flip runs with an empty back card and true.
                            miniGame.flipCard(miniGame.getAbsoluteLeft(miniGame.spadeCard), miniGame.getAbsoluteTop(miniGame.spadeCard), miniGame.getAbsoluteLeft(miniGame.sourceCard), miniGame.getAbsoluteTop(miniGame.sourceCard), miniGame.spadeCard, string3, "", miniGame.spadeCardBack, true);
                        } else {
                            miniGame.flipCard(miniGame.getAbsoluteLeft(miniGame.heartCard), miniGame.getAbsoluteTop(miniGame.heartCard), miniGame.getAbsoluteLeft(miniGame.sourceCard), miniGame.getAbsoluteTop(miniGame.sourceCard), miniGame.heartCard, string3, "", miniGame.heartCardBack, true);
                        }
                    }
                } catch (JSONException e32) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "Handel setscreen", e32);
                    e32.printStackTrace();
                }
                break;
            case 1125:
                // 1125 starts a round: flags reset, selectedIndex goes back to -1, the collect
                // button is dimmed to half alpha and the raw data is kept in jsonData before the
                // board resets.
                miniGame.roundRunning = true;
                miniGame.isOver = false;
                miniGame.selectedIndex = -1;
                miniGame.collectButton.setAlpha(0.5f);
                miniGame.jsonData = msg.obj.toString();
                miniGame.startFrame.setVisibility(View.GONE);
                miniGame.resetBoard();
                miniGame.dataLayout.setVisibility(View.VISIBLE);
                miniGame.gemsIcon.setBackgroundResource(R.drawable.ic_coin_dash);
                ChipsSync.update(miniGame.goldText);
                break;
            case 1146:
                try {
                    JSONObject jSONObject5 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // The leaf label first shows the total before the reward, leaf minus
                    // leafAdded, and the count shows the added amount: leaf 120 with leafAdded 20
                    // gives 100 and "x 20" before the reward animation.
                    miniGame.leafText.setText(PreferenceManager.formatAmount(jSONObject5.getLong("leaf") - jSONObject5.getLong("leafAdded")));
                    miniGame.leafCount.setText("x " + jSONObject5.getLong("leafAdded"));
                    miniGame.startHolRewardAnimation();
                } catch (JSONException e322) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "ULE-Dashboard", e322);
                    e322.printStackTrace();
                }
                break;
            case 1152:
                try {
                    JSONObject jSONObject6 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // Here any type above 1, not only 3, ends the free minigame while
                    // DashBoard.dismissPending is set.
                    if (jSONObject6.getInt("type") > 1 && DashBoard.dismissPending) {
                        miniGame.showAlertDialog("Ok-Fine", "", jSONObject6.getString("msg"), "Alert!!!");
                        miniGame.freeMinigameFrame.setVisibility(View.GONE);
                    }
                } catch (JSONException e3222) {
                    ServerRequests.sendExceptionLog(miniGame, ">>>MINIGAME ", "Handler-OVERCALLBREAKMASTER", e3222);
                    e3222.printStackTrace();
                }
                break;
            case 1202:
                msg.obj.toString();
                miniGame.loader.dismiss();
                try {
                    JSONObject jSONObject7 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // 1202 starts the mini game coupon timer for the first minigame_coupon card,
                    // after hiding the booster button, playing the reward sound and closing the
                    // booster dialog.
                    ArrayList arrayList = (ArrayList) new Gson().fromJson(jSONObject7.getJSONArray("UserCard").toString(), new MiniGameTask2(miniGame).getType());
                    for (i = 0; i < arrayList.size(); i++) {
                        if (((CouponItem) arrayList.get(i)).getType().equals("minigame_coupon")) {
                            miniGame.boosterButton.setVisibility(View.GONE);
                            miniGame.gameManager.playRewardSound();
                            // The doubled test reduces to: booster dialog non-null and showing.
                            if (!(DialogUtils.boosterDialog == null || !DialogUtils.boosterDialog.isShowing() || DialogUtils.boosterDialog == null || !DialogUtils.boosterDialog.isShowing())) {
                                DialogUtils.boosterDialog.dismiss();
                            }
                            miniGame.startCouponTimer(((CouponItem) arrayList.get(i)).getRemainingTime());
                            break;
                        }
                    }
                    break;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    break;
                }
            case 1205:
                // 1205 presses collect only when selectedIndex is above 0; at -1 or 0 nothing
                // happens.
                if (miniGame.selectedIndex > 0) {
                    miniGame.collectButton.performClick();
                    break;
                }
                break;
        }
        return false;
    }

    /**
     * Handles the message screen; each case returns directly.
     */
    private boolean handleMessageScreen(Message msg) {
        MessageScreen messageScreen = (MessageScreen) activity;
        Handler handler = MessageScreen.handler;
        switch (msg.what) {
            case 1014:
                try {
                    JSONObject jSONObject = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // tp decides the alert: text containing Video but not Purchase gets the video
                    // reward wording; otherwise a Champions League or 10-10 winner gets the reward
                    // wording. "Purchase Video" skips the first test and can only match the
                    // second.
                    if (!jSONObject.getString("tp").contains("Purchase") && jSONObject.getString("tp").contains("Video")) {
                        messageScreen.showAlertDialog("Congratulations!!!", "Your " + jSONObject.getString("tp") + " " + PreferenceManager.formatAmount(jSONObject.getLong("goldAdded")) + " was successfully credited in your account. You can track it from your Gold-History.", "OK-FINE");
                        return false;
                    }
                    if (jSONObject.getString("tp").contains("Winner from Champions League") || jSONObject.getString("tp").contains("Winner from 10-10")) {
                        messageScreen.showAlertDialog("Congratulations!!!", "Your " + jSONObject.getString("tp") + " Reward of " + PreferenceManager.formatAmount(jSONObject.getLong("goldAdded")) + " was successfully credited in your account. You can track it from your Gold-History.", "OK");
                        return false;
                    }
                    return false;
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(messageScreen.getApplicationContext(), ">>>MessageScreen ", "UPDATEGOLD", e);
                    e.printStackTrace();
                    return false;
                }
            case 1015:
                try {
                    int i = new JSONObject(msg.obj.toString()).getJSONObject("data").getInt("count");
                    // A count of 1 or more shows the first tab's badge with the formatted number;
                    // 0 or less hides it.
                    if (i >= 1) {
                        messageScreen.tabCounters[0].setVisibility(View.VISIBLE);
                        messageScreen.tabCounters[0].setText(PreferenceManager.formatAmount(i));
                        return false;
                    }
                    messageScreen.tabCounters[0].setVisibility(View.GONE);
                    return false;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "NOTIFICATIONCOUNTER", e2);
                    e2.printStackTrace();
                    return false;
                }
            case 1016:
                // 1016 notification data is used only while tab 0 is selected.
                if (messageScreen.selectedTab != 0) {
                    return false;
                }
                try {
                    JSONObject jSONObject2 = new JSONObject(msg.obj.toString());
                    // getInt throws when errcode is missing, so such a response goes to the catch;
                    // the loader closes only when errcode is not 3008 and the user was not kicked.
                    // prepareData with mode 1 runs afterwards either way.
                    jSONObject2.getInt("errcode");
                    if (jSONObject2.has("errcode") && jSONObject2.getInt("errcode") != 3008 && !AppState.isKicked) {
                        messageScreen.loadingDialog.dismiss();
                    }
                } catch (JSONException e22) {
                    ServerRequests.sendExceptionLog(messageScreen.getApplicationContext(), ">>>MessageScreen ", "NOTIFICATIONDATA", e22);
                    e22.printStackTrace();
                }
                messageScreen.prepareData(msg.obj.toString(), 1);
                return false;
            case 1024:
                // 1024 and 1025 apply only on tab 1; 1026 and 1027 apply on any tab.
                if (messageScreen.selectedTab != 1) {
                    return false;
                }
                messageScreen.loadingDialog.dismiss();
                try {
                    messageScreen.showPersonalChat(new JSONObject(msg.obj.toString()).getJSONObject("data").toString());
                    return false;
                } catch (JSONException e222) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "PERSONALCHAT", e222);
                    e222.printStackTrace();
                    return false;
                }
            case 1025:
                if (messageScreen.selectedTab != 1) {
                    return false;
                }
                // 1025 requests an invite session and does nothing else.
                ServerRequests.sendInviteSession();
                return false;
            case 1026:
                messageScreen.loadingDialog.dismiss();
                try {
                    // 1026 closes the loader and passes the data object, as text, to
                    // handlePersonalData.
                    messageScreen.handlePersonalData(new JSONObject(msg.obj.toString()).getJSONObject("data").toString());
                    return false;
                } catch (JSONException e2222) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "GETMYALLMSG", e2222);
                    e2222.printStackTrace();
                    return false;
                }
            case 1027:
                messageScreen.loadingDialog.dismiss();
                // 1027 passes the raw text, not only data, to prepareData with mode 0, where 1016
                // uses 1.
                messageScreen.prepareData(msg.obj.toString(), 0);
                return false;
            case 1039:
                try {
                    JSONObject jSONObject3 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // 1039 shows the quest reward alert only for a tp containing Quest.
                    if (jSONObject3.getString("tp").contains("Quest")) {
                        messageScreen.showAlertDialog("Congratulations!!!", "Your Quest claimed reward has credited in your account successfully. You can track it from your Gold-History.", "OK-FINE");
                        return false;
                    }
                    return false;
                } catch (JSONException e22222) {
                    ServerRequests.sendExceptionLog(messageScreen.getApplicationContext(), ">>>MessageScreen ", "UPDATEGEMS", e22222);
                    e22222.printStackTrace();
                    return false;
                }
            case 1042:
                messageScreen.loadingDialog.dismiss();
                // 1042 closes the loader and allows back; 1047 and 1064 block back again.
                messageScreen.backEnabled = true;
                return false;
            case 1043:
                messageScreen.finish();
                return false;
            case 1046:
                messageScreen.loadingDialog.dismiss();
                try {
                    JSONObject jSONObject4 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    boolean z2 = jSONObject4.getInt("isremove") == 1;
                    if (PreferenceManager.isShowAds() && z2) {
                        PreferenceManager.setShowAds(false);
                    }
                    messageScreen.showGoldPurchase(jSONObject4.getLong("initgold"), jSONObject4.getLong("promogold"), jSONObject4.getLong("vipgold"), jSONObject4.getLong("totoalgold"), new ArrayList(), 0, jSONObject4.getLong("totolgems"));
                    // A gems part in the purchase clears the pending notification named by
                    // AppState.avatarName, showing the loader while it is removed, and then
                    // empties that name.
                    if (jSONObject4.getLong("totolgems") != 0) {
                        messageScreen.loadingDialog.setMessage("Please Wait...");
                        messageScreen.loadingDialog.show();
                        ServerRequests.sendRemoveNotification(AppState.avatarName, true);
                        AppState.avatarName = "";
                    }
                    // The tracking label is built from the screen's searchQuery, and the purchase
                    // is tracked with sessionId.
                    ServerRequests.sendTrackingPurchase(messageScreen, "MessageScreen-" + messageScreen.searchQuery, messageScreen.sessionId);
                } catch (JSONException e222222) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "HANDLEPAYMENTGOLD", e222222);
                    e222222.printStackTrace();
                }
                return false;
            case 1047:
                messageScreen.backEnabled = false;
                return false;
            case 1064:
                messageScreen.backEnabled = false;
                // An open loader is closed before reopening with the new text, in both 1064 and
                // 1069.
                if (messageScreen.loadingDialog.isShowing) {
                    messageScreen.loadingDialog.dismiss();
                }
                messageScreen.loadingDialog.show();
                messageScreen.loadingDialog.setMessage(messageScreen.getString(R.string.reconnecting_msg));
                return false;
            case 1069:
                if (messageScreen.loadingDialog.isShowing) {
                    messageScreen.loadingDialog.dismiss();
                }
                messageScreen.loadingDialog.show();
                messageScreen.loadingDialog.setMessage("Please Wait...");
                return false;
            case 1073:
                // 1073 removes the notification for lastChatText, with a loader only on tab 0, and
                // marks the screen handled.
                if (messageScreen.selectedTab == 0) {
                    messageScreen.loadingDialog.setMessage("Please Wait...");
                    messageScreen.loadingDialog.show();
                }
                ServerRequests.sendRemoveNotification(messageScreen.lastChatText, true);
                // Restart the 10 second timeout for the pending request
                if (messageScreen.countDownTimer != null) {
                    messageScreen.countDownTimer.cancel();
                }
                messageScreen.handled = true;
                messageScreen.countDownTimer = new MessageScreenTimer(messageScreen, 10000L, 1000L).start();
                return false;
            case 1091:
                messageScreen.showAlertDialog(messageScreen.getString(R.string.warn_title), messageScreen.getString(R.string.bug_msg), messageScreen.getString(R.string.btn_ok));
                return false;
            case 1045:
            case 1101:
                messageScreen.loadingDialog.dismiss();
                return false;
            case 1104:
                messageScreen.loadingDialog.dismiss();
                messageScreen.showAlertDialog(messageScreen.getString(R.string.alert), messageScreen.getString(R.string.video_err_msg), messageScreen.getString(R.string.btn_ok));
                return false;
            case 1184:
                AppState.roundList.size();
                try {
                    JSONObject jSONObject5 = new JSONObject(msg.obj.toString()).getJSONObject("data");
                    // Update the used count of the "Stock" entry and drop it once fully used
                    int i2 = 0;
                    // Only the first Stock entry is touched, whatever its id: once found, the loop
                    // always breaks, and the entry is removed when used equals total. Entries are
                    // matched on getName here, not getType as in the store.
                    while (i2 < AppState.roundList.size()) {
                        if (!AppState.roundList.get(i2).getName().equals("Stock")) {
                            i2++;
                        } else {
                            AppState.roundList.get(i2).setUsed(jSONObject5.getInt("usestock"));
                            if (AppState.roundList.get(i2).getUsed() == AppState.roundList.get(i2).getTotal()) {
                                AppState.roundList.remove(i2);
                                break;
                            }
                            break;
                        }
                    }
                    AppState.roundList.size();
                } catch (Exception e2222222) {
                    ServerRequests.sendExceptionLog(messageScreen.getApplicationContext(), ">>>MessageScreen ", "UPDATESTOCK", e2222222);
                    e2222222.printStackTrace();
                }
                // The offers adapter is refreshed only when tab 2 is on screen.
                if (messageScreen.selectedTab != 2) {
                    return false;
                }
                messageScreen.offerAdapter.notifyDataSetChanged();
                return false;
            case 1206:
                try {
                    // 1206 passes the whole response to the reward popup.
                    DialogUtils.showRewardPopup(messageScreen, messageScreen, new JSONObject(msg.obj.toString()));
                    return false;
                } catch (JSONException e22222222) {
                    ServerRequests.sendExceptionLog(messageScreen, ">>>MessageScreen ", "Handler-UnlockSlot", e22222222);
                    e22222222.printStackTrace();
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * Handles the slot machine screen; every case breaks to the final return false.
     */
    private boolean handleSevanslotMessage(Message message) {
        SevanslotMachine activityRef = (SevanslotMachine) activity;
        switch (message.what) {
            // gold balance update
            case 1014:
                try {
                    JSONObject objData = new JSONObject(message.obj.toString());
                    JSONObject object = objData.getJSONObject("data");
                    long gold = object.getLong("gold");
                    // Stored gold is replaced for every source; tp then decides what the screen
                    // shows.
                    PreferenceManager.setGold(gold);
                    String item = object.getString("tp");
                    switch (item) {
                        // The two convert sources close the loader, play popup_out on the purchase
                        // layout, hide it and show the win; SPIN 7*7 only shows the win. Other
                        // sources change nothing on screen.
                        case "Gems To Gold Convert":
                        case "Gems To Gold 2x Rewards":
                            activityRef.loadingHelper.hide();
                            Animation anim = AnimationUtils.loadAnimation(activityRef, R.anim.popup_out);
                            activityRef.purchasedLifeLayout.startAnimation(anim);
                            activityRef.purchasedLifeLayout.setVisibility(View.GONE);
                            activityRef.showWinAmount(object.getLong("goldAdded"),
                                    PreferenceManager.formatGold(PreferenceManager.getGold()));
                            break;
                        case "SPIN 7*7":
                            activityRef.showWinAmount(object.getLong("goldAdded"),
                                    PreferenceManager.formatGold(PreferenceManager.getGold()));
                            break;
                        default:
                            break;
                    }

                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, ">>SLOT ", "Handler-UPDATEGOLD", e);
                    e.printStackTrace();
                }
                break;
            // reconnecting
            case 1064:
                // 1064 and 1069 hide and reopen the loader before setting their text.
                activityRef.loadingHelper.hide();
                activityRef.loadingHelper.show();
                activityRef.loadingHelper.setMessage(activityRef.getString(R.string.reconnecting_msg));
                break;
            case 1042:
                // 1042, 1045 and 1047 close the loader and re-enable the spin and back frames.
                activityRef.loadingHelper.hide();
                activityRef.spinButtonFrame.setEnabled(true);
                activityRef.backFrame.setEnabled(true);
                break;

            case 1045:
                activityRef.loadingHelper.hide();
                activityRef.spinButtonFrame.setEnabled(true);
                activityRef.backFrame.setEnabled(true);
                break;

            // completed purchase
            case 1094:
            case 1046:
                activityRef.loadingHelper.hide();
                try {
                    JSONObject objData = new JSONObject(message.obj.toString());
                    JSONObject object = objData.getJSONObject("data");
                    boolean success = object.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && success) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    // user purchase tracking
                    ServerRequests.sendTrackingPurchase(activityRef, "Other-SevanslotMachine", DashBoard.pendingToken);
                    Gson gson = new Gson();
                    Type type = new SevanslotMachineTask(activityRef).getType();
                    PlayerInfo2 info = gson.fromJson(object.toString(), type);
                    if (info.getData() != null) {
                        DialogUtils.showPlayerDialog(activityRef, activityRef, info);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, ">>SLOT ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;
            // purchase bug report
            case 1091:

                activityRef.showAlertDialog(activityRef.getString(R.string.warn_title),
                        activityRef.getString(R.string.bug_msg), activityRef.getString(R.string.btn_ok));
                break;
            // slot machine info
            case 1173:

                activityRef.loadingHelper.hide();
                try {
                    JSONObject objData = new JSONObject(message.obj.toString());
                    // The text is parsed first, so malformed data is logged and the spin never
                    // starts; parseSlotData then gets the text again, before startSpin.
                    activityRef.parseSlotData(objData.toString());
                    activityRef.startSpin();
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, ">>SLOT ", "Handler-SMI", e);
                    e.printStackTrace();
                }
                break;
            // please wait
            case 1069:

                activityRef.loadingHelper.hide();
                activityRef.loadingHelper.show();
                activityRef.loadingHelper.setMessage("Please Wait...");
                break;
            // video error
            case 1104:
                // 1104 closes the loader and shows the video error alert.
                activityRef.loadingHelper.hide();
                activityRef.showAlertDialog(activityRef.getString(R.string.alert),
                        activityRef.getString(R.string.video_err_msg), activityRef.getString(R.string.btn_ok));
                break;
            case 1047:
                activityRef.loadingHelper.hide();
                activityRef.spinButtonFrame.setEnabled(true);
                activityRef.backFrame.setEnabled(true);
                break;

            case 1043:
                // 1043 finishes with no loader handling.
                activityRef.finish();
                break;
            case 1152:
                try {
                    JSONObject objData = new JSONObject(message.obj.toString());
                    JSONObject data = objData.getJSONObject("data");
                    // Type 3 with DashBoard.dismissPending ends the free minigame as on the other
                    // game screens.
                    if (data.getInt("type") == 3 && DashBoard.dismissPending) {
                        activityRef.showAlertDialog("Alert!!!", data.getString("msg"), "Ok-Fine");
                        if (activityRef.minigameSpinImage.getAnimation() != null) {
                            activityRef.minigameSpinImage.clearAnimation();
                        }
                        activityRef.freeMinigameFrame.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, ">>SLOT ", "Handler-OVERCALLBREAKMASTER", e);
                    e.printStackTrace();
                }
                break;
        }

        return false;
    }

    /**
     * Handles the profile screen; every case breaks to the final return false except the early
     * return in 1033.
     */
    private boolean handleProfileMessage(Message message) {
        ProfileScreen activityRef = (ProfileScreen) activity;
        Handler handler = ProfileScreen.mainHandler;

        switch (message.what) {
            // personal chat message
            case 1024:

                activityRef.progressBar.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    // 1024 hides the progress bar and adds one chat message from the data object.
                    activityRef.addChatMessage(obj.getJSONObject("data").toString());
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-PERSONALCHAT", e);
                    e.printStackTrace();
                }


                break;
            // chat history
            case 1026:

                activityRef.progressBar.hide();
                // The chat list is cleared before parsing, so a bad response leaves it empty.
                activityRef.chatMsg.clear();
                try {

                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject object = obj.getJSONObject("data");
                    activityRef.loadChatHistory(object.toString());
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-GETMYALLMSG", e);
                    e.printStackTrace();
                }

                break;
            // reconnecting
            case 1064:
                // 1064 and 1069 show the progress bar without hiding it first.
                activityRef.progressBar.show();
                activityRef.progressBar.setMessage(activityRef.getString(R.string.reconnecting_msg));
                break;
            // completed purchase
            case 1094:
            case 1046:
                activityRef.progressBar.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject objData = obj.getJSONObject("data");
                    boolean success = objData.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && success) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    ServerRequests.sendTrackingPurchase(activityRef, "Other-ProfileScreen", DashBoard.pendingToken);
                    Gson gson = new Gson();
                    Type type = new ProfileTypeToken(activityRef).getType();
                    PlayerInfo2 info = gson.fromJson(objData.toString(), type);
                    if (info.getData() != null) {
                        DialogUtils.showPlayerDialog(activityRef, activityRef, info);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;

            // purchased avatar
            case 1035:
                // 1035 hides the progress bar and closes the popup before reading the purchased
                // avatar.
                activityRef.progressBar.hide();
                if (activityRef.popupDialog != null && activityRef.popupDialog.isShowing())
                    activityRef.popupDialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject data = obj.getJSONObject("data");
                    // The image name is saved to preferences as a full URL, sent to the server as
                    // pp in a profile update and loaded into the profile image; afterwards
                    // preferences receive the bare name.
                    String fileName = data.getString("img");
                    PreferenceManager.setProfilePic(AppState.resolveUrl(fileName));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pp", fileName);
                    ServerRequests.sendUpdateUserProfile(jsonObject);
                    Glide.with(activityRef.getApplicationContext()).load(AppState.resolveUrl(fileName)).placeholder(R.drawable.default_player_img).into(activityRef.profileImage);
                    PreferenceManager.setProfilePic(data.getString("img"));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-PURCHASEDAVATAR", e);
                    e.printStackTrace();
                }
                break;
            // purchase bug report
            case 1091:
                activityRef.showAlertDialog(activityRef.getString(R.string.warn_title),
                        activityRef.getString(R.string.bug_msg), activityRef.getString(R.string.btn_ok));
                break;
            // not enough gold
            case 1049:
                // 1049 offers more gold through a confirm dialog with type 0.
                DialogUtils.showConfirmDialog(activityRef, activityRef, "Not Enough Gold!",
                        "Would you like to add more Gold ? ...", 0);
                break;
            // please wait
            case 1069:
                activityRef.progressBar.show();
                activityRef.progressBar.setMessage("Please Wait...");
                break;
            // default avatar list
            case 1033:

                activityRef.progressBar.hide();
                // 1033 builds the avatar picker only when no popup is showing; otherwise it
                // returns at once.
                if (activityRef.popupDialog != null && activityRef.popupDialog.isShowing())
                    return false;
                activityRef.popupDialog = new Dialog(activityRef, R.style.DialogTheme);
                activityRef.popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                activityRef.popupDialog.setContentView(R.layout.default_profile_picture_dialog);
                activityRef.popupDialog.setCancelable(false);
                activityRef.popupDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                TextView screen_header = (TextView) activityRef.popupDialog.findViewById(R.id.screen_header);
                RelativeLayout.LayoutParams screen_headerParams = (RelativeLayout.LayoutParams) screen_header.getLayoutParams();
                // Header and close icon take widths, horizontal margins and text from sizer and
                // heights and top margins from scale, all as design pixels.
                screen_headerParams.width = activityRef.sizer.scaleWidth(701);
                screen_headerParams.height = activityRef.scale(74);
                screen_headerParams.topMargin = activityRef.scale(20);

                screen_header.setTextSize(TypedValue.COMPLEX_UNIT_PX, activityRef.sizer.scaleTextSize(40.0F));
                screen_header.setTypeface(FontHolder.boldTypeface);

                ImageView screen_close = (ImageView) activityRef.popupDialog.findViewById(R.id.screen_close);
                RelativeLayout.LayoutParams screen_closeParams = (RelativeLayout.LayoutParams) screen_close.getLayoutParams();
                screen_closeParams.width = screen_closeParams.height = activityRef.scale(77);
                screen_closeParams.rightMargin = activityRef.sizer.scaleWidth(20);
                screen_closeParams.topMargin = activityRef.scale(20);

                RecyclerView recyclerView = (RecyclerView) activityRef.popupDialog.findViewById(R.id.default_profile_pic_recycle);

                screen_close.setOnClickListener(new ProfileClickListener(activityRef, 3));
                try {
                    JSONObject jsonObject = new JSONObject(message.obj.toString());

                    Gson gson = new Gson();
                    Type type = new ProfileScreenListType(activityRef).getType();
                    // The avatars fill a five-column grid, and AvatarAdapter receives the screen's
                    // sound, loader, sizer and profile image. The dialog is shown even when
                    // parsing fails, then without an adapter.
                    ArrayList avatarModels = gson.fromJson(jsonObject.getJSONArray("data").toString(), type);
                    recyclerView.setLayoutManager(new GridLayoutManager(activityRef, 5));
                    AvatarAdapter rcAdapter = new AvatarAdapter(avatarModels, activityRef, activityRef.musicManager, activityRef.progressBar, activityRef.sizer, activityRef.profileImage);
                    recyclerView.setAdapter(rcAdapter);

                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Methode-ChangedAvatarDialog", e);
                    e.printStackTrace();
                }

                activityRef.popupDialog.show();
                break;
            case 1101:
                // 1101, 1042 and 1047 only hide the progress bar.
                activityRef.progressBar.hide();
                break;

            case 1042:

                activityRef.progressBar.hide();
                break;
            case 1047:
                activityRef.progressBar.hide();
                break;
            case 1045:
                activityRef.progressBar.hide();
                // 1045 disables the first invite button and its icon.
                activityRef.inviteIconBG[0].setEnabled(false);
                activityRef.invitePlayerIcon[0].setEnabled(false);
                break;
            case 1043:
                activityRef.progressBar.hide();
                // 1043 hides the progress bar before finishing.
                activityRef.finish();
                break;
            // feedback sent
            case 1036:
                activityRef.progressBar.hide();
                // 1036 closes the feedback dialog and confirms with the suggestion message.
                if (activityRef.feedbackDialog != null && activityRef.feedbackDialog.isShowing())
                    activityRef.feedbackDialog.dismiss();
                activityRef.showAlertDialog(activityRef.getString(R.string.feedback_title),
                        activityRef.getString(R.string.suggestion_msg), "OK");
                break;
            // profile updated
            case 1034:

                if (activityRef.popupDialog != null && activityRef.popupDialog.isShowing())
                    activityRef.popupDialog.dismiss();
                activityRef.progressBar.hide();
                // 1034 applies the returned profile and closes both the avatar popup and the name
                // dialog.
                activityRef.setProfileData(message.obj.toString());
                if (activityRef.changeNameDialog != null && activityRef.changeNameDialog.isShowing())
                    activityRef.changeNameDialog.dismiss();
                break;

            // remove friend
            case 1017:
                activityRef.progressBar.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject objData = obj.getJSONObject("data");
                    boolean success = objData.getBoolean("flag");
                    if (success) {
                        // With flag true, isFriend becomes false and the add-friend button and
                        // icon come back.
                        activityRef.isFriend = !objData.getBoolean("flag");
                        activityRef.inviteIconBG[0].setEnabled(true);
                        activityRef.invitePlayerIcon[0].setImageResource(R.drawable.profile_ic_add_user);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-REMOVEFRIEND", e);
                    e.printStackTrace();
                }
                break;

            // block user
            case 1020:

                activityRef.progressBar.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject objData = obj.getJSONObject("data");
                    boolean success = objData.getBoolean("flag");
                    if (success) {
                        // Blocking disables the first two action buttons and swaps the third icon
                        // to unblock; 1019 reverses all of it.
                        activityRef.iBlockedOpponent = true;
                        activityRef.invitePlayerIcon[2].setImageResource(R.drawable.profile_ic_unblock);
                        activityRef.inviteIconBG[0].setEnabled(false);
                        activityRef.invitePlayerIcon[0].setEnabled(false);
                        activityRef.inviteIconBG[1].setEnabled(false);
                        activityRef.invitePlayerIcon[1].setEnabled(false);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-BLOCKUSER", e);
                    e.printStackTrace();
                }
                break;
            // unblock user
            case 1019:

                activityRef.progressBar.hide();
                try {
                    JSONObject obj = new JSONObject(message.obj.toString());
                    JSONObject objData = obj.getJSONObject("data");
                    boolean success = objData.getBoolean("flag");
                    if (success) {
                        activityRef.invitePlayerIcon[2].setImageResource(R.drawable.profile_ic_block);
                        activityRef.iBlockedOpponent = false;
                        activityRef.inviteIconBG[0].setEnabled(true);
                        activityRef.invitePlayerIcon[0].setEnabled(true);
                        activityRef.inviteIconBG[1].setEnabled(true);
                        activityRef.invitePlayerIcon[1].setEnabled(true);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activityRef, activityRef.logTag, "Handler-UNBLOCKUSER", e);
                    e.printStackTrace();
                }
                break;
        }

        return false;
    }

    /**
     * Handles the splash screen; every case breaks to the final return false except the early
     * returns in 1002.
     */
    private boolean handleSplashMessage(Message msg) {
        SplashScreen splash = (SplashScreen) activity;
        switch (msg.what) {
            case 1001:
                PreferenceManager.getPlayerId();
                // 1001 acts only when DialogUtils.manualDisconnect is true. With
                // AppState.isDialogOpen false, an empty player id shows the login layout and the
                // terms dialog, and a stored id syncs the profile; with isDialogOpen true the
                // maintenance screen opens and the splash finishes.
                if (DialogUtils.manualDisconnect) {
                    if (!AppState.isDialogOpen) {
                        if (PreferenceManager.getPlayerId().equals("")) {
                            // Running progress animations are cleared before the progress views
                            // hide.
                            if (splash.progressLayout.getAnimation() != null) {
                                splash.progressLayout.clearAnimation();
                            }
                            if (splash.progressText.getAnimation() != null) {
                                splash.progressText.clearAnimation();
                            }
                            if (splash.progressBar.getAnimation() != null) {
                                splash.progressBar.clearAnimation();
                            }
                            if (splash.loadingMessage.getAnimation() != null) {
                                splash.loadingMessage.clearAnimation();
                            }
                            splash.progressLayout.setVisibility(View.GONE);
                            splash.loginLayout.setVisibility(View.VISIBLE);
                            // The terms dialog is built only if none is showing.
                            if (splash.pendingDialog == null || !splash.pendingDialog.isShowing()) {
                                splash.pendingDialog = new Dialog(splash, R.style.DialogTheme);
                                splash.pendingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                splash.pendingDialog.setContentView(R.layout.terms_condition_dialog);
                                splash.pendingDialog.setCancelable(false);
                                splash.pendingDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                                FrameLayout.LayoutParams background = (FrameLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.background).getLayoutParams();
                                background.width = splash.appUtils.scaleWidth(676);
                                background.height = splash.appUtils.scaleHeightInt(466);
                                TextView title_txt = splash.pendingDialog.findViewById(R.id.title_txt);
                                RelativeLayout.LayoutParams title_txtParams = (RelativeLayout.LayoutParams) title_txt.getLayoutParams();
                                title_txtParams.topMargin = splash.appUtils.scaleHeightInt(12);
                                title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(40));
                                title_txt.setTypeface(FontHolder.boldTypeface);
                                RelativeLayout.LayoutParams center_linear = (RelativeLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.center_linear).getLayoutParams();
                                center_linear.width = splash.appUtils.scaleWidth(640);
                                center_linear.height = splash.appUtils.scaleHeightInt(300);
                                center_linear.topMargin = splash.appUtils.scaleHeightInt(10);
                                RelativeLayout.LayoutParams base_terms = (RelativeLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.base_terms).getLayoutParams();
                                base_terms.width = splash.appUtils.scaleWidth(520);
                                base_terms.height = splash.appUtils.scaleHeightInt(101);
                                LinearLayout.LayoutParams play_store_icon = (LinearLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.play_store_icon).getLayoutParams();
                                play_store_icon.width = splash.appUtils.scaleHeightInt(71);
                                play_store_icon.height = splash.appUtils.scaleHeightInt(76);
                                play_store_icon.leftMargin = play_store_icon.rightMargin = splash.appUtils.scaleWidth(15);
                                TextView title1 = splash.pendingDialog.findViewById(R.id.title1);
                                title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(24));
                                title1.setTypeface(FontHolder.boldTypeface);
                                RelativeLayout.LayoutParams check_lin = (RelativeLayout.LayoutParams) splash.pendingDialog.findViewById(R.id.check_lin).getLayoutParams();
                                check_lin.topMargin = splash.appUtils.scaleHeightInt(20);
                                check_lin.leftMargin = check_lin.rightMargin = splash.appUtils.scaleWidth(20);
                                CheckBox checkBox = splash.pendingDialog.findViewById(R.id.check_box);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkBox.getLayoutParams();
                                params.width = params.height = splash.appUtils.scaleHeightInt(26);
                                TextView title2 = splash.pendingDialog.findViewById(R.id.title2);
                                LinearLayout.LayoutParams title2Params = (LinearLayout.LayoutParams) title2.getLayoutParams();
                                title2Params.leftMargin = splash.appUtils.scaleWidth(10);
                                title2Params.topMargin = splash.appUtils.scaleHeightInt(-5);
                                title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(22));
                                title2.setTypeface(FontHolder.boldTypeface);
                                TextView title3 = splash.pendingDialog.findViewById(R.id.title3);
                                RelativeLayout.LayoutParams title3Params = (RelativeLayout.LayoutParams) title3.getLayoutParams();
                                title3Params.topMargin = splash.appUtils.scaleHeightInt(10);
                                title3Params.width = splash.appUtils.scaleWidth(500);
                                title3.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(18));
                                title3.setTypeface(FontHolder.boldTypeface);
                                String sub_terms = splash.getString(R.string.sub_terms);
                                String sub_privacy = splash.getString(R.string.sub_privacy);
                                // The terms text comes from an HTML string resource filled with
                                // table code, table name and the two link labels; spans are
                                // attached at the first occurrence of each label, so both labels
                                // must appear in the rendered text.
                                String tearm_text = String.valueOf(Html.fromHtml(splash.getString(R.string.tearm_conditoin_text, AppState.tableCode, AppState.tableName, sub_terms, sub_privacy)));

                                int start = tearm_text.indexOf(sub_terms);
                                int end = start + sub_terms.length();

                                int start1 = tearm_text.indexOf(sub_privacy);
                                int end1 = start1 + sub_privacy.length();

                                Spannable spannable = new SpannableStringBuilder(tearm_text);

                                ClickableSpan clickableSpan = new SplashLinkSpan(splash);
                                ClickableSpan clickableSpan1 = new SplashLinkSpan2(splash);

                                spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                title3.setText(spannable);
                                // LinkMovementMethod makes the clickable spans respond to taps.
                                title3.setMovementMethod(LinkMovementMethod.getInstance());
                                MagicTextView accept_terms = splash.pendingDialog.findViewById(R.id.accept_terms);
                                RelativeLayout.LayoutParams acceptbtnparam = (RelativeLayout.LayoutParams) accept_terms.getLayoutParams();
                                acceptbtnparam.width = splash.appUtils.scaleWidth(236);
                                acceptbtnparam.height = splash.appUtils.scaleHeightInt(70);
                                acceptbtnparam.topMargin = splash.appUtils.scaleHeightInt(10);
                                accept_terms.setPadding(0, 0, 0, splash.toPixels(5));
                                accept_terms.setTextSize(TypedValue.COMPLEX_UNIT_PX, splash.appUtils.scaleTextSize(23));
                                accept_terms.setTypeface(FontHolder.boldTypeface);
                                accept_terms.setOnClickListener(splash);
                                // Accept starts disabled with the disabled background, and
                                // SettingsCheckListener toggles it with the checkbox. The click
                                // listener is set twice; the ActionClickListener set last is the
                                // one kept, as a view holds one click listener.
                                accept_terms.setEnabled(false);
                                accept_terms.setBackgroundResource(R.drawable.btn_dis_video);
                                checkBox.setOnCheckedChangeListener(new SettingsCheckListener(accept_terms));
                                accept_terms.setOnClickListener(new ActionClickListener(splash));
                                splash.pendingDialog.show();
                            }
                        } else {
                            ServerRequests.sendSyncProfile(PreferenceManager.getPlayerId());
                        }
                    } else {
                        splash.startActivity(new Intent(splash, Maintenance.class));
                        splash.overridePendingTransition(R.anim.transition_in, R.anim.transition_out);
                        splash.finish();
                    }
                }
                break;
            case 1002:
                // 1002 is the login response; the loading overlay hides before parsing.
                splash.loadingOverlay.hide();
                try {
                    JSONObject object = new JSONObject(msg.obj.toString());
                    JSONObject data = object.getJSONObject("data");
                    String playerId = data.getString("_id");
                    // The player id is written with commit, which writes synchronously, before the
                    // other profile values.
                    PreferenceManager.editor.putString("Player_Id", playerId).commit();
                    PreferenceManager.setPlayerName(data.getString("pn"));
                    PreferenceManager.setProfilePicture(data.getString("pp"));
                    PreferenceManager.setLoginType(data.getString("ult"));
                    PreferenceManager.setGold(data.getLong("gold"));
                    PreferenceManager.setFacebookId(data.getString("fid"));
                    // The dashboard opens at once when the app is in the foreground or on SDK 26
                    // and below, and the splash then finishes; otherwise the raw response waits in
                    // pendingData and the splash stays. A parse error returns without finishing.
                    if (PreferenceManager.isForeground || Build.VERSION.SDK_INT <= 26) {
                        object.toString();
                        splash.openDashboard(object.toString());
                    } else {
                        splash.pendingData = msg.obj.toString();
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
                splash.finish();
                break;
            case 1043:
                // 1043 finishes; 1047 only hides the loading overlay.
                splash.finish();
                break;
            case 1047:
                splash.loadingOverlay.hide();
                break;
            default:
                break;
        }
        return false;
    }

    private boolean handleStarPlayerMessage(Message msg) {
        StarPlayer splash = (StarPlayer) activity;
        switch (msg.what) {
            case 1042:
                splash.loadingDialog.hide();
                break;
            case 1043:
            // 1043 and 1067 both hide the loader and finish.
            case 1067:
                splash.loadingDialog.hide();
                splash.finish();
                break;
            case 1045:
                splash.loadingDialog.hide();
                break;
            case 1047:
                splash.loadingDialog.hide();
                break;
            case 1064:
                // 1064 hides then reopens the loader with the reconnecting text; 1069 only opens
                // it.
                splash.loadingDialog.hide();
                splash.loadingDialog.show();
                splash.loadingDialog.setMessage(splash.getString(R.string.reconnecting_msg));
                break;
            case 1069:
                splash.loadingDialog.show();
                splash.loadingDialog.setMessage("Please Wait...");
                break;
            case 1091:
                // showAlert takes a fourth argument: 1 for the bug and video alerts, 0 for the
                // join prompts in 1143 and 1158.
                splash.showAlert(splash.getString(R.string.warn_title), splash.getString(R.string.bug_msg), splash.getString(R.string.btn_ok), 1);
                break;
            // 1046 is handled the same way as 1094
            case 1046:
            case 1094:
                // 1046 and 1094 share the purchase path, with getData deciding the dialog.
                splash.loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    final JSONObject joinStarTableObject = jsonObject.getJSONObject("data");
                    boolean isGive = joinStarTableObject.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && isGive) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    ServerRequests.sendTrackingPurchase(splash, "Other-StarPlayer", DashBoard.pendingToken);
                    PlayerInfo2 info2 = new Gson().fromJson(joinStarTableObject.toString(), new StarPlayerType(splash).getType());
                    if (info2.getData() != null) {
                        DialogUtils.showPlayerDialog(splash, splash, info2);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                break;
            case 1095:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // 1095 stores notes and then shows the stored value, so the label matches
                    // preferences.
                    PreferenceManager.setNotes(data.getLong("notes"));
                    splash.userNote.setText(PreferenceManager.formatAmount(PreferenceManager.getNotes()));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-UUN", e);
                    e.printStackTrace();
                }
                break;
            case 1104:
                splash.loadingDialog.hide();
                splash.showAlert(splash.getString(R.string.alert), splash.getString(R.string.video_load_err), splash.getString(R.string.btn_ok), 1);
                break;
            case 1140:
                splash.loadingDialog.hide();
                // 1140 confirms the paid join: the pay panel hides, progress shows,
                // AppState.lastIndex resets to 0, refill hides and paid becomes true, which 1158
                // checks. Progress is playedgame of totalgame, so 3 of 10 reads "3/10 Games".
                splash.payNoteLayout.setVisibility(View.GONE);
                splash.progressLayout.setVisibility(View.VISIBLE);
                AppState.lastIndex = 0;
                splash.refillFrame.setVisibility(View.GONE);
                splash.paid = true;
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    splash.tableAdapter.showExtra = true;
                    splash.progressBar.setMax(data.getInt("totalgame"));
                    splash.progressBar.setProgress(data.getInt("playedgame"));
                    splash.progressText.setText(data.getInt("playedgame") + "/" + data.getInt("totalgame") + " Games");
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-JOINSTARPLAYER", e);
                    e.printStackTrace();
                }
                break;
            case 1141:
                msg.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // 1141 passes the data object, as text, to handleTableResult.
                    splash.handleTableResult(jsonObject1.toString());
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-ListOfPlayingStarTable", e);
                    e.printStackTrace();
                }
                break;
            case 1142:
                splash.loadingDialog.hide();
                msg.obj.toString();
                // The candy dialog pops in only when it is not already visible; the intro switch
                // from the first arrow to the second runs when the intro is unseen and candy is 5
                // or more.
                if (splash.candyDialog.getVisibility() != View.VISIBLE) {
                    Animation popUp = AnimationUtils.loadAnimation(splash, R.anim.popup_in);
                    splash.candyDialog.startAnimation(popUp);
                    splash.candyDialog.setVisibility(View.VISIBLE);
                    if (!PreferenceManager.isIntroShown() && splash.candy >= 5) {
                        if (splash.candyIdleAnim != null && splash.candyIdleAnim.isRunning()) {
                            splash.candyIdleAnim.stop();
                        }
                        splash.introArrow1.setVisibility(View.GONE);
                        if (splash.candyOpenAnim != null) {
                            splash.candyOpenAnim.start();
                        }
                        splash.introArrow2.setVisibility(View.VISIBLE);
                    }
                }
                // Play is blocked and the side frame hidden while the cards are shown.
                splash.canPlay = false;
                splash.siderFrame.setVisibility(View.GONE);
                String response = msg.obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject rdata = jsonObject.getJSONObject("data");
                    // linfo gives the card states, and isforceloss is kept in pendingFlag.
                    splash.cardStates = new Gson().fromJson(rdata.getJSONArray("linfo").toString(), new StarPlayerListToken(splash).getType());
                    splash.pendingFlag = rdata.getBoolean("isforceloss");
                    splash.cardStates.size();
                    // Each card shows its back; a non-blank card also loads a picture from its
                    // folder's Enable directory, picked by imageIndex modulo 5, so 7 gives file 2
                    // and the folder needs more files than that remainder. cardImgs and cardItems
                    // need at least as many slots as there are states.
                    for (int i = 0; i < splash.cardStates.size(); i++) {
                        splash.cardImgs[i].setVisibility(View.VISIBLE);
                        splash.cardImgs[i].setBackgroundResource(R.drawable.back_card_star);
                        if (!splash.cardStates.get(i).isBlank()) {
                            File[] numberFiles = new File(splash.appConfig.getDataPath(splash.getApplicationContext(), "Museum/Museum/" + splash.cardStates.get(i).getFolder() + "/Enable/")).listFiles();
                            if (numberFiles != null && numberFiles.length > 0) {
                                int num = splash.cardStates.get(i).getImageIndex() == 0 ? 0 : splash.cardStates.get(i).getImageIndex() % 5;
                                Glide.with(splash.getApplicationContext()).load(numberFiles[num]).into(splash.cardItems[i]);
                            }
                        }
                        splash.cardItems[i].setVisibility(View.INVISIBLE);
                    }
                    // Cards are enabled according to playPressed once every slot is set.
                    splash.setCardsEnabled(splash.playPressed);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-HandleCandyReward", e);
                    e.printStackTrace();
                }
                break;
            case 1143:
                // 1143 asks to join: the refill text when refillNeeded, otherwise the play message
                // filled with AppState.sceneId.
                splash.showAlert("Alert!!!", splash.refillNeeded ? splash.getString(R.string.refill_stargame) : splash.getString(R.string.play_2_note_msg, AppState.sceneId), "Join?", 0);
                break;
            case 1156:
                splash.loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject jobj = jsonObject.getJSONObject("data");
                    // 1156 stores stones and shows the same value.
                    PreferenceManager.setStones(jobj.getInt("stone"));
                    splash.candyText.setText(PreferenceManager.formatAmount(jobj.getInt("stone")));
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-UUN", e);
                    e.printStackTrace();
                }
                break;
            case 1157:
                splash.loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject jobj = jsonObject.getJSONObject("data");
                    // Missing iswin, t or name fall back to false, 0 and empty text; itemsdata,
                    // when present, also sets DashBoard.itemsUpdated.
                    Boolean iswin = jobj.has("iswin") && jobj.getBoolean("iswin");
                    int t = jobj.has("t") ? jobj.getInt("t") : 0;
                    String name = jobj.has("name") ? jobj.getString("name") : "";
                    ArrayList<StarPlayerItem> sItems = new ArrayList<>();
                    if (jobj.has("itemsdata")) {
                        DashBoard.itemsUpdated = true;
                        sItems = new Gson().fromJson(jobj.getJSONArray("itemsdata").toString(), new StarPlayerListToken(splash).getType());
                    }
                    // A win stands only if every item reaches the opened card's level plus one:
                    // level 2 needs items of level 3 or more, so levels 3, 4 and 2 turn it into a
                    // loss. No items keep the win.
                    if (iswin) {
                        int levelprice = splash.cardStates.get(splash.openedCount).getLevel() + 1;
                        for (int i = 0; i < sItems.size(); i++) {
                            if (sItems.get(i).getLevel() < levelprice) {
                                iswin = false;
                                break;
                            }
                        }
                    }
                    // showCardResult receives the final iswin, t, the opened index, name and
                    // items, and the cards are then disabled.
                    splash.showCardResult(iswin, t, splash.openedCount, name, sItems);
                    splash.setCardsEnabled(false);
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-UUN", e);
                    e.printStackTrace();
                }
                break;
            case 1158:
                // 1158 repeats the join prompt until paid, otherwise starts a quick game with the
                // selected boot, gem cost and mode.
                if (!splash.paid) {
                    splash.showAlert("Alert!!!", splash.refillNeeded ? splash.getString(R.string.refill_stargame) : splash.getString(R.string.play_2_note_msg, AppState.sceneId), "Join?", 0);
                } else {
                    splash.loadingDialog.show();
                    splash.loadingDialog.setMessage("Please Wait...");
                    ServerRequests.sendPlayGameQuick(splash.selectedBoot, splash.gemCost, splash.gameMode);
                }
                break;
            case 1202:
                msg.obj.toString();
                splash.loadingDialog.hide();
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject jobj = jsonObject.getJSONObject("data");
                    // UserCard holds the coupons; only a coupon whose type matches couponKey acts.
                    ArrayList<CouponItem> couponItems = new Gson().fromJson(jobj.getJSONArray("UserCard").toString(), new StarPlayerItemListToken(splash).getType());
                    for (int i = 0; i < couponItems.size(); i++) {
                        // A 2x coupon starts the timer from getTime and returns; a plain coupon
                        // asks the server for spin status behind a loader, and the loop goes on.
                        if (couponItems.get(i).getType().equals("starplaying2x_coupon") && splash.couponKey.equals("starplaying2x_coupon")) {
                            splash.candyLayout.setVisibility(View.GONE);
                            splash.soundManager.playClickSound();
                            if (DialogUtils.boosterDialog != null && DialogUtils.boosterDialog.isShowing()) {
                                DialogUtils.boosterDialog.dismiss();
                            }
                            splash.startTimer(couponItems.get(i).getTime());
                            return false;
                        } else if (couponItems.get(i).getType().equals("starplaying_coupon") && splash.couponKey.equals("starplaying_coupon")) {
                            splash.candyLayout.setVisibility(View.GONE);
                            splash.soundManager.playClickSound();
                            if (DialogUtils.boosterDialog != null && DialogUtils.boosterDialog.isShowing()) {
                                DialogUtils.boosterDialog.dismiss();
                            }
                            splash.loadingDialog.show();
                            splash.loadingDialog.setMessage("Please Wait....");
                            ServerRequests.sendSpinGameStatus();
                        }
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(splash, ">>>STARPLAYER ", "Handler-STARTCOUPON", e);
                    e.printStackTrace();
                }
                break;
            case 1204:
                msg.obj.toString();
                splash.loadingDialog.hide();
                // 1204 hides the loader and hands the raw text to applyUserData.
                splash.applyUserData(msg.obj.toString());
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Handles the theme store using the named constants; each case returns directly.
     */
    private final boolean handleThemeStoreMessage(Message message) {
        ThemeStore activity = (ThemeStore) this.activity;
        LinearLayout previewFrame = ThemeStore.previewThemeFrame;
        Objects.requireNonNull(activity);
        switch (message.what) {
            case MSG_SHOW_DIALOG /*1069*/:
                // 1069 closes and reopens the loader with the please-wait text.
                activity.loader.dismiss();
                activity.loader.show();
                activity.loader.setMessage("Please Wait...");
                return false;
            case MSG_BOOSTER_PURCHASED /*1042*/:
                activity.loader.dismiss();
                return false;
            case MSG_CLOSE_SCREEN /*1043*/:
                activity.finish();
                return false;
            case MSG_CONTINUE_OPPONENT /*1046*/:
            case MSG_UPDATE_VIEW /*1094*/:
                activity.loader.dismiss();
                try {
                    JSONObject data = new JSONObject(message.obj.toString())
                            .getJSONObject("data");
                    boolean ps = data.getInt("isremove") == 1;
                    if (PreferenceManager.isAdsEnabled() && ps) {
                        PreferenceManager.setAdsEnabled(false);
                    }
                    ServerRequests.sendTrackingPurchase(activity, "Other-ThemeStore",
                            DashBoard.pendingToken);
                    PlayerInfo2 bi2 = new Gson().fromJson(data.toString(),
                            new ThemeStoreToken(activity).getType());
                    // Here the dialog depends on getDetails being non-null.
                    if (bi2.getDetails() != null) {
                        DialogUtils.showPlayerDialog(activity, activity, bi2);
                    }
                } catch (JSONException e) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ", "Handler-HPG", e);
                    e.printStackTrace();
                }
                return false;
            case MSG_DATA_INSUFFICIENT_NOTE /*1064*/:
                // 1064 closes and reopens the loader with the reconnecting text.
                activity.loader.dismiss();
                activity.loader.show();
                activity.loader.setMessage(activity.getString(R.string.reconnecting_msg));
                return false;
            case MSG_ERROR_OCCURED /*1091*/:
                // 1091 closes the loader before the warn_title/bug_msg alert.
                activity.loader.dismiss();
                activity.showAlert(activity.getString(R.string.warn_title),
                        activity.getString(R.string.bug_msg),
                        activity.getString(R.string.btn_ok));
                return false;
            case MSG_UPDATE_NOTE /*1095*/:
                activity.loader.dismiss();
                message.obj.toString();
                try {
                    JSONObject data2 = new JSONObject(message.obj.toString())
                            .getJSONObject("data");
                    // Notes count down from notes plus the absolute notesAdded to notes after a
                    // 500 ms delay, at a linear pace over one second: notes 40 and notesAdded 10
                    // run from 50 to 40.
                    ValueAnimator valueAnim = ValueAnimator.ofInt(
                            data2.getInt("notes") + Math.abs(data2.getInt("notesAdded")),
                            data2.getInt("notes"));
                    valueAnim.setDuration(1000);
                    valueAnim.setStartDelay(500);
                    valueAnim.setInterpolator(new LinearInterpolator());
                    valueAnim.addUpdateListener(new ViewUpdateListener(activity));
                    valueAnim.start();
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ", "Handler-UUN", e2);
                    e2.printStackTrace();
                }
                return false;
            case MSG_THEME_EXPIRED /*1223*/:
                // 1223 replaces the loader text with a preparing-theme message.
                activity.loader.dismiss();
                activity.loader.show();
                activity.loader.setMessage("Preparing Theme For You...");
                return false;
            case MSG_THEME_SELECT /*1224*/:
                // 1224 restarts a download only if ZipDownloader still has one pending, using its
                // stored url, folder, theme and request code under themdata/.
                if (ZipDownloader.pendingDownload) {
                    ZipDownloader.start(ZipDownloader.url, ZipDownloader.folderName,
                            "themdata/", ZipDownloader.theme, ZipDownloader.requestCode,
                            activity);
                }
                return false;
            case MSG_THEME_STORE_DATA /*1225*/:
                // 1225 passes the raw text to prepareData.
                activity.prepareData(message.obj.toString());
                return false;
            case MSG_THEME_STORE_LIST /*1226*/:
                // An open preview closes with popup_out before the list reloads.
                if (ThemeStore.previewThemeFrame.getVisibility() == View.VISIBLE) {
                    Animation popup = AnimationUtils.loadAnimation(activity, R.anim.popup_out);
                    ThemeStore.previewThemeFrame.startAnimation(popup);
                    ThemeStore.previewThemeFrame.setVisibility(View.GONE);
                }
                String response = message.obj.toString();
                try {
                    JSONObject json = new JSONObject(response).getJSONObject("data");
                    // themeList is cleared and refilled from themedata, a list of groups of
                    // themes; the loader closes only after a successful parse.
                    activity.themeList.clear();
                    activity.themeList.addAll(new Gson()
                            .fromJson(json.getJSONArray("themedata").toString(),
                                    new ThemeListToken(activity).getType()));
                    activity.loader.dismiss();
                    int i10 = 0;
                    while (true) {
                        // Each theme with isselect 1 stores its name as the selected theme; if
                        // several are flagged, the last one scanned wins. The adapter then
                        // redraws.
                        if (i10 < activity.themeList.size()) {
                            for (int j10 = 0; j10 < activity.themeList.get(i10).size(); j10++) {
                                if (activity.themeList.get(i10).get(j10).getIsselect()
                                        .intValue() == 1) {
                                    PreferenceManager.setSelectedTheme(
                                            activity.themeList.get(i10).get(j10).getName());
                                }
                            }
                            i10++;
                        } else {
                            activity.themeAdapter.notifyDataSetChanged();
                            return false;
                        }
                    }
                } catch (JSONException e3) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ", "PurchaseTheme-method", e3);
                    e3.printStackTrace();
                    return false;
                }
            case MSG_THEME_STORE_PAY /*1227*/:
            case MSG_THEME_STORE_PURCHASE /*1228*/:
                try {
                    // 1227 and 1228 both pass the whole response to updateThemeItem.
                    activity.updateThemeItem(new JSONObject(message.obj.toString()));
                    return false;
                } catch (JSONException e4) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ",
                            "Handler-ExpireTheme and SelectedTheme", e4);
                    e4.printStackTrace();
                    return false;
                }
            case MSG_THEME_STORE_THEME /*1229*/:
                try {
                    ThemeModel model = new Gson()
                            .fromJson(new JSONObject(message.obj.toString())
                                    .getJSONObject("data").toString(),
                                    new ThemeStoreTask(activity).getType());
                    // 1229 downloads the paid theme: the model's zip URL is resolved and the
                    // download starts with request code 0 under themdata/.
                    ZipDownloader.start(AppState.resolveUrl(model.getZipurl()), model.getName(),
                            "themdata/", model, 0, activity);
                    return false;
                } catch (JSONException e32) {
                    ServerRequests.sendExceptionLog(activity, ">>>Shop ", "handler PayTheme", e32);
                    e32.printStackTrace();
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * Handles the tournament screen; known codes mostly return directly, while 1056 and 1011 break
     * to the final return false.
     */
    private final boolean handleTournamentMessage(Message message) {
        Tournament activity = (Tournament) this.activity;
        Handler tournHandle = Tournament.uiHandler;
        Objects.requireNonNull(activity);
        switch (message.what) {
            case MSG_SHOW_DIALOG /*1069*/:
                // 1069 shows the please-wait loader without closing it first.
                activity.dataHelper.show();
                activity.dataHelper.setMessage("Please Wait...");
                return false;
            case MSG_BOOSTER_PURCHASED /*1042*/:
                activity.dataHelper.dismiss();
                // 1042, 1045, 1047 and 1064 also close the leave dialog when it is showing.
                Dialog dialog = activity.leaveDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.leaveDialog.dismiss();
                }
                return false;
            case MSG_CLOSE_SCREEN /*1043*/:
                // 1043 finishes with no other cleanup.
                activity.finish();
                return false;
            case 1045:
            case MSG_DELIVER_PLAYER_CARD /*1047*/:
                activity.dataHelper.dismiss();
                Dialog dialog2 = activity.leaveDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity.leaveDialog.dismiss();
                }
                return false;
            case MSG_DATA_INSUFFICIENT_NOTE /*1064*/:
                activity.dataHelper.dismiss();
                activity.dataHelper.show();
                activity.dataHelper.setMessage(activity.getString(R.string.reconnecting_msg));
                Dialog dialog3 = activity.leaveDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    activity.leaveDialog.dismiss();
                }
                return false;
            case MSG_PLAYER_JOINED_TOURNAMENT /*1055*/:
                activity.dataHelper.dismiss();
                message.obj.toString();
                String response = message.obj.toString();
                activity.players.size();
                try {
                    JSONObject json = new JSONObject(response)
                            .getJSONObject("data").getJSONObject("ui");
                    // 1055 ignores the current user's own join.
                    if (PreferenceManager.getUserId().equals(json.getString("uid"))) {
                        return false;
                    }
                    Tournament.TourPlayer tp = new Gson()
                            .fromJson(json.toString(),
                                    new TournamentEntryAdapter(activity).getType());
                    activity.players.add(tp);
                    // The close button works only while fewer than 14 players have joined; at 14
                    // or more the leave dialog is closed as well.
                    activity.screenClose.setEnabled(activity.players.size() < 14);
                    activity.players.size();
                    if (activity.players.size() >= 14) {
                        Dialog dialog4 = activity.leaveDialog;
                        if (dialog4 != null && dialog4.isShowing()) {
                            activity.leaveDialog.dismiss();
                        }
                    }
                    // Slots run four per group: slot = seatIndex + 4 * group, so group 2, seat 1
                    // goes to slot 9. A group outside 0 to 3 is counted but not drawn.
                    int groupbody = tp.getGroup();
                    if (groupbody == 0) {
                        activity.loadPlayer(tp, tp.getSeatIndex());
                    } else if (groupbody == 1) {
                        activity.loadPlayer(tp, tp.getSeatIndex().intValue() + 4);
                    } else if (groupbody == 2) {
                        activity.loadPlayer(tp, tp.getSeatIndex().intValue() + 8);
                    } else if (groupbody == 3) {
                        activity.loadPlayer(tp, tp.getSeatIndex().intValue() + 12);
                    }
                    // Sixteen players fill the table: with 11 joined the text reads "Require more
                    // 5 Players." and stays visible, 0 being View.VISIBLE, until 16.
                    activity.joinCounter.setText(
                            "Require more " + (16 - activity.players.size()) + " Players.");
                    activity.joinCounter.setVisibility(
                            activity.players.size() < 16 ? 0 : View.GONE);
                    tp.getName();
                    activity.players.size();
                    return false;
                } catch (JSONException e2) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "setPlayer", e2);
                    e2.printStackTrace();
                    return false;
                }
            case MSG_SECOND_ROUND_TOURNAMENT /*1057*/:
                activity.dataHelper.dismiss();
                message.obj.toString();
                // 1057 hides the join panel and passes the raw text to setPrepareData.
                activity.playerJoinRel.setVisibility(View.GONE);
                activity.setPrepareData(message.obj.toString());
                return false;
            case MSG_PLAYER_STATUS /*1061*/:
                message.obj.toString();
                activity.dataHelper.dismiss();
                // 1061 is ignored unless Tournament.hasSecondRound is set; otherwise it first
                // marks the tournament as not won.
                if (!Tournament.hasSecondRound) {
                    return false;
                }
                activity.isWinTournament = false;
                String res2 = message.obj.toString();
                try {
                    JSONObject data = new JSONObject(res2).getJSONObject("data");
                    Tournament.TourPlayer tp2 = new Gson()
                            .fromJson(data.toString(),
                                    new TournamentRowAdapter(activity).getType());
                    int status = data.getInt("status");
                    // Status 3 places a finalist; any other status places a second-round player.
                    if (status == 3) {
                        // The player goes in at its seat index when the list is long enough,
                        // shifting later entries right, otherwise at the end: with 2 entries, seat
                        // 1 inserts at 1; with 1 entry, seat 3 appends at 1.
                        if (activity.round2Players.size() >= tp2.getSeatIndex().intValue()) {
                            activity.round2Players.add(tp2.getSeatIndex().intValue(), tp2);
                        } else {
                            activity.round2Players.add(tp2);
                        }
                        activity.loadFinalPlayer(tp2, tp2.getSeatIndex());
                        // Four finalists, or eight second-round players below, hide the counter.
                        if (activity.round2Players.size() == 4) {
                            activity.joinCounter.setVisibility(View.GONE);
                        }
                        return false;
                    } else {
                        if (activity.round1Players.size() >= tp2.getSeatIndex().intValue()) {
                            activity.round1Players.add(tp2.getSeatIndex().intValue(), tp2);
                        } else {
                            activity.round1Players.add(tp2);
                        }
                        // Second-round slots are seatIndex for group 0 and seatIndex + 4 for group
                        // 1.
                        int groupheader = tp2.getGroup();
                        if (groupheader == 0) {
                            activity.loadSecondPlayer(tp2, tp2.getSeatIndex());
                        } else if (groupheader == 1) {
                            activity.loadSecondPlayer(tp2, tp2.getSeatIndex().intValue() + 4);
                        }
                        activity.round1Players.size();
                        if (activity.round1Players.size() == 8) {
                            activity.joinCounter.setVisibility(View.GONE);
                        }
                        return false;
                    }
                } catch (Exception e3) {
                    // Any Exception is caught here, not only JSON errors, and logged under
                    // setSecRoundData.
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "setSecRoundData", e3);
                    e3.printStackTrace();
                    return false;
                }
            case MSG_FINISH_TOURNAMENT /*1062*/:
                activity.dataHelper.dismiss();
                // 1062 ends the tournament: the animation flag is cleared, data is applied from
                // tourdata, close is re-enabled, the tournament is marked won and the timer and
                // counter hide.
                Tournament.isAnimated = false;
                activity.handleTournamentData(message.obj.toString(), "tourdata");
                activity.screenClose.setEnabled(true);
                activity.isWinTournament = true;
                activity.timerFrame.setVisibility(View.GONE);
                activity.joinCounter.setVisibility(View.GONE);
                RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, 1,
                        0.5f, 1, 0.5f);
                anim.setDuration(3600);
                anim.setRepeatCount(Animation.INFINITE);
                anim.setFillAfter(false);
                anim.setInterpolator(new LinearInterpolator());
                try {
                    JSONArray winData = new JSONObject(message.obj.toString())
                            .getJSONArray("data");
                    // Each result is matched to a finalist by user id to set its rank badge, and
                    // the current user's own result also runs the XP animation.
                    for (int i = 0; i < winData.length(); i++) {
                        String jsonobj = winData.get(i).toString();
                        TourneyResult tourResult = new Gson()
                                .fromJson(jsonobj, new TournamentHolder(activity).getType());
                        for (int j = 0; j < activity.round2Players.size(); j++) {
                            if (activity.round2Players.get(j).getUserId()
                                    .equals(tourResult.getUserId())) {
                                // The badge drawable is looked up by name, win_tour plus rank + 1,
                                // so rank 0 uses win_tour1; getIdentifier returns 0 for an unknown
                                // name, which clears the background.
                                int resId = activity.getResources()
                                        .getIdentifier("win_tour" + (tourResult.getRank() + 1),
                                                "drawable", activity.getPackageName());
                                activity.winnerTxts[j].setBackgroundResource(resId);
                                activity.winnerTxts[j].setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        if (winData.getJSONObject(i).getString("uid")
                                .equals(PreferenceManager.getUserId())) {
                            activity.animateXp(tourResult.getXpDetails().getFromXp(),
                                    tourResult.getXpDetails().getToXp(),
                                    tourResult.getXpDetails().getFromLevel(),
                                    tourResult.getXpDetails().getToLevel());
                        }
                    }
                    return false;
                } catch (JSONException ex) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "Responce WINTOURNAMENT", ex);
                    ex.getMessage();
                    ex.printStackTrace();
                    return false;
                }
            case MSG_EXIT_TOURNAMENT /*1058*/:
                message.obj.toString();
                String res3 = message.obj.toString();
                try {
                    JSONObject response2 = new JSONObject(res3).getJSONObject("data");
                    String pl = response2.getString("uid");
                    // 1058: the current user leaving finishes the screen. Otherwise status 2
                    // removes a second-round player, status 3 a finalist, and no status or any
                    // other value a first-round player; each resets the slot and allows closing
                    // below 8, 4 and 14 players.
                    if (response2.getString("uid")
                            .equals(PreferenceManager.getUserId())) {
                        AppState.isPlayerTurn = false;
                        activity.finish();
                    } else if (response2.has("status")
                            && (response2.getInt("status") == 2
                            || response2.getInt("status") == 3)) {
                        int status2 = response2.getInt("status");
                        if (status2 != 2) {
                            if (status2 == 3) {
                                int si = response2.getInt("si");
                                activity.playerFImgs[si]
                                        .setImageResource(R.drawable.bg_userw);
                                // The finalist seat goes back to the placeholder image and the
                                // name Player plus seat, for example Player2.
                                activity.playerFNames[si].setText("Player" + si);
                                for (int i2 = 0;
                                     i2 < activity.round2Players.size(); i2++) {
                                    if (activity.round2Players.get(i2).getUserId()
                                            .equals(pl)) {
                                        activity.round2Players.remove(i2);
                                        break;
                                    }
                                }
                                activity.screenClose.setEnabled(
                                        activity.round2Players.size() < 4);
                                activity.round2Players.size();
                            }
                        } else {
                            // Second-round slot: si for group 0, si + 4 for group 1.
                            int group = response2.getInt("group");
                            if (group == 0) {
                                activity.resetSecondPlayer(
                                        response2.getInt("si"));
                            } else if (group == 1) {
                                activity.resetSecondPlayer(
                                        response2.getInt("si") + 4);
                            }
                            for (int j2 = 0;
                                 j2 < activity.round1Players.size(); j2++) {
                                if (activity.round1Players.get(j2).getUserId()
                                        .equals(pl)) {
                                    activity.round1Players.remove(j2);
                                    break;
                                }
                            }
                            activity.screenClose.setEnabled(
                                    activity.round1Players.size() < 8);
                        }
                    } else {
                        int i3 = 0;
                        while (true) {
                            if (i3 < activity.players.size()) {
                                if (activity.players.get(i3).getUserId()
                                        .equals(pl)) {
                                    activity.players.remove(i3);
                                    break;
                                }
                                i3++;
                            } else {
                                break;
                            }
                        }
                        // First-round slot: si + 4 * group for groups 0 to 3.
                        int index = response2.getInt("group");
                        if (index == 0) {
                            activity.resetPlayer(response2.getInt("si"));
                        } else if (index == 1) {
                            activity.resetPlayer(response2.getInt("si") + 4);
                        } else if (index == 2) {
                            activity.resetPlayer(response2.getInt("si") + 8);
                        } else if (index == 3) {
                            activity.resetPlayer(response2.getInt("si") + 12);
                        }
                        activity.players.size();
                        activity.screenClose.setEnabled(
                                activity.players.size() < 14);
                    }
                } catch (JSONException e4) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "handleExitTournament", e4);
                    e4.printStackTrace();
                }
                // 1042 is sent to the dashboard after every exit message, even when parsing
                // failed.
                DashBoard.uiHandler.sendEmptyMessage(1042);
                return false;
            case MSG_FIRST_ROUND_TOURNAMENT /*1054*/:
                activity.helpButton.setVisibility(View.GONE);
                activity.dataHelper.dismiss();
                activity.round1Players.size();
                message.obj.toString();
                // 1054 applies first-round data only while the second round is not already full at
                // eight.
                if (activity.round1Players.size() != 8) {
                    Tournament.isAnimated = true;
                    activity.handleTournamentData(message.obj.toString(), "data");
                }
                return false;
            case MSG_GAME_START_TOURNAMENT /*1056*/:
                message.obj.toString();
                // 1056 locks the close button and closes the info dialog before reading the data.
                activity.screenClose.setEnabled(false);
                Dialog dialog5 = activity.infoDialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    activity.infoDialog.dismiss();
                }
                try {
                    // time is read only as a check: a missing value skips the countdown. The
                    // countdown itself always starts from 0.
                    new JSONObject(message.obj.toString())
                            .getJSONObject("data").getLong("time");
                    Dialog dialog6 = activity.leaveDialog;
                    if (dialog6 != null && dialog6.isShowing()) {
                        activity.leaveDialog.dismiss();
                    }
                    activity.screenClose.setEnabled(false);
                    activity.timerFrame.setVisibility(View.VISIBLE);
                    activity.runCountdown(0);
                } catch (JSONException e5) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "Responce TIMERTOURNAMENT", e5);
                    e5.printStackTrace();
                }
                break;
            case 1011:
                message.obj.toString();
                try {
                    JSONObject startData = new JSONObject(message.obj.toString())
                            .getJSONObject("data");
                    // 1011 records the start and the table JSON before deciding whether to open
                    // the game.
                    AppState.gameStarted = true;
                    AppState.isPlayerTurn = false;
                    AppState.tableJson = startData.getJSONObject("table").toString();
                    // The game screen is opened now only when the app can show it; otherwise the start is kept pending
                    if (Build.VERSION.SDK_INT <= 26 || PreferenceManager.isForeground) {
                        // Tracing the branches, Playing opens only with isForeground true and
                        // isPaused false; every other combination, on any SDK level, leaves
                        // startPending true.
                        if (!AppState.isPaused) {
                            if (PreferenceManager.isForeground) {
                                // When the game opens, startPending is cleared, the switch uses
                                // transition_in with no exit animation, and the tournament screen
                                // finishes.
                                AppState.startPending = false;
                                activity.startActivity(new Intent(activity, Playing.class));
                                activity.overridePendingTransition(R.anim.transition_in, R.anim.none);
                                activity.finish();
                            } else {
                                AppState.startPending = true;
                            }
                        } else {
                            AppState.startPending = true;
                        }
                    } else {
                        AppState.startPending = true;
                    }
                } catch (JSONException e6) {
                    ServerRequests.sendExceptionLog(activity.getApplicationContext(),
                            ">>>TOURNAMENT ", "Responce GAMESTARTTIMER", e6);
                    e6.printStackTrace();
                }
                break;
            default:
                return false;
        }
        return false;
    }

}
