/*
 * Looks up the six views GroupFragment uses in a layout source and assigns them to its fields.
 * inject resolves each id with findRequiredView and then castView to the field's type. The quoted
 * field name is the label the Finder uses when reporting a problem. reset sets the same six fields
 * back to null, so the fragment keeps no views once its layout is gone.
 */
package velrato.android.virtuagym.ui;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.widgets.ControllableAppBarLayout;

public class GroupFragment$$ViewInjector<T extends GroupFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_holder, "field 'mLoadingHolder'");
    target.mLoadingHolder = finder.castView(view, R.id.progress_holder, "field 'mLoadingHolder'");
    view = finder.findRequiredView(source, R.id.cover_image, "field 'mCoverImage'");
    target.mCoverImage = finder.castView(view, R.id.cover_image, "field 'mCoverImage'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
  }

  @Override public void reset(T target) {
    target.mLoadingHolder = null;
    target.mCoverImage = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mFab = null;
    target.mAppBarLayout = null;
  }
}
