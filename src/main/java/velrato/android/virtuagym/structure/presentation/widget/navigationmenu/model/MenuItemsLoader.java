/*
 * Builds the navigation menu entries from club features, profile preferences and plan features,
 * and loads the other clubs, the current club and the profile asynchronously.
 * MenuItemsLoaderInjector fills the four fields, and they must be set before any method runs. Each
 * load method runs its query on the io scheduler, delivers results to the given action on the
 * Android main thread and returns the Subscription for cancellation.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import rx.Observable;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.profile.ProfileLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MenuItemsLoader {

    ProfilePreferences userSettings;
    ClubFeatures clubFeatures;
    ClubQuery clubRepository;
    ProfileLoader profileRepository;

    public List<NavigationMenuItem> getMenuItems() {
        List<MenuItem> menu = buildMenuItems();

        List<NavigationMenuItem> menuItems = new ArrayList<>();
        for (MenuItem menuItem : menu) {
            menuItems.add(new NavigationMenuItem(menuItem));
        }
        return menuItems;
    }

    private List<MenuItem> buildMenuItems() {
        List<MenuItem> menu = new ArrayList<>();

        // HOME, CALENDAR and DEVICES_AND_CONNECTIONS are always added, and the rest depend on
        // flags. For example, a non-pro user without a primary club, with every feature and plan
        // feature enabled, gets eight entries: HOME, CALENDAR, PROGRESS, WORKOUTS, CHALLENGES,
        // NUTRITION, BECOME_PRO and DEVICES_AND_CONNECTIONS.
        menu.add(MenuItem.HOME);
        menu.add(MenuItem.CALENDAR);
        if (clubFeatures.isProgressTrackerEnabled()) {
            menu.add(MenuItem.PROGRESS);
        }
        if (Virtuagym.hasPlanFeatures()) {
            menu.add(MenuItem.WORKOUTS);
        }
        if (clubFeatures.isChallengesEnabled()) {
            menu.add(MenuItem.CHALLENGES);
        }
        if (userSettings.hasPrimaryClub()) {
            menu.add(MenuItem.CLUB_INFO);
        }
        // SCHEDULE needs both a primary club and the common feature flag, while CLUB_INFO needs
        // only the primary club.
        if (userSettings.hasPrimaryClub() && clubFeatures.isCommonFeatureEnabled()) {
            menu.add(MenuItem.SCHEDULE);
        }
        if (clubFeatures.isNutritionEnabled()) {
            menu.add(MenuItem.NUTRITION);
        }
        if (!userSettings.isPro()) {
            menu.add(MenuItem.BECOME_PRO);
        }
        menu.add(MenuItem.DEVICES_AND_CONNECTIONS);
        return menu;
    }

    public Subscription loadOtherClubs(Action1<List<ClubViewModel>> onNext) {
        // The steps run in order: the current club is dropped, the rest are sorted by name, and
        // then they become view models.
        Observable<List<ClubViewModel>> clubs = clubRepository.getAllClubs()
                .map(new ExcludeCurrentClubFilter())
                .map(new ClubSorter())
                .map(new ClubViewModelMapper());

        return subscribeOnIo(clubs, onNext);
    }

    public Subscription loadClub(Action1<Club> onNext) {
        return subscribeOnIo(clubRepository.getCurrentClub(), onNext);
    }

    public Subscription loadProfile(Action1<velrato.android.common.structure.domain.model.userprofile.Profile> onNext) {
        return subscribeOnIo(profileRepository.loadProfile(), onNext);
    }

    /**
     * Raw types let this one helper serve the Club, Profile and List<ClubViewModel> streams; only
     * an onNext action is passed to subscribe.
     */
    private Subscription subscribeOnIo(Observable observable, Action1 onNext) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }
}
