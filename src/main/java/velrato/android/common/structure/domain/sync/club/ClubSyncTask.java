/*
 * Runs the club sync as a chain. The ClubDownloader runs first, the club list is then read back
 * through the ClubQuery, and only a non-empty list lets the ClubSyncCombiner launch the four
 * club-scoped downloads. Results go to a SyncStampSubscriber tagged CLUB whose completion also
 * posts a CLUB sync event. Errors in the chain go to an ApiResultSubscriber.
 */
package velrato.android.common.structure.domain.sync.club;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import velrato.android.common.structure.domain.sync.task.SyncTask;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ClubSyncTask extends SyncTask {

    SyncEventBus syncStatusStore;

    ClubQuery clubRepository;

    ClubDownloader clubsDownloader;

    ClubSyncCombiner clubSyncCombiner;

    @Override
    public Observable<Long> run() {
        AppLogger.logDebug("Run club sync task");
        return Observable.create(new ClubSyncOnSubscribe());
    }

    private class ClubSyncOnSubscribe implements Observable.OnSubscribe<Long> {
        @Override
        public void call(Subscriber<? super Long> subscriber) {
            SyncStampSubscriber resultSubscriber = new SyncStampSubscriber(subscriber, "club sync task finished", SyncTimestamps.SyncType.CLUB) {
                // Overrides only completion: the CLUB event is posted first, then the inherited
                // completion handling runs.
                @Override
                public void onCompleted() {
                    syncStatusStore.postSyncEvent(SyncTimestamps.SyncType.CLUB);
                    super.onCompleted();
                }
            };
            ApiResultSubscriber apiErrorSubscriber = new ApiResultSubscriber(subscriber);

            Observable.create(clubsDownloader)
                    .flatMap(new ClubSyncFetchFunction())
                    .flatMap(new ClubListCountMapper())
                    .subscribe(resultSubscriber, (Action1) apiErrorSubscriber);
        }

        private class ClubSyncFetchFunction implements Func1<Long, Observable<List<Club>>> {
            @Override
            public Observable<List<Club>> call(Long aLong) {
                // The Long from the downloader is ignored; it only signals that the download
                // emitted, and the clubs are then read from the query rather than taken from the
                // download result.
                return clubRepository.getAllClubs();
            }
        }

        private class ClubListCountMapper implements Func1<List<Club>, Observable<Number>> {
            @Override
            public Observable<Number> call(List<Club> clubs) {
                // With an empty list, the stream emits 0 and none of the four club downloads run.
                // Otherwise a placeholder 0L is flat-mapped through the combiner, whose output
                // replaces it.
                return clubs.isEmpty()
                        ? Observable.just(0)
                        : Observable.just(0L).flatMap(clubSyncCombiner);
            }
        }
    }
}
