package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.model;

import velrato.android.common.structure.domain.UserProfile2;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.domain.model.profile.Profile;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.profile.ProfileLoader;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.b.b_2;
import rx.h;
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

    public h loadMenuItems(b_2<List<ClubViewModel>> onNext) {
        // Filtering runs before sorting. ClubSorter sorts in place, so it only touches the
        // filter's fresh list, never the repository's.
        rx.e_2<List<ClubViewModel>> menuItems = clubRepository.getAllClubs()
                .b(new ExcludeCurrentClubFilter())
                .b(new ClubSorter())
                .b(new ClubViewModelMapper());

        return subscribeOnIo(menuItems, onNext);
    }

    public h loadClub(b_2<Club> onNext) {
        return subscribeOnIo(clubRepository.getCurrentClub(), onNext);
    }

    public h loadProfile(b_2<Profile> onNext) {
        return subscribeOnIo(profileRepository.loadProfile(), onNext);
    }

    /**
     * The work runs on the io scheduler.
     */
    private h subscribeOnIo(rx.e_2 observable, b_2 onNext) {
        return observable.b(Schedulers.io()).a(rx.a.b.a_2.a()).a(onNext);
    }
}
