/*
 * Reads activity definitions from the activitydef table as RxJava observables. Each public method
 * builds a QueryBuilder query and passes it to getList, which runs it through a CursorQuery and
 * maps the cursor rows to ActivityDefinition objects with the injected mapper. getSingle adds a
 * step that reduces the list to its first element. The injected mapper must be set before any
 * query method is called.
 */
package velrato.android.common.structure.domain.db.activitydefinition;

import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class ActivityDefinitionQuery extends DatabaseListQuery {

    @Inject
    ActivityDefinitionMapper activityDefinitionMapper;

    @Inject
    public ActivityDefinitionQuery() {

    }

    /**
     * Returns up to 50 definitions that have activity instances from about the last three months,
     * one row per definition.
     */
    public Observable<List<ActivityDefinition>> getRecentlyUsed() {
        final Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day of the month when the target month is shorter, so the cutoff
        // stays a valid date.
        calendar.add(Calendar.MONTH, -3);
        final long threeMonthsAgo = calendar.getTimeInMillis();

        // Expands to activitydef.actdefid = actinst.actdefid, linking each definition to its
        // instances.
        String joinCondition = String.format(
                "%s.%s = %s.%s",
                ActivityDefinitionTable.TABLE, ActivityDefinitionTable.ACTIVITY_DEFINITION_ID,
                "actinst", "actdefid"
        );

        // The timestamp filter drops definitions with no matching actinst row, because the left
        // join leaves their timestamp NULL and NULL >= cutoff is false. groupBy then collapses
        // each definition to one row, and limit(50) caps the result.
        QueryBuilder.Query query = new QueryBuilder()
                .selectAll()
                .from(ActivityDefinitionTable.TABLE)
                .leftJoin("actinst")
                .on(joinCondition)
                .where("timestamp")
                .greaterOrEqual(threeMonthsAgo)
                .groupBy("actinst.actdefid")
                .orderBy("actinst.timestamp DESC")
                .limit(50)
                .build();

        return getList(query);
    }

    /**
     * Emits the definition whose actdefid equals id, or null when none exists.
     */
    public Observable<ActivityDefinition> getById(long id) {
        QueryBuilder.Query query = new QueryBuilder()
                .selectAll()
                .from(ActivityDefinitionTable.TABLE)
                .where(ActivityDefinitionTable.ACTIVITY_DEFINITION_ID)
                .equalTo(id)
                .build();

        return getSingle(query);
    }

    /**
     * Only definitions with a non-null club_id are returned, not every row in the table.
     */
    public Observable<List<ActivityDefinition>> getAll() {
        QueryBuilder.Query query = new QueryBuilder()
                .selectAll()
                .from(ActivityDefinitionTable.TABLE)
                .where(ActivityDefinitionTable.CLUB_ID)
                .isNotNull()
                .build();

        return getList(query);
    }

    /**
     * An empty result maps to null, which RxJava 1 passes on as an ordinary item; when there are
     * several rows, only the first one is used.
     */
    private Observable<ActivityDefinition> getSingle(QueryBuilder.Query query) {
        return getList(query)
                .map(new Func1<List<ActivityDefinition>, ActivityDefinition>() {
                    @Override
                    public ActivityDefinition call(List<ActivityDefinition> activityDefinitions) {
                        return activityDefinitions.isEmpty() ? null : activityDefinitions.get(0);
                    }
                });
    }

    /**
     * Each call creates a new CursorQuery; CursorListMapper converts the emitted cursor into a
     * list using activityDefinitionMapper.
     */
    private Observable<List<ActivityDefinition>> getList(QueryBuilder.Query query) {
        return new CursorQuery(query)
                .observe()
                .map(new CursorListMapper<>(activityDefinitionMapper));
    }
}
