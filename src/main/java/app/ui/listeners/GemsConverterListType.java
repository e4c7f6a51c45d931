/*
 * Gson type token capturing List<CouponItem>, so a JSON array can be parsed into that generic
 * list.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.callalin.Activity.GemsConverter;

import java.util.List;

import app.model.CouponItem;

public class GemsConverterListType extends TypeToken<List<CouponItem>> {
    public GemsConverterListType(GemsConverter converter) {
    }
}
