/*
 * Supplies a two-page RecyclerView whose items both inflate one layout holding two screens;
 * binding position 0 shows the first screen and position 1 the second. The holder constructor
 * sizes six parts once: each has a title, a square glow image and an icon with its own size, and
 * the first four also get a thin vertical line. All lengths are scaled from the screen width.
 */
package app.ui.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalin.R;

import app.util.AppState;
import app.util.FontHolder;

public class LottolandInfoAdapter extends RecyclerView.Adapter{
  public LottolandInfoAdapter(Context context) {
   this.context = context;
   this.scaler = AppState.getInstance();
  }

  @Override
  public int getItemCount() {
   // Fixed at two, one per screen; positions 0 and 1 are the only cases onBindViewHolder handles.
   return 2;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
   InfoViewHolder viewHolder = (InfoViewHolder) holder;

   // Both visibilities are set in each case because holders are recycled between the two
   // positions.
   switch(position) {
    case 0:
     viewHolder.firstScreen.setVisibility(View.VISIBLE);
     viewHolder.secondScreen.setVisibility(View.GONE);
     break;
    case 1:
     viewHolder.secondScreen.setVisibility(View.VISIBLE);
     viewHolder.firstScreen.setVisibility(View.GONE);
     break;
   }
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
   View view = LayoutInflater.from(context).inflate(R.layout.item_lottoland_info, parent, false);
   return new InfoViewHolder(view);
  }

  class InfoViewHolder extends RecyclerView.ViewHolder {
   //first screen
   protected LinearLayout firstScreen;
   //second screen
   protected LinearLayout secondScreen;

   public InfoViewHolder(View view) {
    super(view);

    //main layout
    this.firstScreen = (LinearLayout)view.findViewById( R.id.screen1);
    this.secondScreen = (LinearLayout)view.findViewById( R.id.screen2);

    TextView[] titles = new TextView[6];
    // Index i maps to resource names ending in i+1, so i=0 looks up title_part1, img_glow_part1,
    // img_part1 and line1. Titles go through ResourceViewFinder, while glow, icon and line ids are
    // resolved directly with getIdentifier against the app package.
    for(int i=0;i<6;i++){

     titles[i] = (TextView)ResourceViewFinder.findViewByName(context,context.getResources(),"title_part"+(i+1),"id",view);
     FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)titles[i].getLayoutParams();
     params.leftMargin = params.rightMargin = scaleHeight(15);
     params.topMargin = scaleHeight(5);
     titles[i].setTypeface(FontHolder.boldTypeface);
     titles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleWidth(25));

     //glow
     FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams)view.findViewById(context.getResources().getIdentifier("img_glow_part"+(i+1),"id",context.getPackageName()) ).getLayoutParams();
     // The glow is square: at 1080 wide, 1080*283/720 truncates to 424.
     glowParams.width =  glowParams.height = scaleHeight(283);

     // Only the fifth part, i equal to 4, gets the extra bottom margin under its glow.
     if(i==4){
      ((FrameLayout.LayoutParams)glowParams).bottomMargin = scaleHeight(40);
     }

     //icon
     FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams)view.findViewById(context.getResources().getIdentifier("img_part"+(i+1),"id",context.getPackageName()) ).getLayoutParams();

     // i=0 falls to the default of 230 by 188. Case 4 also shifts its icon left with a negative
     // margin.
     switch(i) {
      case 1:
       iconParams.width =scaler.scaleWidthInt(398);
       iconParams.height = scaleHeight(186);
       break;
      case 2:
       iconParams.width =scaler.scaleWidthInt(217);
       iconParams.height = scaleHeight(188);
       break;
      case 3:
       iconParams.width =scaler.scaleWidthInt(170);
       iconParams.height = scaleHeight(215);
       break;
      case 4:
       iconParams.width =scaler.scaleWidthInt(300);
       iconParams.height = scaleHeight(242);
       iconParams.leftMargin = scaler.scaleWidthInt(-20);
       break;
      case 5:
       iconParams.width =scaler.scaleWidthInt(319);
       iconParams.height = scaleHeight(231);
       break;
      default:
       iconParams.width =scaler.scaleWidthInt(230);
       iconParams.height = scaleHeight(188);
       break;
     }


     // Only parts 1 to 4 have a divider, looked up as line1 to line4, at 2 scaled wide by 455/720
     // of the screen width tall; parts 5 and 6 get none.
     if(i<4){
      LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)view.findViewById(context.getResources().getIdentifier("line"+(i+1),"id",context.getPackageName()) ).getLayoutParams();
      params1.width = scaler.scaleWidthInt(2);
      params1.height = scaleHeight(455);
     }
    }



   }


  }

  /**
   * Scales by AppState.screenWidth, not height, with integer division: at 1080 wide, 15 becomes
   * 16200/720, truncated to 22.
   */
  private int scaleHeight(int dps){
   return AppState.screenWidth*dps/720;
  }

  private Context context;
  private AppState scaler;
 }
