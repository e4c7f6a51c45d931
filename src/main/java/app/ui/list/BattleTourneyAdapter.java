/*
 * Binds a list of tournament boot tiers to scaled cards in a RecyclerView, each card showing an
 * entry amount and a win amount with a play button. onCreateViewHolder inflates the card, and the
 * holder's constructor sizes its views once against the screen width, so onBindViewHolder only
 * writes amounts, listeners and lock state. A card stays covered by a lock overlay until the
 * stored balance divided by five reaches that tier's boot value.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.TextStyler;
import app.ui.listeners.ViewInflater;
import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import com.callalin.Activity.Tournament;
import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.util.ArrayList;

public class BattleTourneyAdapter extends RecyclerView.Adapter {

    public ArrayList<Tournament.BootTier> tournaments;
    public Context context;
    public long timestamp;
    /**
     * Supplies the screen width used to scale widths through scaleWidthInt and heights through the
     * holder's scale helper.
     */
    public AppState scaler;
    public SoundManager settings;
    public LoadingDialog clickHandler;
    public BattleTourneyAdapter(ArrayList<Tournament.BootTier> tournaments, Context context, LoadingDialog clickHandler) {
        this.tournaments = tournaments;
        this.context = context;
        this.scaler = AppState.getInstance();
        this.settings =  SoundManager.getInstance(context);
        this.clickHandler =clickHandler;
    }

    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder is the only place this adapter creates
        // holders.
        final BattleViewHolder mHolder = (BattleViewHolder) holder;
        mHolder.betAmounts[0].setText(PreferenceManager.formatAmount(tournaments.get(position).bootValue));
        mHolder.betAmounts[1].setText(PreferenceManager.formatAmount(tournaments.get(position).winBootValue));
        // A new ClickHandler is built on every bind with the current position, so a recycled
        // holder never keeps an earlier row's position.
        mHolder.playEventText.setOnClickListener(new ClickHandler(this, position));
        // Example: a balance of 1000 gives 200, so a tier with boot value 200 shows unlocked with
        // the overlay gone, while one of 250 stays covered.
        mHolder.lockFrame.setVisibility(PreferenceManager.getBalance()/5 >= tournaments.get(position).bootValue? View.GONE : View.VISIBLE);
        // The overlay gets the same shared listener whether it is shown or hidden.
        mHolder.lockFrame.setOnClickListener(ActionClickListener3.idleAction);;
    }


    public class BattleViewHolder extends RecyclerView.ViewHolder {
        public TextView[] betAmounts = new TextView[2];
        public TextView playEventText;
        public FrameLayout lockFrame;

        public BattleViewHolder(View view) {
            super(view);
            // The card background is 277 by 197 reference units; widths go through scaleWidthInt
            // and heights through scale, and both depend on screen width.
            View mainLayout = view.findViewById(R.id.battle_bg);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
            lp.width = scaler.scaleWidthInt(277);
            lp.height = scale(197);
            lp.leftMargin = lp.rightMargin = scaler.scaleWidthInt(20);
            lp.topMargin = lp.bottomMargin = scale(20);

            // Both rows find their views by numbered names (linear1, bet_txt1, bet1, then the same
            // names ending in 2); the first row gets a top margin of 30 units, the second 10.
            for(int i = 0; i < betAmounts.length; i++) {
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) view.findViewById(context.getResources().getIdentifier("linear"+(i+1), "id", context.getPackageName())).getLayoutParams();
                lp2.topMargin = scale(i == 0? 30 : 10);
                lp2.leftMargin = lp2.rightMargin = scaler.scaleWidthInt(20);
                TextView betTxt = (TextView) ResourceViewFinder.findViewByName(context, context.getResources(), "bet_txt"+(i+1), "id", view);
                betTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(28));
                betTxt.setTypeface(FontHolder.boldTypeface);
                // betTxt is reassigned here: the bet_txt view above is only styled as a label,
                // while the bet view is kept in betAmounts for onBindViewHolder to fill.
                betAmounts[i] = betTxt = (TextView) ResourceViewFinder.findViewByName(context, context.getResources(), "bet"+(i+1), "id", view);
                betTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(28));
                betTxt.setTypeface(FontHolder.boldTypeface);
            }
            playEventText = (TextView) view.findViewById(R.id.play_event_txty);
            FrameLayout.LayoutParams playEventTextLayoutParam = (FrameLayout.LayoutParams) playEventText.getLayoutParams();
            playEventTextLayoutParam.width = scaler.scaleWidthInt(260);
            playEventTextLayoutParam.height = scale(44);
            playEventTextLayoutParam.bottomMargin = scale(15);
            playEventText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(30));

            // Applies the typeface to the play text and returns the battle line's layout params
            FrameLayout.LayoutParams baitLayoutParams = (FrameLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(playEventText, FontHolder.boldTypeface, view, R.id.battle_line);
            baitLayoutParams.width = scaler.scaleWidthInt(239);
            baitLayoutParams.height = scale(110);
            baitLayoutParams.topMargin = scale(20);

            lockFrame = (FrameLayout) view.findViewById(R.id.lock_frm);
            FrameLayout.LayoutParams lockFrameLayoutParams = (FrameLayout.LayoutParams) lockFrame.getLayoutParams();
            // The lock overlay uses the same 277 by 197 size as the card background, so it spans
            // the whole card.
            lockFrameLayoutParams.width = scaler.scaleWidthInt(277);
            lockFrameLayoutParams.height = scale(197);

            View glow = view.findViewById(R.id.glow_lock);
            FrameLayout.LayoutParams glowParms =  (FrameLayout.LayoutParams) glow.getLayoutParams();
            // The glow is square: its height copies the scaled width.
            glowParms.width = scale(144);
            glowParms.height = glowParms.width;

            View lock = view.findViewById(R.id.lock_img);
            FrameLayout.LayoutParams lockParms = (FrameLayout.LayoutParams) lock.getLayoutParams();
            lockParms.width = scaler.scaleWidthInt(58);
            lockParms.height = scale(85);
        }

        // Scales a size given for a 720-wide reference screen to the current screen width.
        public final int scale(int t) {
            // Example: on a 1080-pixel-wide screen, scale(197) gives 212760/720 = 295, and integer
            // division drops the fraction.
            return (t * scaler.screenWidth)/720;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_battle_tourney, viewGroup, false);
        return new BattleViewHolder(view);
    }
}
