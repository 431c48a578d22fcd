/*
 * IntentService that runs one kind of sync per intent, where the intent's action string names a
 * SyncAction. shouldRun first applies the time gaps and the auto sync setting. The chosen SyncApi
 * call is then subscribed with a completion handler and the shared error handler, and the
 * subscription is held in subscriptions. Each handler, on success or error, ends in finishSync,
 * which unsubscribes everything and stops the service. The completion handlers write sync
 * timestamps through SyncStampSubscriber and post SYNC events on the SyncEventBus.
 */
package velrato.android.common.structure.domain.sync;

import android.app.IntentService;
import android.content.Intent;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.AppComponent;
import velrato.android.common.structure.injection.component.DaggerAppComponent;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The SyncService is used for running the sync-functionality in this app.
 */
public class SyncService extends IntentService {
    public enum SyncAction {
        AFTER_AUTHENTICATION_SYNC,
        FROM_BACKGROUND_SYNC,
        TO_BACKGROUND_SYNC,
        SETTINGS_SYNC,
        IAB_PAYMENT_SYNC,
        ACTIVITY_SYNC,
        BODYMETRIC_SYNC,
        ACHIEVEMENT_SYNC,
        NOTIFICATION_SYNC,
        CANCEL_SYNC
    }

    /**
     * These handlers are built once in onCreate and reused by every intent this service instance
     * handles. Their start time, and the stamp a SyncStampSubscriber writes, are therefore both
     * fixed at onCreate.
     */
    private TimedSubscriber syncSubscriber;
    private TimedSubscriber<Number> totalTimeSubscriber;
    private SyncStampSubscriber errorSyncSubscriber;
    private SyncStampSubscriber backgroundSyncSubscriber;
    private Action1 resultSubscriber;

    SyncEventBus syncBus;

    /**
     * Built on first use and cached in a static, so every SyncService instance in the process
     * shares one component.
     */
    private static AppComponent component;
    public static AppComponent getComponent() {
        if (component == null) {
            component = DaggerAppComponent.builder()
                    .applicationComponent(AppComponentProvider.getApplicationComponent())
                    .build();
        }

        return component;
    }

    SyncApi syncSource;

