/*
 * Removes activity instance rows from the actinst table one item at a time, matching each item's
 * getId value against the _id column and returning the delete call's result as that item's count.
 */
package velrato.android.common.structure.domain.db.activity.operation;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;

import java.util.List;

public class DeleteActivityInstance extends SummingTask<ActivityInstance> {

    public DeleteActivityInstance(List<ActivityInstance> items) {
        super(items);
    }

    @Override
    protected int countItem(ActivityInstance item) {
        Long rowId = item.getId();
        return getDatabase().delete(
                "actinst",
                buildSelection("_id", rowId),
                buildSelectionArgs(rowId)
        );
    }
}
