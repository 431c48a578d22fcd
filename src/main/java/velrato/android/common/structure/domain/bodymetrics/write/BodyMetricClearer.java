/*
 * Deletes every row of the bodymetrics table and reports the number of rows removed as this
 * query's count.
 */
package velrato.android.common.structure.domain.bodymetrics.write;

import velrato.android.common.structure.data.db.async.CountQuery;

public class BodyMetricClearer extends CountQuery {

    @Override
    protected int count(){
        return deleteAll();
    }

    private int deleteAll() {
        return getDatabase().delete("bodymetrics", null, null);
    }

}
