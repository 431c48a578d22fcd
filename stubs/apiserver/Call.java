// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in API: method, action path (without "/api/v<n>/"), query parameters,
 * body and the authenticated account.
 */
public class Call {

    final Store store;
    final String method;
    final int version;
    final String[] parts;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final byte[] body;
    final String contentType;
    /** Host and port the app reached the server at (its Host header). */
    String host;
    JsonObject account;

    Call(Store store, String method, int version, String path, String rawQuery, byte[] body, String contentType) {
        this.store = store;
        this.method = method;
        this.version = version;
        this.parts = path.isEmpty() ? new String[0] : path.split("/");
        this.body = body;
        this.contentType = contentType == null ? "" : contentType.toLowerCase();
        if (rawQuery != null) {
            // The app appends its parameters with "?" once more when a path already has a query,
            // so every "?" in the query separates parameters.
            for (String pair : rawQuery.replace('?', '&').split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> values = query.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    query.put(key, values);
                }
                values.add(value);
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    String param(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> params(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    long longParam(String name, long def) {
        try {
            return Long.parseLong(param(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * sync_from in seconds. The app sends device milliseconds for some types and seconds for
     * others; values above 10^11 are taken as milliseconds.
     */
    long syncFrom() {
        long value = longParam("sync_from", 0);
        return value > 100000000000L ? value / 1000 : Math.max(0, value);
    }

    /** Numeric path segment. */
    long id(int index) {
        return Long.parseLong(parts[index]);
    }

    long me() {
        return Store.num(account, "id", 0);
    }

    JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (JsonParseException | IllegalStateException e) {
            // answered below
        }
        throw new ApiError(400, "Request body must be a JSON object");
    }

    /**
     * An error answer; thrown by the handlers and written by the server.
     */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
