/*
 * Specialises the shared WorkoutListFragment screen by returning PlatformWorkoutListPresenter and
 * the injected adapter from the getPresenter and getAdapter overrides. onCreate injects the three
 * fields through Dagger and then logs a WORKOUT_PLATFORM screen event.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.PlatformWorkoutListPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutListPresenter;

public class WorkoutListFragmentPlatform extends WorkoutListFragment {

    /**
     * Stores the date under extra_selected_date, the same argument key that
     * WorkoutListFragmentMine uses.
     */
    public static WorkoutListFragmentPlatform newInstance(long selectedDate) {
        Bundle args = new Bundle();
        args.putLong("extra_selected_date", selectedDate);
        WorkoutListFragmentPlatform fragment = new WorkoutListFragmentPlatform();
        fragment.setArguments(args);
        return fragment;
    }

    PlatformWorkoutListPresenter platformPresenter;
    WorkoutListAdapter adapter;
    EventLogger eventPublisher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before the next statement, because eventPublisher is null until it
        // does.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build().injectWorkoutListFragmentPlatform(this);

        // Logged in onCreate, so the event fires once per fragment creation, including recreation
        // after a configuration change, rather than on every resume.
        eventPublisher.logEvent(new ScreenEvent(ScreenName.WORKOUT_PLATFORM));
    }

    @Override
    protected WorkoutListPresenter getPresenter() {
        return platformPresenter;
    }

    @Override
    protected WorkoutListAdapter getAdapter() {
        return adapter;
    }
}
