/*
 * Binds ClubSwitcher's list and floating button fields to the views with ids my_club_list and fab.
 * findRequiredView fails with an error naming the field when a view is missing. reset clears both
 * fields when the view is torn down.
 */
package velrato.android.virtuagym.club.ui.clubSwitcher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.virtuagym.pro.informa.R;

public class ClubSwitcher$$ViewInjector<T extends ClubSwitcher> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mMyClubList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.my_club_list, "field 'mMyClubList'"), R.id.my_club_list, "field 'mMyClubList'");
    target.mFab = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab, "field 'mFab'"), R.id.fab, "field 'mFab'");
  }

  @Override public void reset(T target) {
    target.mMyClubList = null;
    target.mFab = null;
  }
}
