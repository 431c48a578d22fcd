package velrato.android.virtuagym.ui;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;

/**
 * Sets the four injected fields of WorkoutPlanSaver. No base injector runs first.
 */
public final class WorkoutPlanSaverMembersInjector
        implements b.a_2<WorkoutPlanSaver> {
    private final c.a.a_2<SQLiteDatabase> databaseProvider;
    private final c.a.a_2<WorkoutLoader> planRepositoryProvider;
    private final c.a.a_2<WorkoutEstimator> exerciseRepositoryProvider;
    private final c.a.a_2<ActivityInstanceStore> statsRepositoryProvider;

    /**
     * All four providers must be non-null. The asserts only check this when assertions are
     * enabled.
     */
    public WorkoutPlanSaverMembersInjector(c.a.a_2<SQLiteDatabase> databaseProvider, c.a.a_2<WorkoutLoader> planRepositoryProvider,
                                           c.a.a_2<WorkoutEstimator> exerciseRepositoryProvider, c.a.a_2<ActivityInstanceStore> statsRepositoryProvider) {

        assert (databaseProvider != null);
        this.databaseProvider = databaseProvider;
        assert (planRepositoryProvider != null);
        this.planRepositoryProvider = planRepositoryProvider;
        assert (exerciseRepositoryProvider != null);
        this.exerciseRepositoryProvider = exerciseRepositoryProvider;
        assert (statsRepositoryProvider != null);
        this.statsRepositoryProvider = statsRepositoryProvider;
    }

    @Override
    public void a(WorkoutPlanSaver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each value is fetched from its provider once per injection.
        instance.database = this.databaseProvider.a();
        instance.planRepository = this.planRepositoryProvider.a();
        instance.exerciseRepository = this.exerciseRepositoryProvider.a();
        instance.statsRepository = this.statsRepositoryProvider.a();
    }

    public static b.a_2<WorkoutPlanSaver> create(c.a.a_2<SQLiteDatabase> databaseProvider, c.a.a_2<WorkoutLoader> planRepositoryProvider,
                                                    c.a.a_2<WorkoutEstimator> exerciseRepositoryProvider, c.a.a_2<ActivityInstanceStore> statsRepositoryProvider) {


        return new WorkoutPlanSaverMembersInjector(databaseProvider, planRepositoryProvider, exerciseRepositoryProvider, statsRepositoryProvider);
    }
}
