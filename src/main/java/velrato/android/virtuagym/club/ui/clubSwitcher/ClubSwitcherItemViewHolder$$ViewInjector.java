/*
 * Binds ClubSwitcherItemViewHolder's thumbnail, name, address and opening-hours fields to views in
 * the row layout by id, casting each view to its field's type. findRequiredView fails with an
 * error naming the field when a view is missing. reset sets all five fields back to null.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ClubSwitcherItemViewHolder$$ViewInjector<T extends ClubSwitcherItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.thumbView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.club_thumb, "field 'thumbView'"), R.id.club_thumb, "field 'thumbView'");
    target.nameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.club_name, "field 'nameView'"), R.id.club_name, "field 'nameView'");
    target.addressView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.club_address, "field 'addressView'"), R.id.club_address, "field 'addressView'");
    target.openingHoursView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.club_opening_hours, "field 'openingHoursView'"), R.id.club_opening_hours, "field 'openingHoursView'");
    // The container is only shown or hidden, so it needs no cast beyond View.
    target.openingHoursContainer = (View) finder.findRequiredView(source, R.id.club_opening_hours_container, "field 'openingHoursContainer'");
  }

  @Override public void reset(T target) {
    target.thumbView = null;
    target.nameView = null;
    target.addressView = null;
    target.openingHoursView = null;
    target.openingHoursContainer = null;
  }
}
