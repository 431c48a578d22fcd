// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps method and action path to a handler. Pattern segments: a literal, "#" for a numeric id, or
 * alternatives joined by "|".
 */
public class Router {

    interface Handler {
        Reply handle(Call call);
    }

    static class Route {
        final String methods;
        final String[] pattern;
        final boolean open;
        final Handler handler;

        Route(String methods, String pattern, boolean open, Handler handler) {
            this.methods = methods;
            this.pattern = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        boolean matches(String[] parts) {
            if (parts.length != pattern.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                boolean match = "#".equals(pattern[i]) ? parts[i].matches("\\d+")
                        : ("|" + pattern[i] + "|").contains("|" + parts[i] + "|");
                if (!match) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs an authenticated account. Methods: e.g. "GET", "PUT POST", "DELETE". */
    void add(String methods, String pattern, Handler handler) {
        routes.add(new Route(methods, pattern, false, handler));
    }

    /** A route the app calls without an existing account (sign-up). */
    void addOpen(String methods, String pattern, Handler handler) {
        routes.add(new Route(methods, pattern, true, handler));
    }

    /**
     * @return the route, or null; throws 405 when the path exists for other methods only
     */
    Route find(String method, String[] parts) {
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.matches(parts)) {
                if ((" " + route.methods + " ").contains(" " + method + " ")) {
                    return route;
                }
                pathKnown = true;
            }
        }
        if (pathKnown) {
            throw new Call.ApiError(405, "Method not allowed");
        }
        return null;
    }
}
