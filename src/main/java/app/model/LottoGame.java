/*
 * Holds one lotto table parsed by Gson. The getters return fields unchanged, and the declared and
 * joined flags default to false when their keys are missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A lotto table of LottoLand (GLL lottotable). */
public class LottoGame {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("players")
    public int players;

    /**
     * price is a boxed Integer and can be null when the key is missing, whereas ticketPrice is a
     * long that defaults to 0, so callers of getPrice must handle null before unboxing.
     */
    @SerializedName("price")
    public Integer price;

    @SerializedName("ticketPrice")
    public long ticketPrice;

    @SerializedName("type")
    public String type;

    @SerializedName("winAmount")
    public long winAmount;

    @SerializedName("declared")
    public boolean declared;

    @SerializedName("joined")
    public boolean joined;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPlayers() {
        return players;
    }

    public Integer getPrice() {
        return price;
    }

    public long getTicketPrice() {
        return ticketPrice;
    }

    public String getType() {
        return type;
    }

    public long getWinAmount() {
        return winAmount;
    }

    public boolean isDeclared() {
        return declared;
    }

    public boolean isJoined() {
        return joined;
    }
}
