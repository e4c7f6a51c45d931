/*
 * Builds a paged reward introduction as a RecyclerView adapter: every item inflates one layout
 * holding five panels (rel1 to rel5), and each bound position shows only the panel whose index
 * matches it. The IntroViewHolder constructor does all the layout work once per inflated view. It
 * sizes images, text and margins in proportion to AppState.screenWidth against a 720-pixel
 * reference, and fills each panel's conversion lines from wonChips and prizeAmount.
 * onBindViewHolder then only switches which panel is visible and attaches a position-bound
 * ClickHandler to the play button. The shared miniGame flag decides both the item count, one or
 * five, and which event drawables the holder uses.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickHandler;
import app.ui.listeners.TextStyler;
import app.ui.listeners.ViewInflater;

import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

/**
 * Extends the raw RecyclerView.Adapter type, so binding receives a plain ViewHolder and has to
 * cast it back to IntroViewHolder.
 */
public class MiniRewardIntroAdapter extends RecyclerView.Adapter {
    public Context context;
    public Activity activity;
    /**
     * Holds the AppState singleton; its scaleWidthInt and scaleWidth calls size the views that are
     * not computed directly from AppState.screenWidth.
     */
    public AppState screenScaler;
    public LoadingDialog eventInfo;
    /**
     * When true, getItemCount returns 1, so only the rel1 panel can ever appear, and the event
     * icons and glow use the mini-game drawables.
     */
    public boolean miniGame;
    public SoundManager rewardData;
    /**
     * Both values are read only inside the IntroViewHolder constructor, so they must be set before
     * the first holder is created. A holder that already exists keeps the text it was built with
     * if these fields change later.
     */
    public long wonChips, prizeAmount;

    /**
     * Only stores its arguments and fetches the AppState instance once. Nothing is inflated or
     * measured here, so construction is cheap and the views are sized later, when RecyclerView
     * asks for holders.
     */
    public MiniRewardIntroAdapter(Activity activity2, Context context2, LoadingDialog eventInfo2, boolean miniGame2, SoundManager rewardData2, long wonChips2, long prizeAmmount2) {
        this.context = context2;
        this.activity = activity2;
        this.rewardData = rewardData2;
        this.screenScaler = AppState.getInstance();
        this.eventInfo = eventInfo2;
        this.miniGame = miniGame2;
        this.wonChips = wonChips2;
        this.prizeAmount = prizeAmmount2;
    }

