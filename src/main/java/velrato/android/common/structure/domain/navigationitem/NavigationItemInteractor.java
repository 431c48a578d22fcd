/*
 * Gives callers Observables over navigation item writes: each method builds a new operation object
 * per call and returns the stream from its observe(), whose Integer value comes from that
 * operation's count.
 */
package velrato.android.common.structure.domain.navigationitem;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.common.structure.domain.navigationitem.operation.ClearNavigationItemsOperation;
import velrato.android.common.structure.domain.navigationitem.operation.DeleteNavigationItemsForClubOperation;
import velrato.android.common.structure.domain.navigationitem.operation.ReplaceNavigationItemOperation;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;

import java.util.List;

import rx.Observable;

public class NavigationItemInteractor extends SelectionHelper {
    public Observable<Integer> saveNavigationItems(List<NavigationItem> navigationItems) {
        // Each item goes through ReplaceNavigationItemOperation.countItem, which gives 1 when
        // replace returns a positive row id and 0 otherwise.
        return new ReplaceNavigationItemOperation(navigationItems).observe();
    }

    public Observable<Integer> clearNavigationItems() {
        // Removes the items of all clubs, unlike deleteNavigationItemsForClub below.
        return new ClearNavigationItemsOperation().observe();
    }

    public Observable<Integer> deleteNavigationItemsForClub(long clubId) {
        // Only rows whose club_id equals clubId are deleted; items of other clubs stay.
        return new DeleteNavigationItemsForClubOperation(clubId).observe();
    }
}
