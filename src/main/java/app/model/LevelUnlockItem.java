package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** LevelWiseUnlock entry: the level and the feature names it unlocks. */
public class LevelUnlockItem {

    @SerializedName("features")
    public List<String> features;

    @SerializedName("level")
    public int level;

    public List<String> getFeatures() {
        return features;
    }

    public int getLevel() {
        return level;
    }
}
