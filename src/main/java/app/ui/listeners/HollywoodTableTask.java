package app.ui.listeners;

import com.callalin.Activity.HollywoodTable;

import java.util.List;

import playerScoreViews.CouponItem;
import u5.a_2;

public class HollywoodTableTask extends a_2<List<CouponItem>> {
    public HollywoodTableTask(HollywoodTable target) {
    }
}
