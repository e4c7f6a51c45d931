/*
 * Gson data holder for one tournament result row and its nested xp values; every getter returns a
 * field unchanged.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A tournament result row (WINTOURNAMENT data[]): the player, the place reached and the xp progress. */
public class TourneyResult {

    @SerializedName("rank")
    public int rank;

    /**
     * Filled from the JSON key uid; getUid and getUserId both return it.
     */
    @SerializedName("uid")
    public String userId;

    @SerializedName("xpInfo")
    public XpInfo xpInfo;

    /**
     * getPlace and getRank both return rank.
     */
    public int getPlace() {
        return rank;
    }

    public int getRank() {
        return rank;
    }

    public String getUid() {
        return userId;
    }

    public String getUserId() {
        return userId;
    }

    public XpInfo getXpDetails() {
        return xpInfo;
    }

    public XpInfo getXpInfo() {
        return xpInfo;
    }

    /** The four values Tournament.animateXp shows, in its argument order. */
    public static class XpInfo {

        @SerializedName("level")
        public int level;

        @SerializedName("maxXp")
        public int maxXp;

        @SerializedName("progress")
        public int progress;

        @SerializedName("targetXp")
        public int targetXp;

        public int getLevel() {
            return level;
        }

        public int getMaxXp() {
            return maxXp;
        }

        public int getProgress() {
            return progress;
        }

        public int getTargetXp() {
            return targetXp;
        }

        /**
         * The from/to getters reuse the four fields in declaration order: getFromXp returns level,
         * getToXp returns maxXp, getFromLevel returns progress and getToLevel returns targetXp. So
         * each of them always equals the plain getter of the same field.
         */
        public int getFromXp() {
            return level;
        }

        public int getToXp() {
            return maxXp;
        }

        public int getFromLevel() {
            return progress;
        }

        public int getToLevel() {
            return targetXp;
        }
    }
}
