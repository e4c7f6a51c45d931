package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ui.list.MuseumAdapter;
import com.bumptech.glide.Glide;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import highlight.HighlightOverlay;
import highlightevents.DismissCallback;
import highlightspec.HighlightMargins;
import highlightspec.HighlightSpec;
import highlightstyle.HighlightBubbleStyle;
import imagecache.CacheStrategy;
import imageoptions.RequestOptions;
import app.ui.listeners.ClickHandler2;
import app.ui.listeners.DashboardDialogClickListener;
import app.ui.listeners.DealClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.ResourceViews;
import app.ui.listeners.ScreenClickListener;
import model.PlayerInfo2;
import app.socket.ServerRequests;
import app.util.AppState;
import app.util.FontHolder;
import app.util.HighlightHelper;
import app.util.LoadingDialog;
import app.util.SoundManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class DashboardDialogs
{
  public static Dialog chipsDialog;
  public static Dialog sharedDialog;
  public ArrayList<PlayerInfo2.BoosterItem> offerItems;
  public Dialog alertDialog;
  public Dialog winLossDialog;
  public LinearLayout bottomContainer;
  public RelativeLayout activeBoosterButton;
  public ImageView badgeIcon;
  public MuseumAdapter dataSource;
  public Dialog boosterDialog, bonusDialog, emojiDialog, rewardDialog2;
  public Dialog specialOfferDialog;
  public LinearLayout rowLayout;
  public Dialog boosterDialog2;
  public CountDownTimer countDownTimer;
  public FrameLayout backgroundFrame;
  public Dialog overlayDialog;
  public Dialog promoDialog;
  public long lastTapTime = 0L;
  public ImageView[] slotIcons = new ImageView[5];
  public int counter = 0;
  public int stepIndex = 0;
  public boolean flagged = false;
  public boolean enabled = true;
  public ImageView[] iconViews = new ImageView[2];
  public TextView[] countTexts = new TextView[3];
  public AppState gameState;
  public SoundManager albumRepository;
  public LoadingDialog callback;
  public Activity activity;
  public DashBoard dashBoard;

  public void showShopDialog(boolean isDialogShow,int themeNo) {
    if (chipsDialog != null && chipsDialog.isShowing()) {
      return;
    }
    chipsDialog = new Dialog(activity, R.style.DialogTheme);
    chipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    LayoutInflater inflater = activity.getLayoutInflater();
    View layout = inflater.inflate(R.layout.shop_dailog, null);
    chipsDialog.setContentView(layout);
    chipsDialog.setCancelable(false);
    chipsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

  View header=chipsDialog.findViewById(R.id.header);
    FrameLayout.LayoutParams headerParam=(FrameLayout.LayoutParams)header.getLayoutParams();
    headerParam.width=gameState.scaleWidthInt(1006);
    headerParam.height=scaleToScreen(527);

    View bg_title_shop=chipsDialog.findViewById(R.id.bg_title_shop);
    FrameLayout.LayoutParams bTitleParam=(FrameLayout.LayoutParams)bg_title_shop.getLayoutParams();
    bTitleParam.width=gameState.scaleWidthInt(320);
    bTitleParam.height=scaleToScreen(110);
    bTitleParam.topMargin=scaleToScreen(-30);

    ImageView shopTitle=(ImageView)chipsDialog.findViewById(R.id.shop_title);
  FrameLayout.LayoutParams shTItleParam=(FrameLayout.LayoutParams)shopTitle.getLayoutParams();
    shTItleParam.width=gameState.scaleWidthInt(193);
    shTItleParam.height=scaleToScreen(68);
  final AnimationDrawable frameAnimation = (AnimationDrawable) shopTitle.getBackground();
  frameAnimation.start();

  ImageView close=(ImageView)chipsDialog.findViewById(R.id.close);
  FrameLayout.LayoutParams closeParam=(FrameLayout.LayoutParams)close.getLayoutParams();
  closeParam.width=closeParam.height=scaleToScreen(90);
  closeParam.topMargin=scaleToScreen(30);
  closeParam.rightMargin=gameState.scaleWidthInt(50);

    LinearLayout efficient=(LinearLayout)chipsDialog.findViewById(R.id.theme_trans);
    FrameLayout.LayoutParams efficientParam=(FrameLayout.LayoutParams)efficient.getLayoutParams();
    efficientParam.width=gameState.scaleWidthInt(200);
    efficientParam.height=scaleToScreen(281);
    efficientParam.topMargin=scaleToScreen(3);

    View ic_lock=chipsDialog.findViewById(R.id.ic_lock);
  LinearLayout.LayoutParams icLockParam=(LinearLayout.LayoutParams)ic_lock.getLayoutParams();
  icLockParam.width=gameState.scaleWidthInt(56);
  icLockParam.height=scaleToScreen(70);

  TextView ic_lock_txt=(TextView)chipsDialog.findViewById(R.id.ic_lock_txt);
  LinearLayout.LayoutParams tView=(LinearLayout.LayoutParams)ic_lock_txt.getLayoutParams();
  tView.topMargin=scaleToScreen(10);
  ic_lock_txt.setTypeface(FontHolder.boldTypeface);
  ic_lock_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(26));

    View center_linear=chipsDialog.findViewById(R.id.center_linear);
    FrameLayout.LayoutParams center_linearParam=(FrameLayout.LayoutParams)center_linear.getLayoutParams();
    center_linearParam.rightMargin=gameState.scaleWidthInt(120);
    center_linearParam.bottomMargin=scaleToScreen(60);
    center_linearParam.leftMargin=gameState.scaleWidthInt(250);

 FrameLayout[] shop_arr =new FrameLayout[2];
    for(int i=0; i<2; i++) {
      FrameLayout shop_layout=(FrameLayout)ResourceViews.findView(activity,activity.getResources(),"shop_frm"+(i+1),"id",chipsDialog);
      shop_arr[i]=shop_layout;
      LinearLayout.LayoutParams shop_layoutParam=(LinearLayout.LayoutParams)shop_layout.getLayoutParams();
      shop_layoutParam.width=gameState.scaleWidthInt(210);
      shop_layoutParam.height=scaleToScreen(291);
      shop_layoutParam.leftMargin=gameState.scaleWidthInt(i==0?20:0);

      FrameLayout.LayoutParams shop_iconParam=(FrameLayout.LayoutParams)DialogLayoutParams.findParams(activity,activity.getResources(),"shop_icon"+(i+1),"id",chipsDialog);
      shop_iconParam.width=gameState.scaleWidthInt(i==0?150:178);
      shop_iconParam.height=scaleToScreen(i==0?151:158);
      shop_iconParam.topMargin=scaleToScreen(28);

      FrameLayout.LayoutParams shop_txtParam=(FrameLayout.LayoutParams)DialogLayoutParams.findParams(activity,activity.getResources(),"shop_txt"+(i+1),"id",chipsDialog);
      shop_txtParam.width=gameState.scaleWidthInt(i==0?122:173);
      shop_txtParam.height=scaleToScreen(i==0?62:69);
      shop_txtParam.bottomMargin=scaleToScreen(i==2?20:25);
    }

    efficient.setVisibility(DashBoard.hideTournamentPanel ? View.GONE : View.VISIBLE);
    ic_lock_txt.setText("Level "+DashBoard.bidCount);
    shop_arr[0].setOnClickListener(new ScreenClickListener(this, 3));
    shop_arr[1].setOnClickListener(new ScreenClickListener(this, 4));

    close.setOnClickListener(new ClickHandler2(this, frameAnimation));

    // One-time intro that spotlights the theme or emoji tile over the shop dialog
    if (isDialogShow) {
      DashBoard.freeGoldDialogShown = true;
      new Path();
      Paint paint = new Paint();
      paint.setDither(true);
      paint.setAntiAlias(true);
      paint.setColor(0xFFFFFFFF);
      paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

      HighlightHelper.init();
      ViewGroup root = (ViewGroup) layout;
      Objects.requireNonNull(root, "You can not show a highlight view on a null root view.");
      HighlightOverlay overlay = new HighlightOverlay(root);
      if (!overlay.backdropSet) {
        overlay.backdrop.setBackgroundColor(0xB3000000);
      }

      overlay.dismissCallback = new DismissCallback() {
        @Override
        public void onDismiss() {
          albumRepository.playButtonClick();
          DashBoard.freeGoldDialogShown = false;
          if(themeNo==0){
            PreferenceManager.editor.putBoolean("ThemeIntro",true).commit();
            ServerRequests.sendMarkUserPref("Theme_Intro",1);
            callback.showLoader();
            callback.setLoaderText("Please Wait...");
            ServerRequests.sendTypeRequest(0);
          }else {
            ServerRequests.sendMarkUserPref("EmojiPack",1);
            callback.showLoader();
            callback.setLoaderText("Please Wait...");
            ServerRequests.sendGetEventFlag(0);
          }
        }

        @Override
        public void onSelected(int position) {
        }
      };

      HighlightSpec[] arrayHighlightSpec = new HighlightSpec[1];
      HighlightSpec spec = new HighlightSpec(null);
      spec.target = shop_arr[themeNo];
      spec.bubbleView = HighlightHelper.createBubble(activity, R.drawable.buk_buk_girl_right,themeNo==0?activity.getString(R.string.theme_intro, PreferenceManager.getThemeIntroArg()):activity.getString(R.string.emoji_intro));
      spec.bubbleStyle = new HighlightBubbleStyle();
      spec.gravity = 0;
      spec.arrow = HighlightHelper.defaultPointer();
      spec.margins = new HighlightMargins(0, gameState.scaleWidthInt(-350), scaleToScreen(-180), 0);

      arrayHighlightSpec[0] = spec;
      if (!overlay.backdropSet) {
        overlay.steps.add(Arrays.asList(arrayHighlightSpec));
      }
      overlay.show();
    }
    chipsDialog.show();
  }

  public void showWinLossDialog(long win, String tourId, String gameId,int countdowns) {

   if (winLossDialog != null && winLossDialog.isShowing()) {
     winLossDialog.dismiss();
   }
    winLossDialog = new Dialog(activity, R.style.DialogTheme);
    winLossDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    winLossDialog.setContentView(R.layout.game_win_loss_dialog);
    winLossDialog.setCancelable(false);
    winLossDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

 TextView screen_header=(TextView)winLossDialog.findViewById(R.id.screen_header);
 RelativeLayout.LayoutParams headParam=(RelativeLayout.LayoutParams)screen_header.getLayoutParams();
  headParam.width=gameState.scaleWidthInt(701);
  headParam.height=scaleToScreen(74);
  headParam.topMargin=scaleToScreen(20);
  screen_header.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(40));
  screen_header.setTypeface(FontHolder.boldTypeface);

  ImageView screen_close=(ImageView)winLossDialog.findViewById(R.id.screen_close);
  RelativeLayout.LayoutParams closeParam=(RelativeLayout.LayoutParams)screen_close.getLayoutParams();
  closeParam.width=closeParam.height=scaleToScreen(77);
  closeParam.rightMargin=gameState.scaleWidthInt(20);
  closeParam.topMargin=scaleToScreen(20);

 View chips_linear=winLossDialog.findViewById(R.id.chips_linear);
 RelativeLayout.LayoutParams chips_linearParam=(RelativeLayout.LayoutParams)chips_linear.getLayoutParams();
  chips_linearParam.topMargin=scaleToScreen(60);

  TextView player_won_loss_chip_txt=(TextView)winLossDialog.findViewById(R.id.player_won_loss_chip_txt);
  LinearLayout.LayoutParams plw_chip_txtParam=(LinearLayout.LayoutParams)player_won_loss_chip_txt.getLayoutParams();
  plw_chip_txtParam.rightMargin=gameState.scaleWidthInt(20);
  player_won_loss_chip_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(40));
  player_won_loss_chip_txt.setTypeface(FontHolder.boldTypeface);

  TextView player_won_loss_chip=(TextView)winLossDialog.findViewById(R.id.player_won_loss_chip);
  LinearLayout.LayoutParams plw_chipParam=(LinearLayout.LayoutParams)player_won_loss_chip.getLayoutParams();
  plw_chipParam.rightMargin=gameState.scaleWidthInt(10);
  player_won_loss_chip.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(40));
  player_won_loss_chip.setTypeface(FontHolder.boldTypeface);

  View chip_icon2=winLossDialog.findViewById(R.id.chip_icon2);
  LinearLayout.LayoutParams chip_icon2Param=(LinearLayout.LayoutParams)chip_icon2.getLayoutParams();
  chip_icon2Param.width=scaleToScreen(56);
  chip_icon2Param.height=scaleToScreen(60);
  chip_icon2Param.topMargin=scaleToScreen(4);

 View btn_lin=winLossDialog.findViewById(R.id.btn_lin);
 RelativeLayout.LayoutParams btn_linParam=(RelativeLayout.LayoutParams)btn_lin.getLayoutParams();
  btn_linParam.topMargin=scaleToScreen(40);

  RelativeLayout[] box_rel_arr=new RelativeLayout[3];
  TextView[] txt_title_arr=new TextView[3];
  TextView[] txt_btn_arr=new TextView[3];

    for(int i=0; i<3; i++) {
      RelativeLayout rel_layout=(RelativeLayout)ResourceViews.findView(activity,activity.getResources(),"box_rel"+(i+1),"id",winLossDialog);
      box_rel_arr[i]=rel_layout;
      LinearLayout.LayoutParams rel_layoutParam=(LinearLayout.LayoutParams)rel_layout.getLayoutParams();
      rel_layoutParam.width=gameState.scaleWidthInt(256);
      rel_layoutParam.height=scaleToScreen(326);
      if(i>0)rel_layoutParam.leftMargin=gameState.scaleWidthInt(60);

      TextView title=(TextView)ResourceViews.findView(activity,activity.getResources(),"title"+(i+1),"id",winLossDialog);
      txt_title_arr[i]=title;
      RelativeLayout.LayoutParams titleParamParam=(RelativeLayout.LayoutParams)title.getLayoutParams();
      titleParamParam.topMargin=scaleToScreen(10);
      title.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(30));
      title.setTypeface(FontHolder.boldTypeface);

      FrameLayout.LayoutParams box_iconParam=(FrameLayout.LayoutParams)DialogLayoutParams.findParams(activity,activity.getResources(),"box_icon"+(i+1),"id",winLossDialog);
      box_iconParam.width=gameState.scaleWidthInt(i==0?138:i==2?195:140);
      box_iconParam.height=scaleToScreen(i==0?120:i==2?166:106);

      TextView txtBtn=(TextView)ResourceViews.findView(activity,activity.getResources(),"btn"+(i+1),"id",winLossDialog);
      txt_btn_arr[i]=txtBtn;
      RelativeLayout.LayoutParams txtBtnParam=(RelativeLayout.LayoutParams)txtBtn.getLayoutParams();
      txtBtnParam.width=gameState.scaleWidthInt(188);
      txtBtnParam.height=scaleToScreen(59);
      txtBtnParam.bottomMargin=scaleToScreen(24);
      txtBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,gameState.scaleWidth(28));
      txtBtn.setTypeface(FontHolder.boldTypeface);
      txtBtn.setPadding(0,0,0,scaleToScreen(3));

      txt_btn_arr[i].setOnClickListener(new DashboardDialogClickListener(this, i, 7));
    }

    screen_close.setOnClickListener(new DealClickListener(this, tourId, gameId,countdowns));

    winLossDialog.show();

    if(DashBoard.luckyPanelEnabled) {
      box_rel_arr[0].setVisibility(View.VISIBLE);
    } else {
      box_rel_arr[0].setVisibility(View.GONE);
    }

    player_won_loss_chip.setText(PreferenceManager.formatChips(Math.abs(win)));
    if (win > 0) {
      screen_header.setText("YOU WON");
      player_won_loss_chip_txt.setText("You have Won : ");
    } else {
      screen_header.setText("YOU LOSS");
      player_won_loss_chip_txt.setText("You have Lost : ");
    }
  }

  public void showSpecialOffer(final ArrayList<PlayerInfo2> offersItems,
      final ArrayList<com.android.billingclient.api.c_2> productDetailsList) {

    if (boosterDialog2 != null && boosterDialog2.isShowing()) {
      boosterDialog2.dismiss();
    }
    if (promoDialog != null && promoDialog.isShowing()) {
      promoDialog.dismiss();
    }
    if (specialOfferDialog != null && specialOfferDialog.isShowing()) {
      return;
    }
    if(productDetailsList.size()==0)
      return;

    if (rewardDialog2 != null && rewardDialog2.isShowing()) {
      return;
    }
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }

    AppState.isPrivate = true;
    specialOfferDialog = new Dialog(activity, R.style.DialogTheme);
    specialOfferDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    specialOfferDialog.setContentView(R.layout.special_offer);
    specialOfferDialog.setCancelable(false);
    specialOfferDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

    ImageView close=(ImageView)specialOfferDialog.findViewById(R.id.close);
    RelativeLayout.LayoutParams closeParam=(RelativeLayout.LayoutParams)close.getLayoutParams();
    closeParam.height=closeParam.width=scaleToScreen(98);
    closeParam.rightMargin=gameState.scaleWidthInt(16);
    closeParam.topMargin=scaleToScreen(16);

    View txtRel=specialOfferDialog.findViewById(R.id.txt);
    RelativeLayout.LayoutParams txtParams=(RelativeLayout.LayoutParams)txtRel.getLayoutParams();
    txtParams.width=scaleToScreen(794);
    txtParams.height=scaleToScreen(88);
    txtParams.topMargin=scaleToScreen(20);

    View plus_icon1=specialOfferDialog.findViewById(R.id.plus_icon1);
    LinearLayout.LayoutParams pIconParams=(LinearLayout.LayoutParams)plus_icon1.getLayoutParams();
    pIconParams.width=gameState.scaleWidthInt(3);
    pIconParams.height=scaleToScreen(588);
    pIconParams.leftMargin=pIconParams.rightMargin=gameState.scaleWidthInt(10);

    View plus_icon2=specialOfferDialog.findViewById(R.id.plus_icon2);
    LinearLayout.LayoutParams p2IconParams=(LinearLayout.LayoutParams)plus_icon2.getLayoutParams();
    p2IconParams.width=gameState.scaleWidthInt(3);
    p2IconParams.height=scaleToScreen(588);
    p2IconParams.leftMargin=p2IconParams.rightMargin=gameState.scaleWidthInt(10);

 ImageView[] offerImg=new ImageView[3];
    for (int i = 0; i < 3; i++) {
      ImageView img=(ImageView)ResourceViews.findView(activity,activity.getResources(),"offer_img"+(i+1),"id",specialOfferDialog);
      offerImg[i]=img;
      Glide.with(activity).load(AppState.resolveUrl(offersItems.get(i).getImageUrl())).apply(new RequestOptions().d(CacheStrategy.STANDARD)).apply(new RequestOptions().o(true)).apply(new RequestOptions().i(R.drawable.offer_placeholder)).into(offerImg[i]);

      LinearLayout.LayoutParams p3IconParams=(LinearLayout.LayoutParams)img.getLayoutParams();
      p3IconParams.width=gameState.scaleWidthInt(376);
      p3IconParams.height=scaleToScreen(550);

      offerImg[i].setOnClickListener(new DealClickListener(this, productDetailsList, i, offersItems));
    }

    close.setOnClickListener(new ScreenClickListener(this, 21));
    specialOfferDialog.show();
  }
}
