/*
 * Binds five views of a layout to the matching fields of a ClubDetailMyClub fragment and clears
 * them again. inject finds each view by its resource id in the source through the finder and casts
 * it to the field's type; the quoted field name goes into the error raised when a required view is
 * absent. reset nulls the same five fields, so the two methods must list the same fields.
 */
package velrato.android.virtuagym.club.ui.myClub;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.virtuagym.pro.informa.R;

public class ClubDetailMyClub$$ViewInjector<T extends ClubDetailMyClub> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.cover_image, "field 'mCoverImage'");
    target.mCoverImage = finder.castView(view, R.id.cover_image, "field 'mCoverImage'");
    view = finder.findRequiredView(source, R.id.club_services_grid, "field 'mClubDetailInfo'");
    target.mClubDetailInfo = finder.castView(view, R.id.club_services_grid, "field 'mClubDetailInfo'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
  }

  /**
   * Reached through ButterKnife.reset, which the fragment calls in onDestroyView, so the fragment
   * keeps no views after its view hierarchy is gone.
   */
  @Override public void reset(T target) {
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mCoverImage = null;
    target.mClubDetailInfo = null;
    target.mFab = null;
  }
}
