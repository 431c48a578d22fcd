/*
 * Binds the date circle, day and month views of a list row. The circle goes into a plain View
 * field, so it is stored without a cast, while the two text views are cast. reset nulls all three.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ListItemViewHolder$$ViewInjector<T extends ListItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_circle, "field 'dateCircle'");
    // The field is declared as View, so no cast is needed.
    target.dateCircle = view;
    view = finder.findRequiredView(source, R.id.date_day, "field 'dateDay'");
    target.dateDay = finder.castView(view, R.id.date_day, "field 'dateDay'");
    view = finder.findRequiredView(source, R.id.date_month, "field 'dateMonth'");
    target.dateMonth = finder.castView(view, R.id.date_month, "field 'dateMonth'");
  }

  @Override public void reset(T target) {
    target.dateCircle = null;
    target.dateDay = null;
    target.dateMonth = null;
  }
}
