/*
 * Downloads the club list and hands it to two writers. On subscription, call fetches clubs with
 * getClubs. The inner function passes the same list to saveClubs and to saveClubFeatures, then
 * wraps the two resulting observables in a ListSizeObservable. Results go to a SyncStampSubscriber
 * tagged CLUB, and errors go to an ApiResultSubscriber. ClubSyncTask subscribes to this as the
 * first stage of its chain.
 */
package velrato.android.common.structure.domain.sync.club;

import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.domain.api.club.requester.ClubApi;
import velrato.android.common.structure.domain.clubfeature.ClubFeatureRepository;
import velrato.android.common.structure.domain.club.query.ClubWriter;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ClubDownloader implements Observable.OnSubscribe<Long> {

    public ClubDownloader() {

    }

    ClubApi clubApi;

    ClubWriter clubRepository;

    ClubFeatureRepository clubFeatureRepository;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber resultSubscriber = new SyncStampSubscriber(subscriber, "clubs downloaded", SyncTimestamps.SyncType.CLUB);
        ApiResultSubscriber apiErrorSubscriber = new ApiResultSubscriber(subscriber);

        clubApi.getClubs()
            .flatMap(new ClubsDownloadFunction())
            .subscribe(resultSubscriber, (Action1) apiErrorSubscriber);
    }

    private class ClubsDownloadFunction implements Func1<List<Club>, Observable<Void>> {
        @Override
        public Observable<Void> call(List<Club> clubs) {
            // Both save calls receive the identical club list, in this order: clubs first, then
            // features, as the two entries handed to ListSizeObservable.
            List allMergedObservable = Arrays.asList(
                    clubRepository.saveClubs(clubs),
                    clubFeatureRepository.saveClubFeatures(clubs)
            );

            // combine them in one observable
            return Observable.create(new ListSizeObservable(allMergedObservable));
        }
    }
}
