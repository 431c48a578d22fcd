/*
 * Binds the five views of WorkoutFilterDialog for ButterKnife. inject looks up each id in the
 * source view and assigns the cast view to the matching package-visible field of the target. reset
 * nulls those same five fields, so the two methods must list the same fields.
 */
package velrato.android.virtuagym.ui.widgets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutFilterDialog$$ViewInjector<T extends WorkoutFilterDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given field description when the id is absent, so a layout
    // lacking any of these ids stops injection at that field.
    view = finder.findRequiredView(source, R.id.sort_by_spinner, "field 'mSortSpinner'");
    target.mSortSpinner = finder.castView(view, R.id.sort_by_spinner, "field 'mSortSpinner'");
    view = finder.findRequiredView(source, R.id.level_spinner, "field 'mLevelSpinner'");
    target.mLevelSpinner = finder.castView(view, R.id.level_spinner, "field 'mLevelSpinner'");
    view = finder.findRequiredView(source, R.id.goal_spinner, "field 'mGoalSpinner'");
    target.mGoalSpinner = finder.castView(view, R.id.goal_spinner, "field 'mGoalSpinner'");
    view = finder.findRequiredView(source, R.id.day_spinner, "field 'mDaySpinner'");
    target.mDaySpinner = finder.castView(view, R.id.day_spinner, "field 'mDaySpinner'");
    view = finder.findRequiredView(source, R.id.equipment_list, "field 'mEquipmentList'");
    target.mEquipmentList = finder.castView(view, R.id.equipment_list, "field 'mEquipmentList'");
  }

  /**
   * Drops the view references so the target no longer holds the views once reset is called.
   */
  @Override public void reset(T target) {
    target.mSortSpinner = null;
    target.mLevelSpinner = null;
    target.mGoalSpinner = null;
    target.mDaySpinner = null;
    target.mEquipmentList = null;
  }
}
