/*
 * Feeds a RecyclerView of active games that shows either solo tables or battle royale modes,
 * picked once by the soloMode flag given to the constructor. Every row inflates the same layout.
 * Its view holder finds and sizes both a table section and a battle section up front. Binding then
 * shows one section, hides the other, and fills it from tableList or modeList at the row's
 * position. Sizes are reference pixel values scaled to the screen: widths through the AppState
 * instance and most heights through scaleHeight, with text sizes set in raw pixels to match. Taps
 * go to listener objects built with this adapter and the row's position or table.
 */
package app.ui.list;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import app.ui.listeners.ClickHandler;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.ViewInflater;

import app.model.ModeInfo;
import app.model.PlayerInfo;
import app.model.TableInfo;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ActiveTableAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and matched in onBindViewHolder's switch; TABLE
     * is used when soloMode is true.
     */
    private final int BATTLE_ROYAL = 2;
    private final int TABLE = 1;
    /**
     * Only one of the two lists is read, depending on soloMode; the other is never indexed, so it
     * may be empty.
     */
    public ArrayList<TableInfo> tableList;
    public ArrayList<ModeInfo> modeList;
    public boolean soloMode;
    public SoundManager prefs;
    public LoadingDialog listener;
    /**
     * Supplies scaleWidthInt and scaleWidth for widths and text sizes, while scaleHeight below
     * reads the static AppState.screenWidth instead.
     */
    public AppState scaler;
    public Context context;

    public ActiveTableAdapter(Context context, ArrayList<TableInfo> tableList, ArrayList<ModeInfo> modeList, boolean soloMode, AppState scaler, SoundManager prefs, LoadingDialog listener) {
        this.tableList = tableList;
        this.modeList = modeList;
        this.soloMode = soloMode;
        this.scaler = scaler;
        this.prefs = prefs;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Counts the list that soloMode selects, so the row count always matches the list that
     * onBindViewHolder indexes.
     */
    @Override
    public int getItemCount() {
        return soloMode ? tableList.size() : modeList.size();
    }

    /**
     * The type depends only on soloMode, not on position, so every row in one adapter has the same
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return (soloMode ? TABLE : BATTLE_ROYAL);
    }

    /**
     * Holders are recycled, so each branch resets the visibility of both sections and of its seat
     * or slot views before filling them.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Safe to cast because onCreateViewHolder only ever creates TableViewHolder instances.
        TableViewHolder battleHolder = (TableViewHolder) holder;
        switch (getItemViewType(position)) {
            case BATTLE_ROYAL:
                battleHolder.battleLayout.setVisibility(View.VISIBLE);
                battleHolder.tableLayout.setVisibility(View.GONE);

                // Boot value and win amount go through PreferenceManager.formatAmount, while the
                // mode string is shown as it is.
                battleHolder.titleViews[0].setText("Boot Value : " + PreferenceManager.formatAmount(modeList.get(position).getBootValue()));
                battleHolder.titleViews[1].setText("Win Amount : " + PreferenceManager.formatAmount(modeList.get(position).getWinAmount()));
                battleHolder.titleViews[2].setText("Mode : " + modeList.get(position).getMode());

                // Group i, player j maps to slot i * 4 + j; for example, group 2, player 1 lands
                // in slot 9. The holder has 16 slots, so this covers up to four groups of at most
                // four players.
                for (int i = 0; i < modeList.get(position).getGroups().size(); i++) {
                    for (int j = 0; j < modeList.get(position).getGroups().get(i).getPlayers().size(); j++) {
                        PlayerInfo player = modeList.get(position).getGroups().get(i).getPlayers().get(j);
                        // A player without an id is treated as an open slot: it gets placeholder
                        // text, the default avatar and a visible loader.
                        if (player.getId() == null) {
                            battleHolder.userNames[i * 4 + j].setText("Player Name");
                            battleHolder.userAvatars[i * 4 + j].setImageResource(R.drawable.bg_userw);
                            battleHolder.userLoaders[i * 4 + j].setVisibility(View.VISIBLE);
                        } else {
                            // The loader is hidden before the image request starts, and Glide
                            // shows bg_userw until the image arrives.
                            battleHolder.userNames[i * 4 + j].setText(player.getName());
                            battleHolder.userLoaders[i * 4 + j].setVisibility(View.GONE);

                            Glide.with(context).load(player.getImage())
                                    .apply((new RequestOptions()).placeholder(R.drawable.bg_userw)).into(battleHolder.userAvatars[i * 4 + j]);
                        }
                    }
                }

                // A new ClickHandler is attached on each bind, carrying the current position into
                // the tap handler.
                battleHolder.joinButton.setOnClickListener(new ClickHandler(this, position));

                break;
            case TABLE:
                // The table section reads from tableList, so this branch relies on soloMode being
                // true and on position being within tableList.
                battleHolder.battleLayout.setVisibility(View.GONE);
                battleHolder.tableLayout.setVisibility(View.VISIBLE);
                TableInfo table = tableList.get(position);

                battleHolder.bootValue.setText(PreferenceManager.formatAmount(table.getBootValue()));
                battleHolder.roundValue.setText("Round : "+table.getRound());

                // The mode badge's margins are reset on every bind; its width and height change
                // only for the two mode strings handled below.
                RelativeLayout.LayoutParams titleParam = (RelativeLayout.LayoutParams) battleHolder.modeName.getLayoutParams();
                // With screenWidth 1080, scaleHeight(15) is 15 * 1080 / 720 = 22 after integer
                // division.
                titleParam.topMargin = scaleHeight(15);
                titleParam.leftMargin = scaler.scaleWidthInt(15);
                // A mode other than these two keeps whatever size and background the recycled view
                // already had.
                switch (table.getMode()) {
                    case "SOLO":
                        titleParam.width = scaler.scaleWidthInt(103);
                        titleParam.height = scaleHeight(25);
                        battleHolder.modeName.setBackgroundResource(R.drawable.txt_solo_mode);
                        break;
                    case "SOLOJOKER":
                        titleParam.width = scaler.scaleWidthInt(82);
                        titleParam.height = scaleHeight(25);
                        battleHolder.modeName.setBackgroundResource(R.drawable.txt_joker_mode_live);
                        break;
                }
                // A zero gem count hides the whole gem frame, but the value text is still set, so
                // it reads as formatted zero if shown.
                battleHolder.gemsFrame.setVisibility(table.getGems() == 0 ? View.GONE : View.VISIBLE);

                battleHolder.gemsValue.setText(PreferenceManager.formatAmount(table.getGems()));

                // One listener instance for this table is shared by all four empty-seat images.
                ContinueClickListener clickHandler = new ContinueClickListener(this, table);
                // First every seat is reset to its empty-seat image, so a recycled holder shows no
                // leftover avatars from another table.
                for (int j = 0; j < battleHolder.avatars.length; j++) {
                    battleHolder.avatars[j].setVisibility(View.GONE);
                    battleHolder.seatNames[j].setVisibility(View.GONE);
                    battleHolder.avatarFrames[j].setVisibility(View.GONE);
                    battleHolder.seatImages[j].setVisibility(View.VISIBLE);

                    battleHolder.seatImages[j].setOnClickListener(clickHandler);
                }
                // seatImages has four entries, so the seat list must hold at most four seats.
                for (int m = 0; m < table.getSeats().size(); m++) {
                    TableInfo.SeatInfo seat = table.getSeats().get(m);
                    // An occupied seat hides the empty image at list position m, but its frame,
                    // avatar and name go to the index given by CardCounter.getCount(seat), which
                    // is computed separately from m.
                    if (seat.getUser() != null) {
                        battleHolder.seatImages[m].setVisibility(View.GONE);
                        battleHolder.avatarFrames[CardCounter.getCount(seat)].setVisibility(View.VISIBLE);
                        battleHolder.avatars[CardCounter.getCount(seat)].setVisibility(View.VISIBLE);
                        battleHolder.seatNames[CardCounter.getCount(seat)].setVisibility(View.VISIBLE);

                        battleHolder.seatNames[CardCounter.getCount(seat)].setText(seat.getUser().getName());

                        // ImageLoadListener, built with this adapter, is attached to the request
                        // that loads the seated user's image.
                        Glide.with(context).load(seat.getUser().getImage())
                                .apply((new RequestOptions()).placeholder(R.drawable.bg_userw)).listener(new ImageLoadListener(this))
                                .into(battleHolder.avatars[CardCounter.getCount(seat)]);
                    }
                }


                break;

        }
    }

    /**
     * viewType is not used, because one layout holds both sections and binding chooses which one
     * to show.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_active_table, parent, false);
        return new TableViewHolder(view);
    }

    /**
     * This is an inner class, so it reads the adapter's scaler, context and scaleHeight; those
     * fields must already be set, which the constructor does before any holder is created.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout tableLayout;
        public TextView bootValue, roundValue, modeName;
        /**
         * Three header texts in the battle section, filled in order with boot value, win amount
         * and mode.
         */
        public TextView[] titleViews = new TextView[3];
        public TextView joinButton;
        /**
         * Sixteen battle slots, indexed as group * 4 + player.
         */
        public CircleImageView[] userAvatars = new CircleImageView[16];
        public TextView[] userNames = new TextView[16];
        public AVLoadingIndicatorView[] userLoaders = new AVLoadingIndicatorView[16];

        /**
         * Four seats in the table section, all indexed the same way, so avatars.length bounds each
         * of them.
         */
        public CircleImageView[] avatars = new CircleImageView[4];
        public FrameLayout[] avatarFrames = new FrameLayout[4];
        public ImageView[] seatImages = new ImageView[4];
        public TextView[] seatNames = new TextView[4];
        public TextView gemsValue;
        public LinearLayout gemsFrame, battleLayout;

        /**
         * Every layout parameter is changed in place on the existing LayoutParams objects, and
         * lookups by name expect ids numbered from 1, such as player_frm1 to player_frm4.
         */
        public TableViewHolder(View view) {
            super(view);

            tableLayout = view.findViewById(R.id.single_table);
            // The table card is 326 by 206 reference pixels; with screenWidth 1080, the height
            // becomes 206 * 1080 / 720 = 309.
            FrameLayout.LayoutParams tableParam = (FrameLayout.LayoutParams) tableLayout.getLayoutParams();
            tableParam.width = scaler.scaleWidthInt(326);
            tableParam.height = scaleHeight(206);
            tableParam.leftMargin = scaler.scaleWidthInt(18);
            tableParam.topMargin = scaleHeight(18);

            modeName = view.findViewById(R.id.mode_name);


            // The chips container is sized but not kept as a field.
            RelativeLayout.LayoutParams roundParam = (RelativeLayout.LayoutParams) view.findViewById(R.id.chips_linear).getLayoutParams();
            roundParam.width = scaler.scaleWidthInt(122);
            roundParam.height = scaleHeight(32);
            roundParam.bottomMargin = scaleHeight(10);
            roundParam.rightMargin = scaler.scaleWidthInt(10);


            // The gold icon uses scaleHeight for both sides, so it stays square whatever the
            // aspect ratio.
            LinearLayout.LayoutParams chipsParam = (LinearLayout.LayoutParams) view.findViewById(R.id.gold).getLayoutParams();
            chipsParam.width = scaleHeight(28);
            chipsParam.height = scaleHeight(28);
            chipsParam.leftMargin = scaler.scaleWidthInt(20);

            bootValue = view.findViewById(R.id.boot_value);
            // scaleWidth already returns pixels, so the text size is given in COMPLEX_UNIT_PX to
            // avoid a second density scaling.
            bootValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(20));
            bootValue.setTypeface(FontHolder.boldTypeface);

            // For each seat i, views are found by name with the suffix i + 1, and each lookup
            // result is cast to the expected LayoutParams type.
            for (int i = 0; i < avatars.length; ++i) {
                // getIdentifier turns a name into a resource id at run time; if no id has that
                // name, the lookup yields no view.
                RelativeLayout.LayoutParams frameParam = (RelativeLayout.LayoutParams) view.findViewById(context.getResources().getIdentifier("player_frm" + (i+1), "id", context.getPackageName()))
                        .getLayoutParams();
                // The seat frames get fewer margins as i grows: seat 0 has all four sides, seat 1
                // has no left margin, seat 2 only right and bottom, and seat 3 only bottom.
                switch (i) {
                    case 0:
                        frameParam.leftMargin = scaleHeight(10);
                        frameParam.topMargin = scaleHeight(10);
                        frameParam.rightMargin = scaleHeight(10);
                        frameParam.bottomMargin = scaleHeight(10);
                        break;
                    case 1:
                        frameParam.topMargin = scaleHeight(10);
                        frameParam.rightMargin = scaleHeight(10);
                        frameParam.bottomMargin = scaleHeight(10);
                        break;
                    case 2:
                        frameParam.rightMargin = scaleHeight(10);
                        frameParam.bottomMargin = scaleHeight(10);
                        break;
                    case 3:
                        frameParam.bottomMargin = scaleHeight(10);
                        break;
                }

                // The frame is 66 units square, the avatar inside it 62, and the empty-seat image
                // 68.
                avatarFrames[i] = ResourceViewFinder.findViewByName(context, context.getResources(), "player_back" + (i+1), "id", view);
                LinearLayout.LayoutParams backParam = (LinearLayout.LayoutParams) avatarFrames[i].getLayoutParams();
                backParam.width = backParam.height = scaleHeight(66);


                avatars[i] = ResourceViewFinder.findViewByName(context, context.getResources(), "player_img" + (i+1), "id", view);
                FrameLayout.LayoutParams imgParam = (FrameLayout.LayoutParams) avatars[i].getLayoutParams();
                imgParam.width = imgParam.height = scaleHeight(62);
                // Avatars start hidden; onBindViewHolder shows only those of occupied seats.
                avatars[i].setVisibility(View.GONE);

                seatImages[i] = ResourceViewFinder.findViewByName(context, context.getResources(), "blank_sit" + (i+1), "id", view);
                LinearLayout.LayoutParams seatParam = (LinearLayout.LayoutParams) seatImages[i].getLayoutParams();
                seatParam.width = seatParam.height = scaleHeight(68);


                seatNames[i] = ResourceViewFinder.findViewByName(context, context.getResources(), "player_name" + (i+1), "id", view);
                seatNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(14));
                seatNames[i].setTypeface(FontHolder.boldTypeface);
            }


            // Views from here on belong to the battle section that onBindViewHolder shows for
            // BATTLE_ROYAL rows.
            battleLayout = view.findViewById(R.id.battle_rel);
            LinearLayout.LayoutParams topParam = (LinearLayout.LayoutParams) view.findViewById(R.id.top_pattie).getLayoutParams();
            topParam.width = scaler.scaleWidthInt(806);
            topParam.height = scaleHeight(46);

            // The header text ids are titl1 to titl3, matching titleViews.length.
            for (int i = 0; i < titleViews.length; i++) {
                titleViews[i] = ResourceViewFinder.findViewByName(context, context.getResources(), "titl" + (i + 1), "id", view);
                titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
                titleViews[i].setTypeface(FontHolder.boldTypeface);
            }

            // The slot strip is 1188 reference pixels wide.
            LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) view.findViewById(R.id.single_tour).getLayoutParams();
            linearParam.width = scaler.scaleWidthInt(1188);
            linearParam.height = scaleHeight(102);
            // A negative margin scales too: with screenWidth 1080, -4 * 1080 / 720 gives exactly
            // -6.
            linearParam.topMargin = scaleHeight(-4);

            // Sixteen slots are prepared here, matching the i * 4 + j indexing used when binding.
            for (int i = 0; i < userAvatars.length; i++) {
                LinearLayout.LayoutParams linParam = (LinearLayout.LayoutParams) view.findViewById(context.getResources().getIdentifier("player_linear" + (i+1), "id", context.getPackageName()))
                        .getLayoutParams();
                // Only slots 0, 4, 8 and 12 get an 8-unit left margin, which are the first slots
                // of each group of four; this uses AppState's scaleHeightInt, not the local
                // scaleHeight.
                linParam.leftMargin = scaler.scaleHeightInt(i % 4 == 0 ? 8 : 0);

                // Avatar, name and loader for slot i share the name suffix i + 1.
                userAvatars[i] = ResourceViewFinder.findViewByName(context, context.getResources(), "user" + (i+1), "id", view);
                userNames[i] = ResourceViewFinder.findViewByName(context, context.getResources(), "user_name" + (i+1), "id", view);
                FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) userAvatars[i].getLayoutParams();
                param.width = param.height = scaleHeight(56);

                LinearLayout.LayoutParams txtParam = (LinearLayout.LayoutParams) userNames[i].getLayoutParams();
                txtParam.topMargin = scaleHeight(4);
                userNames[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(12));
                userNames[i].setTypeface(FontHolder.boldTypeface);


                // The loader is kept in the same slot index as the avatar and name, so binding can
                // show or hide it per player.
                userLoaders[i] = ResourceViewFinder.findViewByName(context, context.getResources(), "loader" + (i+1), "id", view);

                FrameLayout.LayoutParams loaderParam = (FrameLayout.LayoutParams) userLoaders[i].getLayoutParams();
                loaderParam.width = loaderParam.height = scaleHeight(46);
                // Loaders start visible; binding hides a loader once that slot holds a player with
                // an id.
                userLoaders[i].setVisibility(View.VISIBLE);
            }

            // The join button is 110 by 80 reference pixels with a 34-pixel scaled label.
            joinButton = view.findViewById(R.id.join_btn);
            RelativeLayout.LayoutParams joinParam = (RelativeLayout.LayoutParams) joinButton.getLayoutParams();
            joinParam.width = scaler.scaleWidthInt(110);
            joinParam.height = scaleHeight(80);
            joinParam.topMargin = scaleHeight(8);
            joinParam.rightMargin = scaler.scaleWidthInt(8);
            joinButton.setTypeface(FontHolder.boldTypeface);
            // The round label is sized like the chips container, 122 by 32.
            joinButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(34));

            // The round label is bound only for TABLE rows, where it is prefixed with "Round : ".
            roundValue=view.findViewById(R.id.round_value);
            RelativeLayout.LayoutParams rParam = (RelativeLayout.LayoutParams) roundValue.getLayoutParams();
            rParam.leftMargin = scaler.scaleWidthInt(10);
            rParam.bottomMargin = scaleHeight(10);
            rParam.width = scaler.scaleWidthInt(122);
            rParam.height = scaleHeight(32);
            roundValue.setTypeface(FontHolder.boldTypeface);
            roundValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(18));

            // The gem frame's visibility is set per row in onBindViewHolder, depending on whether
            // the gem count is zero.
            gemsFrame=view.findViewById(R.id.amount_gems_frm);
            RelativeLayout.LayoutParams gParam = (RelativeLayout.LayoutParams) gemsFrame.getLayoutParams();
            gParam.width = scaler.scaleWidthInt(120);
            gParam.height = scaleHeight(32);
            gParam.rightMargin = scaler.scaleWidthInt(10);
            gParam.topMargin = scaleHeight(5);

            // The gem icon is 34 by 28, both scaled through scaleHeight.
            LinearLayout.LayoutParams iconParam = (LinearLayout.LayoutParams) view.findViewById(R.id.icon2).getLayoutParams();
            iconParam.width = scaleHeight(34);
            iconParam.height = scaleHeight(28);
            iconParam.leftMargin = scaler.scaleWidthInt(14);


            // The gem value text is filled per row from the table's gem count.
            gemsValue = view.findViewById(R.id.gems_value);
            LinearLayout.LayoutParams valParam = (LinearLayout.LayoutParams) gemsValue.getLayoutParams();
            valParam.rightMargin = scaler.scaleWidthInt(18);
            gemsValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(16));
            gemsValue.setTypeface(FontHolder.boldTypeface);
        }
    }

    // Scales a size given for a 720-pixel reference to the current screen.
    public final int scaleHeight(int pixels) {
        // Integer math truncates: 25 at screenWidth 1080 gives 27000 / 720 = 37.5, stored as 37.
        return ((pixels * AppState.screenWidth) / 720);
    }
}
