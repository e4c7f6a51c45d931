package app.ui.listeners;

import com.callalin.Activity.GemsConverter;

import java.util.List;

import app.model.CouponItem;

public class GemsConverterListType extends u5.a_2<List<CouponItem>> {
    public GemsConverterListType(GemsConverter converter) {
    }
}
