/*
 * Reads workout plan rows from the plan table in two styles. The instance methods build a
 * QueryBuilder query and return an Observable that runs it through CursorQuery and maps each row
 * with the injected PlanDefinitionMapper; these apply no user filters or sort order. The static
 * cursor methods instead assemble a raw selection string from fixed conditions, optional LIKE
 * search text and the filter and sort preferences read from prefs, then run it on
 * app.getDatabase(). The search methods drain such a cursor through readPlans, which needs the
 * mapper field to be set first.
 */
package velrato.android.common.structure.domain.plan;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import velrato.android.common.structure.data.db.CursorListMapper;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.data.db.InvalidCursorException;
import velrato.android.common.structure.data.db.QueryBuilder;
import velrato.android.common.structure.data.db.async.CursorQuery;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceQuery;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinition;
import velrato.android.common.structure.domain.model.plandefinition.PlanDefinitionMapper;
import mobidapt.android.common.db.DbUtils;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static velrato.android.common.BaseApplication.app;
import static velrato.android.common.BaseApplication.prefs;

public class PlanDefinitionQuery extends DatabaseListQuery {

    /**
     * Set by PlanDefinitionQueryMembersInjector; every row mapping in this class goes through it.
     */
    PlanDefinitionMapper mapper;
    /**
     * Handed to PlanDefinitionSorter, which only getLocalPlans uses.
     */
    ActivityInstanceQuery activityInstanceQuery;
    ActivityMapper activityMapper;

    /**
     * Matches only rows whose deleted flag is exactly 1; a NULL flag does not match.
     */
    public Observable<List<PlanDefinition>> getDeletedPlans() {
        QueryBuilder.Query query = new QueryBuilder()
                .selectAll()
                .from("plan")
                .where("deleted").equalTo((Object) 1).build();
        return queryPlans(query);
    }

    /**
     * Local plans are recognised by a negative planid; unlike the other observable queries, the
     * mapped list is then passed to PlanDefinitionSorter through flatMap.
     */
    public Observable<List<PlanDefinition>> getLocalPlans() {
        QueryBuilder.Query query = new QueryBuilder()
                .selectAll()
                .from("plan")
                .where("planid").lessThan(0)
                .build();
        return queryPlansWithActivities(query);
    }

    public Observable<List<PlanDefinition>> getClubPlans() {
        QueryBuilder.Query query = new QueryBuilder()
                .selectAll()
                .from("plan")
                .where("clubid").isNotNull().build();
        return queryPlans(query);
    }

    /**
     * Stock means not custom and without a club; rows with a NULL is_custom match neither this
     * query nor getCustomPlans, and no preference filters apply here, unlike queryStockPlans.
     */
    public Observable<List<PlanDefinition>> getStockPlans() {
        QueryBuilder.Query query = new QueryBuilder()
                .selectAll()
                .from("plan")
                .where("is_custom").equalTo((Object) 0)
                .and("clubid").isNull()
                .build();
        return queryPlans(query);
    }

    /**
     * Unlike queryCustomPlans, rows flagged as deleted are included.
     */
    public Observable<List<PlanDefinition>> getCustomPlans() {
        QueryBuilder.Query query = new QueryBuilder()
                .selectAll()
                .from("plan")
                .where("is_custom").equalTo((Object) 1)
                .and("clubid").isNull()
                .build();
        return queryPlans(query);
    }

    /**
     * Each cursor that CursorQuery emits is turned into a list by CursorListMapper, using the
     * injected mapper.
     */
    private Observable<List<PlanDefinition>> queryPlans(QueryBuilder.Query query) {
        return new CursorQuery(query).observe().map(new CursorListMapper<>(mapper));
    }

    private Observable<List<PlanDefinition>> queryPlansWithActivities(QueryBuilder.Query query) {
        return queryPlans(query).flatMap(new PlanDefinitionSorter(activityInstanceQuery));
    }

    /**
     * The search applies the saved level, goal, days and equipment filters and sort order; null
     * text means no name condition.
     */
    public List<PlanDefinition> searchPlans(String text) {
        Cursor cursor = queryStockPlans(text);
        return readPlans(cursor);
    }

    /**
     * Passes true so the preference filters apply, as they do in searchPlans.
     */
    public List<PlanDefinition> searchClubPlans(String text) {
        Cursor cursor = queryClubPlans(true, text);
        return readPlans(cursor);
    }

    public List<PlanDefinition> searchCustomPlans(String text) {
        Cursor cursor = queryCustomPlans(true, text);
        return readPlans(cursor);
    }

