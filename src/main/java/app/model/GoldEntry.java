/*
 * Holds one gold-history row from Gson. gold is a long, and time stays the raw string from the
 * JSON, with no date parsing here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** One row of the gold history list. */
public class GoldEntry {

    @SerializedName("gold")
    public long gold;

    @SerializedName("type")
    public String type;

    @SerializedName("time")
    public String time;

    public long getGold() {
        return gold;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
