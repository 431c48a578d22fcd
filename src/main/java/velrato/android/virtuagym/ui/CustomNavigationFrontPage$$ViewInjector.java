/*
 * Binds the two views of the front-page layout onto the fragment's fields and clears them again.
 * ButterKnife calls inject with the inflated root and reset when the view is torn down.
 */
package velrato.android.virtuagym.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class CustomNavigationFrontPage$$ViewInjector<T extends velrato.android.virtuagym.ui.CustomNavigationFrontPage> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // so a missing grid or content view shows up at inject time.
    view = finder.findRequiredView(source, R.id.grid, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.grid, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.frontpage_content, "field 'mFrontPage'");
    target.mFrontPage = finder.castView(view, R.id.frontpage_content, "field 'mFrontPage'");
  }

  /**
   * Nulling both fields drops references to the destroyed view hierarchy;
   * CustomNavigationFrontPage reaches this through ButterKnife.reset in onDestroyView.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mFrontPage = null;
  }
}
