package app.model;

import com.google.gson.annotations.SerializedName;

/** A tournament result row with the xp progress. */
public class TourneyResult {

    @SerializedName("place")
    public int place;

    @SerializedName("rank")
    public int rank;

    @SerializedName("userId")
    public String userId;

    @SerializedName("xpDetails")
    public XpDetails xpDetails;

    @SerializedName("xpInfo")
    public XpInfo xpInfo;

    public int getPlace() {
        return place;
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

    public XpDetails getXpDetails() {
        return xpDetails;
    }

    public XpInfo getXpInfo() {
        return xpInfo;
    }

    public static class XpDetails {

        @SerializedName("fromLevel")
        public int fromLevel;

        @SerializedName("fromXp")
        public int fromXp;

        @SerializedName("toLevel")
        public int toLevel;

        @SerializedName("toXp")
        public int toXp;

        public int getFromLevel() {
            return fromLevel;
        }

        public int getFromXp() {
            return fromXp;
        }

        public int getToLevel() {
            return toLevel;
        }

        public int getToXp() {
            return toXp;
        }
    }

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
    }
}
