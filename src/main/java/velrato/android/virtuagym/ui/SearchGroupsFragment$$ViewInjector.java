/*
 * Binds the three views of a SearchGroupsFragment layout to the fragment's fields, and clears them
 * again. inject looks up each view by id in the given source and casts it to the field's type.
 * reset sets the same fields to null so the fragment keeps no view references after its view is
 * gone.
 */
package velrato.android.virtuagym.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class SearchGroupsFragment$$ViewInjector<T extends SearchGroupsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, instead of returning null when the id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loader, "field 'mLoader'");
    target.mLoader = finder.castView(view, R.id.loader, "field 'mLoader'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.empty_text, "field 'mEmptyText'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mLoader = null;
    target.mEmptyText = null;
  }
}
