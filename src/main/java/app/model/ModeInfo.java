/*
 * Holds one tournament table parsed by Gson, together with its groups, each of which lists its
 * seated players as PlayerInfo records. The getters return the stored lists themselves, so changes
 * made through them alter this object.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A live tournament / mode table (LOTS table list). */
public class ModeInfo {

    @SerializedName("bootValue")
    public long bootValue;

    @SerializedName("groups")
    public List<Group> groups;

    @SerializedName("id")
    public String id;

    @SerializedName("mode")
    public String mode;

    /**
     * Boxed Integer, so it is null when the key is missing.
     */
    @SerializedName("status")
    public Integer status;

    @SerializedName("type")
    public String type;

    @SerializedName("winAmount")
    public long winAmount;

    public long getBootValue() {
        return bootValue;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public Integer getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public long getWinAmount() {
        return winAmount;
    }

    /** One group (table of four) of the tournament: its seated players. */
    public static class Group {

        /**
         * The JSON key is the singular player even though the field is named players, so a key
         * named players would not fill it.
         */
        @SerializedName("player")
        public List<PlayerInfo> players;

        public List<PlayerInfo> getPlayers() {
            return players;
        }
    }
}
