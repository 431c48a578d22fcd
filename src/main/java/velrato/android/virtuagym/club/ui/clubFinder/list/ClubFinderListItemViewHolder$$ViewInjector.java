/*
 * Generated binder that finds the five views of a club row by id; four are cast to their typed
 * fields and the opening-hours container is kept as a plain View.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ClubFinderListItemViewHolder$$ViewInjector<T extends velrato.android.virtuagym.club.ui.clubFinder.list.ClubFinderListItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description when the row layout has no view with
    // that id.
    view = finder.findRequiredView(source, R.id.club_thumb, "field 'thumbView'");
    target.thumbView = finder.castView(view, R.id.club_thumb, "field 'thumbView'");
    view = finder.findRequiredView(source, R.id.club_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.club_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.club_address, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.club_address, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.club_opening_hours, "field 'openingHoursView'");
    target.openingHoursView = finder.castView(view, R.id.club_opening_hours, "field 'openingHoursView'");
    view = finder.findRequiredView(source, R.id.club_opening_hours_container, "field 'openingHoursContainer'");
    // No castView is needed here because the field is declared as a plain View.
    target.openingHoursContainer = view;
  }

  /**
   * Clears every binding so the holder no longer references its views.
   */
  @Override public void reset(T target) {
    target.thumbView = null;
    target.nameView = null;
    target.addressView = null;
    target.openingHoursView = null;
    target.openingHoursContainer = null;
  }
}
