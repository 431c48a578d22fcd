/*
 * Deletes every row of the socialupdate table as a CountQuery, reporting the number of deleted
 * rows as its count.
 */
package velrato.android.virtuagym.structure.domain.social.cache;

import velrato.android.common.structure.data.db.async.CountQuery;

public class SocialUpdateCache extends CountQuery {

    @Override
    protected int count() {
        return deleteAll();
    }

    private int deleteAll() {
        return getDatabase().delete("socialupdate", null, null);
    }
}
