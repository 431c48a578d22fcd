/*
 * Base class for the workout list tabs. It inflates a shared list layout, connects the subclass's
 * adapter and presenter, and ties presenter start and stop to resume and pause. The presenter
 * drives the fragment back through setItems, the no-content methods and the navigation methods.
 * Subclasses must have their adapter and presenter ready before onCreateView, because it uses
 * both.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItem;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutListPresenter;
import velrato.android.virtuagym.structure.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.ui.BecomeProFragment;
import velrato.android.virtuagym.ui.SignUpProWebView;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetail;
import mobidapt.android.common.util.DateFormats;

import java.util.List;

public abstract class WorkoutListFragment extends BaseFragment {

    @InjectView(R.id.list)
    RecyclerView mRecyclerView;

    @InjectView(R.id.no_content)
    NoContentView mNoContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.workout_list, container, false);
        ButterKnife.inject(this, view);

        // Row clicks go to the presenter, and the presenter decides whether to call
        // openWorkoutDetail, openBecomePro or openSignUpPro.
        getAdapter().setItemClickListener(new WorkoutListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PlanItem plan) {
                getPresenter().onPlanClicked(plan);
            }
        });
        // WorkoutOverviewPresenter.getTooltips casts this layout manager to LinearLayoutManager, so
        // it must stay linear.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(getAdapter());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView runs here, after ButterKnife has filled the views, so the presenter can use
        // them right away.
        getPresenter().attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter runs only while the fragment is resumed, because onPause stops it.
        getPresenter().start();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().stop();
    }

    public void setNoContentText(int resourceId) {
        mNoContent.setText(resourceId);
    }

    public void setItems(List<PlanItem> items) {
        getAdapter().setItems(items);
    }

    public void openBecomePro() {
        navigator.showFragmentWithParent(BecomeProFragment.class, WorkoutOverviewFragment.class, null, true, false);
    }

    public void openSignUpPro() {
        navigator.showFragmentWithParent(SignUpProWebView.class, WorkoutOverviewFragment.class, null, true, false);
    }

    /**
     * Sends the plan id and a calendar date to the detail screen. The date is the one newInstance
     * stored. If the arguments lack that key, the start of the current day is used.
     */
    public void openWorkoutDetail(PlanItem plan) {
        long planId = plan.getId();
        long calDate = getArguments().getLong("extra_selected_date", DateFormats.getStartOfDay(System.currentTimeMillis()));

        Bundle arguments = new Bundle();
        arguments.putLong("plan_id", planId);
        arguments.putLong("activitycaldate", calDate);

        navigator.showFragment(WorkoutDetail.class, arguments, true, false);
    }

    public void showNoContent() {
        mNoContent.setVisibility(View.VISIBLE);
    }

    public void hideNoContent() {
        mNoContent.setVisibility(View.GONE);
    }

    protected abstract WorkoutListPresenter getPresenter();

    protected abstract WorkoutListAdapter getAdapter();

    /**
     * Returns null before onCreateView has run, and WorkoutOverviewPresenter.getTooltips checks
     * for that case.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}
