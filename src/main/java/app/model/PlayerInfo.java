/*
 * Holds one player seat record. Gson fills it from either the long keys or the short alternates
 * named in each annotation, so both payload styles map to the same fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A player shown on a table seat or in a list (GTFL ui). */
public class PlayerInfo {

    @SerializedName(value = "id", alternate = {"uid"})
    public String id;

    @SerializedName(value = "image", alternate = {"pp"})
    public String image;

    @SerializedName(value = "name", alternate = {"pn"})
    public String name;

    @SerializedName(value = "seatIndex", alternate = {"seat"})
    public int seatIndex;

    /**
     * getAvatarUrl, getImage and getProfileImage all return image, and getId and getUserId both
     * return id.
     */
    public String getAvatarUrl() {
        return image;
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

    public String getProfileImage() {
        return image;
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public String getUserId() {
        return id;
    }
}
