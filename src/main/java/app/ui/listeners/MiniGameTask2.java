/*
 * Subclassing Gson's TypeToken keeps List<CouponItem> available as a generic type at runtime.
 */
package app.ui.listeners;

import com.callalin.Activity.MiniGame;

import com.google.gson.reflect.TypeToken;
import app.model.CouponItem;

import java.util.List;

public class MiniGameTask2 extends TypeToken<List<CouponItem>> {
    public MiniGameTask2(MiniGame miniGame) {
    }
}
