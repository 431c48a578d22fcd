// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The club web pages that the app opens in its web views, on the stand-in's default domain: the
 * autologin page, which takes the "key" of an account's credentials and goes on to its "redirect"
 * (a full URL or a path on this domain), and plain pages for the class schedule ("/classes..."),
 * a user's services ("/user/name/myservices...") and the pages named in PLAIN.
 */
class WebPages {

    /**
     * Plain pages by path, with their titles: the password reset, the terms, the pro sign-up
     * (it takes no payment, so it never leads on to a payment result) and support.
     */
    private static final Map<String, String> PLAIN = Map.of("/password/reset", "Reset password",
            "/terms", "Terms and conditions", "/pro/signup", "Become Pro", "/support", "Support");

    static boolean serves(String path) {
        return path.equals("/autologin") || path.startsWith("/classes") || path.matches("/user/[^/]+/myservices.*")
                || PLAIN.containsKey(path);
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
        } else if (PLAIN.containsKey(path)) {
            return new String[]{"200", null, page(PLAIN.get(path), "")};
        }
        return new String[]{"200", null, page("My services", path.split("/")[2])};
    }

    private static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
