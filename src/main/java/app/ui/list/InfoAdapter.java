/*
 * RecyclerView adapter that lists strings. onCreateViewHolder inflates item_tournament_info and
 * sets its margins, text size and bold font once per holder, and onBindViewHolder only puts the
 * string at that position into the text view.
 */
package app.ui.list;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewInflater;
import app.util.AppState;
import app.util.FontHolder;

import com.callalin.Activity.Tournament;
import com.callalin.R;

import java.util.ArrayList;

/**
 * Help text of the Tournament info dialog: one row per help string (tournament_help1..6), no click handling.
 */
public class InfoAdapter extends RecyclerView.Adapter {
    public ArrayList<String> items;
    public Tournament tournament;
    public AppState scaler;

    public InfoAdapter(ArrayList<String> items, Tournament tournament, AppState scaler) {
        this.items = items;
        this.tournament = tournament;
        this.scaler = scaler;
    }

    @Override
    public int getItemCount() {
        // items must not be null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoViewHolder infoHolder = (InfoViewHolder) holder;
        infoHolder.infoText.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_tournament_info, viewGroup, false);
        return new InfoViewHolder(view);
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;

        public InfoViewHolder(View view) {
            super(view);
            infoText = (TextView) view.findViewById(R.id.info_txt);
            // The cast needs info_txt's parent in the layout to be a LinearLayout; any other
            // parent type throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) infoText.getLayoutParams();
            params.leftMargin = params.rightMargin = scaler.scaleWidthInt(10);
            // A vertical margin of 5 px per 720 px of screen width: on a 1080 px screen, 5 * 1080
            // / 720 is 7.5, which integer division truncates to 7 px.
            params.topMargin = params.bottomMargin = 5 * AppState.screenWidth / 720;
            infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleWidth(22));
            infoText.setTypeface(FontHolder.boldTypeface);
        }
    }
}
