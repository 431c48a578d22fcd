package velrato.android.virtuagym.structure.domain.fitgroup;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.virtuagym.structure.domain.fitgroup.db.FitgroupDeleter;

import javax.inject.Inject;

import rx.e_2;

public class ClearFitgroupsTask extends SelectionHelper {

    @Inject
    public ClearFitgroupsTask() {
        // Constructor is required to be public when @Inject annotation is used.
    }

    /**
     * Each call creates a new FitgroupDeleter and returns its observe() result.
     */
    public e_2<Integer> clear() {
        return new FitgroupDeleter().observe();
    }
}
