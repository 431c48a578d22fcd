/*
 * Sends activity create, update and delete requests through ApiExecutor.execute, and assembles the
 * full activity list by requesting sync pages one after another. create and update first turn an
 * ActivityInstance into an ActivityBody with the injected ActivityMapper; delete passes the
 * instance to ActivityByIdRequest directly. getAllActivities wraps an AllPagesSubscriber. It loads
 * page 1 and, from each page's success callback, requests the next page until one comes back
 * short, then emits everything gathered as one list.
 */
package velrato.android.common.structure.domain.api.activity.loader;

import android.support.annotation.IntRange;

import velrato.android.common.structure.data.api.error.ApiException;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.jsonModel.JsonModelListMapper;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.parse.ResponseListMapper;
import velrato.android.common.structure.domain.api.activity.body.ActivityBody;
import velrato.android.common.structure.domain.api.activity.request.ActivityByIdRequest;
import velrato.android.common.structure.domain.api.activity.request.ActivityCreateRequest;
import velrato.android.common.structure.domain.api.activity.request.ActivitySyncRequest;
import velrato.android.common.structure.domain.api.activity.request.ActivityUpdateRequest;
import velrato.android.common.structure.domain.api.activity.response.ActivityApiResponseClassProvider;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Runs create, update, delete-by-id and full paged sync requests for activities. response and
 * mapper are set by member injection, so none of these work on a loader that has not been
 * injected.
 */
public class ActivityLoader extends ApiExecutor {
    /**
     * A page holding exactly this many items is taken to mean another page may follow.
     */
    private static final int PAGE_SIZE = 1000;

    ActivityApiResponseClassProvider response;
    ActivityMapper mapper;

    public Observable<ApiResponse> createActivity(ActivityInstance activityInstance) {
        return execute(new ActivityCreateRequest(toBody(activityInstance)));
    }

    public Observable<ApiResponse> updateActivity(ActivityInstance activityInstance) {
        return execute(new ActivityUpdateRequest(toBody(activityInstance)));
    }

    public Observable<ApiResponse> deleteActivity(ActivityInstance activity) {
        return execute(new ActivityByIdRequest(activity));
    }


    private ActivityBody toBody(ActivityInstance activityInstance) {
        return mapper.toActivityData(activityInstance);
    }

    /**
     * The Observable emits at most one list and then completes, or it fails with the first page
     * error. One AllPagesSubscriber, and so one accumulating list, backs every subscription to the
     * returned Observable.
     */
    public Observable<List<ActivityInstance>> getAllActivities() {
        return Observable.create(new AllPagesSubscriber());
    }

    /**
     * Runs one sync request and maps the ApiResponse in two steps, first with the response-class
     * provider and then with the ActivityMapper, ending in ActivityInstance values.
     */
    private Observable<List<ActivityInstance>> loadPage(@IntRange(from = 1) int page, @IntRange(from = 1) int pageSize) {
        return execute(new ActivitySyncRequest(page, pageSize))
                .map(new ResponseListMapper<>(response))
                .map(new JsonModelListMapper<>(mapper));
    }

    class AllPagesSubscriber implements Observable.OnSubscribe<List<ActivityInstance>> {
        private List<ActivityInstance> activities = new ArrayList<>();

        @Override
        public void call(Subscriber<? super List<ActivityInstance>> subscriber) {
            fetchPage(1, subscriber);
        }

        private void fetchPage(int page, Subscriber<? super List<ActivityInstance>> subscriber) {
            // The success action is given the number of the page after this one, so its call can
            // request that page without tracking state here.
            final PageAction pageAction = new PageAction(page + 1, subscriber);
            final ResultAction resultAction = new ResultAction(subscriber);

            // the error callback receives any error raised while loading or mapping the page
            loadPage(page,
                    PAGE_SIZE
            ).subscribe(pageAction, resultAction);
        }

        class ResultAction implements Action1<Throwable> {
            private Subscriber<? super List<ActivityInstance>> subscriber;

            public ResultAction(Subscriber<? super List<ActivityInstance>> subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void call(Throwable result) {
                // Forwarding the error ends the combined stream, and pages already gathered are
                // not emitted.
                subscriber.onError(result);
            }
        }

        class PageAction implements Action1<List<ActivityInstance>> {
            private final int page;
            private final Subscriber<? super List<ActivityInstance>> subscriber;

            public PageAction(int page, Subscriber<? super List<ActivityInstance>> subscriber) {
                this.page = page;
                this.subscriber = subscriber;
            }

            @Override
            public void call(List<ActivityInstance> activities) {
                AllPagesSubscriber.this.activities.addAll(activities);
                // Example with 2500 stored activities: pages 1 and 2 return 1000 each and fetch
                // on, and page 3 returns 500 and ends the loop with 2500 items. With exactly 2000,
                // a third request returning an empty page ends it.
                boolean morePages = activities.size() == PAGE_SIZE;

                if (morePages) {
                    fetchPage(page, subscriber);
                } else {
                    subscriber.onNext(AllPagesSubscriber.this.activities);
                    subscriber.onCompleted();
                }
            }
        }
    }
}
