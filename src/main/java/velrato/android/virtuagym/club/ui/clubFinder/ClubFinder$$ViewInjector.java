/*
 * Binds four views from the inflated club finder layout to ClubFinder's fields and clears them
 * again. inject looks up each view by id as required, casting three of them to their field types
 * and assigning the footer as a plain View. reset nulls the same four fields; ClubFinder reaches
 * it through ButterKnife.reset in onDestroyView, after which the fields must not be used.
 */
package velrato.android.virtuagym.club.ui.clubFinder;

import android.view.View;

import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.virtuagym.club.ui.clubFinder.fab.ClubFinderFabContainer;
import velrato.android.virtuagym.club.ui.clubFinder.footer.ClubFinderFooterContainer;
import velrato.android.virtuagym.pro.informa.R;

public class ClubFinder$$ViewInjector<T extends ClubFinder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // only used to describe that failure.
    view = finder.findRequiredView(source, R.id.club_finder_fab_container, "field 'mFabContainer'");
    target.mFabContainer = finder.castView(view, R.id.club_finder_fab_container, "field 'mFabContainer'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view = finder.findRequiredView(source, R.id.club_finder_footer_container, "field 'mFooterContainer'");
    target.mFooterContainer = finder.castView(view, R.id.club_finder_footer_container, "field 'mFooterContainer'");
    view = finder.findRequiredView(source, R.id.club_finder_footer, "field 'mFooter'");
    target.mFooter = view;
  }

  @Override public void reset(T target) {
    target.mFabContainer = null;
    target.mFab = null;
    target.mFooterContainer = null;
    target.mFooter = null;
  }
}
