/*
 * Binds the set-number, reps and weight text views of one set row. Each view is looked up by id as
 * a required view and cast into the holder's field. reset nulls the three fields so the holder
 * drops its view references.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ListItemStrengthViewHolder$ListItemSetItemViewHolder$$ViewInjector<T extends ListItemStrengthViewHolder.ListItemSetItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_number, "field 'numberView'");
    target.numberView = finder.castView(view, R.id.set_number, "field 'numberView'");
    view = finder.findRequiredView(source, R.id.set_reps, "field 'repView'");
    target.repView = finder.castView(view, R.id.set_reps, "field 'repView'");
    view = finder.findRequiredView(source, R.id.set_weight, "field 'weightView'");
    target.weightView = finder.castView(view, R.id.set_weight, "field 'weightView'");
  }

  @Override public void reset(T target) {
    target.numberView = null;
    target.repView = null;
    target.weightView = null;
  }
}
