/*
 * Lists coupon cards in a RecyclerView, each drawn from a drawable named after the card, with a
 * count badge or a check mark, and a label when the card's name is in the selected list.
 * CardHolder sizes its child views once per inflation through scale and sizer. onBindViewHolder
 * sets images and visibilities and attaches a CardLongClickListener, which reads cards, selected
 * and dashboard back from this adapter. slideIn plays a short animation on an image view and posts
 * a UiRunnable to run three seconds later.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cyranix.anim.UiRunnable;
import app.model.CouponItem;
import app.ui.listeners.DrawableResourceSetter;
import app.util.AppState;
import app.util.FontHolder;
import app.util.FormAnimation;
import app.util.SoundManager;

import com.callalin.Activity.DashBoard;
import com.callalin.R;

import java.util.ArrayList;
import java.util.Objects;

public class CardAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Cards by position; CardLongClickListener also reads it to pick the card it passes to the
     * dashboard.
     */
    public ArrayList<CouponItem> cards;

    /**
     * Names of selected cards. Bind matches them against CouponItem.getName(), and
     * CardLongClickListener uses the list's size to choose the dialog mode.
     */
    public ArrayList<String> selected;

    public DashBoard dashboard;
    /**
     * Taken from AppState.getInstance() when the adapter is constructed.
     */
    public AppState sizer = AppState.getInstance();

    public class CardHolder extends RecyclerView.ViewHolder {

        public ImageView activateLabel;
        public ImageView check;
        public ImageView couponImage;
        public TextView couponCount;
        public ImageView handImage;

        /**
         * The casts require lin, activate_lbl, card_frm, coupon_img, check, coupon_cnt and
         * hand_img to sit in FrameLayouts and tray in a LinearLayout; any other parent type throws
         * ClassCastException. Negative values such as scale(-7) shift a view outward past its
         * normal edge.
         */
        public CardHolder(View view) {
            super(view);

            ((FrameLayout.LayoutParams) view.findViewById(R.id.lin).getLayoutParams()).bottomMargin = scale(10);
            activateLabel = (ImageView) view.findViewById(R.id.activate_lbl);
            FrameLayout.LayoutParams activateLabelParams = (FrameLayout.LayoutParams) activateLabel.getLayoutParams();
            activateLabelParams.width = sizer.scaleWidthInt(28);
            activateLabelParams.height = scale(56);

            ((FrameLayout.LayoutParams) view.findViewById(R.id.card_frm).getLayoutParams()).bottomMargin = scale(-4);
            couponImage = (ImageView) view.findViewById(R.id.coupon_img);
            FrameLayout.LayoutParams couponImageParams = (FrameLayout.LayoutParams) couponImage.getLayoutParams();
            couponImageParams.width = sizer.scaleWidthInt(54);
            couponImageParams.height = scale(74);

            check = (ImageView) view.findViewById(R.id.check);
            FrameLayout.LayoutParams checkParams = (FrameLayout.LayoutParams) check.getLayoutParams();
            checkParams.width = checkParams.height = scale(20);

            LinearLayout.LayoutParams tray = (LinearLayout.LayoutParams) view.findViewById(R.id.tray).getLayoutParams();
            tray.width = sizer.scaleWidthInt(110);
            tray.height = scale(19);

            couponCount = (TextView) view.findViewById(R.id.coupon_cnt);
            FrameLayout.LayoutParams couponCountParams = (FrameLayout.LayoutParams) couponCount.getLayoutParams();
            couponCountParams.width = couponCountParams.height = scale(20);
            couponCountParams.topMargin = scale(-7);
            couponCountParams.rightMargin = sizer.scaleWidthInt(-10);
            couponCount.setPadding(0, scale(-2), 0, 0);
            couponCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizer.scaleWidth(18));
            couponCount.setTypeface(FontHolder.boldTypeface);

            handImage = (ImageView) view.findViewById(R.id.hand_img);
            FrameLayout.LayoutParams handImageParams = (FrameLayout.LayoutParams) handImage.getLayoutParams();
            handImageParams.width = scale(52);
            handImageParams.height = scale(78);
            // The hand image starts hidden, and every bind hides it again.
            handImage.setVisibility(View.GONE);
        }
    }

    public CardAdapter(Context context, ArrayList<CouponItem> arrayList, ArrayList<String> arrayList2, DashBoard dashBoard) {
        this.context = context;
        this.cards = arrayList;
        SoundManager.getInstance(context);
        this.selected = arrayList2;
        this.dashboard = dashBoard;


    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.cards.size();
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CardHolder cardHolder = (CardHolder) viewHolder;
        ImageView imageView = cardHolder.couponImage;
        Resources resources = this.context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(this.cards.get(position).getName());
        sb.append("_big");
        // The drawable is looked up by name: a card named "abc" uses the drawable "abc_big".
        DrawableResourceSetter.setDrawableByName(this.context, resources, sb.toString(), "drawable", imageView);

        ImageView imageView2 = cardHolder.activateLabel;
        // INVISIBLE keeps the label's space in the layout, so selected and unselected items keep
        // the same size.
        int visibility = View.INVISIBLE;
        if (this.selected.contains(this.cards.get(position).getName())) {
            visibility = View.VISIBLE;
        }
        imageView2.setVisibility(visibility);
        // A positive count shows the badge and hides the check. Otherwise the badge is hidden and
        // the check shows only for status 1, so a card with count 0 and status 0 shows neither.
        if (this.cards.get(position).getCount() > 0) {
            cardHolder.couponCount.setVisibility(View.VISIBLE);
            cardHolder.couponCount.setText("" + this.cards.get(position).getCount());
            cardHolder.check.setVisibility(View.GONE);
        } else {
            cardHolder.couponCount.setVisibility(View.GONE);
            cardHolder.check.setVisibility(this.cards.get(position).getStatus() == 1 ? View.VISIBLE : View.GONE);
        }
        // A new listener is made on each bind and holds the bound position, which it reads only
        // when the long press happens.
        imageView.setOnLongClickListener(new CardLongClickListener(this, position));
        // Throws NullPointerException if the entry at this position is null.
        Objects.requireNonNull(this.cards.get(position));
        // A recycled holder may still carry an animation on the hand; clearing it stops that
        // animation. Both branches leave the hand GONE, so a freshly bound item never shows it.
        if (cardHolder.handImage.getAnimation() != null) {
            cardHolder.handImage.clearAnimation();
            cardHolder.handImage.setVisibility(View.GONE);
        } else {
            cardHolder.handImage.setVisibility(View.GONE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CardHolder(LayoutInflater.from(this.context).inflate(R.layout.card_item, viewGroup, false));
    }

    /**
     * Makes the view visible, then plays a 500 ms linear FormAnimation that holds its end state
     * (fillAfter). It then posts a UiRunnable holding this adapter and the view to run 3000 ms
     * later. new Handler() binds to the calling thread's looper, so this must be called on a
     * thread that has one, such as the main thread.
     */
    public final void slideIn(ImageView imageView) {
        FormAnimation translateAnimation = new FormAnimation(0.0f, -30.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        translateAnimation.setDuration(500L);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(true);
        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(translateAnimation);
        new Handler().postDelayed(new UiRunnable(this, imageView), 3000);
    }

    /**
     * Scales a length from a 720-wide design to the screen width using integer division, which
     * truncates toward zero: on a 1080 px screen, scale(20) is 30 and scale(-7) is -10 (from
     * -10.5).
     */
    public int scale(int pixels) {
        return (AppState.screenWidth * pixels) / 720;
    }
}
