/*
 * Fans out the four club-scoped downloads. call ignores its Long argument, wraps each injected
 * downloader in Observable.create, and combines the four observables with a ListSizeObservable.
 */
package velrato.android.common.structure.domain.sync.club;

import velrato.android.common.structure.data.ListSizeObservable;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ClubSyncCombiner implements Func1<Long, Observable<Number>> {

    public ClubSyncCombiner() {

    }

    ClubActivityDefinitionDownloader activityDefinitionDownloader;

    ClubPlanDefinitionDownloader planDefinitionDownloader;

    ClubBannerDownloader bannerDownloader;

    ClubAppSettingsDownloader clubAppSettingsDownloader;

    @Override
    public Observable<Number> call(Long aLong) {
        // The list order is activity definitions, plan definitions, banners, then app settings.
        // Each Observable.create reruns that downloader's call on every subscription, using the
        // same injected instances.
        List allMergedObservable = new ArrayList<>();
        allMergedObservable.add(Observable.create(activityDefinitionDownloader));
        allMergedObservable.add(Observable.create(planDefinitionDownloader));
        allMergedObservable.add(Observable.create(bannerDownloader));
        allMergedObservable.add(Observable.create(clubAppSettingsDownloader));

        // combine them in one observable
        return Observable.create(new ListSizeObservable(allMergedObservable));
    }
}
