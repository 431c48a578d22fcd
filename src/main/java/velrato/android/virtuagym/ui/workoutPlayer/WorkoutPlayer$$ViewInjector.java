/*
 * Binds WorkoutPlayer's view fields through ButterKnife. inject looks up the pager and the tab
 * layout by id in the source and casts them to their field types, and reset sets both fields back
 * to null.
 */
package velrato.android.virtuagym.ui.workoutPlayer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class WorkoutPlayer$$ViewInjector<T extends WorkoutPlayer> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is missing from the
        // source, so the inflated layout must contain both views.
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
        target.mTabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'"), R.id.tablayout, "field 'mTabLayout'");
    }

    @Override public void reset(T target) {
        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
