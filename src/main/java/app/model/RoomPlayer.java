/*
 * Holds one special offer or store item parsed by Gson, with three nested holders: Details for the
 * product and session ids, Offer for a price and product id, and Reward for an amount and a label.
 * The one Offer shape serves the offer, product and storeItem keys. Stock is kept as total and
 * used, each exposed under two getter names, and setUsed or setUsedStock is the only way to change
 * the used count.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A special-offer / store item with its offer, product, reward and stock counters. */
public class RoomPlayer {

    @SerializedName("avatarName")
    public String avatarName;

    @SerializedName("description")
    public String description;

    @SerializedName("details")
    public Details details;

    /**
     * endTime is a raw long that is not compared with any clock here.
     */
    @SerializedName("endTime")
    public long endTime;

    @SerializedName("id")
    public String id;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("maxQuantity")
    public int maxQuantity;

    @SerializedName("name")
    public String name;

    @SerializedName("offer")
    public Offer offer;

    @SerializedName("offerType")
    public String offerType;

    @SerializedName("pendingName")
    public String pendingName;

    @SerializedName("product")
    public Offer product;

    /**
     * quantity and maxQuantity are ints separate from total and used; this class compares none of
     * them.
     */
    @SerializedName("quantity")
    public int quantity;

    @SerializedName("reward")
    public Reward reward;

    @SerializedName("storeItem")
    public Offer storeItem;

    @SerializedName("total")
    public int total;

    @SerializedName("type")
    public String type;

    /**
     * used is the only field with setters, and neither setter compares the new value with total or
     * maxQuantity, so callers must keep that range.
     */
    @SerializedName("used")
    public int used;

    public String getAvatarName() {
        return avatarName;
    }

    public String getDescription() {
        return description;
    }

    public Details getDetails() {
        return details;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public String getName() {
        return name;
    }

    public Offer getOffer() {
        return offer;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getPendingName() {
        return pendingName;
    }

    public Offer getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public Reward getReward() {
        return reward;
    }

    public Offer getStoreItem() {
        return storeItem;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Alias of getTotal over the total field.
     */
    public int getTotalStock() {
        return total;
    }

    public String getType() {
        return type;
    }

    public int getUsed() {
        return used;
    }

    /**
     * Alias of getUsed.
     */
    public int getUsedStock() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    /**
     * Writes the same used field as setUsed.
     */
    public void setUsedStock(int usedStock) {
        this.used = usedStock;
    }

    /**
     * details is null when its key is missing, so getDetails().getProductId() needs a null check.
     */
    public static class Details {

        @SerializedName("productId")
        public String productId;

        @SerializedName("sessionId")
        public String sessionId;

        public String getProductId() {
            return productId;
        }

        public String getSessionId() {
            return sessionId;
        }
    }

    /**
     * price is a string, so it passes through as formatted text.
     */
    public static class Offer {

        @SerializedName("price")
        public String price;

        @SerializedName("productId")
        public String productId;

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }
    }

    /**
     * amount is a long and label a string; they default to 0 and null when their keys are missing.
     */
    public static class Reward {

        @SerializedName("amount")
        public long amount;

        @SerializedName("label")
        public String label;

        public long getAmount() {
            return amount;
        }

        public String getLabel() {
            return label;
        }
    }
}
