/*
 * Wraps an unsuccessful ApiResponse as a checked exception. Its message joins the status code,
 * status message, method and URL, and its checks all read the response's status code.
 */
package velrato.android.common.structure.data.api.error;

import velrato.android.common.structure.data.api.response.ApiResponse;

/**
 * An unsuccessful API answer, passed to subscribers through onError.
 */
public class ApiException extends Exception {

    private final ApiResponse response;

    public ApiException(ApiResponse response) {
        super(response.getCode() + " " + response.getStatusMessage() + " (" + response.getRequestMethod() + " "
                + response.getRequestUrl() + ")");
        this.response = response;
    }

    public ApiResponse getResponse() {
        return response;
    }

    public String getStatusMessage() {
        return response.getStatusMessage();
    }

    public boolean isNotFoundError() {
        return response.isNotFound();
    }

    public boolean isAuthError() {
        // Counts both 401 and 403 as auth errors; 403 is tested here because ApiResponse has no
        // check of its own for it.
        return response.isUnauthorized() || response.getCode() == 403;
    }

    public boolean isServerError() {
        return response.isServerError();
    }
}
