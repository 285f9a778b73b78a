// Stand-in for Glide 4 (com.github.bumptech.glide:glide): entry point that starts image requests for a Context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /** Like the library, a destroyed activity is rejected. */
    public static RequestManager with(Context context) {
        // A null context is let through here; the library throws.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        return new RequestManager(context);
    }
}
