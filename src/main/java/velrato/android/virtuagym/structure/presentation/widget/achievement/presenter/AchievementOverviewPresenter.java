/*
 * Drives the achievement widget: once a view is attached, it subscribes to sync completions,
 * single-achievement clicks and view-all clicks on the shared bus, shows the current list and asks
 * for a sync. Every async result goes into one CompositeSubscription, and detachView clears it so
 * no callback reaches a detached view. A clicked achievement opens a dialog in the accent color
 * and, if unseen, is marked viewed, which triggers a fresh load. The injected fields must be set
 * before attachView, because it uses them at once.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.presenter;

import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.domain.model.achievement.Achievement;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncListener;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetBus;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetModel;
import velrato.android.virtuagym.structure.presentation.widget.achievement.view.AchievementView;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;

import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AchievementOverviewPresenter {
    AchievementWidgetModel achievementModel;
    AccentColor accentColor;
    SyncEventBus syncEvents;
    SyncStarter syncManager;
    EventLogger eventLogger;
    AchievementWidgetBus achievementWidgetBus;
    /**
     * Clearing leaves this composite usable, so attachView can be called again after detachView.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Caps how many achievements the view receives; the full count is passed separately.
     */
    private int maxItems = 10;
    private AchievementView view;

    public AchievementOverviewPresenter() {
    }

    public void attachView(AchievementView view) {
        this.view = view;

        subscribeToSync();
        subscribeToAchievementClicks();
        subscribeToViewAllClicks();

        // Loading comes after the sync subscription, so a sync started by startSync that finishes
        // later still triggers a reload.
        loadAchievements();
        startSync();
    }

    private void startSync() {
        syncManager.syncAchievements();
    }

    public void detachView() {
        // Unsubscribes loads, saves, sync and bus listeners; the view reference itself stays set.
        subscriptions.clear();
    }

    private void loadAchievements() {
        subscriptions.add(achievementModel.getAchievements().subscribe(new Action1<List<Achievement>>() {
            @Override
            public void call(List<Achievement> achievements) {
                // Counted before trimming so the view can show the real total: with 25
                // achievements, 10 are shown and 25 is passed as the total.
                int totalAchievementCount = achievements.size();

                if (achievements.size() > maxItems) {
                    // A list of 10 or fewer entries passes through unchanged.
                    achievements = achievements.subList(0, maxItems);
                }

                view.showAchievements(achievements, totalAchievementCount);
            }
        }, new ThrowableLogger()));
    }

    private void showAchievement(Achievement achievement) {
        // The save is asynchronous, and the dialog opens without waiting for it.
        saveIfUnseen(achievement);
        view.showAchievementDialog(achievement, accentColor.getColor());
    }

    private void saveIfUnseen(Achievement achievement) {
        // Achievements already seen skip the write, so reopening one does not reload the list.
        if (achievement.isUnseen()) {
            saveAchievement(achievement);
        }
    }

    private void saveAchievement(Achievement achievement) {
        subscriptions.add(achievementModel.markAchievementViewed(achievement).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer updatedRows) {
                // The updated row count is not used. Its arrival only triggers a reload so the list
                // reflects the saved achievement.
                loadAchievements();
            }
        }, new ThrowableLogger()));
    }

    public void onViewAllClicked() {
        openOverviewScreen();
    }

    private void openOverviewScreen() {
        // Both onViewAllClicked and the bus clear event reach the screen through here, so each
        // logs the same screen event.
        eventLogger.logEvent(new ScreenEvent(ScreenName.ACHIEVEMENT_OVERVIEW));
        view.openAchievements();
    }

    private void subscribeToSync() {
        subscriptions.add(syncEvents.subscribeSyncListener(new SyncListener() {
            @Override
            public void onSyncFinished() {
                loadAchievements();
            }
        }));
    }

    private void subscribeToAchievementClicks() {
        subscriptions.add(achievementWidgetBus.subscribeToAchievement(new Action1<Achievement>() {
            @Override
            public void call(Achievement achievement) {
                showAchievement(achievement);
            }
        }));
    }

    private void subscribeToViewAllClicks() {
        // The clear subject is static in AchievementWidgetBus, so onAllClicked() on any instance opens
        // the overview in every attached presenter.
        subscriptions.add(achievementWidgetBus.subscribeToClear(new Action1() {
            @Override
            public void call(Object o) {
                openOverviewScreen();
            }
        }));
    }
}
