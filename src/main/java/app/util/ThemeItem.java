/*
 * Holds one theme entry's display text, images, categories, pricing, rank and ordering data. The
 * constructor fills every stored field once, and callers read them through public fields or a few
 * getters.
 */
package app.util;

import java.util.ArrayList;

public class ThemeItem {

    public String title, subtitle;
    public int count;

    public String description;
    public ArrayList<String> images;
    public ArrayList<String> categories;
    public String iconUrl;
    public boolean premium;
    public int level;
    public int rank;
    public int price;
    public String code;
    public int position;
    public long timestamp;
    public String key;

    /**
     * Copies each argument into its matching field. The lists are stored by reference, so later
     * changes to the caller's lists show through getCategories and getImages.
     */
    public ThemeItem(String title1, String subtitle1, int itemCount, String desc, ArrayList<String> cats, ArrayList<String> imgs, String url, boolean prem,
                     boolean inLaunchSale, int levelPermitted, int stars, int priceCoins, String c2Code, int layoutPosition, long ts, String fireKey) {
        title = title1;
        subtitle = subtitle1;
        count = itemCount;
        description = desc;
        categories = cats;
        images = imgs;
        iconUrl = url;
        premium = prem;
        level = levelPermitted;
        rank = stars;
        price = priceCoins;
        code = c2Code;
        position = layoutPosition;
        timestamp = ts;
        key = fireKey;
    }

    public int getCount() {
        return count;
    }

    /**
     * The display name comes from passing key to AppState.resolveUrl, not from title or subtitle.
     */
    public String getDisplayName() {
        return AppState.resolveUrl(key);
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public ArrayList<String> getImages() {
        return images;
    }
}
