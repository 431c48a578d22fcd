/*
 * Binds WorkoutOverviewFragment's tab bar, pager and floating button with ButterKnife, and sends
 * the button's clicks to onFabClicked. reset nulls the same three fields. This injector has no
 * parent injector, so nothing else is bound or cleared.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutOverviewFragment$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if the layout lacks the view, so a missing tabs, pager or fab id
    // fails at inflation time rather than later.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClicked'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onFabClicked();
        }
      });
  }

  /**
   * Clears the view references so the fragment does not keep its destroyed views alive.
   */
  @Override public void reset(T target) {

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFab = null;
  }
}
