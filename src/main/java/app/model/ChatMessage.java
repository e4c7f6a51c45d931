/*
 * Holds one chat line as Gson fills it; there are no getters, so callers read the public fields
 * directly. Missing keys leave messageType, senderType and type at 0 and the string fields null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** One chat line of the private-message and table chat lists. */
public class ChatMessage {

    @SerializedName("avatarUrl")
    public String avatarUrl;

    @SerializedName("body")
    public String body;

    @SerializedName("message")
    public String message;

    @SerializedName("messageType")
    public int messageType;

    @SerializedName("picture")
    public String picture;

    @SerializedName("playerImage")
    public String playerImage;

    @SerializedName("playerName")
    public String playerName;

    @SerializedName("senderType")
    public int senderType;

    @SerializedName("type")
    public int type;
}
