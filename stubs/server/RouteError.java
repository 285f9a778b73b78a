// Stand-in for the app's server: a refused request.
package server;

/** Thrown by a route; the envelope then carries this code (non-zero) and message. */
public class RouteError extends RuntimeException {

    public final int code;

    public RouteError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public RouteError(String msg) {
        this(1, msg);
    }
}
