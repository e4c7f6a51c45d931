/*
 * Groups the image header parsers, a content query, an array pool and a ContentResolver that are
 * passed together to image loading code; all four are fixed at construction and exposed as public
 * final fields.
 */
package app.imagesource;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ParserDataHolder {
    public static final DefaultKey DEFAULT = new DefaultKey(0);
    public final ContentQuery query;
    public final pool.AppUtils arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> headerParsers;

    public ParserDataHolder(List<ImageHeaderParser> list, ContentQuery contentQuery, pool.AppUtils appUtils, ContentResolver contentResolver2) {
        this.query = contentQuery;
        this.arrayPool = appUtils;
        this.contentResolver = contentResolver2;
        this.headerParsers = list;
    }
}