    /**
     * Counts every non-deleted custom plan and ignores filters and search; the cursor is closed
     * even if getCount throws.
     */
    public int countCustomPlans() {
        Cursor cursor = queryCustomPlans(false, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Consumes the cursor from its current position to the end and then closes it, so callers must
     * not reuse it. A row the mapper rejects with InvalidCursorException is logged and left out,
     * so the list can be shorter than the cursor.
     */
    private List<PlanDefinition> readPlans(Cursor cursor) {
        List<PlanDefinition> plans = new ArrayList<>();

        while (cursor.moveToNext()) {
            try {
                plans.add(mapper.fromCursor(cursor));
            } catch (InvalidCursorException e) {
                e.printStackTrace();
            }
        }
        cursor.close();

        return plans;
    }

    public Cursor queryStockPlans(String text) {
        // The text "run" gives " AND name LIKE " + sqlEscape("%run%"); the % on both sides match
        // the text anywhere in the name.
        String textFilter = (text == null) ? "" : " AND name LIKE " + sqlEscape("%" + text + "%");
        String selection = "clubid IS NULL AND is_custom = 0" + textFilter;

        // Each filter clause starts with " AND ", so it can be appended straight onto the
        // selection.
        selection += getFilterClause();

        String orderBy = getSortOrder();

        return app.getDatabase().query("plan",
                null, selection, null, null, null, orderBy);
    }

    public static Cursor queryClubPlans(boolean applyFilters, String optionalSearch) {
        // A superclub id of 0 is treated as none, so then only the primary club's plans match.
        long superclubId = prefs.getLong("primary_club.superclub_id", 0);
        boolean hasSuperclub = superclubId != 0;

        String optionalSearchQuery = optionalSearch == null ? "" : " AND name LIKE " + sqlEscape("%" + optionalSearch + "%");

        // With primary club 7 and superclub 9 this is "clubid = 7 OR clubid = 9". It is wrapped in
        // parentheses below so the appended AND clauses apply to both ids, rather than binding
        // only to the second.
        String query = "clubid = " + prefs.getPrimaryClubId() + (hasSuperclub ? " OR clubid = " + superclubId : "");

        String selection = "(" + query + ")" + optionalSearchQuery;

        if (applyFilters) {
            selection += getFilterClause();
        }

        String orderBy = getSortOrder();

        return app.getDatabase().query("plan",
                null, selection, null, null, null, orderBy);
    }

    public static Cursor queryCustomPlans(boolean applyFilters, String optionalSearch) {
        // Unlike the other searches, the name clause sits in the middle of the selection, so it
        // ends with " AND " instead of starting with it.
        String optionalSearchQuery = optionalSearch == null ? "" : "name LIKE " + sqlEscape("%" + optionalSearch + "%") + " AND ";

        // In SQLite, IS NOT 1 is also true for NULL, so rows with no deleted value count as not
        // deleted.
        String selection = "clubid IS NULL AND is_custom = 1 AND " + optionalSearchQuery + "deleted" + " IS NOT 1";
        if (applyFilters) {
            selection += getFilterClause();
        }

        String orderBy = getSortOrder();

        return app.getDatabase().query("plan",
                null, selection, null, null, null, orderBy);
    }

    /**
     * Maps the stored sort setting to an ORDER BY clause; 0 and any unrecognised value fall back
     * to ord, then name.
     */
    private static String getSortOrder() {
        String orderBy;
        switch (prefs.getInt("usersettings.workout_filter_sort_by", 0)) {
            case 1: // Alphabetical
                orderBy = "name ASC, lastused";
                break;
            case 2: // Length
                orderBy = "duration ASC, lastused";
                break;
            case 3: // Recent
                orderBy = "lastused,modified DESC,name ASC";
                break;
            case 0: default: // Standard
                orderBy = "ord ASC,name ASC";
                break;
        }
        return orderBy;
    }

    @NonNull
    private static String getFilterClause() {
        return getLevelFilter() + getGoalFilter() + getDaysFilter() + getEquipmentFilter();
    }

    /**
     * A stored level of 0 means no filter; any other level is shifted down by one to match
     * difficulty, so level 2 gives " AND difficulty = 1".
     */
    private static String getLevelFilter() {
        return prefs.getInt("usersettings.workout_filter_level", 0) == 0 ? ""
                : " AND difficulty = " + (prefs.getInt("usersettings.workout_filter_level", 1) - 1);
    }

    /**
     * A goal of 0 means no filter; any other value is compared to the goal column unchanged.
     */
    private static String getGoalFilter() {
        return prefs.getInt("usersettings.workout_filter_goal", 0) == 0 ? ""
                : " AND goal = " + prefs.getInt("usersettings.workout_filter_goal", 1);
    }

    /**
     * A value of 0 means no filter and 5 means five or more (" AND perweek >= 5"); any other value
     * is an exact match, so 3 gives " AND perweek  = 3".
     */
    private static String getDaysFilter() {
        return prefs.getInt("usersettings.workout_filter_days_a_week", 0) == 0 ? ""
                : " AND perweek " + (prefs.getInt("usersettings.workout_filter_days_a_week", 1) == 5 ? ">= 5"
                : " = " + prefs.getInt("usersettings.workout_filter_days_a_week", 1));
    }

    /**
     * For disabled equipment {A, B} the clause is " AND ((equipment NOT LIKE sqlEscape("%A%")) AND
     * (equipment NOT LIKE sqlEscape("%B%")) OR equipment IS NULL)". A plan passes when it names
     * none of them or has no equipment, and an empty set yields an empty string.
     */
    private static String getEquipmentFilter() {
        final Set<String> equipmentExclusions = prefs.getDisabledEquipment();
        boolean firstValue = true;
        String equipmentFilter = "";
        for (String exclusion : equipmentExclusions) {
            if (firstValue) {
                equipmentFilter += " AND (";
                firstValue = false;
            }else {
                equipmentFilter += " AND ";
            }
            equipmentFilter += "(equipment NOT LIKE "+sqlEscape("%"+exclusion+"%")+")";
        }
        // If firstValue is still true the set was empty, so there is no open parenthesis to close.
        if (! firstValue) {
            equipmentFilter += " OR equipment IS NULL)";
        }
        return equipmentFilter;
    }

    /**
     * Null or empty input is returned as is; every caller here wraps the text in %, so the input
     * is never empty within this class.
     */
    private static String sqlEscape(final String input) {
        return !TextUtils.isEmpty(input) ? DbUtils.sqlEscapeString(input) : input;
    }
}
