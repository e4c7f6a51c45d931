package app.model;

import com.google.gson.annotations.SerializedName;

/** A player shown on a table seat or in a list (GTFL ui). */
public class PlayerInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("image")
    public String image;

    @SerializedName("name")
    public String name;

    @SerializedName("seatIndex")
    public int seatIndex;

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
