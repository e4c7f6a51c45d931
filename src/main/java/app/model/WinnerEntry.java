/*
 * Gson data holder for one winner row. Gson fills the public fields from the JSON keys named in
 * SerializedName, including the nested Benefits, Rewards and CouponItem objects, and the getters
 * return fields without conversion. Several getters are aliases of one field, so either name gives
 * the same value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A daily / weekly winner row with its reward. */
public class WinnerEntry {

    @SerializedName("benefits")
    public Benefits benefits;

    /**
     * dailyXp, score and weeklyXp are boxed Integers, so an absent key leaves them null rather
     * than 0; unboxing one into an int without a null check throws NullPointerException.
     */
    @SerializedName("dailyXp")
    public Integer dailyXp;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("name")
    public String name;

    /**
     * Held as a long, so point totals above Integer.MAX_VALUE (2147483647) still fit.
     */
    @SerializedName("points")
    public long points;

    @SerializedName("rank")
    public int rank;

    /**
     * reward (a CouponItem), rewards (a Rewards object) and benefits come from separate keys, and
     * each is null when its key is absent.
     */
    @SerializedName("reward")
    public CouponItem reward;

    @SerializedName("rewardIndex")
    public int rewardIndex;

    @SerializedName("rewards")
    public Rewards rewards;

    @SerializedName("rewardType")
    public int rewardType;

    @SerializedName("score")
    public Integer score;

    @SerializedName("userId")
    public String userId;

    @SerializedName("weeklyXp")
    public Integer weeklyXp;

    /**
     * getAvatarUrl, getImage and getImageUrl all return imageUrl.
     */
    public String getAvatarUrl() {
        return imageUrl;
    }

    public Benefits getBenefits() {
        return benefits;
    }

    public Integer getDailyXp() {
        return dailyXp;
    }

    public String getImage() {
        return imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * getPlayerId and getUserId both return userId.
     */
    public String getPlayerId() {
        return userId;
    }

    public long getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public CouponItem getReward() {
        return reward;
    }

    public int getRewardIndex() {
        return rewardIndex;
    }

    public Rewards getRewards() {
        return rewards;
    }

    public int getRewardType() {
        return rewardType;
    }

    public Integer getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getWeeklyXp() {
        return weeklyXp;
    }

    /**
     * Six counts that stay 0 when their key is missing.
     */
    public static class Benefits {

        @SerializedName("count1")
        public int count1;

        @SerializedName("count2")
        public int count2;

        @SerializedName("count3")
        public int count3;

        @SerializedName("count4")
        public int count4;

        @SerializedName("count5")
        public int count5;

        @SerializedName("count6")
        public int count6;

        public int getCount1() {
            return count1;
        }

        public int getCount2() {
            return count2;
        }

        public int getCount3() {
            return count3;
        }

        public int getCount4() {
            return count4;
        }

        public int getCount5() {
            return count5;
        }

        public int getCount6() {
            return count6;
        }
    }

    /**
     * The chips, coins, gems and bonus amounts are longs while tickets and xp are ints; a missing
     * key leaves its amount at 0.
     */
    public static class Rewards {

        @SerializedName("bonus")
        public long bonus;

        @SerializedName("chips")
        public long chips;

        @SerializedName("coins")
        public long coins;

        @SerializedName("gems")
        public long gems;

        @SerializedName("tickets")
        public int tickets;

        @SerializedName("xp")
        public int xp;

        public long getBonus() {
            return bonus;
        }

        public long getChips() {
            return chips;
        }

        public long getCoins() {
            return coins;
        }

        public long getGems() {
            return gems;
        }

        public int getTickets() {
            return tickets;
        }

        public int getXp() {
            return xp;
        }
    }
}
