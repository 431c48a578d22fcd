package velrato.android.virtuagym.structure.domain.sync;

import velrato.android.common.structure.domain.sync.SyncEvent;
import velrato.android.virtuagym.Virtuagym;

public class ContentSync {
    public static void clearLastSync(ContentType type) {
        // The slug is the last-sync key, so changing a slug changes which stamp gets cleared.
        Virtuagym.app.clearLastSync(type.getSlug());
    }

    public enum ContentType implements SyncEvent {
        GROUPS("fitgroup"),
        SOCIAL_UPDATES("socialupdate"),
        CHALLENGES("challenge");

        private String slug;

        ContentType(String slug) {
            this.slug = slug;
        }

        public String getSlug() {
            return slug;
        }
    }
}
