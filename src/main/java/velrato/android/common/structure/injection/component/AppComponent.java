package velrato.android.common.structure.injection.component;

import velrato.android.common.structure.domain.sync.SyncService;

/**
 * Injection for the sync service. Built by DaggerAppComponent on top of the application
 * component.
 */
public interface AppComponent {
    void inject(SyncService syncService);
}
