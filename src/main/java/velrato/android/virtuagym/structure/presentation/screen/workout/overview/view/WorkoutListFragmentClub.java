/*
 * Provides the club-plan tab. newInstance stores the selected date under the key the base class
 * reads in openWorkoutDetail, and onCreate logs a WORKOUT_CLUB screen event once injection is
 * done.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.ClubWorkoutListPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutListPresenter;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import velrato.android.virtuagym.structure.tracking.event.ScreenEvent;
import velrato.android.virtuagym.structure.tracking.name.ScreenName;

/**
 * Club workouts tab. Dagger fills adapter, presenter and eventPublisher in onCreate.
 */
public class WorkoutListFragmentClub extends WorkoutListFragment {
    WorkoutListAdapter adapter;

    ClubWorkoutListPresenter presenter;

    EventLogger eventPublisher;

    /**
     * The "extra_selected_date" key must match the one WorkoutListFragment.openWorkoutDetail
     * reads.
     */
    public static WorkoutListFragmentClub newInstance(long selectedDate) {
        Bundle arguments = new Bundle();
        arguments.putLong("extra_selected_date", selectedDate);

        WorkoutListFragmentClub fragment = new WorkoutListFragmentClub();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to finish here, before onCreateView, because the base class calls
        // getAdapter and getPresenter there, and the logger is used on the next line.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectWorkoutListFragmentClub(this);

        // Logged on every creation, in addition to the event WorkoutOverviewPresenter logs when
        // this page is selected.
        eventPublisher.logEvent(new ScreenEvent(ScreenName.WORKOUT_CLUB));
    }

    @Override
    protected WorkoutListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected WorkoutListAdapter getAdapter() {
        return adapter;
    }
}
