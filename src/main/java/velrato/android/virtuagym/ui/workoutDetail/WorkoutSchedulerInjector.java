/*
 * Sets WorkoutScheduler's repository field from a Provider, asking it for a store on every
 * injectMembers call; create only wraps the constructor. A null target throws
 * NullPointerException, while the constructor's null check runs only when Java assertions are
 * enabled.
 */
package velrato.android.virtuagym.ui.workoutDetail;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;

import javax.inject.Provider;

public final class WorkoutSchedulerInjector implements MembersInjector<WorkoutScheduler> {

    private final Provider<ActivityInstanceStore> provider;

    public WorkoutSchedulerInjector(Provider<ActivityInstanceStore> provider) {

        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(WorkoutScheduler target) {

        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            target.repository = provider.get();
        }
    }

    public static MembersInjector<WorkoutScheduler> create(Provider<ActivityInstanceStore> provider) {

        return new WorkoutSchedulerInjector(provider);
    }
}
