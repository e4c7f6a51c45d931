package app.ui.listeners;

import java.util.ArrayList;

public final class ProductParamsFactory {
    public static com.android.billingclient.api.d_2.a_2 buildParams(ArrayList details) {
        com.android.billingclient.api.d_2.a_2 builder = new com.android.billingclient.api.d_2.a_2();
        builder.a(details);
        return builder;
    }
}
