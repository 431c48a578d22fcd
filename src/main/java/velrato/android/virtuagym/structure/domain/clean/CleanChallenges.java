/*
 * Clears stored challenges: execute wraps the caller's subscriber in a ContentSyncTask tagged with
 * the CHALLENGES content type and a label, and executeClean subscribes it to
 * challengeRepository.clear().
 */
package velrato.android.virtuagym.structure.domain.clean;

import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.challenge.ClearChallengesTask;
import velrato.android.virtuagym.structure.domain.sync.ContentSync;
import velrato.android.virtuagym.structure.domain.sync.ContentSyncTask;

import rx.Subscriber;

public class CleanChallenges extends BaseUseCase {

    /**
     * Injected after construction; must be set before execute, or clear() is called on null.
     */
    ClearChallengesTask challengeRepository;

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ContentSyncTask(subscriber, "clean challenges", ContentSync.ContentType.CHALLENGES));
    }

    private void executeClean(ContentSyncTask subscriber) {
        challengeRepository.clear()
                .subscribe(subscriber);
    }
}
