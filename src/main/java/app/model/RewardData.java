package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Purchase result (HPG / HPNOTES reply data): the amounts credited and the cards (boosters) won with the pack. */
public class RewardData {

    @SerializedName("isremove")
    public int isRemove;

    @SerializedName("isoffer")
    public int isOffer;

    @SerializedName("card1")
    public List<Item> product;

    @SerializedName("initgold")
    public long initGold;

    @SerializedName("promogold")
    public long promoGold;

    @SerializedName("vipgold")
    public long vipGold;

    @SerializedName("totoalgold")
    public long totalGold;

    @SerializedName("initgems")
    public long initGems;

    @SerializedName("vipgems")
    public long vipGems;

    @SerializedName("totolgems")
    public long totalGems;

    @SerializedName("initnotes")
    public long initNotes;

    @SerializedName("vipnotes")
    public long vipNotes;

    @SerializedName("totalnotes")
    public long totalNotes;

    public List<Item> getProduct() {
        return product;
    }

    /** One reward entry (type/value/count…); also the element type of the video-bonus lists ("vb"). */
    public static class Item extends PlayerInfo2.BoosterItem {
    }
}
