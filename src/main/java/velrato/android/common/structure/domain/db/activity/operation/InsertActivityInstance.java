/*
 * Inserts each given activity instance into the actinst table, turning it into column values with
 * an injected ActivityMapper. Each item counts one when the insert returns a positive row id and
 * zero otherwise.
 */
package velrato.android.common.structure.domain.db.activity.operation;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.injection.component.DaggerDatabaseComponent;

import java.util.List;

import javax.inject.Inject;

public class InsertActivityInstance extends SummingTask<ActivityInstance> {

    @Inject
    ActivityMapper contentMapper;

    public InsertActivityInstance(List<ActivityInstance> items) {
        super(items);
        // Injection runs inside the constructor, so contentMapper is set before any countItem
        // call; without it insertRow would call a method on a null mapper.
        DaggerDatabaseComponent.builder()
                .applicationComponent(AppComponentProvider.getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int countItem(ActivityInstance item) {
        // Base how many ActivityInstances were created on if the insert was successful
        return insertRow(item) > 0 ? 1 : 0;
    }

    private long insertRow(ActivityInstance activityInstance) {
        // A returned row id above zero counts as one inserted row; zero or a negative result, such
        // as -1, counts as none.
        return getDatabase().insert(
                "actinst", null, contentMapper.toContentValues(activityInstance));
    }
}
