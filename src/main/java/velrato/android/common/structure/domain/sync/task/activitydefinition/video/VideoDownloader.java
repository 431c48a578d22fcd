/*
 * Stores videos for recently used activity definitions. Each list from getRecentlyUsed is turned
 * by VideoDownloadMapper into one Single, whose VideoDownloadsCompletion starts a store for every
 * definition with a video URL. The chain runs and is observed on io threads, with results going to
 * a TimedSubscriber and errors to ApiResultSubscriber, both wrapping the caller's subscriber.
 */
package velrato.android.common.structure.domain.sync.task.activitydefinition.video;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import velrato.android.common.structure.data.transform.LoggingSubscriber;
import velrato.android.common.structure.data.transform.ThrowableLogger;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.TimedSubscriber;
import velrato.android.common.structure.domain.video.storage.VideoStorage;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoDownloader implements Single.OnSubscribe<Number> {

    /**
     * Both fields are set by VideoDownloaderMembersInjector; call reads definitions from the first
     * and stores videos through the second.
     */
    ActivityDefinitionQuery activityDefinitionRepository;
    VideoStorage videoRepository;

    @Override
    public void call(final SingleSubscriber<? super Number> subscriber) {
        TimedSubscriber timedSubscriber = new TimedSubscriber<>(
                subscriber, "act def videos downloaded time");
        ApiResultSubscriber apiSubscriber = new ApiResultSubscriber(subscriber);

        // VideoDownloadsCompletion starts the stores only when flatMapSingle subscribes to the
        // Single built for that list.
        activityDefinitionRepository.getRecentlyUsed()
                .flatMapSingle(new VideoDownloadMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(timedSubscriber, (Action1) apiSubscriber);
    }

    private class VideoDownloadMapper implements Func1<List<ActivityDefinition>, Single<Boolean>> {
        @Override
        public Single<Boolean> call(List<ActivityDefinition> activityDefinitions) {
            List<Single<Boolean>> downloads = createDownloads(activityDefinitions);
            return Single.create(new VideoDownloadsCompletion(downloads));
        }

        @NonNull
        private List<Single<Boolean>> createDownloads(List<ActivityDefinition> activityDefinitions) {
            List<Single<Boolean>> downloads = new ArrayList<>();
            // TextUtils.isEmpty is true for both null and empty strings, so definitions without a
            // video URL get no download; for 4 definitions with 1 missing URL, 3 downloads are
            // built.
            for (int i = 0; i < activityDefinitions.size(); i++) {
                ActivityDefinition activityDefinition = activityDefinitions.get(i);
                if (!TextUtils.isEmpty(activityDefinition.getVideoUrl())) {
                    downloads.add(createDownload(activityDefinition));
                }
            }
            return downloads;
        }

        @NonNull
        private Single<Boolean> createDownload(ActivityDefinition activityDefinition) {
            // first() takes the first item storeVideo emits and toSingle turns it into a Single;
            // if storeVideo completes without emitting, first() fails with NoSuchElementException.
            return videoRepository.storeVideo(activityDefinition).first().toSingle();
        }
    }

    private class VideoDownloadsCompletion implements Single.OnSubscribe<Boolean> {
        private List<Single<Boolean>> downloads;

        public VideoDownloadsCompletion(List<Single<Boolean>> downloads) {
            this.downloads = downloads;
        }

        @Override
        public void call(final SingleSubscriber<? super Boolean> subscriber) {
            // With no downloads there is nothing to wait for, so the result is false rather than
            // an error.
            if (downloads.isEmpty()) {
                subscriber.onSuccess(false);
            } else {
                // Starts every download; only the last one reports its result to the subscriber
                Observable.from(downloads).subscribe(new Action1<Single<Boolean>>() {
                    private int index = 0;
                    // index and last belong to this Action1, which is created fresh on each call,
                    // so a new subscription counts from zero again. For 3 downloads last is 2, so
                    // downloads 0 and 1 go to LoggingSubscriber and download 2 decides the result.
                    private int last = downloads.size() - 1;

                    @Override
                    public void call(Single<Boolean> downloadSingle) {
                        if (index == last) {
                            // If this last download fails, ThrowableLogger logs the error and
                            // the subscriber receives it.
                            downloadSingle.subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean downloaded) {
                                    subscriber.onSuccess(downloaded);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    new ThrowableLogger().call(throwable);
                                    subscriber.onError(throwable);
                                }
                            });
                        } else {
                            // Earlier downloads are started and left to LoggingSubscriber; their
                            // results and errors never reach subscriber, so a failure there does
                            // not fail this Single.
                            downloadSingle.subscribe(new LoggingSubscriber());
                        }
                        // Observable.from emits the list items one at a time, in order, on this
                        // thread, so index matches each download's position.
                        index++;
                    }
                });
            }
        }
    }
}
