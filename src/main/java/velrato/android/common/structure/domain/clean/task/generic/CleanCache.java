/*
 * Use case that empties the club feature repository, emits the number of cleared entries as a
 * Long, and then clears all application preferences.
 */
package velrato.android.common.structure.domain.clean.task.generic;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureRepository;

import rx.Subscriber;
import rx.functions.Func1;

public class CleanCache extends BaseUseCase {

    ClubFeatureRepository repository;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        // The emission chain is subscribed before the preferences are cleared.
        emitCount(subscriber);
        clearCache();
    }

    private void emitCount(final Subscriber<? super Long> subscriber) {
        repository.clearClubFeatures()
                .map(new Func1<Integer, Long>() {
                    @Override
                    public Long call(Integer integer) {
                        // Widens the Integer count to fit the use case's Long stream, so 12
                        // becomes 12L.
                        return integer.longValue();
                    }
                })
                .subscribe(subscriber);
    }

    private void clearCache() {
        BaseApplication.prefs.clear();
    }
}
