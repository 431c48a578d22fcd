/*
 * Deletes stored banners: execute wraps the caller's subscriber in a ResetSyncSubscriber given a
 * label and the BANNER sync type, and executeClean subscribes it to
 * bannerRepository.deleteBanners(), so results and completion reach the caller through that
 * wrapper.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.banner.BannerRepository;
import velrato.android.common.structure.domain.sync.ResetSyncSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

import rx.Subscriber;

public class CleanBanners extends BaseUseCase {

    BannerRepository bannerRepository;

    public CleanBanners() {
    }

    @Override
    public void execute(Subscriber<? super Long> subscriber) {
        executeClean(new ResetSyncSubscriber(subscriber, "clean banners", SyncTimestamps.SyncType.BANNER));
    }

    private void executeClean(ResetSyncSubscriber subscriber) {
        bannerRepository.deleteBanners()
                .subscribe(subscriber);
    }

}
