// Stand-in for Glide 4 (com.github.bumptech.glide:glide): starts a request for a model (String path/URL, Uri, resource id, byte[]).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Requests here are tied to no lifecycle; the library pauses, resumes and clears them with the
 * activity or fragment.
 */
public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, model);
    }
}
