/*
 * Drives the achievement screen: attachView stores the view, sets its title and loads the list
 * once, while start records the visit time, subscribes to sync events and achievement clicks, and
 * triggers a sync. Each sync event reloads the list, and each published achievement opens a dialog
 * with the accent color. stop clears both subscriptions, so start and stop must alternate or
 * listeners are registered twice.
 */
package velrato.android.common.structure.presentation.screen.achievement.presenter;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.screen.achievement.AchievementPublisher;
import velrato.android.common.structure.presentation.screen.achievement.model.AchievementRepository;
import velrato.android.common.structure.presentation.screen.achievement.view.AchievementView;

import java.util.List;

public class AchievementPresenter {

    AchievementRepository repository;
    SyncEventBus syncEventBus;
    AchievementPublisher publisher;
    AccentColor accentColor;
    SyncStarter syncHandler;

    private AchievementView view;
    /**
     * Holds only the sync and click subscriptions; clear unsubscribes them yet leaves the
     * composite usable for the next start, unlike unsubscribe.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(AchievementView view) {
        this.view = view;

        showTitle();
        loadAchievements();
    }

    public void start() {
        repository.storeLastVisited();

        subscribeToSync();
        subscribeToDetails();
        // Runs after both listeners are registered, so the sync listener is already in place when
        // the sync it starts reports back.
        syncAll();
    }

    public void stop() {
        subscriptions.clear();
    }

    private void showTitle() {
        view.showTitle();
    }

    private void loadAchievements() {
        // The fetch is not added to subscriptions, so a result arriving after stop still reaches
        // the view; errors go to ThrowableLogger.
        repository.fetchAchievements().subscribe(
                new Action1<List<Achievement>>() {
                    @Override
                    public void call(List<Achievement> achievements) {
                        view.showAchievements(achievements);
                    }
                },
                new ThrowableLogger());
    }

    private void syncAll() {
        syncHandler.syncAchievements();
    }

    private void showDialog(Achievement achievement) {
        view.showDialog(achievement, accentColor);
    }

    private void subscribeToSync() {
        subscriptions.add(
                syncEventBus.subscribeSyncListener(new SyncListener() {
                    @Override
                    public void onSync() {
                        loadAchievements();
                    }
                }));
    }

    private void subscribeToDetails() {
        subscriptions.add(
                publisher.subscribe(new Action1<Achievement>() {
                    @Override
                    public void call(Achievement achievement) {
                        showDialog(achievement);
                    }
                }));
    }
}
