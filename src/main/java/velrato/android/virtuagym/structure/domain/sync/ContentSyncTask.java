package velrato.android.virtuagym.structure.domain.sync;

import velrato.android.common.structure.domain.sync.TimedSubscriber;

import rx.Subscriber;

/**
 * A TimedSubscriber that clears the cached content of one ContentType.
 */
public class ContentSyncTask extends TimedSubscriber {

    private ContentSync.ContentType contentType;

    public ContentSyncTask(Subscriber subscriber, String tag, ContentSync.ContentType contentType) {
        super(subscriber, tag);
        this.contentType = contentType;
    }

    @Override
    public void call() {
        // Clearing happens first, so the cache is already cleared when super.call() runs.
        this.clearContentType(this.contentType);
        super.call();
    }

    private void clearContentType(ContentSync.ContentType type) {
        ContentSync.clearLastSync(type);
    }
}
