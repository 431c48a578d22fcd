/*
 * Fills the four dependency fields of an ActivityInstanceCounter for Dagger: the SQLite database,
 * the workout loader, the energy estimator and the instance store. There is no base injector here,
 * so injectMembers only checks for null and assigns the fields. create() is a static factory that
 * takes the same four providers in the same order.
 */
package velrato.android.virtuagym.ui;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

public final class ActivityInstanceCounterMembersInjector implements MembersInjector<ActivityInstanceCounter> {
    /**
     * Each provider field is final and set once in the constructor; injectMembers reads them again
     * on every injection.
     */
    private final Provider<SQLiteDatabase> databaseProvider;

    private final Provider<WorkoutLoader> activityInstanceRepositoryProvider;

    private final Provider<WorkoutEstimator> activityInstanceCalculatorProvider;

    private final Provider<ActivityInstanceStore> activityInstanceSaverProvider;

    public ActivityInstanceCounterMembersInjector(Provider<SQLiteDatabase> databaseProvider,
      Provider<WorkoutLoader> activityInstanceRepositoryProvider,
      Provider<WorkoutEstimator> activityInstanceCalculatorProvider,
      Provider<ActivityInstanceStore> activityInstanceSaverProvider) {
        // These checks only run with assertions enabled. Otherwise a null provider fails later,
        // inside injectMembers().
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
    public void injectMembers(ActivityInstanceCounter instance) {
        // Thrown before any provider is asked, so no dependency is created for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Plain field writes. They work only because this injector and ActivityInstanceCounter
        // share the package velrato.android.virtuagym.ui.
        instance.database = databaseProvider.get();
        // Each get() runs once per injection, in the order shown, so if a provider throws, the
        // fields before it are already assigned and the later ones are not.
        instance.activityInstanceRepository = activityInstanceRepositoryProvider.get();
        instance.activityInstanceCalculator = activityInstanceCalculatorProvider.get();
        instance.activityInstanceSaver = activityInstanceSaverProvider.get();
    }

    /**
     * Only forwards its arguments to the constructor, whose assertions apply unchanged.
     */
    public static MembersInjector<ActivityInstanceCounter> create(Provider<SQLiteDatabase> databaseProvider,
      Provider<WorkoutLoader> activityInstanceRepositoryProvider,
      Provider<WorkoutEstimator> activityInstanceCalculatorProvider,
      Provider<ActivityInstanceStore> activityInstanceSaverProvider) {
        return new ActivityInstanceCounterMembersInjector(databaseProvider, activityInstanceRepositoryProvider, activityInstanceCalculatorProvider, activityInstanceSaverProvider);
    }
}
