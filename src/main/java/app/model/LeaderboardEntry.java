/*
 * Holds one leaderboard row parsed by Gson, with three nested holders for the chest count, the
 * level value and the reward amounts. The JSON must give chest, level and rewards as objects, each
 * with the keys named in their own annotations; a bare number in their place fails to parse. A
 * missing nested object leaves its field null, so chained calls such as getLevel().getValue() need
 * a null check.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** One leaderboard row (global_lb / friend_lb / hall_of_fame, league leaders). */
public class LeaderboardEntry {

    @SerializedName("chest")
    public Chest chest;

    @SerializedName("flagUrl")
    public String flagUrl;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("level")
    public Level level;

    @SerializedName("name")
    public String name;

    /**
     * Boxed Integer, so it is null when the row has no rank key, and unboxing it then throws.
     */
    @SerializedName("rank")
    public Integer rank;

    /**
     * rewardIndex is a plain int that nothing in this class ties to rewards; it defaults to 0 when
     * the key is missing.
     */
    @SerializedName("rewardIndex")
    public int rewardIndex;

    @SerializedName("rewards")
    public Rewards rewards;

    @SerializedName("score")
    public long score;

    /**
     * totalGold and wonGold are strings, unlike the long score, so callers display or parse them;
     * no number conversion happens here.
     */
    @SerializedName("totalGold")
    public String totalGold;

    @SerializedName("userId")
    public String userId;

    @SerializedName("wonGold")
    public String wonGold;

    /**
     * Returns imageUrl, the same field that getImageUrl returns.
     */
    public String getAvatarUrl() {
        return imageUrl;
    }

    public Chest getChest() {
        return chest;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Level getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Integer getRank() {
        return rank;
    }

    public int getRewardIndex() {
        return rewardIndex;
    }

    public Rewards getRewards() {
        return rewards;
    }

    public long getScore() {
        return score;
    }

    public String getTotalGold() {
        return totalGold;
    }

    public String getUserId() {
        return userId;
    }

    public String getWonGold() {
        return wonGold;
    }

    public static class Chest {

        @SerializedName("count")
        public int count;

        public int getCount() {
            return count;
        }
    }

    public static class Level {

        @SerializedName("value")
        public int value;

        public int getValue() {
            return value;
        }
    }

    /**
     * Reward amounts by currency: coins, gems and gold are longs, while energy, stones and tickets
     * are ints.
     */
    public static class Rewards {

        @SerializedName("coins")
        public long coins;

        @SerializedName("energy")
        public int energy;

        @SerializedName("gems")
        public long gems;

        @SerializedName("gold")
        public long gold;

        @SerializedName("stones")
        public int stones;

        @SerializedName("tickets")
        public int tickets;

        public long getCoins() {
            return coins;
        }

        public int getEnergy() {
            return energy;
        }

        public long getGems() {
            return gems;
        }

        public long getGold() {
            return gold;
        }

        public int getStones() {
            return stones;
        }

        public int getTickets() {
            return tickets;
        }
    }
}
