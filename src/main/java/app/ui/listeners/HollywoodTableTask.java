/*
 * Gson type token that keeps the generic type List of CouponItem at runtime, for reading a JSON
 * array into coupons.
 */
package app.ui.listeners;

import com.callalin.Activity.HollywoodTable;

import java.util.List;

import app.model.CouponItem;
import com.google.gson.reflect.TypeToken;

public class HollywoodTableTask extends TypeToken<List<CouponItem>> {
    public HollywoodTableTask(HollywoodTable target) {
    }
}
