/* Stand-in for Google Sign-In's GoogleSignInClient (see GoogleSignIn: sign-in is not available). */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The intent of Play services' sign-in screen; with no Play services nothing answers it. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setPackage("com.google.android.gms")
                .putExtra("config", options.toString())
                .putExtra("callingPackage", context.getPackageName());
    }

    /** Nobody is signed in, so there is nothing to sign out of. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    /** Nobody was ever signed in, so there is no access to revoke. */
    public Task<Void> revokeAccess() {
        return Tasks.forResult(null);
    }
}
