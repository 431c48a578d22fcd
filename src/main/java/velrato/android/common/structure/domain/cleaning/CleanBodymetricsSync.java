/*
 * Clears all body metrics through the injected BodyMetricRepository. The caller's subscriber
 * receives the result only through a ResetSyncSubscriber labelled with the BODYMETRIC sync type.
 */
package velrato.android.common.structure.domain.cleaning;

import javax.inject.Inject;

import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import rx.Subscriber;

/**
 * Clean all bodymetrics and reset the bodymetric sync timestamp.
 */
public class CleanBodymetricsSync extends BaseUseCase {
    /**
     * Must be injected before execute runs, because enqueue reads it.
     */
    @Inject
    BodyMetricRepository bodyMetricRepository;

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        enqueue(new ResetSyncSubscriber(subscriber, "clean user bodymetrics", SyncTimestamps.SyncType.BODYMETRIC));
    }

    /**
     * Takes any TimedSubscriber; the ResetSyncSubscriber built in execute fits here because it is
     * assignable to that type.
     */
    private void enqueue(TimedSubscriber subscriber) {
        bodyMetricRepository.clearAll().subscribe(subscriber);
    }
}
