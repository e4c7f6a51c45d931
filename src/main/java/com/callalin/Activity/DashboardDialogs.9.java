package com.callalin.Activity;
import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.ui.listeners.AnimationEndListener;
import app.ui.listeners.AnimationHelper;
import app.ui.listeners.CurrencyTextSetter;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogLayoutParams;
import app.ui.listeners.RewardAnimationStep;
import app.ui.listeners.RotateAnimationListener;
import app.ui.listeners.ScaleSequenceListener;
import app.ui.listeners.ShowAndAnimateListener;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import g3.CouponItem;
import g3.PlayerInfo2;
import app.util.FontHolder;
import app.util.LoadingDialog;
import com.callalin.Activity.ScreenScale;
import app.util.SoundManager;
import java.util.ArrayList;

public class DashboardDialogs {
    public static Dialog sharedDialog;
    public FrameLayout[] rewardFrames;
    public Dialog miniGameDialog;
    public ImageView[] rewardIcons;
    public TextView[] rewardCounters;
    public ArrayList<CouponItem> cardList2;
    public Dialog boosterDialog;
    public Dialog rewardDialog;
    public Dialog bonusDialog;
    public Dialog chipDialog;
    public Dialog confirmDialog;
    public CountDownTimer countDownTimer;
    public FrameLayout backgroundFrame;
    public final TextView[] rewardTexts = new TextView[3];
    public ImageView[] iconViews = new ImageView[2];
    public ImageView[] cardCloseImages = new ImageView[2];
    public boolean enabled = false;
    public ScreenScale screenScale;
    public SoundManager albumRepository;
    public LoadingDialog callback;
    public Activity activity;

