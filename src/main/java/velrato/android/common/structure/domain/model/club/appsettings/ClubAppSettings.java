/*
 * Holds one club's app settings: its id, its ClubSettings and its navigation items, all fixed at
 * construction.
 */
package velrato.android.common.structure.domain.model.club.appsettings;

import velrato.android.common.structure.domain.model.club.customhomescreen.ClubSettings;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;

import java.util.ArrayList;
import java.util.List;

public class ClubAppSettings {

    private final long clubId;
    private final ClubSettings settings;
    private final List<NavigationItem> navigationItems;

    public ClubAppSettings(long clubId, ClubSettings settings, List<NavigationItem> navigationItems) {

        this.clubId = clubId;
        this.settings = settings;
        // A null list is replaced by an empty one, so getNavigationItems never returns null; a
        // non-null list is kept as the same reference, so later changes to it show through.
        this.navigationItems = navigationItems == null ? new ArrayList<NavigationItem>() : navigationItems;
    }

    public long getClubId() {

        return clubId;
    }

    public ClubSettings getSettings() {

        return settings;
    }

    public List<NavigationItem> getNavigationItems() {

        return navigationItems;
    }
}
