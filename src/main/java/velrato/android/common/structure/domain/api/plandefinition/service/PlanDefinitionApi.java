/*
 * Runs the network calls for plan definitions. The three fetch methods differ only in the request
 * object; each goes through requestPlanDefinitions, which executes it and maps the response twice,
 * first with ResponseListMapper over planDefinitionResponse, then with JsonModelListMapper over
 * planDefinitionMapper, to reach a list of PlanDefinition. Delete and create return the raw
 * ApiResponse stream. Both fields are set by the members injector, not a constructor, so an
 * instance must come through PlanDefinitionApiFactory or be injected before any fetch or create
 * call.
 */
package velrato.android.common.structure.domain.api.plandefinition.service;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.api.request.BodyRequest;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.plandefinition.body.PlanDefinitionJsonBody;
import velrato.android.common.structure.domain.api.plandefinition.club.PlanDefinitionClubRequest;
import velrato.android.common.structure.domain.api.plandefinition.request.PlanDefinitionByIdRequest;
import velrato.android.common.structure.domain.api.plandefinition.request.PlanDefinitionJsonRequest;
import velrato.android.common.structure.domain.api.plandefinition.request.PlanDefinitionSyncRequest;
import velrato.android.common.structure.domain.api.plandefinition.mine.PlanDefinitionMineRequest;
import velrato.android.common.structure.domain.api.plandefinition.response.PlanDefinitionResponse;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;

import java.util.List;

import rx.Observable;

public class PlanDefinitionApi extends ApiExecutor {
    /**
     * Package-private so the members injector in this package can assign it.
     */
    PlanDefinitionResponse planDefinitionResponse;
    PlanDefinitionMapper planDefinitionMapper;

    public Observable<List<PlanDefinition>> fetchPlanDefinitions(){
        return requestPlanDefinitions(new PlanDefinitionSyncRequest());
    }

    public Observable<List<PlanDefinition>> fetchMinePlanDefinitions() {
        return requestPlanDefinitions(new PlanDefinitionMineRequest());
    }

    public Observable<List<PlanDefinition>> fetchClubPlanDefinitions() {
        return requestPlanDefinitions(new PlanDefinitionClubRequest());
    }

    /**
     * Delete sends the whole model through PlanDefinitionByIdRequest, while create first converts
     * it to a PlanDefinitionJsonBody through the mapper.
     */
    public Observable<ApiResponse> deletePlanDefinition(PlanDefinition planDefinition) {
        PlanDefinitionByIdRequest request = new PlanDefinitionByIdRequest(planDefinition);
        return execute(request);
    }

    public Observable<ApiResponse> createPlanDefinition(PlanDefinition planDefinition) {
        // Uses the injected mapper, so calling this on an uninjected instance fails on a null
        // field.
        PlanDefinitionJsonBody jsonBody = planDefinitionMapper.toApiModel(planDefinition);
        PlanDefinitionJsonRequest request = new PlanDefinitionJsonRequest(jsonBody);
        return execute(request);
    }

    private Observable<List<PlanDefinition>> requestPlanDefinitions(BodyRequest request) {
        // The order of the maps matters: the second mapper takes the list the first one produces.
        return execute(request)
                .map(new ResponseListMapper(planDefinitionResponse))
                .map(new JsonModelListMapper(planDefinitionMapper));
    }
}
