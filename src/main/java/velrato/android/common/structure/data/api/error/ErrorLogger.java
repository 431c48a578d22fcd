package velrato.android.common.structure.data.api.error;

import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.logging.AppLogger;

/**
 * Logs unsuccessful API answers, with the request URL stripped of credentials.
 */
public class ErrorLogger {

    public void logError(ApiResponse response) {
        AppLogger.logSanitized("Request URL", response.getRequestMethod() + " " + response.getRequestUrl());
        AppLogger.logSanitized("Response", response.getCode() + " " + response.getStatusMessage());
    }
}
