/*
 * Binds the views of a ClubFinderClubDetailCoordinatorLayout to its annotated fields by resource
 * id, and clears them again, through ButterKnife's Injector contract. inject must run before the
 * layout or its behavior reads any of these fields, and reset drops every reference.
 */
package velrato.android.virtuagym.club.ui.clubFinder.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ClubFinderClubDetailCoordinatorLayout$$ViewInjector<T extends velrato.android.virtuagym.club.ui.clubFinder.detail.ClubFinderClubDetailCoordinatorLayout> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id fails with the quoted field name in the
   * message. toolbar, collapsingToolbarLayout and appBarLayout also pass through castView, which
   * checks the found view against the declared type; the three cover views stay plain View.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.coverImage = (View) finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.coverImageOverlay = (View) finder.findRequiredView(source, R.id.cover_image_overlay, "field 'coverImageOverlay'");
    target.coverImageShadow = (View) finder.findRequiredView(source, R.id.cover_image_shadow, "field 'coverImageShadow'");
    target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'");
  }

  /**
   * After this, the overlay, title and shadow animators in the layout hit their null checks and
   * skip their view updates.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.coverImage = null;
    target.coverImageOverlay = null;
    target.coverImageShadow = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
  }
}
