package velrato.android.virtuagym.structure.domain.sync;

import velrato.android.common.structure.domain.sync.TimedSubscriber;

import rx.Subscriber;

/**
 * A TimedSubscriber that clears the last-sync stamp of one ContentType.
 */
public class ContentSyncTask extends TimedSubscriber {

    private ContentSync.ContentType contentType;

    public ContentSyncTask(Subscriber subscriber, String tag, ContentSync.ContentType contentType) {
        super(subscriber, tag);
        this.contentType = contentType;
    }

    @Override
    public void call() {
        // Clearing happens first, so the stamp is already cleared when super.call() runs.
        this.clearLastSync(this.contentType);
        super.call();
    }

    private void clearLastSync(ContentSync.ContentType type) {
        ContentSync.clearLastSync(type);
    }
}
