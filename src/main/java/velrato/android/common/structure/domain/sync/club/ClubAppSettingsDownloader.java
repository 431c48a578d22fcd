/*
 * Fetches club app settings, but only when getClubsWithCustomHomeScreen returns a non-empty list.
 * On subscription, call reads that list. The inner function then either short-circuits to a single
 * 0 or fetches settings and flat-maps them through the injected ClubSettingsSyncTask. Results go
 * to a SyncStampSubscriber tagged CLUB_APP_SETTINGS, and errors go to an ApiResultSubscriber.
 */
package velrato.android.common.structure.domain.sync.club;

import velrato.android.common.structure.domain.api.clubsettings.requester.ClubSettingsApi;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ClubAppSettingsDownloader implements Observable.OnSubscribe<Long> {

    ClubQuery clubQuery;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        SyncStampSubscriber resultSubscriber = new SyncStampSubscriber(subscriber, "club app settings downloaded : sync task finished", SyncTimestamps.SyncType.CLUB_APP_SETTINGS);
        ApiResultSubscriber apiErrorSubscriber = new ApiResultSubscriber(subscriber);
        clubQuery
                .getClubsWithCustomHomeScreen()
                .flatMap(new ClubSettingsSyncFunction())
                .subscribe(resultSubscriber, (Action1) apiErrorSubscriber);
    }

    ClubSettingsApi clubSettingsApi;

    ClubSettingsSyncTask clubSettingsSyncer;

    private class ClubSettingsSyncFunction implements Func1<List<Club>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<Club> clubs) {
            // The list only gates the fetch and is not passed on. An empty list makes
            // Observable.just(0) emit 0 without calling fetchSettings, while a list with one club
            // or more triggers the full settings fetch. A null list throws here, and flatMap
            // routes that exception to the error handler.
            if (clubs.isEmpty()) {
                return Observable.just(0);
            }
            return clubSettingsApi
                    .fetchSettings()
                    .flatMap(clubSettingsSyncer);
        }
    }

    public ClubAppSettingsDownloader() {

    }
}
