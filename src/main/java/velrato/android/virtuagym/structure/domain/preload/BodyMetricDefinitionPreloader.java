/*
 * Reads the bundled body-metric-definitions JSON asset, maps it to domain objects and saves them,
 * wrapped in an Observable of Long on the IO scheduler. On subscription the inner OnSubscribe
 * opens and parses the asset through PreloadBase's helpers, keeps the asset's timestamp, maps the
 * JSON models and sends the store's saveAll result to a SyncStampSubscriber carrying that
 * timestamp. The storage and mapper fields are read directly in call and must be set first, which
 * BodyMetricDefinitionPreloaderMembersInjector does.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.BodyMetricDefinitionJsonModel;
import velrato.android.common.structure.domain.api.bodymetricdefinition.response.BodyMetricDefinitionApiResponse;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionStore;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps.SyncType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BodyMetricDefinitionPreloader extends PreloadBase {

    /**
     * Package-private with no setter; null until the members injector runs.
     */
    BodyMetricDefinitionStore bodyMetricDefinitionStorage;
    BodyMetricDefinitionMapper bodyMetricDefinitionMapper;

    public BodyMetricDefinitionPreloader(Context context) {
        super(context);
    }

    /**
     * Lazy: nothing is read or saved until subscription, and each preload call creates a fresh
     * OnSubscribe with a zero lastModified.
     */
    public Observable<Long> preload() {
        return Observable.create(new BodyMetricDefinitionSubscriber())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    class BodyMetricDefinitionSubscriber implements Observable.OnSubscribe<Long> {

        /**
         * Stays at epoch zero when the asset can't be opened or parsed, and that zero is then
         * passed on as the sync stamp.
         */
        private Moment lastModified = Moment.fromMillis(0L);

        @Override
        public void call(Subscriber<? super Long> subscriber) {
            // Order matters: reading the asset updates lastModified, which the SyncStampSubscriber
            // below captures.
            List<BodyMetricDefinitionJsonModel> jsonModels = readAssetList();
            List<BodyMetricDefinition> bodyMetricDefinitions = bodyMetricDefinitionMapper.fromJsonList(jsonModels);

            SyncStampSubscriber syncStampSubscriber =
                    new SyncStampSubscriber(subscriber, "BodyMetric preloader finished",
                            SyncType.BODYMETRIC_DEFINITION, lastModified);

            // saveAll is subscribed here, inside call, so the save runs on the IO thread chosen
            // for this subscription.
            bodyMetricDefinitionStorage.saveAll(bodyMetricDefinitions).subscribe(syncStampSubscriber);
        }

        @NonNull
        private List<BodyMetricDefinitionJsonModel> readAssetList() {
            // Default result when opening fails or parsing throws IOException; the method never
            // returns null.
            List<BodyMetricDefinitionJsonModel> jsonModels = Collections.emptyList();
            InputStream inputStream = openAsset(PreloadAsset.BODYMETRIC_DEFINITIONS);
            if (inputStream != null) {
                try {
                    BodyMetricDefinitionApiResponse apiResponse =
                            LoganSquare.parse(inputStream, BodyMetricDefinitionApiResponse.class);
                    // The timestamp field is interpreted as seconds.
                    lastModified = Moment.fromSeconds(apiResponse.timestamp);
                    jsonModels = apiResponse.getDefinitions();
                } catch (IOException e) {
                    AppLogger.logException(e);
                } finally {
                    // Closes the stream whether parsing succeeded or not; it is non-null here
                    // because of the enclosing check.
                    closeAsset(inputStream);
                }
            }
            return jsonModels;
        }
    }
}
