/*
 * Puts the given product list into a new QueryProductDetailsParams builder and returns the builder
 * without building it, so the caller still calls build.
 */
package app.ui.listeners;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

public final class ProductParamsFactory {
    public static QueryProductDetailsParams.Builder buildParams(ArrayList details) {
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        builder.setProductList(details);
        return builder;
    }
}
