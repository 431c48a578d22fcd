/*
 * Copies one activity row out of a cursor when the object is built, so it stays usable after the
 * cursor moves on; the cursor must already sit on the wanted row. The pro flag and the reps blob
 * are kept raw and interpreted only on access: isPro treats any nonzero value as pro, and getReps
 * converts the blob to ints on every call.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import android.database.Cursor;

import velrato.android.common.ArrayByteConverter;
import velrato.android.common.structure.data.db.CursorHelper;

class ActivityItemData {

    public int id;
    public int actDefId;
    public String name;
    public String thumbnail;
    public int activityType;
    public long steps;
    public long duration;

    private int proFlag;
    private byte[] repsBytes;

    public ActivityItemData(Cursor cursor) {

        load(cursor);
    }

    private void load(Cursor cursor) {

        id = CursorHelper.getInt(cursor, "_id");
        actDefId = CursorHelper.getInt(cursor, "actdefid");
        name = CursorHelper.getString(cursor, "name");
        thumbnail = CursorHelper.getString(cursor, "thumbnail");
        activityType = CursorHelper.getInt(cursor, "activitytype");

        steps = CursorHelper.getLong(cursor, "steps");
        duration = CursorHelper.getLong(cursor, "duration");

        proFlag = CursorHelper.getInt(cursor, "pro");

        repsBytes = CursorHelper.getBlob(cursor, "reps");
    }

    public boolean isPro() {

        return proFlag != 0;
    }

    public int[] getReps() {

        return ArrayByteConverter.bytesToInts(repsBytes);
    }
}
