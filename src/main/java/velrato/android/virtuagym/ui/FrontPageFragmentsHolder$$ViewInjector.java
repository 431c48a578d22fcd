/*
 * Binds the front-page holder's layout views into its fields. inject is run on the inflated root
 * view: it looks up each resource id and, except for the menu tooltip anchor, casts the found view
 * to the field's type before storing it. reset sets every field that inject filled back to null.
 */
package velrato.android.virtuagym.ui;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class FrontPageFragmentsHolder$$ViewInjector<T extends velrato.android.virtuagym.ui.FrontPageFragmentsHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, which in ButterKnife fails with an exception when
   * the id is absent. The quoted field description is passed along so the failure can name the
   * field it was meant for.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tabs_inside_collapsing_layout, "field 'mSlidingTabLayoutInsideCollapsingLayout'");
    target.mSlidingTabLayoutInsideCollapsingLayout = finder.castView(view, R.id.tabs_inside_collapsing_layout, "field 'mSlidingTabLayoutInsideCollapsingLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mCoordinatorLayout'");
    target.mCoordinatorLayout = finder.castView(view, R.id.main_content, "field 'mCoordinatorLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarlayout'");
    target.mCollapsingToolbarlayout = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbarlayout'");
    view = finder.findRequiredView(source, R.id.branding_bg, "field 'mBackDrop'");
    target.mBackDrop = finder.castView(view, R.id.branding_bg, "field 'mBackDrop'");
    view = finder.findRequiredView(source, R.id.branding_logo, "field 'mBrandingLogo'");
    target.mBrandingLogo = finder.castView(view, R.id.branding_logo, "field 'mBrandingLogo'");
    // The tooltip anchor field is typed as a plain View, so the found view is stored directly
    // without castView.
    view = finder.findRequiredView(source, R.id.menu_tooltip_anker, "field 'mMenuTooltipAnker'");
    target.mMenuTooltipAnker = view;
  }

  /**
   * Clears the same nine fields that inject assigns, so the target no longer points at the views
   * it was bound to.
   */
  @Override public void reset(T target) {
    target.mPager = null;
    target.mSlidingTabLayoutInsideCollapsingLayout = null;
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbarlayout = null;
    target.mBackDrop = null;
    target.mBrandingLogo = null;
    target.mMenuTooltipAnker = null;
  }
}
