package velrato.android.common.structure.domain.db.activity.operation;

import android.content.ContentValues;
import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.data.measure.Moment;

/**
 * Marks the Google Fit activity instances between the given start and end time as deleted.
 */
public class MarkGoogleFitActivityInstancesDeleted extends CountQuery {
    private Moment startTime;
    private Moment endTime;

    public MarkGoogleFitActivityInstancesDeleted(Moment startTime, Moment endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Orphans are deleted first. Their count is not part of the returned number, which covers only
     * the rows marked.
     */
    @Override
    protected int count() {
        deleteOrphans();
        return markGoogleFitDeleted();
    }

    /**
     * Remove the activityInstances that are marked deleted and have no actinstid.
     */
    private void deleteOrphans() {
        getDatabase().delete("actinst",
                "actinstid IS NULL AND deleted= 1", null);
    }

    /**
     * This method takes the Google Fit activities between the given start- and end-times and
     * marks them as deleted and dirty in our database.
     */
    private int markGoogleFitDeleted() {
        // mark as deleted + dirty:
        ContentValues values = new ContentValues();
        values.put("deleted", 1);
        values.put("dirty", 1);
        values.put("modified", System.currentTimeMillis());

        // Both bounds are inclusive and compared as epoch millis.
        String[] whereArgs = new String[]{
                startTime.getMillis() + "",
                endTime.getMillis() + "",
                "google_fit"};

        // Rows in range that are already deleted are matched again, get a fresh modified time and
        // are counted.
        return getDatabase().update("actinst",
                values,
                "timestamp >= ? AND timestamp <= ? AND external_origin = ?",
                whereArgs);
    }
}
