/*
 * Gson-mapped record of one boot-value table slot. Each field is filled from the JSON key named in
 * its annotation, and the getters return the values, some of them under more than one name.
 * Nothing is validated: a missing numeric key stays 0, and the boxed round stays null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A boot-value slot of a game mode (bv, gems, entry, xp, round), also the NMBV reply's entries. */
public class PlayerLevelInfo {

    @SerializedName("bootAmount")
    public long bootAmount;

    @SerializedName("bv")
    public long bootValue;

    @SerializedName("deductPercent")
    public int deductPercent;

    @SerializedName("entry")
    public int entryFee;

    @SerializedName("entryValue")
    public long entryValue;

    @SerializedName("feePercent")
    public int feePercent;

    /**
     * Boxed so that an absent "round" key stays null instead of becoming 0; getTableMode turns
     * that null into 0.
     */
    @SerializedName("round")
    public Integer gameRound;

    @SerializedName("gems")
    public int gemCost;

    @SerializedName("tableIndex")
    public int tableIndex;

    @SerializedName("unlockLevel")
    public int unlockLevel;

    @SerializedName("winAmount")
    public long winAmount;

    @SerializedName("winValue")
    public long winValue;

    @SerializedName("xp")
    public int xp;

    public long getBootAmount() {
        return bootAmount;
    }

    public long getBootValue() {
        return bootValue;
    }

    public int getDeductPercent() {
        return deductPercent;
    }

    public int getEntryFee() {
        return entryFee;
    }

    public long getEntryValue() {
        return entryValue;
    }

    public int getFeePercent() {
        return feePercent;
    }

    public Integer getGameRound() {
        return gameRound;
    }

    /**
     * getTableId, getRound and getGameRound all return this same round value. Likewise getGems and
     * getGemCost return the gem cost, and getPointValue returns it widened to long.
     */
    public Integer getTableId() {
        return gameRound;
    }

    public Integer getRound() {
        return gameRound;
    }

    public int getGemCost() {
        return gemCost;
    }

    public int getGems() {
        return gemCost;
    }

    public long getPointValue() {
        return gemCost;
    }

    /**
     * Unboxes the round without a NullPointerException: round 3 gives 3, and an absent round
     * (null) gives 0.
     */
    public int getTableMode() {
        return gameRound != null ? gameRound : 0;
    }

    public int getTableIndex() {
        return tableIndex;
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public long getWinAmount() {
        return winAmount;
    }

    public long getWinValue() {
        return winValue;
    }

    public int getXp() {
        return xp;
    }
}
