package app.model;

import com.google.gson.annotations.SerializedName;

/** A Hollywood-table bet seat (SHG data): name, plus and minus bet. */
public class SeatData {

    @SerializedName("minusBet")
    public String minusBet;

    @SerializedName("name")
    public String name;

    @SerializedName("plusBet")
    public String plusBet;

    public String getMinusBet() {
        return minusBet;
    }

    public String getName() {
        return name;
    }

    public String getPlusBet() {
        return plusBet;
    }
}
