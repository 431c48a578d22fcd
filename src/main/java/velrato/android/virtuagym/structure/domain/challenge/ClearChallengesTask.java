package velrato.android.virtuagym.structure.domain.challenge;

import velrato.android.common.structure.data.db.SelectionHelper;
import velrato.android.virtuagym.structure.domain.challenge.db.ChallengeDeleter;

import javax.inject.Inject;

import rx.Observable;

public class ClearChallengesTask extends SelectionHelper {

    @Inject
    public ClearChallengesTask() {
        // Constructor is required to be public when @Inject annotation is used.
    }

    /**
     * Each call creates a new ChallengeDeleter and returns its observe() result.
     */
    public Observable<Integer> clear() {
        return new ChallengeDeleter().observe();
    }
}
