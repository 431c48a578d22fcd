package velrato.android.virtuagym.ui;

import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

/**
 * There is no base injector, because ActivityInstanceCounter extends no injected class. Only its
 * four package-private fields are set.
 */
public final class ActivityInstanceCounterMembersInjector implements b.a_2<ActivityInstanceCounter> {
    private final c.a.a_2<SQLiteDatabase> databaseProvider;

    private final c.a.a_2<WorkoutLoader> activityInstanceRepositoryProvider;

    private final c.a.a_2<WorkoutEstimator> activityInstanceCalculatorProvider;

    private final c.a.a_2<ActivityInstanceStore> activityInstanceSaverProvider;

    public ActivityInstanceCounterMembersInjector(c.a.a_2<SQLiteDatabase> databaseProvider,
      c.a.a_2<WorkoutLoader> activityInstanceRepositoryProvider,
      c.a.a_2<WorkoutEstimator> activityInstanceCalculatorProvider,
      c.a.a_2<ActivityInstanceStore> activityInstanceSaverProvider) {
        // These checks only run with assertions enabled. Otherwise a null provider fails later,
        // inside a().
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert activityInstanceRepositoryProvider != null;
        this.activityInstanceRepositoryProvider = activityInstanceRepositoryProvider;
        assert activityInstanceCalculatorProvider != null;
        this.activityInstanceCalculatorProvider = activityInstanceCalculatorProvider;
        assert activityInstanceSaverProvider != null;
        this.activityInstanceSaverProvider = activityInstanceSaverProvider;
    }

    @Override
    public void a(ActivityInstanceCounter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Plain field writes. They work only because this injector and ActivityInstanceCounter
        // share the package velrato.android.virtuagym.ui.
        instance.database = databaseProvider.a();
        instance.activityInstanceRepository = activityInstanceRepositoryProvider.a();
        instance.activityInstanceCalculator = activityInstanceCalculatorProvider.a();
        instance.activityInstanceSaver = activityInstanceSaverProvider.a();
    }

    public static b.a_2<ActivityInstanceCounter> create(c.a.a_2<SQLiteDatabase> databaseProvider,
      c.a.a_2<WorkoutLoader> activityInstanceRepositoryProvider,
      c.a.a_2<WorkoutEstimator> activityInstanceCalculatorProvider,
      c.a.a_2<ActivityInstanceStore> activityInstanceSaverProvider) {
        // The four parameter types differ, so a misordered argument will not compile.
        return new ActivityInstanceCounterMembersInjector(databaseProvider, activityInstanceRepositoryProvider, activityInstanceCalculatorProvider, activityInstanceSaverProvider);
    }
}
