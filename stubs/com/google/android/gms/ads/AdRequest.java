/* Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads, not on Maven Central). */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
