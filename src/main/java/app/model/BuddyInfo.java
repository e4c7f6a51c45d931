/*
 * Holds one buddy record that Gson reads from JSON, each field bound to the key named in its
 * annotation. The getters only return fields; there are no checks and no derived values. Keys
 * missing from the JSON leave the fields at their Java defaults: false for the flags, 0 for the
 * numbers and null for the strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A buddy / friend entry (also used for avatar and gift items: id, name, image, price). */
public class BuddyInfo {

    @SerializedName("actionEnabled")
    public boolean actionEnabled;

    @SerializedName("addFriendEnabled")
    public boolean addFriendEnabled;

    @SerializedName("canAddFriend")
    public boolean canAddFriend;

    @SerializedName("entryFee")
    public long entryFee;

    @SerializedName("gold")
    public long gold;

    @SerializedName("id")
    public String id;

    @SerializedName("image")
    public String image;

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public int price;

    @SerializedName("selected")
    public int selected;

    @SerializedName("tableId")
    public String tableId;

    @SerializedName("type")
    public int type;

    @SerializedName("userId")
    public String userId;

    /**
     * Returns userId, not id. These are two separate keys and fields, so getBuddyId and getId can
     * return different values.
     */
    public String getBuddyId() {
        return userId;
    }

    public long getEntryFee() {
        return entryFee;
    }

    public long getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Same field as getImage; both methods read image.
     */
    public String getImageUrl() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getSelected() {
        return selected;
    }

    public String getTableId() {
        return tableId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
