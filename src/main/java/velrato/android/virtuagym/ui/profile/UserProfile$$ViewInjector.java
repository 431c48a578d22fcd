/*
 * Binds seven view fields of a UserProfile to views found by id in the given source, and clears
 * them again. inject looks up each id through the ButterKnife finder, casts the view to the
 * field's type and assigns it. reset sets the same seven fields to null.
 */
package velrato.android.virtuagym.ui.profile;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.spinner.SpinnerWithCorrectListener;
import velrato.android.virtuagym.ui.widgets.ControllableAppBarLayout;

/**
 * The bound fields are package-private or protected in UserProfile, so this class has to stay in
 * the same package to assign them.
 */
public class UserProfile$$ViewInjector<T extends velrato.android.virtuagym.ui.profile.UserProfile> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the source, and castView fails when the
    // found view is not the field's type. In either error the quoted text names the field.
    target.mCoverImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cover_image, "field 'mCoverImage'"), R.id.cover_image, "field 'mCoverImage'");
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mLoadingHolder = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.progress_holder, "field 'mLoadingHolder'"), R.id.progress_holder, "field 'mLoadingHolder'");
    target.mCollapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    target.mFab = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab, "field 'mFab'"), R.id.fab, "field 'mFab'");
    target.mAppBarLayout = (ControllableAppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'"), R.id.appbar, "field 'mAppBarLayout'");
    target.mImageOptionsSpinner = (SpinnerWithCorrectListener) finder.castView((View) finder.findRequiredView(source, R.id.image_options_picker, "field 'mImageOptionsSpinner'"), R.id.image_options_picker, "field 'mImageOptionsSpinner'");
  }

  @Override
  public void reset(T target) {
    // Dropping the references lets the old views be released once the fragment's view is gone.
    // inject must run again before any of these fields is used.
    target.mCoverImage = null;
    target.mToolbar = null;
    target.mLoadingHolder = null;
    target.mCollapsingToolbarLayout = null;
    target.mFab = null;
    target.mAppBarLayout = null;
    target.mImageOptionsSpinner = null;
  }
}
