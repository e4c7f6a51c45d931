/*
 * Gson data holder for one card entry: Gson fills the public fields from the JSON keys named in
 * each SerializedName, and the getters return them unchanged. A key missing from the JSON leaves
 * its field at the Java default, so the card reads 0, false or null there rather than failing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A star-player / museum card: position, image, level and its reveal state. */
public class StarPlayerItem {

    /**
     * Numeric codes such as claimState, status and type stay raw ints, and nothing here gives them
     * a meaning or checks their range.
     */
    @SerializedName("claimState")
    public int claimState;

    @SerializedName("count")
    public int count;

    @SerializedName("folder")
    public String folder;

    @SerializedName("id")
    public int id;

    @SerializedName("imageIndex")
    public int imageIndex;

    @SerializedName("index")
    public int index;

    @SerializedName("level")
    public int level;

    @SerializedName("name")
    public String name;

    @SerializedName("position")
    public int position;

    @SerializedName("reward")
    public int reward;

    @SerializedName("status")
    public int status;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public int type;

    /**
     * The four flags default to false when their key is absent, so a missing key reads as not
     * blank, not hidden, not revealed and not unlocked.
     */
    @SerializedName("blank")
    public boolean blank;

    @SerializedName("hidden")
    public boolean hidden;

    @SerializedName("revealed")
    public boolean revealed;

    @SerializedName("unlocked")
    public boolean unlocked;

    public int getClaimState() {
        return claimState;
    }

    public int getCount() {
        return count;
    }

    public String getFolder() {
        return folder;
    }

    /**
     * Returns the same folder field as getFolder, so the two getters always agree.
     */
    public String getFolderName() {
        return folder;
    }

    public int getId() {
        return id;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public int getIndex() {
        return index;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isBlank() {
        return blank;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isRevealed() {
        return revealed;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
