/*
 * Extends the base list-item injector for cardio rows: it binds the base date views first and then
 * the required card view. reset clears the base fields before the card field.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ListItemCardioViewHolder$$ViewInjector<T extends ListItemCardioViewHolder> extends ListItemViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card, "field 'cardView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.cardView = null;
  }
}
