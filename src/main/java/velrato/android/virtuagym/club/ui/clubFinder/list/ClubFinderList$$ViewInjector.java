/*
 * Generated binder that fills ClubFinderList's coordinator, list and app bar fields from the
 * inflated layout by view id, and sets them back to null on reset.
 */
package velrato.android.virtuagym.club.ui.clubFinder.list;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ClubFinderList$$ViewInjector<T extends velrato.android.virtuagym.club.ui.clubFinder.list.ClubFinderList> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id; the quoted field
    // description is used in that error message.
    view = finder.findRequiredView(source, R.id.club_list_coordinator_layout, "field 'mClubFinderListCoordinatorLayout'");
    // castView casts the found view to the field's type, so a layout view of a different class
    // fails here.
    target.mClubFinderListCoordinatorLayout = finder.castView(view, R.id.club_list_coordinator_layout, "field 'mClubFinderListCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.club_finder_list, "field 'mClubList'");
    target.mClubList = finder.castView(view, R.id.club_finder_list, "field 'mClubList'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
  }

  /**
   * Dropping these references lets the fragment release its destroyed view hierarchy.
   */
  @Override public void reset(T target) {
    target.mClubFinderListCoordinatorLayout = null;
    target.mClubList = null;
    target.mAppBarLayout = null;
  }
}
