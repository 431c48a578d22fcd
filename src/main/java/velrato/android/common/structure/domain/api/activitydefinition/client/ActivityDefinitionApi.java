/*
 * Loads activity definitions from the API in three scopes: all, mine and club. Each public method
 * builds the matching sync request and passes it to fetch. fetch executes it through the
 * ApiExecutor base, takes the response's result list with responseApi, and turns each JSON model
 * into an ActivityDefinition with modelMapper.
 */
package velrato.android.common.structure.domain.api.activitydefinition.client;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.api.request.ApiRequest;
import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.activitydefinition.request.ActivityDefinitionClubSyncRequest;
import velrato.android.common.structure.domain.api.activitydefinition.request.ActivityDefinitionMineSyncRequest;
import velrato.android.common.structure.domain.api.activitydefinition.request.ActivityDefinitionSyncRequest;
import velrato.android.common.structure.domain.api.activitydefinition.response.ActivityDefinitionApiResponseType;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;

import java.util.List;

import rx.Observable;

public class ActivityDefinitionApi extends ApiExecutor {

    /**
     * Package-private so that ActivityDefinitionApiMembersInjector can set it directly. It must be
     * set before any load method runs, because fetch hands it to the mapper.
     */
    ActivityDefinitionApiResponseType responseApi;

    /**
     * Set by the members injector in the same way, and needed by fetch for the second mapping
     * step.
     */
    ActivityDefinitionMapper modelMapper;

    public Observable<List<ActivityDefinition>> loadAll() {
        // The request reads the ACTIVITY_DEFINITION sync timestamp when its URL is built.
        return fetch(new ActivityDefinitionSyncRequest());
    }

    public Observable<List<ActivityDefinition>> loadMine() {
        // Same flow as loadAll, using the ACTIVITY_DEFINITION_MINE timestamp and path.
        return fetch(new ActivityDefinitionMineSyncRequest());
    }

    public Observable<List<ActivityDefinition>> loadClub() {
        // Same flow as loadAll, using the ACTIVITY_DEFINITION_CLUB timestamp and path.
        return fetch(new ActivityDefinitionClubSyncRequest());
    }

    // Executes the request, takes the result list from the response and maps it to models.
    private Observable<List<ActivityDefinition>> fetch(BodyRequest request) {
        return execute((ApiRequest) request)
                .map(new ResponseListMapper(responseApi))
                .map(new JsonModelListMapper(modelMapper));
    }
}
