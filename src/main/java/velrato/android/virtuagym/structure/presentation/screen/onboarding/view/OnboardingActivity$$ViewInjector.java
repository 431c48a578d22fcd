/*
 * Binds the onboarding screen's layout views into an OnboardingActivity's fields and clears them
 * again. inject looks up each view id in the source through the ButterKnife finder and casts it
 * where the field has a narrower type than View. reset nulls the same seven fields so the activity
 * no longer holds those views.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.fab.BrandAwareFab;

public class OnboardingActivity$$ViewInjector<T extends OnboardingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed so that a missing required view can be reported by field
    // name. mRoot needs no cast because it is declared as a plain View.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (View) view;
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab'");
    target.mFab = (BrandAwareFab) finder.castView(view, R.id.fab, "field 'mFab'");
    view = finder.findRequiredView(source, R.id.onboarding_instruction, "field 'mOnboardingInstructionText'");
    target.mOnboardingInstructionText = (TextView) finder.castView(view, R.id.onboarding_instruction, "field 'mOnboardingInstructionText'");
    view = finder.findRequiredView(source, R.id.welcome, "field 'mWelcomeText'");
    target.mWelcomeText = (TextView) finder.castView(view, R.id.welcome, "field 'mWelcomeText'");
    view = finder.findRequiredView(source, R.id.club_logo, "field 'mClubLogo'");
    target.mClubLogo = (ImageView) finder.castView(view, R.id.club_logo, "field 'mClubLogo'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = (OnboardingViewPager) finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.breadcrumbs, "field 'mOnboardingBreadcrumbView'");
    target.mOnboardingBreadcrumbView = (OnboardingBreadcrumbView) finder.castView(view, R.id.breadcrumbs, "field 'mOnboardingBreadcrumbView'");
  }

  /**
   * Must clear exactly the fields that inject sets, so a new binding needs its matching null
   * assignment here.
   */
  @Override public void reset(T target) {
    target.mRoot = null;
    target.mFab = null;
    target.mOnboardingInstructionText = null;
    target.mWelcomeText = null;
    target.mClubLogo = null;
    target.mViewPager = null;
    target.mOnboardingBreadcrumbView = null;
  }
}
