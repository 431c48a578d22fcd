package velrato.android.common.structure.domain.db.activity;

import android.support.annotation.Nullable;

import java.util.List;

import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.QueryBuilder.Query;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import rx.Observable;
import rx.functions.Func1;

/**
 * Query helper for {@link ActivityInstance} data.
 */
public class ActivityInstanceQuery extends DatabaseListQuery {
    /**
     * Set only by ActivityInstanceQueryMembersInjector. The empty constructor leaves it null, and
     * queryList passes it to CursorListMapper.
     */
    ActivityMapper converter;

    public ActivityInstanceQuery() {
    }

    /**
     * Loads all deleted activity instances that have a remote ID.
     *
     * @return a list of deleted {@link ActivityInstance}s
     */
    public Observable<List<ActivityInstance>> loadDeleted() {
        // actinstid IS NOT NULL keeps deleted rows that never got a remote id out of the result.
        Query query = new QueryBuilder()
                .selectAll()
                .from(new String[]{"actinst"})
                .where("actinstid").isNotNull()
                .and("deleted").equalTo(1)
                .build();

        return queryList(query);
    }

    /**
     * Loads all dirty activity instances that have a remote ID.
     *
     * @return a list of dirty {@link ActivityInstance}s
     */
    public Observable<List<ActivityInstance>> loadDirty() {
        // greaterThan(0) also excludes a stored remote id of 0, and setRemoteId never writes ids
        // of 0 or below.
        Query query = new QueryBuilder()
                .selectAll()
                .from(new String[]{"actinst"})
                .where("actinstid").greaterThan(0)
                .and("dirty").equalTo(1)
                .build();

        return queryList(query);
    }

    /**
     * Loads all non-deleted activity instances without a remote ID and with a time > 0.
     *
     * @return a list of these activity instances ordered by date
     */
    public Observable<List<ActivityInstance>> loadAllSorted() {
        // timestamp > 0 drops both null and zero timestamps, because a comparison with NULL is
        // never true. The sort is ascending.
        Query query = new QueryBuilder()
                .selectAll()
                .from(new String[]{"actinst"})
                .where("actinstid").isNull()
                .and("deleted").equalTo(0)
                .and("timestamp").greaterThan(0)
                .orderBy(new String[]{"timestamp"})
                .build();

        return queryList(query);
    }

    /**
     * Loads all activities for a plan.
     *
     * @return a list of {@link ActivityInstance}s for a plan without a time
     */
    public Observable<List<ActivityInstance>> loadForPlan(PlanDefinition planDefinition) {
        final long planId = planDefinition.getPlanId();

        // timestamp IS NULL keeps only plan rows that are not yet on a date. Rows come out by
        // dayid, then by ord.
        Query query = new QueryBuilder()
                .selectAll()
                .from(new String[]{"actinst"})
                .where("planid").equalTo(planId)
                .and("timestamp").isNull()
                .orderBy("dayid", "ord")
                .build();

        return queryList(query);
    }

    /**
     * Loads an activity instance by INSTANCE ID (a.k.a. remote ID).
     *
     * @return the matching non-deleted {@link ActivityInstance}, or null
     */
    @Nullable
    public Observable<ActivityInstance> loadById(long activityInstanceId) {
        // If several non-deleted rows share the remote id, limit 1 without an order returns just
        // one of them.
        Query query = new QueryBuilder()
                .selectAll()
                .from(new String[]{"actinst"})
                .where("actinstid").equalTo(activityInstanceId)
                .and("deleted").equalTo(0)
                .limit(1)
                .build();

        return queryOne(query);
    }

    /**
     * Loads an activity instance by row ID (a.k.a. local ID).
     *
     * @return the matching {@link ActivityInstance}, or null
     */
    public Observable<ActivityInstance> loadByRowId(long _id) {
        Query query = new QueryBuilder()
                .selectAll()
                .from(new String[]{"actinst"})
                .where("_id").equalTo(_id)
                .limit(1)
                .build();

        return queryOne(query);
    }

    public Observable<List<ActivityInstance>> loadForActivityDefinition(long activityDefinitionId) {
        // Only done, non-deleted rows are returned, newest first, with ties on timestamp ordered
        // by ord descending.
        Query query = new QueryBuilder()
                .selectAll()
                .from(new String[]{"actinst"})
                .where("actdefid").equalTo(activityDefinitionId)
                .and("done").equalTo(1)
                .and("deleted").equalTo(0)
                .orderBy("timestamp DESC", "ord DESC")
                .build();

        return queryList(query);
    }

    /**
     * Loads an activity instance with a specific activity definition ID which was performed during
     * a specific day.
     *
     * @return the first matching {@link ActivityInstance}, or null
     */
    public Observable<ActivityInstance> loadForActivityDefinitionInRange(long activityDefinitionId, Moment day) {
        // Both day bounds are inclusive and are written into the SQL as millisecond numbers. With
        // no order, "first" is whichever matching row SQLite returns.
        Query query = new QueryBuilder()
                .selectAll()
                .from(new String[]{"actinst"})
                .where("actdefid").equalTo(activityDefinitionId)
                .and("timestamp >= " + day.startOfDay().getMillis())
                .and("timestamp <= " + day.endOfDay().getMillis())
                .and("deleted").equalTo(0)
                .limit(1)
                .build();

        return queryOne(query);
    }

    private Observable<ActivityInstance> queryOne(Query query) {
        // An empty list becomes null; otherwise element 0 is kept and any further rows are
        // dropped.
        Func1<List<ActivityInstance>, ActivityInstance> firstItem = new Func1<List<ActivityInstance>, ActivityInstance>() {
            @Override
            public ActivityInstance call(List<ActivityInstance> activityInstances) {
                return activityInstances.isEmpty() ? null : activityInstances.get(0);
            }
        };

        return queryList(query).map(firstItem);
    }

    private Observable<List<ActivityInstance>> queryList(Query query) {
        // Every load runs a CursorQuery and maps the rows with converter.
        return new CursorQuery(query)
                .observe()
                .map(new CursorListMapper(converter));
    }
}
