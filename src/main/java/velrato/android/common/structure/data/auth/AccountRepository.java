package velrato.android.common.structure.data.auth;

import rx.Observable;

/**
 * Ends the current session and clears the account's local data.
 */
public interface AccountRepository {
    Observable clearSession();
}
