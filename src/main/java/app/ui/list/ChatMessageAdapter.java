/*
 * Shows chat messages in a RecyclerView where every row inflates one layout that holds both a
 * local-player bubble and an opponent bubble. Binding shows one bubble by the message's senderType
 * and hides the other. The view holder sets margins, paddings, text sizes and avatar sizes once,
 * when it is created, scaling design values from a 720-pixel-wide reference to the device width.
 * Own messages show the stored profile picture. Opponent messages show the picture URL carried in
 * the message. Both are loaded with Glide.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;
import app.ui.listeners.TextStyler;

import app.util.AppState;
import app.util.FontHolder;

import app.model.ChatMessage;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatMessageAdapter extends RecyclerView.Adapter {
    public ArrayList<ChatMessage> messages;
    public AppState scaler = AppState.getInstance();
    public Context context;
    /**
     * View type returned for senderType 1; it starts at 1 and is public, so callers can change it.
     */
    public int opponentType = 1;


    public ChatMessageAdapter(ArrayList<ChatMessage> list, Context context) {
        this.messages = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // senderType 0 maps to type 0, 1 maps to opponentType, and anything else maps to -1.
        // onCreateViewHolder ignores the type, so every row gets the same holder either way.
        switch (messages.get(pos).senderType) {
            case 0:
                return 0;
            case 1:
                return opponentType;
            default:
                return -1;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        ChatViewHolder el = (ChatViewHolder) holder;
        // Any senderType other than 0, including one mapped to view type -1, falls into the
        // opponent branch.
        if(messages.get(i).senderType==0){
            el.myPlayerName.setText(messages.get(i).playerName);
            el.myMsg.setText(messages.get(i).message);
            // The local player's picture comes from preferences, not from the message, and it is
            // requested again on every bind.
            com.bumptech.glide.Glide.with(context).load(AppState.resolveUrl(PreferenceManager.getProfilePicture())).into(el.myPlayerImg);
            el.myChatRel.setVisibility(View.VISIBLE);
            // Both visibilities are set on every bind because holders are recycled. A holder last
            // used for the other side would otherwise keep its old bubble visible.
            el.opponentChatRel.setVisibility(View.GONE);
        }
        else{
            el.opponentPlayerName.setText(messages.get(i).playerName);
            el.opponentMsg.setText(messages.get(i).message);
            com.bumptech.glide.Glide.with(context).load(AppState.resolveUrl(messages.get(i).playerImage)).into(el.opponentPlayerImg);
            el.myChatRel.setVisibility(View.GONE);
            el.opponentChatRel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v;
        v = ViewInflater.inflate(viewGroup,R.layout.item_private_chat, viewGroup, false);
        RecyclerView.ViewHolder vh = new ChatViewHolder(v);
        return vh;
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout myChatRel;
        public TextView myMsg;
        public FrameLayout myProfileBack;
        public CircleImageView myPlayerImg;
        public TextView myPlayerName;
        public RelativeLayout opponentChatRel;
        public TextView opponentMsg;
        public FrameLayout opponentProfileBack;
        public CircleImageView opponentPlayerImg;
        public TextView opponentPlayerName;

        public ChatViewHolder(View i) {
            super(i);
            myChatRel = (LinearLayout) i.findViewById(R.id.my_chat_rel);
            // The assignment inside the cast stores the TextView field and fetches its layout
            // params in one step. The cast assumes the bubble's parent is a LinearLayout.
            LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) (myMsg = (TextView) i.findViewById(R.id.my_msg)).getLayoutParams();
            // For example, on a 1080-pixel-wide screen this top margin is 15 * 1080 / 720 = 22
            // pixels.
            llparams.topMargin = scaleHeight(15);
            llparams.rightMargin = scaler.scaleWidthInt(-5);
            myMsg.setPadding(scaler.scaleWidthInt(20), 0, scaler.scaleWidthInt(30), 0);
            // The size is given in raw pixels, so it follows the width scaling and not the system
            // font-size setting.
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(28));
            llparams = (LinearLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(myMsg, FontHolder.boldTypeface, i, R.id.my_player_txt);
            // The params returned by TextStyler are cast to LinearLayout params before their width
            // is set, so that view must sit in a LinearLayout.
            llparams.width = scaler.scaleWidthInt(600);
            llparams = (LinearLayout.LayoutParams) i.findViewById(R.id.my_player_img_lin).getLayoutParams();
            llparams.rightMargin = scaler.scaleWidthInt(20);
            llparams = (LinearLayout.LayoutParams) (myProfileBack = (FrameLayout) i.findViewById(R.id.user_profile_back)).getLayoutParams();
            // The avatar frame is a square of 68 design units; on a 1080-pixel-wide screen that is
            // 102 pixels.
            llparams.width = scaleHeight(68);
            llparams.height = scaleHeight(68);
            FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) (myPlayerImg = (CircleImageView) i.findViewById(R.id.my_player_img)).getLayoutParams();
            flParams.height = scaleHeight(56);
            flParams.width = scaleHeight(56);
            myPlayerName = (TextView) i.findViewById(R.id.my_player_name);
            myPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
            myPlayerName.setTypeface(FontHolder.boldTypeface);
            opponentChatRel = (RelativeLayout) i.findViewById(R.id.opponent_chat_rel);
            llparams = (LinearLayout.LayoutParams) (opponentMsg = (TextView) i.findViewById(R.id.opponent_msg)).getLayoutParams();
            llparams.topMargin = scaleHeight(15);
            llparams.leftMargin = scaler.scaleWidthInt(-5);
            // The opponent text container sits in a RelativeLayout, so its params are cast
            // differently from the local side's.
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) i.findViewById(R.id.opponent_player_txt).getLayoutParams();
            rlParams.width = scaler.scaleWidthInt(600);
            opponentMsg.setPadding(scaler.scaleWidthInt(20), 0, scaler.scaleWidthInt(30), 0);
            opponentMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(28));
            // As on the local side, the returned params are cast, here to RelativeLayout params,
            // and then given a left margin.
            rlParams = (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(opponentMsg, FontHolder.boldTypeface, i, R.id.opponent_player_img_lin);
            rlParams.leftMargin = scaler.scaleWidthInt(20);
            llparams = (LinearLayout.LayoutParams) (opponentProfileBack = (FrameLayout) i.findViewById(R.id.user_profile_back)).getLayoutParams();
            llparams.width = scaleHeight(68);
            llparams.height = scaleHeight(68);
            flParams = (FrameLayout.LayoutParams) (opponentPlayerImg = (CircleImageView) i.findViewById(R.id.opponent_player_img)).getLayoutParams();
            flParams.width = scaleHeight(56);
            flParams.height = scaleHeight(56);
            opponentPlayerName = (TextView) i.findViewById(R.id.opponent_player_name);
            opponentPlayerName.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
            opponentPlayerName.setTypeface(FontHolder.boldTypeface);
        }
        /**
         * Despite its name, this scales by screen width: value * screenWidth / 720. It multiplies
         * before dividing so that integer truncation happens only once. For example, 68 on a
         * 480-pixel-wide screen gives 32640 / 720 = 45.
         */
        public final int scaleHeight(int value) {
            return value * AppState.screenWidth / 720;
        }

    }

}
