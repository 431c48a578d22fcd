/*
 * Reads the bundled plan-definitions JSON asset, maps it to domain plan definitions and writes
 * them through the database writer, wrapped in an Observable of Long on the IO scheduler. At
 * subscription the inner OnSubscribe parses the asset via PreloadBase's open and close helpers,
 * stores the asset's timestamp, maps the models and feeds savePlanDefinitions' result into a
 * SyncStampSubscriber with that timestamp. The writer and mapper fields must be set beforehand,
 * which PlanDefinitionPreloaderMembersInjector does.
 */
package velrato.android.virtuagym.structure.domain.preload;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.api.plandefinition.jsonmodel.PlanDefinitionJsonModel;
import velrato.android.common.structure.domain.api.plandefinition.response.PlanDefinitionApiResponse;
import velrato.android.common.structure.domain.plan.PlanDefinitionDbWriter;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;
import velrato.android.common.structure.domain.sync.SyncStampSubscriber;
import velrato.android.common.structure.domain.sync.SyncTimestamps.SyncType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PlanDefinitionPreloader extends PreloadBase {


    /**
     * Package-private and unset after construction; the members injector assigns it and the
     * mapper.
     */
    PlanDefinitionDbWriter planDefinitionStorage;
    PlanDefinitionMapper planDefinitionMapper;

    public PlanDefinitionPreloader(Context context) {
        super(context);
    }

    /**
     * Deferred: each preload call yields a new Observable whose OnSubscribe starts with
     * lastModified at zero.
     */
    public Observable<Long> preload() {
        return Observable.create(new PlanDefinitionSubscriber())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    class PlanDefinitionSubscriber implements Observable.OnSubscribe<Long> {

        /**
         * Keeps epoch zero if the asset is missing or fails to parse, and that value is still
         * handed to SyncStampSubscriber.
         */
        private Moment lastModified = Moment.fromMillis(0L);

        @Override
        public void call(Subscriber<? super Long> subscriber) {
            // Runs first because it is what sets lastModified, which the SyncStampSubscriber below
            // reads.
            List<PlanDefinitionJsonModel> jsonModels = readAssetList();
            List<PlanDefinition> planDefinitions = planDefinitionMapper.fromJsonList(jsonModels);

            SyncStampSubscriber syncStampSubscriber =
                    new SyncStampSubscriber(subscriber, "PlanDefinition preloader finished", SyncType.PLAN_DEFINITION, lastModified);

            planDefinitionStorage.savePlanDefinitions(planDefinitions).subscribe(syncStampSubscriber);
        }

        @NonNull
        private List<PlanDefinitionJsonModel> readAssetList() {
            // Fallback result; a failed open or an IOException leaves it empty, so an empty list
            // is mapped and passed to the writer.
            List<PlanDefinitionJsonModel> jsonModels = Collections.emptyList();
            InputStream inputStream = openAsset(PreloadAsset.PLATFORM_PLAN_DEFINITIONS);
            if (inputStream != null) {
                try {
                    PlanDefinitionApiResponse apiResponse =
                            LoganSquare.parse(inputStream, PlanDefinitionApiResponse.class);
                    // The asset's timestamp is treated as seconds.
                    lastModified = Moment.fromSeconds(apiResponse.timestamp);
                    jsonModels = apiResponse.getDefinitions();
                } catch (IOException e) {
                    AppLogger.logException(e);
                } finally {
                    // Always closes the stream, which is non-null within this branch.
                    closeAsset(inputStream);
                }
            }
            return jsonModels;
        }
    }
}
