/*
 * Writes a list of navigation items into navigation_item with replace, one row per item, giving 1
 * for each row written to the SummingTask base and 0 for each failure.
 */
package velrato.android.common.structure.domain.navigationitem.operation;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemMapper;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.ApiProvider;

import java.util.List;

public class ReplaceNavigationItemOperation extends SummingTask<NavigationItem> {
    NavigationItemMapper mapper;

    public ReplaceNavigationItemOperation(List<NavigationItem> list) {
        super(list);
        // The mapper is injected here through an ApiProvider component built on the app component;
        // countItem needs it before it runs.
        ApiProvider.builder().appComponent(AppComponentProvider.getAppComponent()).build().inject(this);
    }

    @Override
    protected int countItem(NavigationItem item) {
        return replaceRow(item) > 0 ? 1 : 0;
    }

    private long replaceRow(NavigationItem item) {
        // replace removes any row that clashes on a unique key such as navigation_item_id and
        // inserts the new one, returning its row id or -1 on error.
        return getDatabase().replace("navigation_item", null, mapper.toContentValues(item));
    }
}
