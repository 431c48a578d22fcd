/*
 * Loads the banner list and passes it to the injected BannerSyncFunc via flatMap each time it is
 * subscribed. Results go to a SyncStampSubscriber tagged BANNER, and errors go to an
 * ApiResultSubscriber.
 */
package velrato.android.common.structure.domain.sync.club;

import velrato.android.common.structure.domain.api.banner.list.BannerListApi;
import velrato.android.common.structure.domain.banner.sync.BannerSyncFunc;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

class ClubBannerDownloader implements Observable.OnSubscribe<Long> {

    public ClubBannerDownloader() {

    }

    BannerListApi bannerApi;

    BannerSyncFunc bannerSyncFunc;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber resultSubscriber = new SyncStampSubscriber(subscriber, "club banners sync task finished", SyncTimestamps.SyncType.BANNER);
        ApiResultSubscriber apiErrorSubscriber = new ApiResultSubscriber(subscriber);
        // The sync function runs once for each item loadBanners emits; an exception thrown inside
        // it is turned by flatMap into an error for the second handler.
        bannerApi
                .loadBanners()
                .flatMap(bannerSyncFunc)
                .subscribe(resultSubscriber, (Action1) apiErrorSubscriber);
    }

}
