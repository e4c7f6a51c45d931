/*
 * Holds the sender fields of one incoming chat or invite, read by Gson; the getters return the
 * fields as stored.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** The sender of an incoming chat / invite (connection id, name, picture, message). */
public class ConnectionIdSource {

    @SerializedName("connectionId")
    public String connectionId;

    @SerializedName("message")
    public String message;

    @SerializedName("picture")
    public String picture;

    @SerializedName("playerName")
    public String playerName;

    @SerializedName("status")
    public int status;

    /**
     * getConId and getConnectionId both return connectionId.
     */
    public String getConId() {
        return connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getMessage() {
        return message;
    }

    public String getPicture() {
        return picture;
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is the only field with a setter, so it is the one value callers can change locally
     * after parsing.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
