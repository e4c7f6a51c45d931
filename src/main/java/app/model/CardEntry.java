/*
 * Carries one level-unlock card that Gson parses from the keys in its annotations, exposed through
 * plain getters. If the features key is missing, features stays null rather than an empty list, so
 * callers that iterate getFeatures must check for null first.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A level-unlock card: level, title, image and the features it unlocks. */
public class CardEntry {

    @SerializedName("features")
    public List<String> features;

    @SerializedName("image")
    public String image;

    @SerializedName("level")
    public int level;

    @SerializedName("target")
    public int target;

    @SerializedName("title")
    public String title;

    public List<String> getFeatures() {
        return features;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public int getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }
}
