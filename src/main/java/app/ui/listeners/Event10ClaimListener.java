/*
 * Claims an Event10 reward on tap. It shows the event's loader, then sends an "ECSR" message whose
 * data holds the gold amount and, for the final reward only, an Event_final_reward value of 2.
 */
package app.ui.listeners;

import android.view.View;

import com.callalin.Activity.Event10;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.DialogUtils;

public final class Event10ClaimListener implements View.OnClickListener{
    public final Event10 event;
    public final long gold;
    public final boolean finalReward;

    public Event10ClaimListener(Event10 event, long gold, boolean finalReward) {
        this.event = event;
        this.gold = gold;
        this.finalReward = finalReward;
    }
    @Override
    public final void onClick(View v) {
        Event10 event = this.event;
        long gold = this.gold;
        boolean finalReward = this.finalReward;
        event.loader.setMessage( "Please Wait..." );
        event.loader.show();
        JSONObject jsonObject = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // Non-final claims leave this key out entirely instead of sending a false or zero
            // value.
            if(finalReward) {
                data.put("Event_final_reward",2);
            }
            data.put("gold", gold);
            jsonObject.put("en", "ECSR");
            jsonObject.put("data", data);
            DialogUtils.sendData(jsonObject, "ECSR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
