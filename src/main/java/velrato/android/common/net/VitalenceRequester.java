/*
 * Builds authenticated URLs for a JSON web API, runs GET and PUT requests over HttpURLConnection
 * and wraps each outcome in a VitalenceResponse. Callers pick credentials first (a basic auth
 * header, or a Facebook token in the URL), then build the URL, then call get or put. get retries
 * with a 5 s timeout while the response carries a negative error code; put makes one attempt with
 * a 15 s timeout. Both are synchronized because every request reuses the single responseBuffer,
 * which is cleared at the start of executeRequest and parsed into a response before it returns.
 */
package velrato.android.common.net;

import android.content.Context;

import com.facebook.AccessToken;

import velrato.android.virtuagym.pro.informa.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;

import velrato.android.common.structure.data.logging.AppLogger;

import mobidapt.android.common.web.BasicAuthUtils;
import mobidapt.android.common.web.JsonUtils;
import mobidapt.android.common.util.Log2;
import mobidapt.android.common.util.StreamUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VitalenceRequester {
    /**
     * Response of a request: the status fields and the parsed result.
     */
    public static class VitalenceResponse {
        /**
         * Holds the HTTP code, the API's statuscode, or a negative local code: -1 for other
         * exceptions, -2 unknown host, -3 timeout, -4 statuscode missing from the JSON (passed as
         * the fallback), -5 a body that is not a JSON object.
         */
        public int statusCode;
        public String statusMessage;
        public int resultCount;
        public long timestamp;
        /**
         * Only set for level 1 responses, like resultsRemaining; stays null for level 0.
         */
        public String nextPage;
        public int resultsRemaining;
        public Object result;

        /**
         * Used when the request threw before a response could be read; every code chosen here is
         * negative, so isError is true and get retries.
         */
        protected VitalenceResponse(Throwable exception) {
            if (exception instanceof UnknownHostException) {
                statusCode = -2;
                statusMessage = "Unknown host";
            } else if (exception instanceof SocketTimeoutException) {
                statusCode = -3;
                statusMessage = "Timeout";
            } else {
                statusCode = -1;
                statusMessage = exception != null ? exception.getMessage() : "no message";
            }
        }

        public boolean isArrayResult() {
            return (result instanceof JSONArray);
        }

        /**
         * Level 0 reads statuscode, statusmessage, timestamp and result_count from the top-level
         * object; level 1 reads them from a nested status object and also reads next_page and
         * results_remaining. In both cases result comes from the top level.
         */
        public VitalenceResponse(StringBuilder buffer, int responseCode, String responseMessage, int level) {
            // A 401, a 503 or an empty body skips parsing and keeps the HTTP code and message, so
            // result stays null. For example, an empty 500 body gives statusCode 500, which is not
            // an error and is not retried.
            if (responseCode == 401 || responseCode == 503 || buffer.length() == 0) {
                statusCode = responseCode;
                statusMessage = responseMessage;
            } else {
                try {
                    // The cast throws ClassCastException when the body is valid JSON but not an
                    // object, such as a top-level array; that case becomes -5 below.
                    JSONObject object = (JSONObject) new JSONTokener(buffer.toString()).nextValue();
                    this.result = JsonUtils.get(object, "result");
                    JSONObject status;
                    if (level == 0) {
                        statusCode = JsonUtils.get(object, "statuscode", -4);
                        statusMessage = JsonUtils.get(object, "statusmessage", "No statusMessage in result");
                        this.timestamp = JsonUtils.get(object, "timestamp", 0L);
                        this.resultCount = JsonUtils.get(object, "result_count", 0);
                    } else {
                        status = JsonUtils.getObject(object, "status");
                        statusCode = JsonUtils.get(status, "statuscode", -4);
                        statusMessage = JsonUtils.get(status, "statusmessage", "No statusMessage in result");
                        this.timestamp = JsonUtils.get(status, "timestamp", 0L);
                        this.resultCount = JsonUtils.get(status, "result_count", 0);
                        this.nextPage = status.optString("next_page", "");
                        this.resultsRemaining = JsonUtils.get(status, "results_remaining", 0);
                    }
                } catch (ClassCastException e) {
                    statusCode = -5;
                    statusMessage = "Server sent an invalid response (not a JSON object)";
                } catch (JSONException e) {
                    statusCode = -5;
                    statusMessage = "Server sent an invalid response (invalid JSON)";
                }
            }
        }

        public VitalenceResponse(StringBuilder buffer, int responseCode, String responseMessage) {
            this(buffer, responseCode, responseMessage, 0);
        }

        public boolean isSuccess() {
            return statusCode == 200;
        }

        /**
         * Only the locally assigned negative codes count as errors; positive failure codes such as
         * 404 are neither success nor error.
         */
        public boolean isError() {
            return statusCode < 0;
        }
    }

    private final Context context;
    private final String hostName;
    private int urlResId;
    private final String apiVersion;
    private StringBuilder responseBuffer = new StringBuilder();

    private String authHeader;
    private String authType;
    private int userId;
    private int actAsUserId;
    private boolean useGzip;
    /**
     * get makes at most this many attempts, waiting retryDelayMs between them.
     */
    private int maxAttempts = 3;
    private int retryDelayMs = 1000;

    public VitalenceRequester(Context context, int urlResourceId, String hostName, String apiVersionValue) {
        this.context = context;
        this.hostName = hostName;
        this.urlResId = urlResourceId;
        this.apiVersion = apiVersionValue;

        this.useGzip = context.getResources().getBoolean(R.bool.vitalence_http_use_gzip);
    }

    public VitalenceRequester(Context context, int urlResourceId, String hostName, int apiVersionResourceId) {
        this(context, urlResourceId, hostName, context.getString(apiVersionResourceId));
    }

    /**
     * Synchronous get with retry on errors
     *
     * @param url url
     * @return Response
     */
    public synchronized VitalenceResponse get(String url) {
        Log2.v("VitalenceRequester", "get: " + url);

        VitalenceResponse result = executeWithRetry(url, "GET", null, useGzip);

        Log2.v("VitalenceRequester", "get: statuscode=" + result.statusCode + ", statusmessage=" + result.statusMessage);
        return result;
    }

    /**
     * Synchronous put
     *
     * @param url url
     * @return Response
     */
    public synchronized VitalenceResponse put(String url, String data) {
        Log2.v("VitalenceRequester", "doPut: " + url);

        // Makes a single attempt with a longer timeout; a failure goes straight back to the
        // caller.
        VitalenceResponse result = executeRequest(url, "PUT", data, useGzip, 15000);

        Log2.v("VitalenceRequester", "doPut: statuscode=" + result.statusCode + ", statusmessage=" + result.statusMessage);
        return result;
    }

    private String appendParams(String url, String... params) {
        if (params != null) {
            boolean isFirstParam = !url.contains("?");
            for (String param : params) {
                if (isFirstParam) {
                    url += "?";
                    isFirstParam = false;
                } else {
                    url += "&";
                }
                url += param;
            }
        }
        return url;
    }

    private VitalenceResponse executeRequest(String url, String method, String data, boolean useGzip, int timeoutMs) {
        InputStream in = null;
        int responseCode;
        String responseMessage;
        // Cleared first so the previous request's text does not mix into this response.
        responseBuffer.setLength(0);

        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setUseCaches(false);
            if (authHeader != null) {
                http.setRequestProperty("Authorization", authHeader);
            }

            Log2.v("VitalenceRequester", "setupConnection: GZIP compression " + (useGzip ? "ENABLED" : "DISABLED"));
            if (useGzip) {
                http.setRequestProperty("Accept-Encoding", "gzip");
            }

            http.setConnectTimeout(timeoutMs);
            http.setReadTimeout(timeoutMs);

            // Only PUT sends a body, and setDoOutput has to be set before the output stream is
            // opened.
            boolean hasBody = "PUT".equals(method);
            if (hasBody && data != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
            }
            http.setRequestMethod(method);

            if (hasBody && data != null) {
                Log2.i("VitalenceRequester", "TX: " + data);

                OutputStreamWriter writer = new OutputStreamWriter(http.getOutputStream());
                writer.write(data);
                writer.close();
            }

            // getInputStream throws for HTTP error statuses such as 404 or 500; the status is then
            // read again and the body is taken from the error stream, which may be null.
            try {
                responseCode = http.getResponseCode();
                responseMessage = http.getResponseMessage();
                in = http.getInputStream();
            } catch (IOException e) {
                responseCode = http.getResponseCode();
                responseMessage = http.getResponseMessage();
                in = http.getErrorStream();
            }

            // The response header, not useGzip, decides decompression, since the server may answer
            // uncompressed even when gzip was requested.
            boolean isGzip = "gzip".equalsIgnoreCase(http.getHeaderField("Content-Encoding"));
            if (in != null) {
                Log2.v("VitalenceRequester", "readResponse: stream is " + (isGzip ? "GZIP" : "not") + " compressed");
                if (isGzip) {
                    in = new GZIPInputStream(in);
                }

                StreamUtils.copy(in, responseBuffer);
            }

        } catch (Throwable e) {
            return new VitalenceResponse(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }

        Log2.i("VitalenceRequester", "RX: " + responseCode + "(" + responseMessage + ") " + responseBuffer.toString());

        // URLs containing api/v1/ are parsed with the nested status layout (level 1); all others
        // use the top-level layout (level 0).
        return url.contains("api/v1/") ? new VitalenceResponse(responseBuffer, responseCode, responseMessage, 1)
                : new VitalenceResponse(responseBuffer, responseCode, responseMessage);
    }

    /**
     * Synchronous handler method used to execute a HTTP request with the default timeout
     *
     * @param url          url
     * @param method       HTTP method
     * @param data         Post data (or null)
     * @param useGzip      request a gzip compressed response
     * @return HTTP response messages
     */
    private VitalenceResponse executeRequestWithDefaultTimeout(String url, String method, String data, boolean useGzip) {
        return executeRequest(url, method, data, useGzip, 5000);
    }

    /**
     * Synchronous handler method used to execute a HTTP request with retry
     *
     * @param url          url
     * @param method       HTTP method
     * @param data         Post data (or null)
     * @param useGzip      request a gzip compressed response
     * @return HTTP response messages
     */
    private VitalenceResponse executeWithRetry(String url, String method, String data, boolean useGzip) {
        VitalenceResponse response;
        int tries = 0;
        // Trace with the defaults: attempt 1 fails and sleeps 1000 ms, attempt 2 fails and sleeps,
        // attempt 3 fails without sleeping because tries equals maxAttempts, and the third error
        // is returned. A non-negative code ends the loop at once.
        do {
            tries++;
            response = executeRequestWithDefaultTimeout(url, method, data, useGzip);
            if (response.isError()) {
                Log2.w("VitalenceRequester", "executeDatabaseOperation: " + method + " " + url + " attempt #" + tries + " failed, retry after " + retryDelayMs + "ms");
                if (tries < maxAttempts) {
                    try {
                        Thread.sleep(retryDelayMs);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and returns the last error without further
                        // attempts.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        } while (response.isError() && tries < maxAttempts);

        return response;
    }

    /**
     * Build the appropriate uri, with appended authentication parameters and given extra parameters.
     *
     * @param action action url
     * @param params extra params to be appended to the path
     * @return full restful api url
     */
    public String buildUrl(String action, String... params) {
        return buildUrlWithPage(action, 0, params);
    }

    /**
     * Fills the urlResId format string with host, API version, action and page, then appends the
     * auth params, userid, act_as_user when it is non-zero, and the caller's params, in that
     * order; buildUrl passes page 0.
     */
    public String buildUrlWithPage(String action, int page, String... params) {
        String url;

        url = context.getString(urlResId, hostName, apiVersion, action, "" + page);

        if ("authtype.facebook".equals(authType)) {
            AccessToken token = AccessToken.getCurrentAccessToken();
            // Without a current token the plain formatted URL is returned early, so userid,
            // act_as_user and the caller's params are all left off.
            if (token == null) {
                AppLogger.logSanitized("Facebook", "AccessToken.getCurrentAccessToken() returned null. User probably revoked permission to the Virtuagym app.");
                return url;
            } else {
                String accessToken = token.getToken();
                // The expiry is sent as epoch milliseconds from Date.getTime.
                long expiresDate = token.getExpires().getTime();

                url = appendParams(url, "auth_type=facebook", "fb_access_token=" + accessToken, "expires=" + expiresDate);
            }
        }
        url = appendParams(url, "userid=" + userId);

        if (actAsUserId != 0) {
            url = appendParams(url, "act_as_user=" + actAsUserId);
        }

        url = appendParams(url, params);

        return url;
    }

    /**
     * No Authorization header is sent in this mode; the token travels in the URL params that
     * buildUrlWithPage adds.
     */
    public void useFacebookCredentials() {
        Log2.v("VitalenceRequester", "setCredentials: using facebook accesstoken");
        authHeader = null;
        authType = "authtype.facebook";
        actAsUserId = 0;
    }

    /**
     * Stores a prebuilt Basic auth header for every later request and clears any act-as user, as
     * useFacebookCredentials also does.
     */
    public void setCredentials(String username, String password) {
        Log2.v("VitalenceRequester", "setCredentials: " + username);
        authHeader = BasicAuthUtils.createHeader(username, password);
        authType = "authtype.basicauth";
        actAsUserId = 0;
    }
}
