/*
 * Removes actinst rows whose actinstid column equals each item's getInstanceId value, not its _id,
 * and returns the delete call's result as that item's count.
 */
package velrato.android.common.structure.domain.db.activity.operation;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;

import java.util.List;

public class DeleteActivityInstanceByActivityId extends SummingTask<ActivityInstance> {

    public DeleteActivityInstanceByActivityId(List<ActivityInstance> items) {
        super(items);
    }

    @Override
    protected int countItem(ActivityInstance item) {
        // Items that share an instance id match the same rows, so the first delete removes them
        // and later items find nothing left to remove.
        Long instanceId = item.getInstanceId();
        return getDatabase()
                .delete(
                        "actinst",
                        buildSelection("actinstid", instanceId),
                        buildSelectionArgs(instanceId)
                );
    }
}
