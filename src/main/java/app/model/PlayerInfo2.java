/*
 * Holds one shop offer or pack parsed by Gson: gold, gems and notes amounts with their extra and
 * total figures, pack and stone counts, store identifiers, and two nested lists, boosters of
 * BoosterItem and rewards of Item. Every getter returns a field unchanged. Nothing here adds the
 * extra amounts into the totals, so totalGold, totalGems and totalNotes are only what the JSON
 * sent. Several getters are alias pairs over one field. Missing keys leave primitives at 0,
 * strings and lists null, and the boxed gems and secondAmount null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A shop offer / pack (gold, gems, notes, product id) with its boosters and reward items. */
public class PlayerInfo2 {

    @SerializedName("bonusGold")
    public long bonusGold;

    /**
     * boosters stays null, not empty, when the key is missing, so callers should check before
     * iterating.
     */
    @SerializedName("boosters")
    public List<BoosterItem> boosters;

    @SerializedName("data")
    public String data;

    @SerializedName("details")
    public String details;

    @SerializedName("discount")
    public int discount;

    @SerializedName("extraGems")
    public long extraGems;

    @SerializedName("extraGold")
    public long extraGold;

    @SerializedName("extraNotes")
    public long extraNotes;

    @SerializedName("extraPercent")
    public int extraPercent;

    @SerializedName("firstAmount")
    public long firstAmount;

    /**
     * Boxed Long, unlike the long gold and notes, so getGems returns null when the key is missing
     * and unboxing it then throws NullPointerException.
     */
    @SerializedName("gems")
    public Long gems;

    @SerializedName("gold")
    public long gold;

    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * index is a plain int from the JSON; nothing in this class ties it to a list position.
     */
    @SerializedName("index")
    public int index;

    @SerializedName("multiplier")
    public int multiplier;

    @SerializedName("notes")
    public long notes;

    @SerializedName("offerId")
    public String offerId;

    @SerializedName("offerType")
    public String offerType;

    /**
     * packOneGold through packFiveGold are five separate int keys, one per pack, each with its own
     * getter; they are not stored as a list.
     */
    @SerializedName("packFiveGold")
    public int packFiveGold;

    @SerializedName("packFourGold")
    public int packFourGold;

    @SerializedName("packId")
    public String packId;

    @SerializedName("packOneGold")
    public int packOneGold;

    @SerializedName("packThreeGold")
    public int packThreeGold;

    @SerializedName("packTwoGold")
    public int packTwoGold;

    /**
     * price is a string, so formatted price text passes through without numeric parsing;
     * priceTexts holds further strings from the key of that name.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("priceTexts")
    public List<String> priceTexts;

    @SerializedName("productId")
    public String productId;

    @SerializedName("productName")
    public String productName;

    @SerializedName("regularGolds")
    public long regularGolds;

    /**
     * rewards uses the nested Item type, not BoosterItem, so only count and name are read from
     * each entry.
     */
    @SerializedName("rewards")
    public List<Item> rewards;

    /**
     * secondAmount is a boxed Long while firstAmount and thirdAmount are plain longs, so only the
     * middle amount can come back null.
     */
    @SerializedName("secondAmount")
    public Long secondAmount;

    @SerializedName("sku")
    public String sku;

    /**
     * stoneOneCount, stoneTwoCount and stoneThreeCount are ints declared out of numeric order;
     * Gson reads them by key, so the order does not matter to parsing.
     */
    @SerializedName("stoneOneCount")
    public int stoneOneCount;

    @SerializedName("stoneThreeCount")
    public int stoneThreeCount;

    @SerializedName("stoneTwoCount")
    public int stoneTwoCount;

    @SerializedName("tag")
    public String tag;

    @SerializedName("thirdAmount")
    public long thirdAmount;

    @SerializedName("title")
    public String title;

    @SerializedName("token")
    public String token;

    @SerializedName("totalGems")
    public long totalGems;

    @SerializedName("totalGold")
    public long totalGold;

    @SerializedName("totalNotes")
    public long totalNotes;

    public long getBonusGold() {
        return bonusGold;
    }

    /**
     * Alias of getBonusGold over the same field.
     */
    public long getBonusGolds() {
        return bonusGold;
    }

    public List<BoosterItem> getBoosters() {
        return boosters;
    }

    public String getData() {
        return data;
    }

    public String getDetails() {
        return details;
    }

    public int getDiscount() {
        return discount;
    }

    public long getExtraGems() {
        return extraGems;
    }

    public long getExtraGold() {
        return extraGold;
    }

    /**
     * Alias of getExtraGold; both read extraGold.
     */
    public long getExtraGolds() {
        return extraGold;
    }

    public long getExtraNotes() {
        return extraNotes;
    }

    public int getExtraPercent() {
        return extraPercent;
    }

    public long getFirstAmount() {
        return firstAmount;
    }

    public Long getGems() {
        return gems;
    }

    public long getGold() {
        return gold;
    }

    /**
     * Alias of getGold; both read gold.
     */
    public long getGolds() {
        return gold;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public long getNotes() {
        return notes;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public int getPackFiveGold() {
        return packFiveGold;
    }

    public int getPackFourGold() {
        return packFourGold;
    }

    public String getPackId() {
        return packId;
    }

    public int getPackOneGold() {
        return packOneGold;
    }

    public int getPackThreeGold() {
        return packThreeGold;
    }

    public int getPackTwoGold() {
        return packTwoGold;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getPriceTexts() {
        return priceTexts;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public long getRegularGolds() {
        return regularGolds;
    }

    public List<Item> getRewards() {
        return rewards;
    }

    public Long getSecondAmount() {
        return secondAmount;
    }

    public String getSku() {
        return sku;
    }

    public int getStoneOneCount() {
        return stoneOneCount;
    }

    public int getStoneThreeCount() {
        return stoneThreeCount;
    }

    public int getStoneTwoCount() {
        return stoneTwoCount;
    }

    public String getTag() {
        return tag;
    }

    public long getThirdAmount() {
        return thirdAmount;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public long getTotalGems() {
        return totalGems;
    }

    public long getTotalGold() {
        return totalGold;
    }

    /**
     * Alias of getTotalGold; both read totalGold.
     */
    public long getTotalGolds() {
        return totalGold;
    }

    public long getTotalNotes() {
        return totalNotes;
    }

    /**
     * One entry of the boosters list. RewardData.Item extends it, so the same fields also describe
     * purchase-result cards and video-bonus entries.
     */
    public static class BoosterItem {

        @SerializedName("amount")
        public long amount;

        @SerializedName("count")
        public int count;

        @SerializedName("id")
        public String id;

        @SerializedName("image")
        public String image;

        @SerializedName("name")
        public String name;

        /**
         * remainingTime is a raw long with no countdown here, and amount and value are separate
         * long keys.
         */
        @SerializedName("remainingTime")
        public long remainingTime;

        @SerializedName("stoneType")
        public String stoneType;

        @SerializedName("type")
        public String type;

        @SerializedName("value")
        public long value;

        public long getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        public String getStoneType() {
            return stoneType;
        }

        public String getType() {
            return type;
        }

        public long getValue() {
            return value;
        }
    }

    /**
     * A reward line holding only a count and a name; count defaults to 0 and name to null when
     * their keys are missing.
     */
    public static class Item {

        @SerializedName("count")
        public int count;

        @SerializedName("name")
        public String name;

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }
}
