/*
 * Binds ChallengeGridFragment's five annotated view fields to views found by id in the inflated
 * layout, and clears them again. inject looks up each view as required, casts it to the field's
 * type and assigns it. reset nulls every bound field so the fragment no longer holds views from a
 * destroyed layout.
 */
package velrato.android.virtuagym.ui.challenge;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.widget.nocontent.NoContentView;

public class ChallengeGridFragment$$ViewInjector<T extends ChallengeGridFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time if the layout lacks the id, so every one of these ids
    // must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.grid, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.grid, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabClicked'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    // The click listener goes on the same view that was just assigned to mFab. The debouncing
    // listener ignores rapid repeat taps, so onFabClicked runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onFabClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContentView'");
    target.mNoContentView = finder.castView(view, R.id.no_content, "field 'mNoContentView'");
    view = finder.findRequiredView(source, R.id.loader, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.loader, "field 'mProgressBar'");
  }

  @Override public void reset(T target) {
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mFab = null;
    target.mNoContentView = null;
    target.mProgressBar = null;
  }
}
