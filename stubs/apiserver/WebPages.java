// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonObject;

/**
 * The club web pages that the app opens in its web views, on the stand-in's default domain: the
 * autologin page, which takes the "key" of an account's credentials and goes on to its "redirect"
 * (a full URL or a path on this domain), and plain pages for the class schedule ("/classes...")
 * and a user's services ("/user/name/myservices...").
 */
class WebPages {

    static boolean serves(String path) {
        return path.equals("/autologin") || path.startsWith("/classes") || path.matches("/user/[^/]+/myservices.*");
    }

    /**
     * @param account the account of the autologin key, or null
     * @return the page: status, a Location for a redirect (or null) and the HTML
     */
    static String[] answer(String path, Call call, JsonObject account) {
        if (path.equals("/autologin")) {
            if (account == null) {
                return new String[]{"401", null, page("Not logged in", "")};
            }
            String redirect = call.param("redirect") == null ? "" : call.param("redirect");
            String location = redirect.startsWith("http") ? redirect : "/" + redirect;
            return new String[]{"302", location, page("Logged in", Store.str(account, "email"))};
        } else if (path.startsWith("/classes/class/")) {
            String guid = path.substring("/classes/class/".length());
            return new String[]{"200", null, page("Class", "<input type=\"hidden\" id=\"class_name\" value=\"" + guid + "\">")};
        } else if (path.startsWith("/classes")) {
            return new String[]{"200", null, page("Class schedule", "Club " + call.param("club_id"))};
        }
        return new String[]{"200", null, page("My services", path.split("/")[2])};
    }

    private static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
