/*
 * Deletes every row of the challenge table and returns the number of deleted rows as the
 * CountQuery count.
 */
package velrato.android.virtuagym.structure.domain.challenge.db;

import velrato.android.common.structure.data.db.async.CountQuery;

public class ChallengeDeleter extends CountQuery {

    @Override
    protected int count() {
        return deleteAll();
    }

    private int deleteAll() {
        return getDatabase().delete("challenge", null, null);
    }
}
