/*
 * Reads, writes and clears last-sync times, stored in milliseconds by BaseApplication.app under
 * each SyncType's key. SyncService reads SYNC and TO_BACKGROUND_SYNC to space out syncs,
 * SyncStampSubscriber writes them, and ResetSyncSubscriber clears them. SyncType also implements
 * SyncEvent, so SyncService posts SYNC itself on the SyncEventBus.
 */
package velrato.android.common.structure.domain.sync;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.measure.Moment;

public class SyncTimestamps {
    /**
     * Each key names a stored value, so renaming a key loses the time already saved under the old
     * name.
     */
    public enum SyncType implements SyncEvent {
        SYNC("lastsync"),
        TO_BACKGROUND_SYNC("lastsync_to_background"),
        ACTIVITY("actinst"),
        ACTIVITY_DEFINITION("activitydef"),
        ACTIVITY_DEFINITION_MINE("activitydef.mine"),
        ACTIVITY_DEFINITION_CLUB("activitydef.club"),
        BODYMETRIC_DEFINITION("bodymetricdef"),
        BODYMETRIC("bodymetrics"),
        CLUB_APP_SETTINGS("navigation_item"),
        CLUB("club"),
        BANNER("banner"),
        PLAN_DEFINITION("plan"),
        PLAN_DEFINITION_MINE("plan.own"),
        PLAN_DEFINITION_CLUB("plan.club"),
        USER("user_info"),
        USER_SETTINGS("user_info.settings"),
        FOOD_PLAN("food_plan"),
        FOOD_DEFINITION("food_definition"),
        FOOD_INSTANCE("food_instance"),
        ACHIEVEMENT_INSTANCE("achievement_instance"),
        ACHIEVEMENT_DEFINITION("achievement_definition"),
        COACH_CLIENT("coach_client");

        private String key;

        SyncType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static Moment readTimestamp(SyncType syncType) {
        return readTimestamp(syncType.getKey());
    }

    private static Moment readTimestamp(String key) {
        // The stored milliseconds are wrapped into a Moment. SyncService subtracts them from the
        // current time.
        return Moment.fromMillis(BaseApplication.app.getLastSyncTime(key));
    }

    public static void writeTimestamp(SyncType syncType, Moment timestamp) {
        writeTimestamp(syncType.getKey(), timestamp);
    }

    private static void writeTimestamp(String key, Moment timestamp) {
        BaseApplication.app.setLastSyncTime(key, timestamp.getMillis());
    }

    /**
     * Stores now as the moment the type was last synced.
     */
    public static void markSynced(SyncType syncType) {
        // Uses the time of this call, unlike SyncStampSubscriber, which writes the time its
        // instance was built.
        writeTimestamp(syncType, Moment.now());
    }

    public static void clearTimestamp(SyncType syncType) {
        // Clears the stored value through BaseApplication.app rather than writing a Moment.
        BaseApplication.app.clearLastSync(syncType.getKey());
    }

    // Clears the club related timestamps so that this data is synced again in full.
    public static void clearClubTimestamps() {
        clearTimestamp(SyncType.CLUB);
        clearTimestamp(SyncType.CLUB_APP_SETTINGS);
        clearTimestamp(SyncType.BANNER);

        clearTimestamp(SyncType.ACTIVITY_DEFINITION_CLUB);
        clearTimestamp(SyncType.PLAN_DEFINITION_CLUB);
    }
}
