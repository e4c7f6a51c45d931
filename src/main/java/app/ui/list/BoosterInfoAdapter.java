/*
 * Shows a fixed five-page booster help list in a RecyclerView, each page being one title plus one
 * of five content sections. onCreateViewHolder inflates item_lab_info, and the inner holder sizes
 * every child view once, when it is created, from the screen width. onBindViewHolder then only
 * sets the title and switches which section is visible. The holder is an inner class that reads
 * the adapter's context and scaler fields, so both must be set before the first holder is built.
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

import app.ui.listeners.TextStyler;
import app.ui.listeners.ViewInflater;

import app.util.AppState;
import app.util.FontHolder;
import app.util.SoundManager;

import com.callalin.R;

public class BoosterInfoAdapter extends RecyclerView.Adapter<BoosterInfoAdapter.BoosterInfoHolder> {

  public Context context;
  /**
   * Taken from AppState.getInstance() in the constructor. Each holder calls its scaleWidth and
   * scaleWidthInt for widths, margins and text sizes, so it must be set before any holder is
   * built.
   */
  public AppState scaler;

  public BoosterInfoAdapter(Context context) {
    this.context = context;
    scaler = AppState.getInstance();
    SoundManager.getInstance(context);
  }

  @Override
  public BoosterInfoHolder onCreateViewHolder(ViewGroup parent, int type) {
    // The same layout serves all five positions. Pages differ only in visibility set in
    // onBindViewHolder, so no view types are used.
    View view = ViewInflater.inflate(parent, R.layout.item_lab_info, parent, false);
    return new BoosterInfoHolder(view);
  }

  @Override
  public void onBindViewHolder(BoosterInfoHolder holder, int position) {
    // Each position shows exactly one of the info sections.
    switch (position) {
      // Every case sets all five visibilities, not only the one it shows, because holders are
      // recycled. A holder first bound to position 0 and reused for position 2 would otherwise
      // keep booster_activate_rel visible under the new title.
      case 0:
        holder.infoTitle.setText("What you need to activate Booster?");
        holder.boosterActivateLayout.setVisibility(View.VISIBLE);
        holder.boosterWorkLayout.setVisibility(View.GONE);
        holder.whichCouponLayout.setVisibility(View.GONE);
        holder.activateLayout.setVisibility(View.GONE);
        holder.iconLayout.setVisibility(View.GONE);
        break;
      // The second page shows activateLayout (activate_rel), which is a different view from the
      // boosterActivateLayout shown on the first page.
      case 1:
        holder.infoTitle.setText("How to activate Booster?");
        holder.boosterActivateLayout.setVisibility(View.GONE);
        holder.boosterWorkLayout.setVisibility(View.GONE);
        holder.whichCouponLayout.setVisibility(View.GONE);
        holder.activateLayout.setVisibility(View.VISIBLE);
        holder.iconLayout.setVisibility(View.GONE);
        break;
      case 2:
        holder.infoTitle.setText("What the Benefit of the Booster?");
        holder.boosterActivateLayout.setVisibility(View.GONE);
        holder.boosterWorkLayout.setVisibility(View.VISIBLE);
        holder.whichCouponLayout.setVisibility(View.GONE);
        holder.activateLayout.setVisibility(View.GONE);
        holder.iconLayout.setVisibility(View.GONE);
        break;
      case 3:
        holder.infoTitle.setText("Required stones to make a booster.");
        holder.boosterActivateLayout.setVisibility(View.GONE);
        holder.boosterWorkLayout.setVisibility(View.GONE);
        holder.whichCouponLayout.setVisibility(View.VISIBLE);
        holder.activateLayout.setVisibility(View.GONE);
        holder.iconLayout.setVisibility(View.GONE);
        break;
      // The last page is the only one whose section is a LinearLayout, icon_lin, holding the four
      // icon and label pairs sized in the holder.
      case 4:
        holder.infoTitle.setText("Where to get stones from?");
        holder.boosterActivateLayout.setVisibility(View.GONE);
        holder.boosterWorkLayout.setVisibility(View.GONE);
        holder.whichCouponLayout.setVisibility(View.GONE);
        holder.activateLayout.setVisibility(View.GONE);
        holder.iconLayout.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public int getItemCount() {
    // Fixed at 5 to match switch cases 0 to 4. A larger count would bind positions no case
    // handles, leaving a recycled holder's earlier title and visibility in place.
    return 5;
  }

  /**
   * ViewHolder class
   */
  public class BoosterInfoHolder extends RecyclerView.ViewHolder {
    /**
     * Only the five section containers and the title are kept as fields, since binding touches
     * nothing else. All other children are sized once in the constructor and not referenced again.
     */
    public RelativeLayout boosterActivateLayout, boosterWorkLayout, whichCouponLayout, activateLayout;
    public TextView infoTitle;
    public LinearLayout iconLayout;

    /**
     * Runs once per created holder. Every size set here depends only on the screen, so rebinding
     * never has to redo it.
     */
    public BoosterInfoHolder(View itemView) {
      super(itemView);

      // Sizes are scaled to the screen from a 720-unit reference.
      View relInfo = itemView.findViewById(R.id.rel_info);
      RelativeLayout.LayoutParams relInfoParam =
          (RelativeLayout.LayoutParams) relInfo.getLayoutParams();
      // Widths and side margins go through scaler.scaleWidthInt, while heights and vertical
      // margins are computed inline as value * screenWidth / 720. Multiplying first keeps integer
      // precision: at screenWidth 1080 the card is 300 * 1080 / 720 = 450 px tall, and at 1000 it
      // is 300000 / 720 = 416 after truncation.
      relInfoParam.width = scaler.scaleWidthInt(592);
      relInfoParam.height = 300 * AppState.screenWidth / 720;

      infoTitle = itemView.findViewById(R.id.info_title);
      RelativeLayout.LayoutParams infoTitleParam =
          (RelativeLayout.LayoutParams) infoTitle.getLayoutParams();
      infoTitleParam.leftMargin = infoTitleParam.rightMargin = scaler.scaleWidthInt(20);
      // COMPLEX_UNIT_PX makes the scaled value count as raw pixels, so the display density does
      // not multiply it a second time.
      infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(26));
      // The title and a second view id are passed in. The returned params are cast to and sized as
      // those of desc_rel_info, so the cast type must match that view's parent layout.
      RelativeLayout.LayoutParams descRelInfoParam =
          (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(infoTitle, FontHolder.boldTypeface, itemView, R.id.desc_rel_info);
      descRelInfoParam.width = scaler.scaleWidthInt(520);
      descRelInfoParam.height = 200 * AppState.screenWidth / 720;
      descRelInfoParam.bottomMargin = 20 * AppState.screenWidth / 720;

      boosterActivateLayout = itemView.findViewById(R.id.booster_activate_rel);
      // These params belong to the view with id lin, not to booster_activate_rel, which is kept
      // only for switching visibility.
      RelativeLayout.LayoutParams boosterActivateParam =
          (RelativeLayout.LayoutParams) itemView.findViewById(R.id.lin).getLayoutParams();
      boosterActivateParam.leftMargin = boosterActivateParam.rightMargin = scaler.scaleWidthInt(10);
      boosterActivateParam.topMargin = 10 * AppState.screenWidth / 720;
      TextView descText = itemView.findViewById(R.id.desc_txt);
      RelativeLayout.LayoutParams descTxtParam =
          (RelativeLayout.LayoutParams) descText.getLayoutParams();
      descTxtParam.rightMargin = scaler.scaleWidthInt(6);
      descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(24));
      RelativeLayout.LayoutParams couponImgParam =
          (RelativeLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(descText, FontHolder.boldTypeface, itemView, R.id.coupon_base1);
      // Square coupon base: at screenWidth 1080 both sides are 100 * 1080 / 720 = 150 px.
      couponImgParam.width = couponImgParam.height = 100 * AppState.screenWidth / 720;
      FrameLayout.LayoutParams activeImgParam =
          (FrameLayout.LayoutParams) itemView.findViewById(R.id.coupon_activate1).getLayoutParams();
      activeImgParam.width = scaler.scaleWidthInt(54);
      activeImgParam.height = 74 * AppState.screenWidth / 720;

      View stoneLinParam = itemView.findViewById(R.id.stone_lin);
      RelativeLayout.LayoutParams stoneMarParam =
          (RelativeLayout.LayoutParams) stoneLinParam.getLayoutParams();
      stoneMarParam.topMargin = 10 * AppState.screenWidth / 720;

      // Stone views are found by built names, stone1 to stone3 and stone_value1 to stone_value3,
      // so the layout must define all six ids with exactly those names.
      TextView[] stoneValue = new TextView[3];
      for (int i = 0; i < 3; i++) {
        LinearLayout.LayoutParams stoneParam =
            (LinearLayout.LayoutParams) itemView.findViewById(context.getResources().getIdentifier(
                "stone" + (i + 1), "id", context.getPackageName())).getLayoutParams();
        stoneParam.width = stoneParam.height = 44 * AppState.screenWidth / 720;
        // Only stones after the first get a left gap, so space appears between stones but not
        // before the first one.
        stoneParam.leftMargin = scaler.scaleWidthInt(i > 0 ? 20 : 0);

        stoneValue[i] = (TextView) ResourceViewFinder.findViewByName(context,
            context.getResources(), "stone_value" + (i + 1), "id", itemView);
        LinearLayout.LayoutParams stoneValueParam =
            (LinearLayout.LayoutParams) stoneValue[i].getLayoutParams();
        stoneValueParam.leftMargin = scaler.scaleWidthInt(6);
        stoneValue[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(30));
        stoneValue[i].setTypeface(FontHolder.boldTypeface);
      }

      TextView activateBtn = itemView.findViewById(R.id.activate_btn);
      LinearLayout.LayoutParams activateBtnParam =
          (LinearLayout.LayoutParams) activateBtn.getLayoutParams();
      activateBtnParam.width = scaler.scaleWidthInt(170);
      activateBtnParam.height = 70 * AppState.screenWidth / 720;
      activateBtnParam.leftMargin = scaler.scaleWidthInt(50);
      // The bottom padding lifts the label inside the button. At screenWidth 1080 it is 8 * 1080 /
      // 720 = 12 px.
      activateBtn.setPadding(0, 0, 0, 8 * AppState.screenWidth / 720);
      activateBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
      activateBtn.setTypeface(FontHolder.boldTypeface);

      boosterWorkLayout = itemView.findViewById(R.id.booster_work);
      // One loop covers coupon_work1 to coupon_work4, and the switch gives each its own size and
      // side margin. Only the first two have an arrow (arrow_work1, arrow_work2), so the arrow
      // block runs just for i 0 and 1, with left margins of 20 and then 14.
      for (int i = 0; i < 4; i++) {
        RelativeLayout.LayoutParams couponWorkParam = (RelativeLayout.LayoutParams)
            itemView.findViewById(context.getResources().getIdentifier("coupon_work" + (i + 1),
                "id", context.getPackageName())).getLayoutParams();
        switch (i) {
          case 0:
            couponWorkParam.leftMargin = scaler.scaleWidthInt(20);
            couponWorkParam.width = scaler.scaleWidthInt(54);
            couponWorkParam.height = 74 * AppState.screenWidth / 720;
            break;
          case 1:
            couponWorkParam.width = scaler.scaleWidthInt(243);
            couponWorkParam.height = 100 * AppState.screenWidth / 720;
            break;
          case 2:
            couponWorkParam.rightMargin = scaler.scaleWidthInt(20);
            couponWorkParam.width = scaler.scaleWidthInt(41);
            couponWorkParam.height = 49 * AppState.screenWidth / 720;
            break;
          case 3:
            couponWorkParam.rightMargin = scaler.scaleWidthInt(20);
            couponWorkParam.width = scaler.scaleWidthInt(43);
            couponWorkParam.height = 29 * AppState.screenWidth / 720;
            break;
        }
        if (i < 2) {
          RelativeLayout.LayoutParams arrowWorkParam = (RelativeLayout.LayoutParams)
              itemView.findViewById(context.getResources().getIdentifier("arrow_work" + (i + 1),
                  "id", context.getPackageName())).getLayoutParams();
          arrowWorkParam.leftMargin = scaler.scaleWidthInt(i == 0 ? 20 : 14);
          arrowWorkParam.width = scaler.scaleWidthInt(38);
          arrowWorkParam.height = 44 * AppState.screenWidth / 720;
        }
      }

      whichCouponLayout = itemView.findViewById(R.id.which_coupon);
      // which_img1 and which_img2 get left margins and which_img3 a right margin. The third is
      // forced square at 140 * screenWidth / 720, which is 210 px on a 1080-wide screen.
      for (int i = 0; i < 3; i++) {
        RelativeLayout.LayoutParams whichImgParam = (RelativeLayout.LayoutParams)
            itemView.findViewById(context.getResources().getIdentifier("which_img" + (i + 1),
                "id", context.getPackageName())).getLayoutParams();
        switch (i) {
          case 0:
            whichImgParam.leftMargin = scaler.scaleWidthInt(10);
            whichImgParam.width = scaler.scaleWidthInt(108);
            whichImgParam.height = 74 * AppState.screenWidth / 720;
            break;
          case 1:
            whichImgParam.leftMargin = scaler.scaleWidthInt(10);
            whichImgParam.width = scaler.scaleWidthInt(104);
            whichImgParam.height = 122 * AppState.screenWidth / 720;
            break;
          case 2:
            whichImgParam.rightMargin = scaler.scaleWidthInt(10);
            whichImgParam.width = whichImgParam.height = 140 * AppState.screenWidth / 720;
            break;
        }
      }
      // This section's single arrow is sized outside the loop because its id has no index.
      RelativeLayout.LayoutParams arrowParam =
          (RelativeLayout.LayoutParams) itemView.findViewById(R.id.arrow).getLayoutParams();
      arrowParam.leftMargin = scaler.scaleWidthInt(24);
      arrowParam.width = scaler.scaleWidthInt(38);
      arrowParam.height = 44 * AppState.screenWidth / 720;

      activateLayout = itemView.findViewById(R.id.activate_rel);
      // Unlike the other sections, activateLayout's own params are changed here, and the 30-unit
      // side margins inset the whole section.
      RelativeLayout.LayoutParams imageRelParam =
          (RelativeLayout.LayoutParams) activateLayout.getLayoutParams();
      imageRelParam.leftMargin = imageRelParam.rightMargin = scaler.scaleWidthInt(30);
      FrameLayout.LayoutParams couponImgLinParam =
          (FrameLayout.LayoutParams) itemView.findViewById(R.id.coupon_img).getLayoutParams();
      couponImgLinParam.width = scaler.scaleWidthInt(54);
      couponImgLinParam.height = 74 * AppState.screenWidth / 720;
      FrameLayout.LayoutParams longPressParam =
          (FrameLayout.LayoutParams) itemView.findViewById(R.id.long_press).getLayoutParams();
      // long_press uses the same 54 by 74 size as coupon_img, coupon_activate and
      // coupon_activate1, the coupon size repeated throughout this holder.
      longPressParam.width = scaler.scaleWidthInt(54);
      longPressParam.height = 74 * AppState.screenWidth / 720;

      TextView couponMsg = itemView.findViewById(R.id.coupon_msg);
      RelativeLayout.LayoutParams couponMsgParam =
          (RelativeLayout.LayoutParams) couponMsg.getLayoutParams();
      couponMsgParam.leftMargin = scaler.scaleWidthInt(20);
      couponMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
      LinearLayout.LayoutParams couponBaseParam =
          (LinearLayout.LayoutParams) TextStyler.applyTypefaceAndGetParams(couponMsg, FontHolder.boldTypeface, itemView, R.id.coupon_base);
      couponBaseParam.width = couponBaseParam.height = 100 * AppState.screenWidth / 720;
      FrameLayout.LayoutParams activateParam =
          (FrameLayout.LayoutParams) itemView.findViewById(R.id.coupon_activate).getLayoutParams();
      activateParam.width = scaler.scaleWidthInt(54);
      activateParam.height = 74 * AppState.screenWidth / 720;

      iconLayout = itemView.findViewById(R.id.icon_lin);
      TextView[] iconText = new TextView[4];
      // Icons icon1 to icon4 and labels text1 to text4 are found by name, as the stones are. Each
      // icon gets a 98-unit width and an 80-unit height, which is 120 px at screenWidth 1080.
      for (int i = 0; i < 4; i++) {
        LinearLayout.LayoutParams iconParam =
            (LinearLayout.LayoutParams) itemView.findViewById(context.getResources().getIdentifier(
                "icon" + (i + 1), "id", context.getPackageName())).getLayoutParams();
        iconParam.width = scaler.scaleWidthInt(98);
        iconParam.height = 80 * AppState.screenWidth / 720;

        iconText[i] = (TextView) ResourceViewFinder.findViewByName(context,
            context.getResources(), "text" + (i + 1), "id", itemView);
        iconText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(20));
        iconText[i].setTypeface(FontHolder.boldTypeface);
      }
    }
  }
}
