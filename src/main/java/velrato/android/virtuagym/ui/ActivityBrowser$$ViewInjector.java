/*
 * Binds five view fields of the browser fragment to views found by id in a source, and attaches
 * click handlers to the two filter toggle buttons so that a tap calls the matching toggle method
 * on the fragment. inject must run before any of those fields is read. reset nulls the same five
 * fields so the fragment stops holding the views.
 */
package velrato.android.virtuagym.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

// Generated code from Butter Knife. Do not modify!
public class ActivityBrowser$$ViewInjector<T extends ActivityBrowser> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filters_buttonbar, "field 'filterButtonBar'");
    target.filterButtonBar = view;
    // The one looked-up view is used twice: it is cast into the field, and it also receives the
    // click listener. The quoted text names both the field and the method, so a missing id reports
    // both.
    view = finder.findRequiredView(source, R.id.btn_filter_equipment, "field 'equipmentFilterToggle' and method 'toggleEquipmentFilterPane'");
    target.equipmentFilterToggle = finder.castView(view, R.id.btn_filter_equipment, "field 'equipmentFilterToggle'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not toggle the pane twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toggleEquipmentFilterPane();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_filter_musclegroups, "field 'musclegroupsFilterToggle' and method 'toggleMusclegroupsFilterPane'");
    target.musclegroupsFilterToggle = finder.castView(view, R.id.btn_filter_musclegroups, "field 'musclegroupsFilterToggle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toggleMusclegroupsFilterPane();
        }
      });
    view = finder.findRequiredView(source, R.id.activity_browser_list, "field 'activitiesList'");
    target.activitiesList = finder.castView(view, R.id.activity_browser_list, "field 'activitiesList'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'noContent'");
    target.noContent = finder.castView(view, R.id.no_content, "field 'noContent'");
  }

  /**
   * Only the five fields are cleared; the click listeners set in inject are left on their views.
   */
  @Override public void reset(T target) {
    target.filterButtonBar = null;
    target.equipmentFilterToggle = null;
    target.musclegroupsFilterToggle = null;
    target.activitiesList = null;
    target.noContent = null;
  }
}
