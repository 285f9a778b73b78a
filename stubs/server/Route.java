// Stand-in for the app's server: one path's answer.
package server;

import com.google.gson.JsonObject;

/**
 * Computes the payload of one path from the request's JSON params and the stored data (the
 * parsed data.json, which a route may change). The result is put under "data" in the envelope;
 * throw {@link RouteError} for a non-zero code.
 */
public interface Route {
    Object answer(JsonObject params, JsonObject data);
}
