/*
 * Sets the dependency fields of a WorkoutPlanSaver, each from its own provider, with one get call
 * per field for every injection. WorkoutPlanSaver extends no other class, so unlike the fragment
 * injectors there is no base injector to run first.
 */
package velrato.android.virtuagym.ui;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;

public final class WorkoutPlanSaverMembersInjector
        implements MembersInjector<WorkoutPlanSaver> {
    private final Provider<SQLiteDatabase> databaseProvider;
    private final Provider<WorkoutLoader> planRepositoryProvider;
    private final Provider<WorkoutEstimator> workoutEstimatorProvider;
    private final Provider<ActivityInstanceStore> statsRepositoryProvider;

    /**
     * Arguments follow the field order; the asserts are the only null checks and run only with
     * assertions enabled.
     */
    public WorkoutPlanSaverMembersInjector(Provider<SQLiteDatabase> databaseProvider, Provider<WorkoutLoader> planRepositoryProvider,
                                           Provider<WorkoutEstimator> workoutEstimatorProvider, Provider<ActivityInstanceStore> statsRepositoryProvider) {

        assert (databaseProvider != null);
        this.databaseProvider = databaseProvider;
        assert (planRepositoryProvider != null);
        this.planRepositoryProvider = planRepositoryProvider;
        assert (workoutEstimatorProvider != null);
        this.workoutEstimatorProvider = workoutEstimatorProvider;
        assert (statsRepositoryProvider != null);
        this.statsRepositoryProvider = statsRepositoryProvider;
    }

    @Override
    public void injectMembers(WorkoutPlanSaver instance) {
        // With no base injector to delegate to, this check is what stops a null instance before
        // any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // database and planRepository are the values WorkoutPlanSaver.save() reads; the other two
        // are set the same way.
        instance.database = this.databaseProvider.get();
        instance.planRepository = this.planRepositoryProvider.get();
        instance.workoutEstimator = this.workoutEstimatorProvider.get();
        instance.statsRepository = this.statsRepositoryProvider.get();
    }

    /**
     * Takes the same argument order as the constructor and passes the arguments on unchanged.
     */
    public static MembersInjector<WorkoutPlanSaver> create(Provider<SQLiteDatabase> databaseProvider, Provider<WorkoutLoader> planRepositoryProvider,
                                                    Provider<WorkoutEstimator> workoutEstimatorProvider, Provider<ActivityInstanceStore> statsRepositoryProvider) {


        return new WorkoutPlanSaverMembersInjector(databaseProvider, planRepositoryProvider, workoutEstimatorProvider, statsRepositoryProvider);
    }
}
