/*
 * Fills the four @Inject fields of ActivityCountLoader from Dagger providers. The constructor
 * stores one provider per field, and create is a static factory for the same object. injectMembers
 * asks each provider for a value on every call, so whether loaders share instances depends on how
 * those providers are scoped.
 */
package velrato.android.virtuagym.ui;

import android.database.sqlite.SQLiteDatabase;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutLoader;
import javax.inject.Provider;

public final class ActivityCountLoaderMembersInjector implements MembersInjector<ActivityCountLoader> {

    private final Provider<SQLiteDatabase> databaseProvider;
    private final Provider<WorkoutLoader> activityRepositoryProvider;
    private final Provider<WorkoutEstimator> calculatorProvider;
    private final Provider<ActivityInstanceStore> countSaverProvider;

    public ActivityCountLoaderMembersInjector(
            Provider<SQLiteDatabase> databaseProvider,
            Provider<WorkoutLoader> activityRepositoryProvider,
            Provider<WorkoutEstimator> calculatorProvider,
            Provider<ActivityInstanceStore> countSaverProvider) {
        // The null checks are assert statements and only run when assertions are enabled;
        // otherwise a null provider fails later, in injectMembers.
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
        assert calculatorProvider != null;
        this.calculatorProvider = calculatorProvider;
        assert countSaverProvider != null;
        this.countSaverProvider = countSaverProvider;
    }

    @Override
    public void injectMembers(ActivityCountLoader instance) {
        // Rejects a null target before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The target fields are package-private, so this class has to stay in the same package as
        // ActivityCountLoader.
        instance.database = databaseProvider.get();
        instance.activityRepository = activityRepositoryProvider.get();
        instance.metricCalculator = calculatorProvider.get();
        instance.activityCountSaver = countSaverProvider.get();
    }

    public static MembersInjector<ActivityCountLoader> create(
            Provider<SQLiteDatabase> databaseProvider,
            Provider<WorkoutLoader> activityRepositoryProvider,
            Provider<WorkoutEstimator> calculatorProvider,
            Provider<ActivityInstanceStore> countSaverProvider) {
        return new ActivityCountLoaderMembersInjector(databaseProvider,
                activityRepositoryProvider,
                calculatorProvider,
                countSaverProvider);
    }
}
