/*
 * Holds one quest parsed by Gson. setProgress and setStatus let a caller update the quest in place
 * after parsing; the other fields stay as received.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** One quest of the quest screen (QUD data). */
public class QuestItem {

    @SerializedName("completed")
    public int completed;

    /**
     * extraChips and gemsReward are boxed Integers that are null when their keys are missing, so
     * callers must check before unboxing.
     */
    @SerializedName("extraChips")
    public Integer extraChips;

    @SerializedName("gemsReward")
    public Integer gemsReward;

    @SerializedName("iconUrl")
    public String iconUrl;

    @SerializedName("id")
    public String id;

    /**
     * resetTime is a raw long with no countdown or conversion here.
     */
    @SerializedName("resetTime")
    public long resetTime;

    @SerializedName("status")
    public int status;

    @SerializedName("target")
    public int target;

    @SerializedName("title")
    public String title;

    /**
     * progress and completed are separate ints; neither setter changes the other field or compares
     * progress with target.
     */
    @SerializedName("progress")
    public int progress;

    public int getCompleted() {
        return completed;
    }

    public Integer getExtraChips() {
        return extraChips;
    }

    public Integer getGemsReward() {
        return gemsReward;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public long getResetTime() {
        return resetTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
