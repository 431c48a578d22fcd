/*
 * Binds WorkoutCompleted's views: inject looks up the ten ImageViews and two TextViews by id and
 * casts each into its field, then attaches the dismiss button's click handler. Every lookup uses
 * findRequiredView, so the layout must contain every id. reset nulls the twelve view fields but
 * leaves the click listener attached to the button view.
 */
package velrato.android.virtuagym.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutCompleted$$ViewInjector<T extends velrato.android.virtuagym.ui.WorkoutCompleted> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field that is being bound.
    view = finder.findRequiredView(source, R.id.stars_left, "field 'starsLeft'");
    target.starsLeft = finder.castView(view, R.id.stars_left, "field 'starsLeft'");
    view = finder.findRequiredView(source, R.id.stars_right, "field 'starsRight'");
    target.starsRight = finder.castView(view, R.id.stars_right, "field 'starsRight'");
    view = finder.findRequiredView(source, R.id.stars_middle, "field 'starsMiddle'");
    target.starsMiddle = finder.castView(view, R.id.stars_middle, "field 'starsMiddle'");
    view = finder.findRequiredView(source, R.id.stars_tail_left, "field 'starsTailLeft'");
    target.starsTailLeft = finder.castView(view, R.id.stars_tail_left, "field 'starsTailLeft'");
    view = finder.findRequiredView(source, R.id.stars_tail_right, "field 'starsTailRight'");
    target.starsTailRight = finder.castView(view, R.id.stars_tail_right, "field 'starsTailRight'");
    view = finder.findRequiredView(source, R.id.stars_tail_middle, "field 'starsTailMiddle'");
    target.starsTailMiddle = finder.castView(view, R.id.stars_tail_middle, "field 'starsTailMiddle'");
    view = finder.findRequiredView(source, R.id.label_left, "field 'labelLeft'");
    target.labelLeft = finder.castView(view, R.id.label_left, "field 'labelLeft'");
    view = finder.findRequiredView(source, R.id.label_right, "field 'labelRight'");
    target.labelRight = finder.castView(view, R.id.label_right, "field 'labelRight'");
    view = finder.findRequiredView(source, R.id.label_middle, "field 'labelMiddle'");
    target.labelMiddle = finder.castView(view, R.id.label_middle, "field 'labelMiddle'");
    view = finder.findRequiredView(source, R.id.label_text, "field 'labelText'");
    target.labelText = finder.castView(view, R.id.label_text, "field 'labelText'");
    view = finder.findRequiredView(source, R.id.time_total, "field 'totalDuration'");
    target.totalDuration = finder.castView(view, R.id.time_total, "field 'totalDuration'");
    view = finder.findRequiredView(source, R.id.calories_total, "field 'totalCalories'");
    target.totalCalories = finder.castView(view, R.id.calories_total, "field 'totalCalories'");
    // The button is not stored in a field; it is only looked up so that its click handler can be
    // set.
    view = finder.findRequiredView(source, R.id.button_dismiss, "method 'OnDismissButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnDismissButtonClicked();
        }
      });
  }

  /**
   * Each reference set by inject is cleared here, apart from the button's click listener.
   */
  @Override public void reset(T target) {
    target.starsLeft = null;
    target.starsRight = null;
    target.starsMiddle = null;
    target.starsTailLeft = null;
    target.starsTailRight = null;
    target.starsTailMiddle = null;
    target.labelLeft = null;
    target.labelRight = null;
    target.labelMiddle = null;
    target.labelText = null;
    target.totalDuration = null;
    target.totalCalories = null;
  }
}
