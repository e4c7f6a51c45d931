/*
 * Holds one coupon or booster card parsed by Gson: prices in several currencies, stone counts and
 * stone costs, timer values and ticket data. Each getter returns its field unchanged. setCount is
 * the only writer and lets a caller update the held count after the object is built. Keys missing
 * from the JSON leave primitives at 0 and strings null; the two boxed fields, count and maxValue,
 * stay null instead.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A coupon / booster card of the player (UserCard lists), also a winner's reward. */
public class CouponItem {

    @SerializedName("activeTime")
    public long activeTime;

    @SerializedName("cardName")
    public String cardName;

    @SerializedName("coinPrice")
    public int coinPrice;

    /**
     * Boxed Long, so it is null when the key is missing, and unboxing getCount into a long then
     * throws NullPointerException.
     */
    @SerializedName("count")
    public Long count;

    @SerializedName("gems")
    public long gems;

    /**
     * stoneOne, stoneTwo and stoneThree are separate from firstStoneCost, secondStoneCost and
     * thirdStoneCost; each has its own key and getter.
     */
    @SerializedName("stoneOne")
    public int stoneOne;

    @SerializedName("stoneTwo")
    public int stoneTwo;

    @SerializedName("stoneThree")
    public int stoneThree;

    @SerializedName("couponType")
    public String couponType;

    @SerializedName("currentValue")
    public int currentValue;

    @SerializedName("description")
    public String description;

    @SerializedName("diamondPrice")
    public int diamondPrice;

    @SerializedName("durationSeconds")
    public long durationSeconds;

    @SerializedName("firstStoneCost")
    public int firstStoneCost;

    @SerializedName("gemPrice")
    public int gemPrice;

    @SerializedName("gold")
    public long gold;

    @SerializedName("iconName")
    public String iconName;

    @SerializedName("id")
    public String id;

    /**
     * Boxed Integer like count, so getMaxValue can return null, unlike currentValue, which
     * defaults to 0.
     */
    @SerializedName("maxValue")
    public Integer maxValue;

    @SerializedName("name")
    public String name;

    @SerializedName("notes")
    public long notes;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("remainingTime")
    public long remainingTime;

    @SerializedName("requiredGems")
    public int requiredGems;

    @SerializedName("secondStoneCost")
    public int secondStoneCost;

    @SerializedName("status")
    public int status;

    @SerializedName("thirdStoneCost")
    public int thirdStoneCost;

    /**
     * ticketId and ticketNumber are both strings, so a ticket number is neither parsed nor checked
     * as a number here.
     */
    @SerializedName("ticketId")
    public String ticketId;

    @SerializedName("ticketNumber")
    public String ticketNumber;

    /**
     * activeTime, durationSeconds, remainingTime and time are kept as raw longs. This class does
     * no unit conversion and no countdown, so any ticking down is done by callers.
     */
    @SerializedName("time")
    public long time;

    @SerializedName("timerType")
    public int timerType;

    @SerializedName("title")
    public String title;

    /**
     * type is a String here, and couponType is a separate key; no code in this class links the
     * two.
     */
    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public long value;

    @SerializedName("winAmount")
    public int winAmount;

    public long getActiveTime() {
        return activeTime;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCoinPrice() {
        return coinPrice;
    }

    public Long getCount() {
        return count;
    }

    /**
     * Alias of getId; both return id.
     */
    public String getCouponId() {
        return id;
    }

    /**
     * Takes a primitive long and boxes it into count, so a count set through this method is never
     * null.
     */
    public void setCount(long count) {
        this.count = count;
    }

    public long getGems() {
        return gems;
    }

    public int getStoneOne() {
        return stoneOne;
    }

    public int getStoneTwo() {
        return stoneTwo;
    }

    public int getStoneThree() {
        return stoneThree;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public String getDescription() {
        return description;
    }

    public int getDiamondPrice() {
        return diamondPrice;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }

    public int getFirstStoneCost() {
        return firstStoneCost;
    }

    public int getGemPrice() {
        return gemPrice;
    }

    public long getGold() {
        return gold;
    }

    public String getIconName() {
        return iconName;
    }

    public String getId() {
        return id;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public String getName() {
        return name;
    }

    public long getNotes() {
        return notes;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getRequiredGems() {
        return requiredGems;
    }

    public int getSecondStoneCost() {
        return secondStoneCost;
    }

    public int getStatus() {
        return status;
    }

    public int getThirdStoneCost() {
        return thirdStoneCost;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public long getTime() {
        return time;
    }

    public int getTimerType() {
        return timerType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public long getValue() {
        return value;
    }

    public int getWinAmount() {
        return winAmount;
    }
}
