package com.callalin.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.google.gson.Gson;
import adapters.MuseumAlbumAdapter;
import adapters.MuseumInfoAdapter;
import helpers.AlbumRepository;
import helpers.Fonts;
import helpers.GameState;
import helpers.MuseumCallback;
import helpers.PageIndicatorDecoration;
import listeners.DashboardClickListener;
import listeners.FeedbackSendListener;
import listeners.FrameClickListener;
import listeners.IndexedClickListener;
import logging.ErrorLogger;
import models.AlbumCard;
import reflection.TypeCapture;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardDialogs {
    public Activity activity;
    public GameState gameState;
    public AlbumRepository albumRepository;

    public MuseumCallback callback;
    public MuseumAlbumAdapter dataSource;
    public ImageView[] iconViews = new ImageView[2];
    public TextView[] countTexts = new TextView[3];
    public ImageView[] slotIcons = new ImageView[3];
    public static Dialog currentMuseumDialog;
    public Dialog emojiDialog;

    public void showCentralMuseumDialog(String  centralMuseumData) {
        if (currentMuseumDialog != null && currentMuseumDialog.isShowing()) {
            return;
        }
        
        GameState.isPrivate =true;
        currentMuseumDialog = new Dialog(activity, R.style.DialogTheme);
        currentMuseumDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentMuseumDialog.setContentView(R.layout.central_muesum_dialoge);
        currentMuseumDialog.setCancelable(false);
        currentMuseumDialog.getWindow().getAttributes().windowAnimations
                = R.style.PauseDialogAnimation;

        // Setup main background
        RelativeLayout tapToContinue = currentMuseumDialog.findViewById(R.id.background);
        FrameLayout.LayoutParams layoutParams1 =
                (FrameLayout.LayoutParams) tapToContinue.getLayoutParams();
        layoutParams1.width = gameState.scaleWidthInt(1041);
        layoutParams1.height = scaleToScreen(619);

        // Setup museum title
        ImageView titleView = currentMuseumDialog.findViewById(R.id.txt_title);
        RelativeLayout.LayoutParams layoutParams2 =
                (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams2.topMargin = scaleToScreen(20);
        layoutParams2.width = gameState.scaleWidthInt(390);
        layoutParams2.height = scaleToScreen(44);

        // Setup close button
        ImageView closeButton = currentMuseumDialog.findViewById(R.id.close);
        RelativeLayout.LayoutParams layoutParams3 =
                (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        layoutParams3.topMargin = scaleToScreen(10);
        layoutParams3.rightMargin = gameState.scaleWidthInt(40);
        layoutParams3.width = layoutParams3.height = scaleToScreen(66);

        // Setup info button
        ImageView introButton = currentMuseumDialog.findViewById(R.id.btn_intro);
        RelativeLayout.LayoutParams layoutParams4 =
                (RelativeLayout.LayoutParams) introButton.getLayoutParams();
        layoutParams4.topMargin = scaleToScreen(10);
        layoutParams4.leftMargin = gameState.scaleWidthInt(40);
        layoutParams4.width = layoutParams4.height = scaleToScreen(66);

        // Setup feedback button
        ImageView feedbackButton = currentMuseumDialog.findViewById(R.id.feedback);
        RelativeLayout.LayoutParams layoutParams5 =
                (RelativeLayout.LayoutParams) feedbackButton.getLayoutParams();
        layoutParams5.topMargin = scaleToScreen(12);
        layoutParams5.leftMargin = gameState.scaleWidthInt(10);
        layoutParams5.width = layoutParams5.height = scaleToScreen(66);

        // Setup recycler view
        RecyclerView museumRecyclerView = currentMuseumDialog.findViewById(R.id.recycler_muesum);
        RelativeLayout.LayoutParams layoutParams6 =
                (RelativeLayout.LayoutParams) museumRecyclerView.getLayoutParams();
        layoutParams6.width = gameState.scaleWidthInt(797);
        layoutParams6.height = scaleToScreen(440);
        layoutParams6.topMargin = scaleToScreen(156);
        museumRecyclerView.setLayoutManager(
                new LinearLayoutManager(activity));

        // Setup info dialog components
        FrameLayout infoFrame = currentMuseumDialog.findViewById(R.id.info_frm);
        View ivGirl = currentMuseumDialog.findViewById(R.id.info_girl);
        LinearLayout.LayoutParams layoutParams7 =
                (LinearLayout.LayoutParams) ivGirl.getLayoutParams();
        layoutParams7.width = gameState.scaleWidthInt(289);
        layoutParams7.height = scaleToScreen(415);

        View infoDialogLayout = currentMuseumDialog.findViewById(R.id.info_rel);
        LinearLayout.LayoutParams layoutParams8 =
                (LinearLayout.LayoutParams) infoDialogLayout.getLayoutParams();
        layoutParams8.width = gameState.scaleWidthInt(672);
        layoutParams8.height = scaleToScreen(358);
        layoutParams8.leftMargin = gameState.scaleWidthInt(-100);
        layoutParams8.bottomMargin = scaleToScreen(20);

        View infoTextLayout = currentMuseumDialog.findViewById(R.id.tooltip_rel_info);
        RelativeLayout.LayoutParams layoutParams9 =
                (RelativeLayout.LayoutParams) infoTextLayout.getLayoutParams();
        layoutParams9.leftMargin = gameState.scaleWidthInt(80);
        layoutParams9.rightMargin = gameState.scaleWidthInt(40);

        TextView infoTitle = currentMuseumDialog.findViewById(R.id.info_title);
        RelativeLayout.LayoutParams layoutParams10 =
                (RelativeLayout.LayoutParams) infoTitle.getLayoutParams();
        layoutParams10.height = scaleToScreen(60);
        layoutParams10.leftMargin =
                layoutParams10.rightMargin = gameState.scaleWidthInt(20);

        infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                gameState.scaleWidth(26f));
        infoTitle.setTypeface(Fonts.boldTypeface);

        // Setup info details
        RecyclerView infoDetailsRecyclerView = currentMuseumDialog.findViewById(
                R.id.recycle_info);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) infoDetailsRecyclerView.getLayoutParams();
        layoutParams.bottomMargin = scaleToScreen(20);
        
        MuseumInfoAdapter infoadapter = new MuseumInfoAdapter(activity, callback);
        infoDetailsRecyclerView.setAdapter(infoadapter);
        // 0: horizontal orientation
        infoDetailsRecyclerView.setLayoutManager(new
                LinearLayoutManager(0, false));
        infoDetailsRecyclerView.addItemDecoration(new PageIndicatorDecoration("#F15B0C",
                "#853F19", 6));
        x_2 snapHelper = new x_2();
        snapHelper.a(infoDetailsRecyclerView);

        infoFrame.setOnClickListener(new FrameClickListener(this, infoFrame, 3));
        try {
            String responseString = centralMuseumData;
            JSONObject result = new JSONObject(responseString);
            Gson gson = new Gson();
            List<AlbumCard> dataModels = gson.fromJson(
                    result.getJSONArray("album").toString(),
                    new TypeCapture<List<AlbumCard>>() {
                    }.type
            );

            // Every card whose number ends a group of five closes the current album
            int divKey = 5;
            ArrayList<ArrayList<AlbumCard>> albums = new ArrayList<>();
            ArrayList<AlbumCard> tempAlbum = new ArrayList<>();

            for (int i = 0; i < dataModels.size(); i++) {
                AlbumCard model = dataModels.get(i);

                if (model.getNumber() % divKey == divKey - 1) {
                    tempAlbum.add(model);
                    albums.add(tempAlbum);
                    tempAlbum = new ArrayList<>();
                } else {
                    tempAlbum.add(model);
                }
            }

            dataSource = new MuseumAlbumAdapter(albums,
                    activity.getApplicationContext(),
                    callback,albumRepository,gameState);
            museumRecyclerView.setAdapter(dataSource);

        } catch (JSONException e) {
            ErrorLogger.sendExceptionLog(activity, ">>DashbordDialog ", "Event-CentralMuesumeDialog", e);
            e.printStackTrace();
        }

        // Setup close button functionality
        closeButton.setOnClickListener(new DashboardClickListener(this, 5));

        // Setup info button functionality
        introButton.setOnClickListener(new FrameClickListener(this, infoFrame, 4));

        // Setup feedback button functionality
        feedbackButton.setOnClickListener(new DashboardClickListener(this, 6));

        currentMuseumDialog.show();
    }

    public void showFeedbackDialog(String minigame) {
        if (emojiDialog != null && emojiDialog.isShowing()) {
            return;
        }
        
        emojiDialog = new Dialog(activity, R.style.DialogTheme);
        emojiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        emojiDialog.setContentView(R.layout.feedback_dialog);
        emojiDialog.setCancelable(false);
        emojiDialog.getWindow().getAttributes().windowAnimations
                = R.style.PauseDialogAnimation;

        // Setup screen header
        TextView screenHeader = emojiDialog.findViewById(R.id.screen_header);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) 
                screenHeader.getLayoutParams();
        layoutParams.width = gameState.scaleWidthInt(701);
        layoutParams.height = scaleToScreen(74);
        layoutParams.topMargin = scaleToScreen(20);

        screenHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                gameState.scaleWidth(40f));
        screenHeader.setTypeface(Fonts.boldTypeface);

        // Setup close button
        ImageView screenCloseView = emojiDialog.findViewById(R.id.screen_close);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) 
                screenCloseView.getLayoutParams();
        layoutParams1.width = layoutParams1.height = scaleToScreen(77);
        layoutParams1.rightMargin = gameState.scaleWidthInt(20);
        layoutParams1.topMargin = scaleToScreen(20);

        // Setup player email field
        View playerEmailFrame = emojiDialog.findViewById(R.id.player_email_frm);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) 
                playerEmailFrame.getLayoutParams();
        layoutParams2.width = gameState.scaleWidthInt(504);
        layoutParams2.height = scaleToScreen(64);
        layoutParams2.leftMargin = gameState.scaleWidthInt(40);

        EditText playerEmailText = emojiDialog.findViewById(R.id.player_email);
        FrameLayout.LayoutParams layoutParams11 = (FrameLayout.LayoutParams) 
                playerEmailText.getLayoutParams();
        layoutParams11.width = gameState.scaleWidthInt(433);
        layoutParams11.height = scaleToScreen(64);
        layoutParams11.leftMargin = gameState.scaleWidthInt(71);
        playerEmailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26f));
        playerEmailText.setTypeface(Fonts.boldTypeface);

        // Setup player name field
        View playerNameFrame = emojiDialog.findViewById(R.id.player_name_frm);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) 
                playerNameFrame.getLayoutParams();
        layoutParams3.width = gameState.scaleWidthInt(504);
        layoutParams3.height = scaleToScreen(64);

        EditText playerNameText = emojiDialog.findViewById(R.id.player_name);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) 
                playerNameText.getLayoutParams();
        layoutParams4.width = gameState.scaleWidthInt(433);
        layoutParams4.height = scaleToScreen(64);
        layoutParams4.leftMargin = gameState.scaleWidthInt(71);
        playerNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleWidth(26f));
        playerNameText.setTypeface(Fonts.boldTypeface);

        // Setup message area
        View messageArea = emojiDialog.findViewById(R.id.player_text_msg_area);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) 
                messageArea.getLayoutParams();
        layoutParams5.width = gameState.scaleWidthInt(1036);
        layoutParams5.height = scaleToScreen(264);
        layoutParams5.topMargin = scaleToScreen(40);

        EditText typeFeedbackText = emojiDialog.findViewById(R.id.feedback);
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) 
                typeFeedbackText.getLayoutParams();
        layoutParams6.width = gameState.scaleWidthInt(1030);
        layoutParams6.height = scaleToScreen(260);
        layoutParams6.rightMargin = layoutParams6.leftMargin =
                gameState.scaleWidthInt(5);
        layoutParams6.topMargin =
                layoutParams6.bottomMargin = scaleToScreen(5);

        typeFeedbackText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                gameState.scaleWidth(26f));
        typeFeedbackText.setTypeface(Fonts.boldTypeface);

        // Setup send button
        TextView sendButton = emojiDialog.findViewById(R.id.send_button);
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) 
                sendButton.getLayoutParams();
        layoutParams7.width = gameState.scaleWidthInt(208);
        layoutParams7.height = scaleToScreen(72);
        layoutParams7.bottomMargin = scaleToScreen(20);

        sendButton.setPadding(0, 0, 0, scaleToScreen(10));
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                gameState.scaleWidth(30f));
        sendButton.setTypeface(Fonts.boldTypeface);

        // Set user details
        playerNameText.setEnabled(false);
        playerNameText.setText(PreferenceManager.getPlayerName());

        playerEmailText.setEnabled(PreferenceManager.getPlayerEmail().equals(""));
        if (!PreferenceManager.getPlayerEmail().equals("")) {
            playerEmailText.setText(PreferenceManager.getPlayerEmail());
        }

        // Setup button functionality
        sendButton.setOnClickListener(new FeedbackSendListener(
                this, typeFeedbackText, playerEmailText, minigame));
        screenCloseView.setOnClickListener(new IndexedClickListener(
                this,20));

        // Set Message Hint
        switch (minigame) {
            case "MiniGameReward":
                typeFeedbackText.setHint("What do you like in MiniGame Event?");
                break;
            case "FreeGoldReward":
                typeFeedbackText.setHint("Please tell us, " +
                        "What you think about FreeGold Reward?");
                break;
            case "House Of Luck":
                typeFeedbackText.setHint("What do you like in House of Luck?");
                break;
            case "Laboratory":
                typeFeedbackText.setHint("What do you like in Laboratory?");
                break;
            case "GinMaster":
                typeFeedbackText.setHint("What do you like in Cyranix Master Event?");
                break;
            case "CentralMuesume":
                typeFeedbackText.setHint("What do you like in Central Museum?");
                break;
            default:
                typeFeedbackText.setHint("Enter FeedBack Here....");
        }
        emojiDialog.show();
    }
    
}
