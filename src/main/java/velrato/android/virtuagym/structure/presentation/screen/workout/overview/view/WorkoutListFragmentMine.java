/*
 * Lists the user's own workout plans, with a create-workout button tinted in the accent color.
 * onCreate injects the presenter, adapter and accentColor through Dagger and wires item clicks to
 * the presenter. onCreateView inflates the layout, binds views with ButterKnife, attaches the
 * adapter to the inherited mRecyclerView and tints the button. Button and item clicks go to
 * MineWorkoutListPresenter. openEditWorkout and showBecomeProDialog navigate through the inherited
 * navigator.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.R;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.model.PlanItem;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.MineWorkoutListPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.presenter.WorkoutListPresenter;
import velrato.android.virtuagym.ui.BecomeProFragment;
import velrato.android.virtuagym.ui.EditWorkout;

public class WorkoutListFragmentMine extends WorkoutListFragment {

    /**
     * The date travels in the argument Bundle under extra_selected_date because Android keeps
     * fragment arguments when it recreates the fragment, which constructor parameters would not
     * survive.
     */
    public static WorkoutListFragmentMine newInstance(long selectedDate) {
        Bundle args = new Bundle();
        args.putLong("extra_selected_date", selectedDate);
        WorkoutListFragmentMine fragment = new WorkoutListFragmentMine();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These fields are package-private so WorkoutListFragmentMineMembersInjector, in the same
     * package, can assign them during injection.
     */
    MineWorkoutListPresenter presenter;
    WorkoutListAdapter adapter;
    AccentColor accentColor;

    @InjectView(R.id.button) Button mCreateWorkoutButton;

    @OnClick(R.id.button)
    public void onAddButtonClicked() {
        presenter.onAddWorkoutClicked();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before the adapter is used below, because presenter, adapter and
        // accentColor stay null until then.
        DaggerFragmentComponent.builder()
            .appComponent(AppComponentProvider.getAppComponent())
            .activityModule(new ActivityModule(getActivity()))
            .build().injectWorkoutListFragmentMine(this);

        // This listener is replaced in onCreateView before the RecyclerView receives the adapter;
        // both forward to the same presenter because getPresenter returns presenter.
        adapter.setItemClickListener(new WorkoutListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PlanItem item) {
                presenter.onPlanClicked(item);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(velrato.android.virtuagym.pro.informa.R.layout.workout_list_mine, container, false);

        // Binds mCreateWorkoutButton and its click handler; this must happen before
        // tintCreateButton, which reads the button's background.
        ButterKnife.inject(this, view);
        // Holders capture the listener when they are created, so setting it before setAdapter
        // gives every holder this listener.
        getAdapter().setItemClickListener(new WorkoutListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PlanItem item) {
                getPresenter().onPlanClicked(item);
            }
        });
        // Uses a LinearLayoutManager with its default vertical orientation, giving one plan per
        // row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(getAdapter());

        tintCreateButton();

        return view;
    }

    @Override
    protected WorkoutListPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected WorkoutListAdapter getAdapter() {
        return adapter;
    }

    private void tintCreateButton() {
        // MULTIPLY scales each channel of the background by the accent color: a white pixel
        // becomes exactly the accent color and a black pixel stays black, so the drawable keeps
        // its shading.
        final int color = accentColor.getColor();
        final Drawable drawable = mCreateWorkoutButton.getBackground();
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    public void openEditWorkout() {
        // Opens EditWorkout as a child of WorkoutOverviewFragment through the navigator inherited
        // from the base fragment.
        navigator.showFragmentWithParent(EditWorkout.class, WorkoutOverviewFragment.class, null, true, false);
    }

    public void showBecomeProDialog() {
        // The positive button opens BecomeProFragment under WorkoutOverviewFragment; the negative
        // button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(velrato.android.virtuagym.pro.informa.R.string.workout_only_one_non_pro)
                .setPositiveButton(velrato.android.virtuagym.pro.informa.R.string.become_pro_become_pro, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        navigator.showFragmentWithParent(BecomeProFragment.class, WorkoutOverviewFragment.class, null, true, false);
                    }
                }).setNegativeButton(velrato.android.virtuagym.pro.informa.R.string.dialog_button_cancel, null).show();
    }
}
