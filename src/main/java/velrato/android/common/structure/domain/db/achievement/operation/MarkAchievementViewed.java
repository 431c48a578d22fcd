/*
 * Marks one achievement as viewed by setting viewed to 1 on the achievement_instance rows whose
 * ach_id equals the achievement's id; the number of rows updated becomes the operation's count.
 */
package velrato.android.common.structure.domain.db.achievement.operation;

import android.content.ContentValues;

import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.domain.model.achievement.Achievement;

public class MarkAchievementViewed extends CountQuery {
    private Achievement achievement;

    public MarkAchievementViewed(Achievement achievement) {
        this.achievement = achievement;
    }

    @Override
    protected int count() {
        return updateViewed();
    }

    private int updateViewed() {
        ContentValues values = new ContentValues();
        values.put("viewed", 1);
        long definitionId = achievement.getId();
        // SQLiteDatabase.update returns the number of rows changed. ach_id is UNIQUE in this
        // table, so the result is 0 when no instance row exists yet and 1 otherwise.
        return getDatabase().update("achievement_instance",
                values,
                buildSelection("ach_id", definitionId),
                buildSelectionArgs(definitionId));
    }
}