    @Override
    public int getItemCount() {
        // The count must not exceed the five entries in IntroViewHolder.rels. A position of 5 or
        // more would hide every panel, because none would match in the visibility loop.
        if (this.miniGame) {
            return 1;
        }
        return 5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder creates nothing but IntroViewHolder
        // instances.
        IntroViewHolder introViewHolder = (IntroViewHolder) holder;
        // Only position 0 sets the label and makes the button visible. Other positions keep
        // whatever text and visibility the layout, or an earlier bind of a recycled holder, left
        // on it.
        if (position == 0) {
            introViewHolder.playNowButton.setText("Play Now");
            introViewHolder.playNowButton.setVisibility(View.VISIBLE);
        }
        // Shows exactly one panel and hides the rest. For example, position 2 makes rels[2] (rel3)
        // VISIBLE and the other four GONE. Resetting every panel matters because a recycled holder
        // may still show the panel of the position it was last bound to.
        for (int i = 0; i < introViewHolder.rels.length; i++) {
            introViewHolder.rels[i].setVisibility(position == i ? View.VISIBLE : View.GONE);
        }
        // A new listener is attached on each bind, carrying the adapter and the current position.
        // This replaces the listener from the holder's previous position, so a recycled view never
        // reports a stale index.
        introViewHolder.playNowButton.setOnClickListener(new ClickHandler(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one view type, so viewType is ignored and every item gets the same layout.
        return new IntroViewHolder(ViewInflater.inflate(parent, R.layout.item_mini_free_reward_intro, parent, false));
    }

    /**
     * All sizing, fonts and texts are applied once in the constructor rather than in
     * onBindViewHolder, so rebinding a recycled holder does not repeat that work.
     */
    public class IntroViewHolder extends RecyclerView.ViewHolder {
        public TextView playNowButton;
        /**
         * Five slots, one per panel, matching the largest value getItemCount returns.
         */
        public RelativeLayout rels[] = new RelativeLayout[5];

        public IntroViewHolder(View itemView) {
            super(itemView);
            LinearLayout.LayoutParams params;
            RelativeLayout.LayoutParams rparams;
            LinearLayout.LayoutParams params1;
            LinearLayout.LayoutParams params3;
            LinearLayout.LayoutParams params4;
            LinearLayout.LayoutParams params5;
            LinearLayout.LayoutParams layoutParams6;

            FrameLayout.LayoutParams  params11;
            ((FrameLayout.LayoutParams) itemView.findViewById(R.id.back).getLayoutParams()).width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(552);
            // The back container's width comes from scaleWidthInt(552), and its height is 260/720
            // of the screen width. On a 1080-pixel-wide screen that height is 260*1080/720 = 390.
            // Integer division truncates, so a 1000-pixel screen gives 361.
            params11 = (FrameLayout.LayoutParams) itemView.findViewById(R.id.back).getLayoutParams();
            params11.height = (AppState.screenWidth * 260) / 720;
            // Pages are looked up by resource name: rel1 .. rel5
            for (int i = 0; i < this.rels.length; i++) {
                // The name is built from i + 1, so index 0 looks up "rel1" and index 4 looks up
                // "rel5". Each panel starts GONE, so nothing shows until onBindViewHolder picks
                // one.
                Resources resources = MiniRewardIntroAdapter.this.context.getResources();
                StringBuilder sb = new StringBuilder();
                sb.append("rel");
                int i2 = i + 1;
                sb.append(i2);
                this.rels[i] = (RelativeLayout) ResourceViewFinder.findViewByName(MiniRewardIntroAdapter.this.context, resources, sb.toString(), "id", itemView);
                this.rels[i].setVisibility(View.GONE);
            }

            // The mini-game panel begins here. The icon width comes from scaleWidthInt(137), and
            // its height is 103/720 of the screen width. Because heights are derived from width,
            // not from screen height, each image keeps its proportions on screens of different
            // heights.
            int iconWidth = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(137);
            int iconHeight = (AppState.screenWidth * 103) / 720;
            params = (LinearLayout.LayoutParams) itemView.findViewById(R.id.mini_game_img).getLayoutParams();
            params.width = iconWidth;
            params.height = iconHeight;

            TextView textView = (TextView) itemView.findViewById(R.id.mini_game_txt);
            // The size is given in raw pixels with COMPLEX_UNIT_PX, so the already-scaled value is
            // used as-is and is not scaled again as sp. The same 22-unit size is repeated for
            // every label in the file.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));

            // TextStyler.applyTypefaceAndGetParams receives the label, the bold typeface, the item
            // view and the mini_icon2 id. Its result is cast to LinearLayout.LayoutParams and
            // sized 142 wide by 206/720 of the screen width.
            params1 = (LinearLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(textView, FontHolder.boldTypeface, itemView, R.id.mini_icon2);

            params1.width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(142);
            params1.height = (AppState.screenWidth * 206) / 720;


            TextView textView2 = (TextView) itemView.findViewById(R.id.mini_txt2);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            textView2.setTypeface(FontHolder.boldTypeface);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.event_icon);

            // This drawable, and the one chosen for event_icon1 further down, depend on miniGame,
            // so the same layout serves both the mini-game and the free-gold variant.
            imageView.setBackgroundResource(MiniRewardIntroAdapter.this.miniGame ? R.drawable.ic_free_minigame : R.drawable.ic_free_gold_event);

            params3 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The icon width is 30/720 of the screen width. In mini-game mode the icon is square,
            // for example 45 by 45 on a 1080-pixel screen. Otherwise its height comes from
            // scaleWidthInt(22), giving a flatter shape for the gold drawable.
            int scaledWidth = (AppState.screenWidth * 30) / 720;
            params3.width = scaledWidth;
            if (MiniRewardIntroAdapter.this.miniGame) {
                params3.height = scaledWidth;
            } else {
                params3.height = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(22);
            }

            TextView textView3 = (TextView) itemView.findViewById(R.id.mini_txt3);
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            rparams=(RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(textView3, FontHolder.boldTypeface, itemView, R.id.mini_game_icon);

            // The negative left margin, scaled from -80, pulls the glow icon left over its
            // neighbour, and the top margin of 40/720 screen widths drops it down. On a 1080-pixel
            // screen that top margin is 60.
            rparams.leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(-80);
            rparams.topMargin = (AppState.screenWidth * 40) / 720;
            rparams.width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(144);
            rparams.height = (AppState.screenWidth * 107) / 720;
            // The glow background follows the same miniGame choice as the event icons, so the
            // icons and the glow always match.
            itemView.findViewById(R.id.mini_game_icon).setBackgroundResource(MiniRewardIntroAdapter.this.miniGame ? R.drawable.info_glow_mini : R.drawable.info_glow_free_gold);
            ((RelativeLayout.LayoutParams) itemView.findViewById(R.id.lin3).getLayoutParams()).leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(-20);
            TextView textView4 = (TextView) itemView.findViewById(R.id.mini_txt4);
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            textView4.setTypeface(FontHolder.boldTypeface);

            ImageView imageView2 = (ImageView) itemView.findViewById(R.id.event_icon1);

            imageView2.setBackgroundResource(MiniRewardIntroAdapter.this.miniGame ? R.drawable.ic_free_minigame : R.drawable.ic_free_gold_event);

            // The second event icon repeats the first icon's sizing: width 30/720 of the screen
            // width, square in mini-game mode, otherwise scaleWidthInt(22) tall.
            params4 = (LinearLayout.LayoutParams) imageView2.getLayoutParams();

            int scaledWidth2 = (AppState.screenWidth * 30) / 720;
            params4.width = scaledWidth2;
            if (MiniRewardIntroAdapter.this.miniGame) {
                params4.height = scaledWidth2;
            } else {
                params4.height = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(22);
            }

            TextView textView5 = (TextView) itemView.findViewById(R.id.mini_txt5);
            textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            textView5.setTypeface(FontHolder.boldTypeface);

            // Each panel shows two conversion lines: wonChips against prizeAmount, and 6000
            // against the proportional prize (prizeAmount*6000)/wonChips, all passed through
            // PreferenceManager.z0. Multiplying before dividing keeps precision in long
            // arithmetic. With prizeAmount 50 and wonChips 1000, the result is 300000/1000 = 300.
            // With prizeAmount 7, it is 42000/1000 = 42, with any fraction truncated.
            textView2.setText(PreferenceManager.z0(MiniRewardIntroAdapter.this.wonChips) + " Won chips = ");
            textView3.setText(" " + PreferenceManager.z0(prizeAmount));
            textView4.setText(PreferenceManager.z0(6000L) + " = ");
            textView5.setText(" " + PreferenceManager.z0((prizeAmount * 6000L) / wonChips));


            // The Hollywood panel follows the same pattern as the mini-game panel: a header image,
            // here 117 wide by 108/720 tall, and a bold header label. The label's container gets a
            // left margin scaled from 16.
            params5 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.hollywood_img).getLayoutParams();
            int scaledWidth3 = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(117);
            int scaledHeight3 = (AppState.screenWidth * 108) / 720;
            params5.width = scaledWidth3;
            params5.height = scaledHeight3;
            TextView textView7 = (TextView) itemView.findViewById(R.id.hollywood_txt);
            textView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            ((RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(textView7, FontHolder.boldTypeface, itemView, R.id.hollywood_lin2)).leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(16);

            // The large illustration is sized from scaleWidthInt(221) in width and 191/720 of the
            // screen width in height.
            LinearLayout.LayoutParams hollywood_layoutParams6 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.hollywood_icon2).getLayoutParams();
            int scaledWidth4 = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(221);
            int scaledHeight4 = (AppState.screenWidth * 191) / 720;
            hollywood_layoutParams6.width = scaledWidth4;
            hollywood_layoutParams6.height = scaledHeight4;
            TextView textView8 = (TextView) itemView.findViewById(R.id.holly_txt2);
            textView8.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            textView8.setTypeface(FontHolder.boldTypeface);

            // From this panel on, the small coin icons take their width from scaleWidthInt(30) and
            // their height from 22/720 of the screen width. This is the reverse of the mini-game
            // panel, where width came from screenWidth and height from scaleWidthInt. It also does
            // not depend on miniGame.
            LinearLayout.LayoutParams com9 = (LinearLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.holly_event_icon1)).getLayoutParams();

            int holly_width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(30);
            int holly_height = (AppState.screenWidth * 22) / 720;

            com9.width = holly_width;
            com9.height = holly_height;

            TextView holly_txt3 = (TextView) itemView.findViewById(R.id.holly_txt3);
            holly_txt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            // The Hollywood icon is sized 167 by 109/720 and pushed left by a scaled -80 and down
            // by 40/720, matching the offset of the mini-game glow icon.
            RelativeLayout.LayoutParams hollywood_layoutParams3 = (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(holly_txt3, FontHolder.boldTypeface, itemView, R.id.holly_icon);

            hollywood_layoutParams3.width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(167);
            hollywood_layoutParams3.height = (AppState.screenWidth * 109) / 720;

            hollywood_layoutParams3.leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(-80);
            hollywood_layoutParams3.topMargin = (AppState.screenWidth * 40) / 720;

            ((RelativeLayout.LayoutParams) itemView.findViewById(R.id.holly_lin3).getLayoutParams()).leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(20);

            // The second conversion line's label and coin icon repeat the 22-unit bold text and
            // the 30 by 22/720 icon size used for the first line.
            TextView holly_txt4 = (TextView) itemView.findViewById(R.id.holly_txt4);
            holly_txt4.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            holly_txt4.setTypeface(FontHolder.boldTypeface);

            LinearLayout.LayoutParams com10 = (LinearLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.holly_event_icon2)).getLayoutParams();

            int h_width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(30);
            int h_height = (AppState.screenWidth * 22) / 720;

            com10.width = h_width;
            com10.height = h_height;

            TextView holly_txt5 = (TextView) itemView.findViewById(R.id.holly_txt5);
            holly_txt5.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            holly_txt5.setTypeface(FontHolder.boldTypeface);

            // These are the same conversion texts as the mini-game panel, computed from the same
            // fields, so every panel always shows identical numbers.
            textView8.setText(PreferenceManager.z0(MiniRewardIntroAdapter.this.wonChips) + " Won chips = ");
            holly_txt3.setText(" " + PreferenceManager.z0(prizeAmount));
            holly_txt4.setText(PreferenceManager.z0(6000L) + " = ");
            holly_txt5.setText(PreferenceManager.z0((prizeAmount * 6000L) / wonChips));

            // The slot panel begins here. The layoutParams6 variable is reused later for
            // convert_img. Each view owns its own params object, so reassigning the variable does
            // not link the two views' sizes.
            layoutParams6 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.slot_img).getLayoutParams();
            int slot_width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(104);
            int slot_height = (AppState.screenWidth * 77) / 720;
            layoutParams6.width = slot_width;
            layoutParams6.height = slot_height;
            TextView textView9 = (TextView) itemView.findViewById(R.id.slot_txt);
            textView9.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            ((RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(textView9, FontHolder.boldTypeface, itemView, R.id.slot_lin2)).leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(16);

            // The slot illustration is wider than the others: scaleWidthInt(264) by 159/720 of the
            // screen width.
            LinearLayout.LayoutParams com11 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.slot_icon2).getLayoutParams();
            int s_width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(264);
            int s_height = (AppState.screenWidth * 159) / 720;
            com11.width = s_width;
            com11.height = s_height;
            TextView slot_txt2 = (TextView) itemView.findViewById(R.id.slot_txt2);
            slot_txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            slot_txt2.setTypeface(FontHolder.boldTypeface);

            LinearLayout.LayoutParams com12 = (LinearLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.slot_event_icon1)).getLayoutParams();
            int _width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(30);
            int _height = (AppState.screenWidth * 22) / 720;
            com12.width = _width;
            com12.height = _height;

            TextView slot_txt3 = (TextView) itemView.findViewById(R.id.slot_txt3);
            slot_txt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));

            // The slot icon is 161 wide by 118/720 tall, with the same scaled -80 left and 40/720
            // top offset as the other panels' icons.
            RelativeLayout.LayoutParams slot1 = (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(slot_txt3, FontHolder.boldTypeface, itemView, R.id.slot_icon);
            slot1.width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(161);
            slot1.height = (AppState.screenWidth * 118) / 720;
            slot1.leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(-80);
            slot1.topMargin = (AppState.screenWidth * 40) / 720;

            // Unlike the mini-game and Hollywood rows, this second row also gets a top margin of
            // 100/720 of the screen width. That is 150 pixels on a 1080-pixel screen, which moves
            // the lower conversion line down.
            RelativeLayout.LayoutParams r12 = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.slot_lin3).getLayoutParams();
            r12.leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(20);
            r12.topMargin = (AppState.screenWidth * 100) / 720;

            TextView slot_txt4 = (TextView) itemView.findViewById(R.id.slot_txt4);
            slot_txt4.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            slot_txt4.setTypeface(FontHolder.boldTypeface);

            LinearLayout.LayoutParams com13 = (LinearLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.slot_event_icon2)).getLayoutParams();

            int sw = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(30);
            int sh = (AppState.screenWidth * 22) / 720;
            com13.width = sw;
            com13.height = sh;

            TextView slot_txt5 = (TextView) itemView.findViewById(R.id.slot_txt5);
            slot_txt5.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            slot_txt5.setTypeface(FontHolder.boldTypeface);

            // The slot panel repeats the conversion texts. As on the Hollywood panel, its final
            // value has no leading space.
            slot_txt2.setText(PreferenceManager.z0(MiniRewardIntroAdapter.this.wonChips) + " Won chips = ");
            slot_txt3.setText(" " + PreferenceManager.z0(prizeAmount));
            slot_txt4.setText(PreferenceManager.z0(6000L) + " = ");
            slot_txt5.setText(PreferenceManager.z0((prizeAmount * 6000L) / wonChips));

            // The convert panel begins here. Its header image uses the same 104 by 77/720 size as
            // the slot image.
            layoutParams6 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.convert_img).getLayoutParams();
            int cv_width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(104);
            int cv_height = (AppState.screenWidth * 77) / 720;
            layoutParams6.width = cv_width;
            layoutParams6.height = cv_height;
            TextView convet_txt = (TextView) itemView.findViewById(R.id.convert_txt);
            convet_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            ((RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(convet_txt, FontHolder.boldTypeface, itemView, R.id.convert_lin2)).leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(16);
            // The convert and lotto illustrations share one size, scaleWidthInt(165) by 188/720.
            // Their icons share another, 176 by 91/720.
            LinearLayout.LayoutParams r13 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.convert_icon2).getLayoutParams();
            int cv_width1 = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(165);
            int cv_height1 = (AppState.screenWidth * 188) / 720;
            r13.width = cv_width1;
            r13.height = cv_height1;
            TextView textView10 = (TextView) itemView.findViewById(R.id.convert_txt2);
            textView10.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            textView10.setTypeface(FontHolder.boldTypeface);

            LinearLayout.LayoutParams r14 = (LinearLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.convert_event_icon1)).getLayoutParams();

            int cv_width2 = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(30);
            int cv_height2 = (AppState.screenWidth * 22) / 720;

            r14.width = cv_width2;
            r14.height = cv_height2;

            TextView convet_txt3 = (TextView) itemView.findViewById(R.id.convert_txt3);
            convet_txt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(convet_txt3, FontHolder.boldTypeface, itemView, R.id.convert_icon);
            layoutParams.width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(176);
            layoutParams.height = (AppState.screenWidth * 91) / 720;
            layoutParams.leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(-80);
            layoutParams.topMargin = (AppState.screenWidth * 40) / 720;
            // As on the slot panel, the second row is shifted right by a scaled 20 and down by
            // 100/720 of the screen width.
            RelativeLayout.LayoutParams r16 = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.convert_lin3).getLayoutParams();
            r16.leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(20);
            r16.topMargin = (AppState.screenWidth * 100) / 720;
            TextView convert_txt4 = (TextView) itemView.findViewById(R.id.convert_txt4);
            convert_txt4.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            convert_txt4.setTypeface(FontHolder.boldTypeface);
            LinearLayout.LayoutParams com15 = (LinearLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.convert_event_icon2)).getLayoutParams();
            int rr_width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(30);
            int rr_height = (AppState.screenWidth * 22) / 720;
            com15.width = rr_width;
            com15.height = rr_height;

            TextView convert_txt5 = (TextView) itemView.findViewById(R.id.convert_txt5);
            convert_txt5.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            convert_txt5.setTypeface(FontHolder.boldTypeface);

            // The same conversion texts again. Here both the 6000 label and the result carry a
            // leading space.
            textView10.setText(PreferenceManager.z0(MiniRewardIntroAdapter.this.wonChips) + " Won chips = ");
            convet_txt3.setText(" " + PreferenceManager.z0(prizeAmount));
            convert_txt4.setText(" " + PreferenceManager.z0(6000L) + " = ");
            convert_txt5.setText(" " + PreferenceManager.z0((prizeAmount * 6000L) / wonChips));

            // The lotto panel begins here and mirrors the convert panel's sizes and offsets. Only
            // its header image differs, at 102 by 106/720.
            LinearLayout.LayoutParams r17 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.lotto_img).getLayoutParams();
            int lo_width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(102);
            int lo_height = (AppState.screenWidth * 106) / 720;
            r17.width = lo_width;
            r17.height = lo_height;
            TextView lotto_txt = (TextView) itemView.findViewById(R.id.lotto_txt);
            lotto_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));

            ((RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(lotto_txt, FontHolder.boldTypeface, itemView, R.id.lotto_lin2)).leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(16);

            LinearLayout.LayoutParams r19 = (LinearLayout.LayoutParams) itemView.findViewById(R.id.lotto_icon2).getLayoutParams();
            int lo_width1 = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(165);
            int lo_height1 = (AppState.screenWidth * 188) / 720;
            r19.width = lo_width1;
            r19.height = lo_height1;
            TextView textView14 = (TextView) itemView.findViewById(R.id.lotto_txt2);
            textView14.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            textView14.setTypeface(FontHolder.boldTypeface);

            LinearLayout.LayoutParams r40 = (LinearLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.lotto_event_icon1)).getLayoutParams();

            int lo_width2 = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(30);
            int lo_height2 = (AppState.screenWidth * 22) / 720;

            r40.width = lo_width2;
            r40.height = lo_height2;

            TextView lotto_txt3 = (TextView) itemView.findViewById(R.id.lotto_txt3);
            lotto_txt3.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(lotto_txt3, FontHolder.boldTypeface, itemView, R.id.lotto_icon);

            layoutParams2.width = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(176);
            layoutParams2.height = (AppState.screenWidth * 91) / 720;
            layoutParams2.leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(-80);
            layoutParams2.topMargin = (AppState.screenWidth * 40) / 720;
            // The lotto second row gets the same scaled 20 left margin and 100/720 top margin as
            // the slot and convert panels.
            RelativeLayout.LayoutParams r151 = (RelativeLayout.LayoutParams) itemView.findViewById(R.id.lotto_lin3).getLayoutParams();
            r151.leftMargin = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(20);
            r151.topMargin = (AppState.screenWidth * 100) / 720;
            TextView lotto_txt4 = (TextView) itemView.findViewById(R.id.lotto_txt4);
            lotto_txt4.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            lotto_txt4.setTypeface(FontHolder.boldTypeface);
            LinearLayout.LayoutParams com152 = (LinearLayout.LayoutParams) ((ImageView) itemView.findViewById(R.id.lotto_event_icon2)).getLayoutParams();
            int w2 = MiniRewardIntroAdapter.this.screenScaler.scaleWidthInt(30);
            int h2 = (AppState.screenWidth * 22) / 720;
            com152.width = w2;
            com152.height = h2;

            TextView lotto_txt5 = (TextView) itemView.findViewById(R.id.lotto_txt5);
            lotto_txt5.setTextSize(TypedValue.COMPLEX_UNIT_PX, MiniRewardIntroAdapter.this.screenScaler.scaleWidth(22.0f));
            lotto_txt5.setTypeface(FontHolder.boldTypeface);

            // The lotto panel's conversion texts use the same format as the convert panel,
            // including the leading spaces.
            textView14.setText(PreferenceManager.z0(MiniRewardIntroAdapter.this.wonChips) + " Won chips = ");
            lotto_txt3.setText(" " + PreferenceManager.z0(prizeAmount));
            lotto_txt4.setText(" " + PreferenceManager.z0(6000L) + " = ");
            lotto_txt5.setText(" " + PreferenceManager.z0((prizeAmount * 6000L) / wonChips));

            // The playNowButton field is assigned inside this expression. It is the same view that
            // onBindViewHolder labels and wires, so it must be set before any bind. Its
            // FrameLayout params are set to 138 scaled wide and 52/720 tall, with a 10/720 bottom
            // margin and 5/720 bottom padding. On a 1080-pixel screen that gives 78 tall, a margin
            // of 15, and padding of 7, since 7.5 truncates.
            FrameLayout.LayoutParams r = (FrameLayout.LayoutParams) (playNowButton = (TextView) itemView.findViewById(R.id.txt_playnow)).getLayoutParams();
            int width = screenScaler.scaleWidthInt(138);
            int height = (AppState.screenWidth * 52) / 720;
            int bottomMargin = (AppState.screenWidth * 10) / 720;
            int padding = (AppState.screenWidth * 5) / 720;
            r.width = width;
            r.height = height;
            r.bottomMargin = bottomMargin;
            playNowButton.setPadding(0, 0, 0, padding);
            playNowButton.setTypeface(FontHolder.boldTypeface);
            playNowButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleWidth(22f));
        }
    }
}
