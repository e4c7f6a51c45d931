/* Stand-in for Google Play services' CommonStatusCodes (play-services-basement, not on Maven Central). */
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int API_NOT_CONNECTED = 17;

    protected CommonStatusCodes() {
    }
}
