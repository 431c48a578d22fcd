package velrato.android.virtuagym.structure.domain.fitgroup;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.virtuagym.structure.domain.fitgroup.db.FitgroupDeleter;

import javax.inject.Inject;

import rx.Observable;

public class ClearFitgroupsTask extends SelectionHelper {

    @Inject
    public ClearFitgroupsTask() {
        // Constructor is required to be public when @Inject annotation is used.
    }

    /**
     * Each call creates a new FitgroupDeleter and returns its observe() result.
     */
    public Observable<Integer> clear() {
        return new FitgroupDeleter().observe();
    }
}
