/*
 * Turns a list of club app settings into one observable that stores each club's home-screen
 * settings and its home-screen-visible navigation items. For every club, syncClub builds two
 * observables: one for the settings and one for the navigation items. It hands both to a
 * ListSizeObservable, and call wraps the per-club observables the same way. If a club's id equals
 * the primary club id in preferences, its settings are also written to preferences at once, while
 * call builds the observables, not when they are subscribed. The three collaborators are
 * field-injected, so they must be set before call runs.
 */
package velrato.android.common.structure.domain.sync.club;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.domain.api.clubsettings.requester.ClubSettingsApi;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenWriter;
import velrato.android.common.structure.domain.model.club.appsettings.ClubAppSettings;
import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.domain.navigationitem.NavigationItemInteractor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Syncs a list of club settings.
 */
class ClubSettingsSyncTask implements rx.functions.Func1<List<ClubAppSettings>, rx.Observable<Integer>>{

    @Inject
    ClubSettingsApi clubSettingsApi;

    @Inject
    CustomHomeScreenWriter homeScreenSettingsRepository;

    @Inject
    NavigationItemInteractor navigationItemRepository;

    public ClubSettingsSyncTask() {

    }

    @Override
    public rx.Observable<Integer> call(List<ClubAppSettings> clubSettingsList) {
        // One entry per club, in input order; an empty input list hands an empty list to
        // ListSizeObservable.
        List<rx.Observable<Integer>> syncClubSettingsObservables = new ArrayList<>();

        for (ClubAppSettings clubAppSettings : clubSettingsList) {
            // syncClub runs syncClubSettings immediately, so the primary club's preference writes
            // happen during this loop.
            syncClubSettingsObservables.add(syncClub(clubAppSettings));
        }

        return rx.Observable.create(new ListSizeObservable(syncClubSettingsObservables));
    }

    @NonNull
    private rx.Observable<Integer> syncClub(@NonNull ClubAppSettings clubAppSettings) {
        List<rx.Observable<Integer>> syncObservables = new ArrayList<>();

        // The settings observable is added before the navigation-item observable, so it sits first
        // in the list.
        syncObservables.add(syncClubSettings(clubAppSettings));
        syncObservables.add(syncNavigationItems(clubAppSettings));

        return rx.Observable.create(new ListSizeObservable(syncObservables));
    }

    private rx.Observable<Integer> syncClubSettings(@NonNull ClubAppSettings clubAppSettings) {
        // The settings object is dereferenced directly below, so it must not be null.
        ClubSettings clubSettings = clubAppSettings.getSettings();

        // Only the active club's settings are stored in the preferences
        if (clubSettings.getClubId() == BaseApplication.prefs.getPrimaryClubId()) {
            // This write is synchronous and happens before the returned observable is subscribed.
            saveClubSettings(clubSettings);
        }
        // Runs for every club, including the primary one whose values were just written to
        // preferences.
        return homeScreenSettingsRepository.saveClub(clubSettings);
    }

    /**
     * Replaces the club's navigation items with the ones within the {@link ClubAppSettings}
     * that are visible on the home screen.
     */
    private rx.Observable<Integer> syncNavigationItems(ClubAppSettings clubAppSettings) {
        // Only items with isHomeScreenVisible true are kept; for example, four items with one
        // visible save a list of one.
        List<NavigationItem> navigationItems = clubAppSettings.getNavigationItems();
        List<NavigationItem> navigationItemsToSave = new ArrayList<>();

        for (NavigationItem navigationItem : navigationItems) {
            if (navigationItem.isHomeScreenVisible()) {
                navigationItemsToSave.add(navigationItem);
            }
        }

        // The club id comes from the app settings here, not from the nested ClubSettings used in
        // syncClubSettings.
        long clubId = clubAppSettings.getClubId();
        // flatMap starts the save for each value the delete emits, so saving waits for the delete,
        // and an error from the delete skips the save.
        return navigationItemRepository.deleteNavigationItemsForClub(clubId).flatMap(new NavigationItemsSyncFunc(navigationItemsToSave));
    }

    /**
     * Not static, so it can reach navigationItemRepository on the enclosing task.
     */
    class NavigationItemsSyncFunc implements rx.functions.Func1<Integer, rx.Observable<Integer>> {

        private List<NavigationItem> navigationItems;

        public NavigationItemsSyncFunc(List<NavigationItem> navigationItems) {
            this.navigationItems = navigationItems;
        }

        @Override
        public rx.Observable<Integer> call(Integer integer) {
            // The deleted count passed in is ignored; the save always uses the list captured at
            // construction.
            return navigationItemRepository.saveNavigationItems(navigationItems);
        }
    }

    /**
     * String values go through saveSetting, so empty ones leave earlier values in place, while the
     * boolean and int are always written.
     */
    private void saveClubSettings(ClubSettings clubSettings) {
        saveSetting("primary_club.homescreen_background_color", clubSettings.getHomescreenBackgroundColor());
        saveSetting("primary_club.horizontal_text_alignment", clubSettings.getHorizontalTextAlignment());
        BaseApplication.prefs.setBoolean("primary_club.text_shadow_enabled", clubSettings.isTextShadowEnabled());
        BaseApplication.prefs.setInt("primary_club.items_per_row", clubSettings.getItemsPerRow());
        saveSetting("primary_club.homescreen_items_shape", clubSettings.getHomescreenItemsShape());
    }

    /**
     * Only the value is checked; an empty or missing value skips the write.
     */
    private void saveSetting(String key, String value) {
        // TextUtils.isEmpty is true for both null and "", so neither overwrites a stored value.
        if (!TextUtils.isEmpty(value)) {
            BaseApplication.prefs.setString(key, value);
        }
    }
}
