/*
 * Downloads the achievement definition list with definitionApi.load() and saves each downloaded
 * list with definitionStore.saveAll, with no filtering or comparison against stored rows. The
 * values saveAll emits go to a SyncStampSubscriber tagged ACHIEVEMENT_DEFINITION. Errors from
 * either the load or the save go to an ApiResultSubscriber.
 */
package velrato.android.common.structure.domain.sync.task.achievement;

import java.util.List;

import velrato.android.common.structure.domain.api.achievementdefinition.list.AchievementDefinitionListLoader;
import velrato.android.common.structure.domain.db.achievementdefinition.AchievementDefinitionStore;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinition;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class AchievementDefinitionSync implements Observable.OnSubscribe<Long> {

    AchievementDefinitionListLoader definitionApi;
    AchievementDefinitionStore definitionStore;

    @Override
    public void call(Subscriber<? super Long> subscriber) {
        // Built per subscription, so each run of call() gets its own stamp and error subscribers
        // wrapping the caller's subscriber.
        SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(subscriber, "achievement definitions downloaded", SyncTimestamps.SyncType.ACHIEVEMENT_DEFINITION);
        ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

        definitionApi.load()
                .flatMap(new DefinitionSaver())
                .subscribe(syncStampSubscriber, (Action1) apiResultSubscriber);
    }

    class DefinitionSaver implements Func1<List<AchievementDefinition>, Observable<Integer>> {
        @Override
        public Observable<Integer> call(List<AchievementDefinition> apiConnectedDefs) {
            // The whole list, empty or not, goes straight to saveAll.
            return definitionStore.saveAll(apiConnectedDefs);
        }
    }
}
