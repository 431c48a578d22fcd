/*
 * Reads the bundled activity-definitions JSON asset, maps it to domain objects and saves them, all
 * wrapped in an Observable of Long that subscribes and observes on the IO scheduler. Nothing
 * happens until subscription. At that point the inner OnSubscribe reads and parses the asset
 * through PreloadBase's openAsset and closeAsset, and remembers the asset's timestamp. It then
 * maps the JSON models with the mapper and routes the store's save result into a
 * SyncStampSubscriber that carries that timestamp. The storage and mapper fields are used directly
 * in call, so they must be set before anyone subscribes.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.common.structure.domain.api.activitydefinition.response.ActivityDefinitionApiResponse;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionDataStore;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps.SyncType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ActivityDefinitionPreloader extends PreloadBase {

    /**
     * Package-private with no setter; ActivityDefinitionPreloaderMembersInjector fills this and
     * the mapper after construction.
     */
    ActivityDefinitionDataStore activityDefinitionStorage;
    ActivityDefinitionMapper activityDefinitionMapper;

    public ActivityDefinitionPreloader(Context context) {
        super(context);
    }

    /**
     * A new OnSubscribe is made for each preload call, so every returned Observable starts with
     * its own zero lastModified.
     */
    public Observable<Long> preload() {
        return Observable.create(new ActivityDefinitionSubscriber())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    class ActivityDefinitionSubscriber implements Observable.OnSubscribe<Long> {

        /**
         * Epoch zero until the asset parses; a missing or unreadable asset leaves this zero stamp
         * for the SyncStampSubscriber.
         */
        private Moment lastModified = Moment.fromMillis(0L);

        @Override
        public void call(Subscriber<? super Long> subscriber) {
            // Must come before the SyncStampSubscriber is built, because readAssetList sets
            // lastModified as a side effect.
            List<ActivityDefinitionJsonModel> jsonModels = readAssetList();
            List<ActivityDefinition> activityDefinitions = activityDefinitionMapper.fromJsonList(jsonModels);

            SyncStampSubscriber syncStampSubscriber = new SyncStampSubscriber(subscriber, "ActivityDefinition preloader finished", SyncType.ACTIVITY_DEFINITION, lastModified);
            activityDefinitionStorage.save(activityDefinitions).subscribe(syncStampSubscriber);
        }

        @NonNull
        private List<ActivityDefinitionJsonModel> readAssetList() {
            // Returned unchanged when the asset can't be opened or parsing throws IOException, so
            // an empty list is mapped and saved.
            List<ActivityDefinitionJsonModel> jsonModels = Collections.emptyList();
            InputStream inputStream = openAsset(PreloadAsset.ACTIVITY_DEFINITIONS);
            if (inputStream != null) {
                try {
                    ActivityDefinitionApiResponse apiResponse = LoganSquare.parse(inputStream, ActivityDefinitionApiResponse.class);
                    // The asset timestamp is read as seconds, unlike the millisecond zero default.
                    lastModified = Moment.fromSeconds(apiResponse.timestamp);
                    jsonModels = apiResponse.getDefinitions();
                } catch (IOException e) {
                    AppLogger.logException(e);
                } finally {
                    // Runs after success and after an IOException alike; inputStream is known
                    // non-null inside this branch.
                    closeAsset(inputStream);
                }
            }
            return jsonModels;
        }
    }
}
