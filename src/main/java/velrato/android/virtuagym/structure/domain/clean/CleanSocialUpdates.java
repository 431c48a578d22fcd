/*
 * Clears stored social updates: execute wraps the caller's subscriber in a ContentSyncTask
 * carrying a label and the SOCIAL_UPDATES content type, and executeClean subscribes that wrapper
 * to socialUpdateRepository.clear().
 */
package velrato.android.virtuagym.structure.domain.clean;

import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.table.ClearTableTask;
import velrato.android.virtuagym.structure.domain.sync.ContentSync;
import velrato.android.virtuagym.structure.domain.sync.ContentSyncTask;

import rx.Subscriber;

public class CleanSocialUpdates extends BaseUseCase {

    /**
     * Set by the members injector; null until then, so execute must not run on an uninjected
     * instance.
     */
    ClearTableTask socialUpdateRepository;

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ContentSyncTask(subscriber, "clean social updates", ContentSync.ContentType.SOCIAL_UPDATES));
    }

    private void executeClean(ContentSyncTask subscriber) {
        socialUpdateRepository.clear()
                .subscribe(subscriber);
    }

}
