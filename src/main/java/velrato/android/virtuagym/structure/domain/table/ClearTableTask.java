package velrato.android.virtuagym.structure.domain.table;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.virtuagym.structure.domain.social.cache.SocialUpdateCache;

import javax.inject.Inject;

import rx.Observable;

public class ClearTableTask extends SelectionHelper {

    @Inject
    public ClearTableTask() {
        // Constructor is required to be public when @Inject annotation is used.
    }

    /**
     * Each call creates a new SocialUpdateCache and returns its observe() result.
     */
    public Observable<Integer> clear() {
        return new SocialUpdateCache().observe();
    }
}
