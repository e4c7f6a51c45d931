/* Stand-in for Facebook Audience Network's AdError (audience-network-sdk, not on Maven Central). */
package com.facebook.ads;

public class AdError {
    /**
     * Defines two of the SDK's many error codes.
     */
    public static final int INTERNAL_ERROR_CODE = 2001;
    public static final int SHOW_CALLED_BEFORE_LOAD_ERROR_CODE = 7004;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
