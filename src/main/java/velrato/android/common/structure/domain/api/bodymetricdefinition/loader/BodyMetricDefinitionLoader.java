/*
 * Fetches body metric definitions from the API as an Rx stream. load sends a new
 * BodyMetricDefinitionRequest through the inherited execute, turns the response into a list of
 * JSON models with responseParser, then maps each model into a domain object with
 * definitionMapper. Both fields must be set by the injector before load is called.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.loader;

import android.support.annotation.NonNull;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.bodymetricdefinition.request.BodyMetricDefinitionRequest;
import velrato.android.common.structure.domain.api.bodymetricdefinition.response.BodyMetricDefinitionResponseRequest;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinitionMapper;

import java.util.List;

import rx.Observable;

public class BodyMetricDefinitionLoader extends ApiExecutor {

    /**
     * Package-private so the injector in this package can assign it; it unwraps the definition
     * list from the raw API response.
     */
    BodyMetricDefinitionResponseRequest responseParser;
    /**
     * Also set by the injector; used by the second map step to convert each JSON model into a
     * domain model.
     */
    BodyMetricDefinitionMapper definitionMapper;

    @NonNull
    public Observable<List<BodyMetricDefinition>> load() {
        // A fresh request is built on every call, and the two map steps run in order: response to
        // JSON list, then JSON list to domain list.
        return execute(new BodyMetricDefinitionRequest())
                .map(new ResponseListMapper<>(responseParser))
                .map(new JsonModelListMapper<>(definitionMapper));
    }
}