    public SyncService() {
        super("SyncService");
    }

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate() {
        // Injection runs first so that syncBus and syncSource are in place before anything in the
        // service uses them.
        getComponent().inject(this);

        super.onCreate();

        // Has no delegate and writes no timestamp. It only logs the time, posts a SYNC event and
        // stops the service.
        this.totalTimeSubscriber = new TimedSubscriber(null, "total time") {
            @Override
            public void call() {
                super.call();
                syncBus.postSyncEvent(SyncTimestamps.SyncType.SYNC);
                finishSync();
            }
        };

        // Writes the SYNC timestamp that shouldRun reads for FROM_BACKGROUND_SYNC, then posts SYNC
        // and stops the service.
        this.syncSubscriber = new SyncStampSubscriber(null, "total sync", SyncTimestamps.SyncType.SYNC) {
            @Override
            public void call() {
                super.call();
                syncBus.postSyncEvent(SyncTimestamps.SyncType.SYNC);
                finishSync();
            }
        };

        // Like syncSubscriber, but it also empties the "latest_api_error" preference that
        // ApiResultSubscriber fills, since this sync succeeded.
        this.errorSyncSubscriber = new SyncStampSubscriber(null, "total sync", SyncTimestamps.SyncType.SYNC) {
            @Override
            public void call() {
                super.call();
                clearLatestError();
                syncBus.postSyncEvent(SyncTimestamps.SyncType.SYNC);
                finishSync();
            }

            private void clearLatestError() {
                BaseApplication.prefs.setString("latest_api_error", "");
            }
        };

        // Writes the TO_BACKGROUND_SYNC timestamp, which gates TO_BACKGROUND_SYNC and
        // IAB_PAYMENT_SYNC, and posts no event.
        this.backgroundSyncSubscriber = new SyncStampSubscriber(null, "total background sync", SyncTimestamps.SyncType.TO_BACKGROUND_SYNC) {
            @Override
            public void call() {
                super.call();
                finishSync();
            }
        };

        // On an API error the result is posted, and on any error the service still stops, so every
        // sync path ends in finishSync.
        this.resultSubscriber = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (e instanceof ApiException) {
                    syncBus.postResult((ApiException) e);
                } else {
                    AppLogger.logDebug("sync failed: " + e);
                }
                finishSync();
            }
        };
    }

    private void finishSync() {
        AppLogger.logDebug("clean service");
        // clear unsubscribes every running sync but leaves the CompositeSubscription usable for
        // later intents, which unsubscribe would not allow.
        subscriptions.clear();
        stopSelf();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent does nothing.
        if (intent != null) {
            // The action must be exactly the name of a SyncAction constant, or valueOf throws.
            SyncAction syncAction = SyncAction.valueOf(intent.getAction());
            if (!shouldRun(syncAction)) {
                return;
            }

            switch (syncAction) {
                case AFTER_AUTHENTICATION_SYNC:
                    subscriptions.add(syncAfterAuthentication());
                    break;
                case FROM_BACKGROUND_SYNC:
                    subscriptions.add(syncFromBackground());
                    break;
                case TO_BACKGROUND_SYNC:
                    subscriptions.add(syncToBackground());
                    break;
                case SETTINGS_SYNC:
                    subscriptions.add(syncSettings());
                    break;
                case IAB_PAYMENT_SYNC:
                    subscriptions.add(syncIabPayments());
                    break;
                case ACTIVITY_SYNC:
                    subscriptions.add(syncActivities());
                    break;
                case BODYMETRIC_SYNC:
                    subscriptions.add(syncBodymetrics());
                    break;
                case ACHIEVEMENT_SYNC:
                    subscriptions.add(syncAchievements());
                    break;
                case NOTIFICATION_SYNC:
                    subscriptions.add(syncNotifications());
                    break;
                case CANCEL_SYNC:
                    // Stops whatever this service is running. It passes shouldRun only when auto
                    // sync is on, because both intervals stay 0.
                    finishSync();
                    break;
            }
        }
    }

    // Background syncs are skipped when the previous one ran too recently; nothing runs when auto sync is off.
    private boolean shouldRun(SyncAction syncAction) {
        // For actions not listed in the switch, both values stay 0, and 0 < 0 is false, so only
        // the auto sync setting decides. As an example, a FROM_BACKGROUND_SYNC two minutes after
        // the last sync gives 120000 < 300000, so it is skipped. A TO_BACKGROUND_SYNC 20 seconds
        // after the last one gives 20000 >= 15000, so it runs if auto sync is on.
        long allowedInterval = 0;
        long actualInterval = 0;

        switch (syncAction) {
            case FROM_BACKGROUND_SYNC:
                Moment lastSync = SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.SYNC);
                actualInterval = System.currentTimeMillis() - lastSync.getMillis();
                allowedInterval = TimeUnit.MINUTES.toMillis(5);
                break;
            case IAB_PAYMENT_SYNC:
            case TO_BACKGROUND_SYNC:
                // IAB_PAYMENT_SYNC is measured from the same TO_BACKGROUND_SYNC timestamp, so a
                // background sync in the last 15 seconds also holds it back.
                Moment lastBackgroundSync = SyncTimestamps.readTimestamp(SyncTimestamps.SyncType.TO_BACKGROUND_SYNC);
                actualInterval = System.currentTimeMillis() - lastBackgroundSync.getMillis();
                allowedInterval = TimeUnit.SECONDS.toMillis(15);
                break;
            case AFTER_AUTHENTICATION_SYNC:
                // Returns before the auto sync check, so this action runs even when auto sync is
                // off.
                return true;
        }

        if (actualInterval < allowedInterval || !BaseApplication.shouldAutoSync()) {
            return false;
        }

        return true;
    }

    private Subscription syncAfterAuthentication() {
        // The first action runs on each value the stream emits, and the second runs on error. The
        // first value therefore already reaches finishSync and stops the service.
        return syncSource.syncAll().subscribe(syncSubscriber, resultSubscriber);
    }

    private Subscription syncFromBackground() {
        // Uses errorSyncSubscriber, so a success here also empties the stored latest API error.
        return syncSource.syncStandard().subscribe(errorSyncSubscriber, resultSubscriber);
    }

    private Subscription syncToBackground() {
        return syncSource.syncCore().subscribe(backgroundSyncSubscriber, resultSubscriber);
    }

    private Subscription syncSettings() {
        return syncSource.syncClubAndActivities().subscribe(errorSyncSubscriber, resultSubscriber);
    }

    private Subscription syncIabPayments() {
        return syncSource.syncChain().subscribe(syncSubscriber, resultSubscriber);
    }

    private Subscription syncActivities() {
        // This sync, like the bodymetric, achievement and notification syncs below, uses
        // totalTimeSubscriber and so writes no sync timestamp.
        return syncSource.syncActivities().subscribe(totalTimeSubscriber, resultSubscriber);
    }

    private Subscription syncBodymetrics() {
        return syncSource.syncBodymetrics().subscribe(totalTimeSubscriber, resultSubscriber);
    }

    private Subscription syncAchievements() {
        return syncSource.syncAchievements().subscribe(totalTimeSubscriber, resultSubscriber);
    }

    private Subscription syncNotifications() {
        // The notification sync subscribes to getSyncCount and completes through
        // totalTimeSubscriber like the other single-type syncs.
        return syncSource.getSyncCount().subscribe(totalTimeSubscriber, resultSubscriber);
    }
}
