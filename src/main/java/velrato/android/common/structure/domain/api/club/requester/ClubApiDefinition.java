/*
 * Serves the user's club list as an Observable. getClubs builds a ClubRequest, and fetchClubs runs
 * it through the inherited execute and then through two map steps.
 * ClubApiDefinitionMembersInjector must set both fields before getClubs is called.
 */
package velrato.android.common.structure.domain.api.club.requester;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.club.request.ClubRequest;
import velrato.android.common.structure.domain.api.club.response.ClubApiResponseType;
import velrato.android.common.structure.domain.model.club.Club;
import velrato.android.common.structure.domain.model.club.ClubMapper;

import java.util.List;

import rx.Observable;

/**
 * Loads the clubs of the user. The response goes through clubResponse and then clubMapper, as for
 * the other list endpoints.
 */
public class ClubApiDefinition extends ApiExecutor implements ClubApi {

    /**
     * These are package-private so the injector in this package can assign them, and they stay
     * null until injectMembers runs.
     */
    ClubApiResponseType clubResponse;
    ClubMapper clubMapper;

    @Override
    public Observable<List<Club>> getClubs() {
        return fetchClubs(new ClubRequest());
    }

    /**
     * Being protected and taking the request, it can be called or overridden by a subclass with
     * another ClubRequest. Each map receives the output of the step before it.
     */
    protected Observable<List<Club>> fetchClubs(ClubRequest request) {
        return execute(request)
                .map(new ResponseListMapper(clubResponse))
                .map(new JsonModelListMapper(clubMapper));
    }
}
