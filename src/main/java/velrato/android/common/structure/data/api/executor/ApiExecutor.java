package velrato.android.common.structure.data.api.executor;

import velrato.android.common.structure.data.ListSizeObservable;
import velrato.android.common.structure.data.api.ApiRequest;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.network.BaseRequest;

import java.util.List;

import rx.Observable;

/**
 * Base of the API clients: sends their requests through the injected ApiRequest.
 */
public abstract class ApiExecutor {

    ApiRequest apiRequest;

    /**
     * Emits the answer, or an ApiException when it is not successful.
     */
    protected Observable<ApiResponse> execute(BaseRequest request) {
        return apiRequest.download(request);
    }

    /**
     * Runs all the given observables and emits once when each has emitted: the number of them, 0
     * for none.
     */
    public Observable<Number> combine(List<Observable<Integer>> observables) {
        return Observable.create(new ListSizeObservable(observables));
    }
}
