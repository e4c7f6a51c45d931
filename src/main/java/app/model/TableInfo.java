/*
 * Gson data holder for one table-list entry and its nested seat objects. Gson maps each JSON key
 * named in SerializedName onto the public field and builds the nested SeatInfo, Details, Player
 * and User objects from sub-objects. The getters only return the fields, with no conversion.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A live table (LOPT table list) with its seats. */
public class TableInfo {

    @SerializedName("bootValue")
    public int bootValue;

    @SerializedName("gems")
    public int gems;

    @SerializedName("groupId")
    public String groupId;

    @SerializedName("id")
    public String id;

    @SerializedName("mode")
    public String mode;

    @SerializedName("round")
    public int round;

    /**
     * Null when the JSON has no seats key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("seats")
    public List<SeatInfo> seats;

    /**
     * A boxed Integer, so an absent status stays null and can be told apart from 0, unlike int
     * fields such as round and gems.
     */
    @SerializedName("status")
    public Integer status;

    @SerializedName("tableId")
    public String tableId;

    public int getBootValue() {
        return bootValue;
    }

    public int getGems() {
        return gems;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public int getRound() {
        return round;
    }

    public List<SeatInfo> getSeats() {
        return seats;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTableId() {
        return tableId;
    }

    /**
     * One seat; details, player and user are each null when the seat's JSON lacks that sub-object,
     * so each must be checked before use.
     */
    public static class SeatInfo {

        @SerializedName("details")
        public Details details;

        @SerializedName("player")
        public Player player;

        @SerializedName("user")
        public User user;

        public Details getDetails() {
            return details;
        }

        public Player getPlayer() {
            return player;
        }

        public User getUser() {
            return user;
        }
    }

    public static class Details {

        @SerializedName("count")
        public int count;

        public int getCount() {
            return count;
        }
    }

    public static class Player {

        @SerializedName("avatarUrl")
        public String avatarUrl;

        @SerializedName("name")
        public String name;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }
    }

    public static class User {

        @SerializedName("image")
        public String image;

        @SerializedName("name")
        public String name;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
