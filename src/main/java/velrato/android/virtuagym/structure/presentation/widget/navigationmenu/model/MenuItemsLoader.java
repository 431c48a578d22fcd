package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import rx.Observable;
import velrato.android.common.structure.domain.UserProfile2;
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

    UserProfile2 userSettings;
    ClubFeatures clubFeatures;
    ClubQuery clubRepository;
    ProfileLoader profileRepository;

    /**
     * Wraps each item in a NavigationMenuItem in menu order.
     */
    public List<NavigationMenuItem> getMenuItems() {
        List<MenuItem2> menu = buildMenuItems();

        List<NavigationMenuItem> menuItems = new ArrayList<>();
        for (MenuItem2 menuItem : menu) {
            menuItems.add(new NavigationMenuItem(menuItem));
        }
        return menuItems;
    }

    /**
     * The menu order is set here, not by enum order. HOME, CALENDAR and DEVICES_AND_CONNECTIONS
     * always appear. For an unsynced pro user with no club features, the menu is just those three.
     */
    private List<MenuItem2> buildMenuItems() {
        List<MenuItem2> menu = new ArrayList<>();

        menu.add(MenuItem2.HOME);
        menu.add(MenuItem2.CALENDAR);
        if (clubFeatures.isProgressTrackerEnabled()) {
            menu.add(MenuItem2.PROGRESS);
        }
        if (Virtuagym.hasPlanFeatures()) {
            menu.add(MenuItem2.WORKOUTS);
        }
        if (clubFeatures.isChallengesEnabled()) {
            menu.add(MenuItem2.CHALLENGES);
        }
        if (userSettings.isSynced()) {
            menu.add(MenuItem2.CLUB_INFO);
        }
        // SCHEDULE needs both a synced user and the common feature.
        if (userSettings.isSynced() && clubFeatures.isCommonFeatureEnabled()) {
            menu.add(MenuItem2.SCHEDULE);
        }
        if (clubFeatures.isNutritionEnabled()) {
            menu.add(MenuItem2.NUTRITION);
        }
        if (!userSettings.isPro()) {
            menu.add(MenuItem2.BECOME_PRO);
        }
        menu.add(MenuItem2.DEVICES_AND_CONNECTIONS);
        return menu;
    }

    public Subscription loadMenuItems(Action1<List<ClubViewModel>> onNext) {
        // Filtering runs before sorting. ClubSorter sorts in place, so it only touches the
        // filter's fresh list, never the repository's.
        Observable<List<ClubViewModel>> menuItems = clubRepository.getAllClubs()
                .map(new ExcludeCurrentClubFilter())
                .map(new ClubSorter())
                .map(new ClubViewModelMapper());

        return subscribeOnIo(menuItems, onNext);
    }

    public Subscription loadClub(Action1<Club> onNext) {
        return subscribeOnIo(clubRepository.getCurrentClub(), onNext);
    }

    public Subscription loadProfile(Action1<velrato.android.common.structure.domain.model.userprofile.UserProfile2> onNext) {
        return subscribeOnIo(profileRepository.loadProfile(), onNext);
    }

    /**
     * The work runs on the io scheduler.
     */
    private Subscription subscribeOnIo(Observable observable, Action1 onNext) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
    }
}
