/*
 * Binds the search screen's pager and tab strip. inject finds each required id in source, casts
 * the view to the field's type and stores it on the target, failing with the quoted field
 * description if an id is absent. reset nulls both fields.
 */
package velrato.android.virtuagym.ui.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class SocialSearchActivity$$ViewInjector<T extends SocialSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'mTabs'");
  }

  @Override public void reset(T target) {
    target.mPager = null;
    target.mTabs = null;
  }
}
