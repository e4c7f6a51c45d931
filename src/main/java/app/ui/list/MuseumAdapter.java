/*
 * Binds rows of collection items to a RecyclerView, where each row is an inner list of
 * StarPlayerItem and the row's first item supplies the shared folder name, claim state, status,
 * reward and title. For every item slot the adapter loads an image from the row's Enable or
 * Disable folder, picked by whether that item's count is at least one. Files are matched to slots
 * by their position in a name-sorted directory listing. The view holder, built once per recycled
 * row view, resizes its views from design sizes against a 720-pixel-wide baseline, so binding only
 * fills content, visibility and the click listener.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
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
import app.ui.listeners.ViewInflater;

import app.util.AppState;
import app.util.FontHolder;
import app.util.LoadingDialog;
import app.util.SoundManager;

import app.model.StarPlayerItem;

import com.callalin.R;
import com.callalin.Utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MuseumAdapter extends RecyclerView.Adapter {
    public LoadingDialog fonts;
    public static long lastClickTime;
    public SoundManager settings;
    /**
     * Supplies both the on-device data paths for the row images and the width scaling used by the
     * view holder.
     */
    public AppState scaler;
    /**
     * One inner list per row; item k of a row fills slot k, and only item 0 is read for row-wide
     * values, so each inner list needs at least one item and at most five, the holder's slot
     * count.
     */
    public ArrayList<ArrayList<StarPlayerItem>> items;


    public Context context;


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up once the
     * adapter is notified.
     */
    public MuseumAdapter(ArrayList<ArrayList<StarPlayerItem>> list, Context context, LoadingDialog fontHolder, SoundManager sets, AppState scaler) {
        this.context = context;

        this.settings = sets;
        this.fonts = fontHolder;
        this.scaler = scaler;
        items = list;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final  RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        MuseumViewHolder el = (MuseumViewHolder) holder;
        // Both folders are derived from the first item's folder name, e.g. folder name X gives the
        // relative path Museum/Museum/X/Disable/ handed to scaler.getDataPath.
        File[] filesDis = sortedListing(new File(scaler.getDataPath(context, "Museum/Museum/" + items.get(i).get(0).getFolderName() + "/Disable/")));
        File[] filesEnable = sortedListing(new File(scaler.getDataPath(context, "Museum/Museum/" + items.get(i).get(0).getFolderName() + "/Enable/")));
        int len = items.get(i).size();
        for (int k = 0; k < len; k++) {
            // A count of one or more selects the Enable image for this slot, zero or less the
            // Disable one; for example a count of 0 at k = 2 loads the third file of the sorted
            // Disable listing.
            if (items.get(i).get(k).getCount() >= 1) {
                com.bumptech.glide.Glide.with(context).load(fileAt(filesEnable, k)).into(el.shoeImages[k]);
            } else {
                com.bumptech.glide.Glide.with(context).load(fileAt(filesDis, k)).into(el.shoeImages[k]);

            }
            // The counter shows the raw count for every slot, whichever folder the image came
            // from.
            el.counterTexts[k].setText(PreferenceManager.formatAmount(items.get(i).get(k).getCount()));
        }
        // Claim state 0 shows the disabled claim panel and hides the collect button; any other
        // value does the reverse, so exactly one of the two is visible.
        el.claimDisabled.setVisibility(items.get(i).get(0).getClaimState() == 0 ? View.VISIBLE : View.GONE);
        el.collectButton.setVisibility(items.get(i).get(0).getClaimState() == 0 ? View.GONE : View.VISIBLE);
        // The overlay is shown only for status 5 and hidden for every other status.
        el.collectTrans.setVisibility(items.get(i).get(0).getStatus() == 5 ? View.VISIBLE : View.GONE);
        // A new handler is made on each bind so it carries the position this view is bound to now,
        // not the one from an earlier recycle.
        ClickHandler onClick=new ClickHandler(this, i);
        // Both note labels show the same reward, taken from the row's first item.
        el.noteTexts[0].setText(PreferenceManager.formatAmount(items.get(i).get(0).getReward()));
        el.noteTexts[1].setText(PreferenceManager.formatAmount(items.get(i).get(0).getReward()));
        el.claimEnabled.setOnClickListener(onClick);
        el.title.setText(items.get(i).get(0).getTitle());
    }

    /**
     * File.listFiles returns null when the path is missing, is not a directory, or cannot be read;
     * an empty array is returned instead so fileAt simply yields null. File.compareTo orders by
     * path string, so names 1.png, 10.png, 2.png sort in that order.
     */
    private static File[] sortedListing(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    /**
     * Bounds-checked lookup: with three files, k = 4 returns null instead of throwing.
     */
    private static File fileAt(File[] files, int k) {
        return k < files.length ? files[k] : null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v;
        v = ViewInflater.inflate(viewGroup,R.layout.item_central_muesum, viewGroup, false);
        RecyclerView.ViewHolder vh = new MuseumViewHolder(v);
        return vh;
    }


    /**
     * Inner class so it can use the adapter's scaler and context while sizing views, which the
     * adapter constructor sets before any holder is created.
     */
    public class MuseumViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public FrameLayout collectFrame, collectButton;
        public LinearLayout[] shoeFrames = new LinearLayout[5];
        public ImageView[] shoeImages = new ImageView[5];
        public ImageView[] shoeBases = new ImageView[5];
        public TextView[] counterTexts = new TextView[5];
        public ImageView[] noteImages = new ImageView[2];
        public TextView[] noteTexts = new TextView[2];
        public TextView rewardText;
        public ImageView collectTrans;
        public LinearLayout claimDisabled, claimEnabled;

        public MuseumViewHolder(View i) {
            super(i);
            // Layout params are edited in place on a freshly inflated view, so the new sizes take
            // effect when the row is first measured. Heights use design pixels times screenWidth /
            // 720 with integer division, e.g. at a 1080-pixel width 87 becomes 130.
            FrameLayout.LayoutParams llparams = (FrameLayout.LayoutParams) ((ImageView) i.findViewById(R.id.base)).getLayoutParams();
            llparams.width = scaler.scaleWidthInt(797);
            llparams.height = 87 * AppState.screenWidth / 720;
            title = (TextView) i.findViewById(R.id.txt_cm_title);
            llparams = (FrameLayout.LayoutParams) title.getLayoutParams();
            llparams.width = scaler.scaleWidthInt(264);
            llparams.height = 29 * AppState.screenWidth / 720;
            llparams.bottomMargin = 15 * AppState.screenWidth / 720;
            llparams.rightMargin = scaler.scaleWidthInt(80);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(16));
            // A negative top padding pulls the title text upward inside its box.
            title.setPadding(0, -5 * AppState.screenWidth / 720, 0, 0);
            title.setTypeface(FontHolder.boldTypeface);
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) ((LinearLayout) i.findViewById(R.id.ll_shoes)).getLayoutParams();
            // The negative margin lets the shoe row extend below its parent's bottom edge, e.g.
            // -60 pixels on a 1080-pixel-wide screen.
            rlParams.bottomMargin = -40 * AppState.screenWidth / 720;
            rlParams.leftMargin = scaler.scaleWidthInt(36);
            // The assignment inside the cast stores the field and fetches its layout params in one
            // expression.
            rlParams = (RelativeLayout.LayoutParams) (collectFrame = (FrameLayout) i.findViewById(R.id.frm_collect)).getLayoutParams();
            rlParams.leftMargin = scaler.scaleWidthInt(26);
            rlParams.topMargin = 24 * AppState.screenWidth / 720;
            llparams = (FrameLayout.LayoutParams) ((LinearLayout) i.findViewById(R.id.collect_bg)).getLayoutParams();
            llparams.width = scaler.scaleWidthInt(180);
            llparams.height = 148 * AppState.screenWidth / 720;
            LinearLayout.LayoutParams llpParams = (LinearLayout.LayoutParams) (rewardText = (TextView) i.findViewById(R.id.txt_reward)).getLayoutParams();
            llpParams.topMargin = 16 * AppState.screenWidth / 720;
            rewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(30));
            rewardText.setTypeface(FontHolder.boldTypeface);
            (collectButton = (FrameLayout) i.findViewById(R.id.frm_collect_btn)).setPadding(0, 0, 0, 4*AppState.screenWidth/720);
            llpParams = (LinearLayout.LayoutParams) (claimDisabled = (LinearLayout) i.findViewById(R.id.ll_claim_btn_disable)).getLayoutParams();
            llpParams.width = scaler.scaleWidthInt(130);
            llpParams.height = 44 * AppState.screenWidth / 720;
            llparams = (FrameLayout.LayoutParams) (claimEnabled = (LinearLayout) i.findViewById(R.id.ll_claim_btn_enable)).getLayoutParams();
            llparams.width = scaler.scaleWidthInt(136);
            llparams.height = 50 * AppState.screenWidth / 720;
            llparams = (FrameLayout.LayoutParams) (collectTrans = (ImageView) i.findViewById(R.id.img_collect_trans)).getLayoutParams();
            llparams.topMargin=8*AppState.screenWidth/720;
            llparams.width = scaler.scaleWidthInt(164);
            llparams.height = 103 * AppState.screenWidth / 720;
            // Views are looked up by resource name, e.g. frm_shoes_1 .. frm_shoes_5
            for (int j = 0; j < shoeFrames.length; j++) {
                shoeFrames[j] = (LinearLayout) ResourceViewFinder.findViewByName(
                        context, context.getResources(), "frm_shoes_" + (j + 1), "id", i);
                LinearLayout.LayoutParams llPParams = (LinearLayout.LayoutParams) shoeFrames[j].getLayoutParams();
                llPParams.leftMargin = scaler.scaleWidthInt(3);
                llPParams.rightMargin = scaler.scaleWidthInt(3);
                shoeImages[j] = (ImageView) ResourceViewFinder.findViewByName(
                        context, context.getResources(), "img_shoes_" + (j + 1), "id", i);
                llPParams = (LinearLayout.LayoutParams) shoeImages[j].getLayoutParams();
                // The middle slot (j == 2) is larger than the other four: 112 against 92 design
                // width and 100 against 80 design height, which on a 720-pixel screen is 100 and
                // 80 pixels.
                llPParams.width = j == 2 ? scaler.scaleWidthInt(112) : scaler.scaleWidthInt(92);
                llPParams.height = j == 2 ? 100 * AppState.screenWidth / 720 : 80 * AppState.screenWidth / 720;
                shoeBases[j] = (ImageView) ResourceViewFinder.findViewByName(
                        context, context.getResources(), "img_base_" + (j + 1), "id", i);
                llparams = (FrameLayout.LayoutParams) shoeBases[j].getLayoutParams();
                // Bases follow the same rule, wider and taller only for the middle slot.
                llparams.width = j == 2 ? scaler.scaleWidthInt(106) : scaler.scaleWidthInt(96);
                llparams.height = j == 2 ? 62 * AppState.screenWidth / 720 : 52 * AppState.screenWidth / 720;
                counterTexts[j] = (TextView) ResourceViewFinder.findViewByName(
                        context, context.getResources(), "txtcounter_" + (j + 1), "id", i);
                llparams = (FrameLayout.LayoutParams) counterTexts[j].getLayoutParams();
                llparams.topMargin = 8 * AppState.screenWidth / 720;
                // The middle counter also gets the larger text size, 40 instead of 32 before
                // scaling.
                counterTexts[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(j == 2 ? 40 : 32));
                counterTexts[j].setTypeface(FontHolder.boldTypeface);
                // Only two note views exist, so the first two iterations fill them; these are the
                // labels that onBindViewHolder sets to the reward.
                if (j < 2) {
                    noteImages[j] = (ImageView) ResourceViewFinder.findViewByName(
                            context, context.getResources(), "img_note_" + (j + 1), "id", i);
                    llPParams = (LinearLayout.LayoutParams) noteImages[j].getLayoutParams();
                    llPParams.width = scaler.scaleWidthInt(35);
                    llPParams.height = 28 * AppState.screenWidth / 720;
                    noteTexts[j] = (TextView) ResourceViewFinder.findViewByName(
                            context, context.getResources(), "txt_note_" + (j + 1), "id", i);
                    llPParams = (LinearLayout.LayoutParams) noteTexts[j].getLayoutParams();
                    llPParams.leftMargin = scaler.scaleWidthInt(10);
                    noteTexts[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(26));
                    noteTexts[j].setTypeface(FontHolder.boldTypeface);
                }
            }

        }

    }
}
