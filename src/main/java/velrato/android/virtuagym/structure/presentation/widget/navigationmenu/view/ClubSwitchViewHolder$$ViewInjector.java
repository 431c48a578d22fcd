/*
 * Binds the four views of a club row holder by id. inject looks up each id under source through
 * the finder and casts the result into the matching field. The finder throws, naming the quoted
 * field, if a view is missing or has the wrong type. reset sets the same four fields back to null,
 * so the holder stops referencing the row's views.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ClubSwitchViewHolder$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view.ClubSwitchViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Here source is the row view passed to ButterKnife.inject, so ids resolve within that row
    // only.
    target.mClubIcon = finder.castView((View) finder.findRequiredView(source, R.id.club_icon, "field \'mClubIcon\'"), R.id.club_icon, "field \'mClubIcon\'");
    target.mClubIconBackground = finder.castView((View) finder.findRequiredView(source, R.id.club_icon_background, "field \'mClubIconBackground\'"), R.id.club_icon_background, "field \'mClubIconBackground\'");
    target.mClubName = finder.castView((View) finder.findRequiredView(source, R.id.club_name, "field \'mClubName\'"), R.id.club_name, "field \'mClubName\'");
    target.mClubOpeningHours = finder.castView((View) finder.findRequiredView(source, R.id.club_opening_hours, "field \'mClubOpeningHours\'"), R.id.club_opening_hours, "field \'mClubOpeningHours\'");
  }

  @Override public void reset(T target) {
    target.mClubIcon = null;
    target.mClubIconBackground = null;
    target.mClubName = null;
    target.mClubOpeningHours = null;
  }
}
