/*
 * Wraps a numeric billing response code together with a readable message, and sorts codes into
 * success, recoverable, user-cancelled and already-owned groups using fixed code checks.
 */
package velrato.android.common.structure.data.payment.iab;

public class IabResult {
    int response;
    String message;
    public IabResult(int response, String message) {
        this.response = response;
        // A null or blank message falls back to IabHelper's description of the code; otherwise
        // that description is appended in parentheses after the given text.
        if (message == null || message.trim().length() == 0) {
            this.message = IabHelper.getResponseDesc(response);
        }
        else {
            this.message = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }
    public int getResponse() {
        return response;
    }
    public String getMessage() {
        return message;
    }
    public boolean isSuccess() {
        // Only code 0 counts as success; every other code, negative ones included, is a failure.
        return response == 0;
    }
    public boolean isFailure() {
        return !isSuccess();
    }
    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }

    public boolean isRecoverable() {
        return response == 2
                || response == 4
                || response == 5
                || response == 6
                || response == 3;
    }

    public boolean isUserCanceled() {
        return response == 1
                || response == -1005;
    }

    public boolean isAlreadyOwned() {
        return response == 7;
    }
}