    public void startSpin(ImageView imageView){
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(3600);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotateAnimation);
    }
    public void showPurchaseDialog(PlayerInfo2 playerInfo){
        if (miniGameDialog!=null && miniGameDialog.isShowing()) {
            return;
        }
        albumRepository.playPopup();
        miniGameDialog = new Dialog(activity, R.style.DialogTheme);
        miniGameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        miniGameDialog.setContentView(R.layout.gold_purchase);
        miniGameDialog.setCancelable(false);
        miniGameDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        LinearLayout.LayoutParams titleLl = (LinearLayout.LayoutParams)miniGameDialog.findViewById(R.id.title).getLayoutParams();
        titleLl.width = screenScale.getScaledWidth(570);
        titleLl.height = scaleToScreen(56);
        LinearLayout.LayoutParams dataLl = (LinearLayout.LayoutParams)miniGameDialog.findViewById(R.id.data_linear).getLayoutParams();
        dataLl.topMargin = scaleToScreen(20);
        RelativeLayout[] llOffers = new RelativeLayout[7];
        TextView[] tvDes = new TextView[7];
        ImageView[] ivOffer = new ImageView[5];
        TextView[] tvChips = new TextView[5];
        for(int i=0;i<7;i++){
            llOffers[i] = (RelativeLayout)miniGameDialog.findViewById(activity.getResources().getIdentifier("purchase_pack" + (i + 1), "id", activity.getPackageName()));
            LinearLayout.LayoutParams offers = (LinearLayout.LayoutParams)llOffers[i].getLayoutParams();
            offers.width = screenScale.getScaledWidth(210);
            offers.height = scaleToScreen(252);
            offers.leftMargin = screenScale.getScaledWidth(i > 0 ? 20 : 0);
            tvDes[i] = (TextView)miniGameDialog.findViewById(activity.getResources().getIdentifier("title" + (i + 1), "id", activity.getPackageName()));
            tvDes[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.getScaledTextSize(34));
            tvDes[i].setTypeface(FontHolder.boldTypeface);
            if(i<5) {
                ivOffer[i] = (ImageView)miniGameDialog.findViewById(activity.getResources().getIdentifier("icon" + (i + 1), "id", activity.getPackageName()));
                FrameLayout.LayoutParams offerIm = (FrameLayout.LayoutParams)ivOffer[i].getLayoutParams();
                offerIm.width = screenScale.getScaledWidth(181);
                offerIm.height = scaleToScreen(120);
                RelativeLayout.LayoutParams chipRl = (RelativeLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "chips_lin" + (i + 1), "id", miniGameDialog);
                chipRl.bottomMargin = scaleToScreen(20);
                chipRl.width = screenScale.getScaledWidth(160);
                chipRl.height = scaleToScreen(36);
                LinearLayout.LayoutParams chipIm = (LinearLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "chips_icon" + (i + 1), "id", miniGameDialog);
                switch(i){
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        chipIm.width = scaleToScreen(26);
                        chipIm.height = scaleToScreen(28);
                        break;
                    case 4:
                        chipIm.width = scaleToScreen(36);
                        chipIm.height = scaleToScreen(26);
                        break;
                    case 5:
                        chipIm.width = scaleToScreen(39);
                        chipIm.height = scaleToScreen(34);
                        break;
                    default:
                }
                tvChips[i] = (TextView)miniGameDialog.findViewById(activity.getResources().getIdentifier("chips" + (i + 1), "id", activity.getPackageName()));
                LinearLayout.LayoutParams chipsTv = (LinearLayout.LayoutParams)tvChips[i].getLayoutParams();
                chipsTv.leftMargin = screenScale.getScaledWidth(6);
                tvChips[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.getScaledTextSize(22));
                tvChips[i].setTypeface(FontHolder.boldTypeface);
            }
        }
        LinearLayout[] llCoupon = new LinearLayout[3];
        ImageView[] ivCoupon = new ImageView[6];
        TextView[] tvCoupon = new TextView[6];
        LinearLayout[] llCouponPack = new LinearLayout[6];
        for(int i=0;i<6;i++){
            if(i<3){
                llCoupon[i] = (LinearLayout)miniGameDialog.findViewById(activity.getResources().getIdentifier("row" + (i + 1), "id", activity.getPackageName()));
                LinearLayout.LayoutParams couponPackLl = (LinearLayout.LayoutParams)llCoupon[i].getLayoutParams();
                couponPackLl.topMargin = scaleToScreen(i > 0 ? 10 : 0);
                llCoupon[i].setVisibility(View.GONE);
            }
            llCouponPack[i] = (LinearLayout)miniGameDialog.findViewById(activity.getResources().getIdentifier("card_lin" + (i + 1), "id", activity.getPackageName()));
            LinearLayout.LayoutParams couponPack = (LinearLayout.LayoutParams)llCouponPack[i].getLayoutParams();
            couponPack.leftMargin = screenScale.getScaledWidth((i + 1) % 2 == 0 ? 16 : 0);
            llCouponPack[i].setVisibility(View.GONE);
            ivCoupon[i] = (ImageView)miniGameDialog.findViewById(activity.getResources().getIdentifier("coupon" + (i + 1), "id", activity.getPackageName()));
            LinearLayout.LayoutParams iVc = (LinearLayout.LayoutParams)ivCoupon[i].getLayoutParams();
            iVc.width = screenScale.getScaledWidth(32);
            iVc.height = scaleToScreen(43);
            tvCoupon[i] = (TextView)miniGameDialog.findViewById(activity.getResources().getIdentifier("card_counter" + (i + 1), "id", activity.getPackageName()));
            tvCoupon[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.getScaledTextSize(28));
            tvCoupon[i].setTypeface(FontHolder.boldTypeface);
        }
        LinearLayout[] llStone = new LinearLayout[3];
        TextView[] tvStone = new TextView[3];
        for(int i=0;i<3;i++){
            llStone[i] = (LinearLayout)miniGameDialog.findViewById(activity.getResources().getIdentifier("stone_lin" + (i + 1), "id", activity.getPackageName()));
            LinearLayout.LayoutParams stone = (LinearLayout.LayoutParams)llStone[i].getLayoutParams();
            stone.topMargin = scaleToScreen(i > 0 ? 6 : 0);
            LinearLayout.LayoutParams stoneIm = (LinearLayout.LayoutParams)DialogLayoutParams.getLayoutParamsByName(activity, activity.getResources(), "stone_img" + (i + 1), "id", miniGameDialog);
            stoneIm.height = stoneIm.width = scaleToScreen(44);
            tvStone[i] = (TextView)miniGameDialog.findViewById(activity.getResources().getIdentifier("stone_counter" + (i + 1), "id", activity.getPackageName()));
            tvStone[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.getScaledTextSize(28));
            tvStone[i].setTypeface(FontHolder.boldTypeface);
        }
         TextView couponTxt = (TextView)miniGameDialog.findViewById(R.id.tickets_txt);
        RelativeLayout.LayoutParams Coupons = (RelativeLayout.LayoutParams)couponTxt.getLayoutParams();
        Coupons.width = screenScale.getScaledWidth(160);
        Coupons.height = scaleToScreen(36);
        Coupons.leftMargin = screenScale.getScaledWidth(6);
        Coupons.bottomMargin = scaleToScreen(16);
        couponTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.getScaledTextSize(22));
        couponTxt.setTypeface(FontHolder.boldTypeface);
         TextView stoneTxt = (TextView)miniGameDialog.findViewById(R.id.stone_txt);
        RelativeLayout.LayoutParams stontTv = (RelativeLayout.LayoutParams)stoneTxt.getLayoutParams();
        stontTv.width = screenScale.getScaledWidth(160);
        stontTv.height = scaleToScreen(36);
        stontTv.leftMargin = screenScale.getScaledWidth(6);
        stontTv.bottomMargin = scaleToScreen(16);
        stoneTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.getScaledTextSize(22));
        stoneTxt.setTypeface(FontHolder.boldTypeface);
        View totalRl = miniGameDialog.findViewById(R.id.total_rel);
        LinearLayout.LayoutParams totalRL = (LinearLayout.LayoutParams)totalRl.getLayoutParams();
        totalRL.width = screenScale.getScaledWidth(368);
        totalRL.height = scaleToScreen(68);
        totalRL.topMargin = scaleToScreen(20);
        TextView  tvTotalTxt = (TextView) miniGameDialog.findViewById(R.id.total_txt);
        tvTotalTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.getScaledTextSize(30));
        tvTotalTxt.setTypeface(FontHolder.boldTypeface);
        View chipImage = miniGameDialog.findViewById(R.id.chip_icon_total);
        LinearLayout.LayoutParams chipTot = (LinearLayout.LayoutParams)chipImage.getLayoutParams();
        chipTot.width = scaleToScreen(44);
        chipTot.height = scaleToScreen(48);
        chipTot.leftMargin = screenScale.getScaledWidth(10);
         TextView  totalChipTxt = (TextView) miniGameDialog.findViewById(R.id.total_chips);
        LinearLayout.LayoutParams createTotal = (LinearLayout.LayoutParams)totalChipTxt.getLayoutParams();
        createTotal.leftMargin = screenScale.getScaledWidth(4);
        totalChipTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenScale.getScaledTextSize(30));
        totalChipTxt.setTypeface(FontHolder.boldTypeface);

        View btnFrame = miniGameDialog.findViewById(R.id.collect_frm);
        LinearLayout.LayoutParams chipCollect = (LinearLayout.LayoutParams)btnFrame.getLayoutParams();
        chipCollect.topMargin = scaleToScreen(60);
        TextView btnTv = (TextView)miniGameDialog.findViewById(R.id.collect);
        FrameLayout.LayoutParams collectAmount = (FrameLayout.LayoutParams)btnTv.getLayoutParams();
        collectAmount.width = screenScale.getScaledWidth(209);
        collectAmount.height = scaleToScreen(83);
        btnTv.setPadding(0, 0, 0, scaleToScreen(12));
        btnTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScale.getScaledTextSize(34));
        btnTv.setTypeface(FontHolder.boldTypeface);
        View arrowLayout = miniGameDialog.findViewById(R.id.left_purchase);
        FrameLayout.LayoutParams arrowCreate = (FrameLayout.LayoutParams)arrowLayout.getLayoutParams();
        arrowCreate.width = screenScale.getScaledWidth(314);
        arrowCreate.height =scaleToScreen(223);
        View arrowRight = miniGameDialog.findViewById(R.id.right_purchase);
        FrameLayout.LayoutParams arrowrghtLayout = (FrameLayout.LayoutParams)arrowRight.getLayoutParams();
        arrowrghtLayout.width = screenScale.getScaledWidth(314);
        arrowrghtLayout.height =scaleToScreen(223);
        btnTv.setOnClickListener(new DialogClickListener(this,7));
        llOffers[0].setVisibility(playerInfo.getPackOneGold() == 0 ? View.GONE : View.VISIBLE);
        llOffers[1].setVisibility(playerInfo.getPackTwoGold()== 0 ? View.GONE : View.VISIBLE);
        llOffers[2].setVisibility(playerInfo.getPackThreeGold() == 0 ? View.GONE : View.VISIBLE);
        llOffers[3].setVisibility(playerInfo.getBoosters().size() == 0 ? View.GONE : View.VISIBLE);
        llOffers[4].setVisibility(playerInfo.getPackFourGold() == 0 ? View.GONE : View.VISIBLE);
        if((playerInfo.getStoneThreeCount() > 0 || playerInfo.getStoneOneCount() > 0 || playerInfo.getStoneTwoCount() > 0)) llOffers[5].setVisibility(View.VISIBLE);
        llOffers[6].setVisibility(playerInfo.getPackFiveGold() == 0 ? View.GONE : View.VISIBLE);
        CurrencyTextSetter.setCurrencyText(playerInfo.getStoneOneCount(), new StringBuilder(" x "), tvStone[0]);
        CurrencyTextSetter.setCurrencyText(playerInfo.getStoneTwoCount(), new StringBuilder(" x "), tvStone[1]);
        tvStone[2].setText(" x " + PreferenceManager.formatNumber(playerInfo.getStoneThreeCount()));
        int totalStones=playerInfo.getStoneOneCount()+playerInfo.getStoneTwoCount();
        stoneTxt.setText(PreferenceManager.formatNumber(totalStones+playerInfo.getStoneThreeCount())+" Stones");
        tvChips[0].setText(PreferenceManager.formatNumber(playerInfo.getPackOneGold()));
        tvChips[1].setText(PreferenceManager.formatNumber(playerInfo.getPackTwoGold()));
        tvChips[2].setText(PreferenceManager.formatNumber(playerInfo.getPackThreeGold()));
        tvChips[3].setText(PreferenceManager.formatNumber(playerInfo.getPackFourGold()));
        tvChips[4].setText(PreferenceManager.formatNumber(playerInfo.getPackFiveGold()));
        ivOffer[0].setBackgroundResource(getGoldPackDrawable(playerInfo.getPackOneGold()));
        ivOffer[1].setBackgroundResource(getGoldPackDrawable(playerInfo.getPackTwoGold()));
        ivOffer[2].setBackgroundResource( R.drawable.gold_pack4);
        totalChipTxt.setText(PreferenceManager.formatNumber(playerInfo.getTotalGold()));
        if(playerInfo.getBoosters().size() >= 5){
            llCoupon[0].setVisibility(View.VISIBLE);
            llCoupon[1].setVisibility(View.VISIBLE);
            llCoupon[2].setVisibility(View.VISIBLE);
        }else if(playerInfo.getBoosters().size() >= 3){
            llCoupon[0].setVisibility(View.VISIBLE);
            llCoupon[1].setVisibility(View.VISIBLE);
        }else if(playerInfo.getBoosters().size() > 0){
            llCoupon[0].setVisibility(View.VISIBLE);
        }
        for(int i=0;i<playerInfo.getBoosters().size();i++){
            llCouponPack[i].setVisibility(View.VISIBLE);
            ivCoupon[i].setBackgroundResource(activity.getResources().getIdentifier(playerInfo.getBoosters().get(i).getName() + "_big", "drawable", activity.getPackageName()));
            tvCoupon[i].setText(" x " + playerInfo.getBoosters().get(i).getCount());
        }
        couponTxt.setText(playerInfo.getBoosters().size() + " Boosters");
        callback.hide();
        miniGameDialog.show();
    }

    public final void bindRewards(){
        for (int i = 0; i< cardList2.size(); i++){
            CurrencyTextSetter.setCurrencyText(cardList2.get(i).getCount(), new StringBuilder("x "), rewardCounters[i]);
            switch(cardList2.get(i).getType()){
                case "gems":
                    rewardIcons[i].setBackgroundResource(R.drawable.ic_gems);
                    break;
                case "xp":
                    rewardIcons[i].setBackgroundResource(R.drawable.xp_hol);
                    break;
                case "vip":
                    rewardIcons[i].setBackgroundResource(R.drawable.vip_hol);
                    break;
                case "notes":
                    rewardIcons[i].setBackgroundResource(R.drawable.notes_stone_winner);
                    break;
                case "gold":
                    rewardIcons[i].setBackgroundResource(R.drawable.reward_gold);
                    break;
                case "candy":
                    rewardIcons[i].setBackgroundResource(R.drawable.ic_candy);
                    break;
                case "stone":
                    String p = cardList2.get(i).getName();
                    rewardIcons[i].setBackgroundResource(activity.getResources().getIdentifier("stone_" + cardList2.get(i).getName(), "drawable", activity.getPackageName()));
                    break;
                case "coupon":
                    rewardIcons[i].setBackgroundResource(activity.getResources().getIdentifier(cardList2.get(i).getName() + "_big", "drawable", activity.getPackageName()));
                    break;

            }
        }
    }
    // A negative state starts the reveal animation; any other state runs the next step after a short delay.
    public final void animateReward(ImageView[] rewardFrames,ImageView[] rewardIcons, TextView[] rewardCounters,ImageView animator,
                               ImageView counterBack, ImageView warningTitle, ImageView reward_image, TextView reward_text, FrameLayout rewardFrame, final int state){
        if(!enabled || rewardFrame.getVisibility() != View.VISIBLE) {return;}
        if(state < 0) {
            final ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,0,1,1,0,1,0);
            scaleAnimation.setDuration(1450);
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            RotateAnimation rotateAnimation =new RotateAnimation(
                    0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1800);
            rotateAnimation.setRepeatCount(2);
            rotateAnimation.setFillAfter(false);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            final ScaleAnimation scaleAnimation1 =new ScaleAnimation(0,1,0,1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation1.setDuration(500);
            scaleAnimation1.setFillAfter(false);
            scaleAnimation1.setInterpolator(new LinearInterpolator());
            AnimationSet animationSet =new AnimationSet(true);
            int left = getAbsoluteLeft(animator) - getAbsoluteLeft(rewardFrames[0]);
            int top = getAbsoluteTop(animator) - getAbsoluteTop(rewardFrames[0]);
            TranslateAnimation translateAnimation =new TranslateAnimation(-left,0, -top,0);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setFillAfter(false);
            translateAnimation.setDuration(1500);
            ScaleAnimation scaleAnimation2 =new ScaleAnimation(0.2f,1,0.2f,1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            AnimationHelper.applySettings(scaleAnimation2,1500, false);
            animationSet.addAnimation(scaleAnimation2);
            animationSet.addAnimation(translateAnimation);
            animationSet.getAnimations().get(1).setAnimationListener(new ScaleSequenceListener(this,counterBack,animator,warningTitle,scaleAnimation1));
            reward_image.startAnimation(scaleAnimation);
            scaleAnimation.setAnimationListener(new ShowAndAnimateListener(this,reward_image, animator, animationSet));
            scaleAnimation1.setAnimationListener(new RotateAnimationListener(this,warningTitle, rotateAnimation, reward_text));
            rotateAnimation.setAnimationListener(new AnimationEndListener(this, counterBack, reward_image, animator, warningTitle, reward_text, rewardCounters, rewardFrames, rewardIcons, rewardFrame));
        } else {
            DashBoard.handler.postDelayed(new RewardAnimationStep(this, rewardCounters, state, rewardFrames, rewardIcons, animator, counterBack, warningTitle, reward_image, reward_text, rewardFrame), 500);
        }
    }
}
