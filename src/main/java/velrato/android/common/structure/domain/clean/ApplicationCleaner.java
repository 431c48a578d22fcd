package velrato.android.common.structure.domain.clean;

import rx.Observable;

/**
 * Clears the locally stored data of the app.
 */
public interface ApplicationCleaner {
    Observable<Number> cleanAll();

    Observable<Number> markDefinitionsSynced();

    Observable<Number> cleanUserData();
}
