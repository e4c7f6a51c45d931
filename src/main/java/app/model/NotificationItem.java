/*
 * Holds one notification parsed by Gson, with the fields for invites, quests, tables and rewards
 * all in one flat record; the class does not check which fields a given notification fills. The
 * getters return fields unchanged; missing numeric keys read as 0 and missing strings as null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** One notification of the message screen (NOTIFICATIONDATA data). */
public class NotificationItem {

    @SerializedName("bootValue")
    public long bootValue;

    @SerializedName("gems")
    public int gems;

    @SerializedName("gold")
    public long gold;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("inviteMessage")
    public String inviteMessage;

    @SerializedName("league")
    public int league;

    @SerializedName("message")
    public String message;

    @SerializedName("mode")
    public int mode;

    @SerializedName("notificationId")
    public String notificationId;

    @SerializedName("questId")
    public String questId;

    /**
     * tableType and type are kept as strings, and mode and league as ints; no mapping between them
     * is made here.
     */
    @SerializedName("tableType")
    public String tableType;

    @SerializedName("type")
    public String type;

    @SerializedName("userPicture")
    public String userPicture;

    /**
     * winAmount, gold and bootValue are longs, while gems is an int.
     */
    @SerializedName("winAmount")
    public long winAmount;

    public long getBootValue() {
        return bootValue;
    }

    public int getGems() {
        return gems;
    }

    public long getGold() {
        return gold;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInviteMessage() {
        return inviteMessage;
    }

    public int getLeague() {
        return league;
    }

    public String getMessage() {
        return message;
    }

    public int getMode() {
        return mode;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getQuestId() {
        return questId;
    }

    public String getTableType() {
        return tableType;
    }

    public String getType() {
        return type;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public long getWinAmount() {
        return winAmount;
    }
}
