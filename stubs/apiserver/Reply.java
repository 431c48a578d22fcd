// Part of the stand-in for the app's web API server (see ApiServer).
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Answer of a handler: the result and its count, and the paging state for the v1 status.
 */
public class Reply {

    final JsonElement result;
    final int resultCount;
    final int resultsRemaining;
    final String nextPage;

    private Reply(JsonElement result, int resultCount, int resultsRemaining, String nextPage) {
        this.result = result;
        this.resultCount = resultCount;
        this.resultsRemaining = resultsRemaining;
        this.nextPage = nextPage;
    }

    static Reply of(JsonElement result) {
        return new Reply(result, result != null && result.isJsonArray() ? result.getAsJsonArray().size() : 1, 0, "");
    }

    static Reply empty() {
        return new Reply(null, 0, 0, "");
    }

    static Reply with(String key, Number value) {
        JsonObject result = new JsonObject();
        result.addProperty(key, value);
        return of(result);
    }

    /**
     * One page of a list: max_results rows of page n (1-based); the whole list without max_results.
     */
    static Reply page(Call call, List<JsonObject> rows) {
        int max = (int) call.longParam("max_results", 0);
        int page = (int) Math.max(1, call.longParam("page", 1));
        int from = max > 0 ? Math.min(rows.size(), (page - 1) * max) : 0;
        int to = max > 0 ? Math.min(rows.size(), from + max) : rows.size();
        JsonArray array = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            array.add(row);
        }
        int remaining = rows.size() - to;
        return new Reply(array, array.size(), remaining, remaining > 0 ? String.valueOf(page + 1) : "");
    }
}
