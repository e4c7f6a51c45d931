package app.model;

import com.google.gson.annotations.SerializedName;

/** A card of a museum album ("album" list): a star-player card plus its number, five numbers to an album. */
public class AlbumCard extends StarPlayerItem {

    @SerializedName("number")
    public int number;

    public int getNumber() {
        return number;
    }
}
