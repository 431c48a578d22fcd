/*
 * Binds the three row views of BodyCompositionListViewHolder by id and routes clicks on the root
 * view to its onItemClicked, using the ButterKnife injector interface.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class BodyCompositionListViewHolder$$ViewInjector<T extends BodyCompositionListViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a view is missing from the layout, findRequiredView fails with the quoted field name in
    // its message.
    view = finder.findRequiredView(source, R.id.circle, "field 'mCircle'");
    target.mCircle = finder.castView(view, R.id.circle, "field 'mCircle'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.value, "field 'mValue'");
    target.mValue = finder.castView(view, R.id.value, "field 'mValue'");
    view = finder.findRequiredView(source, R.id.root, "method 'onItemClicked'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // emits one item.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onItemClicked();
        }
      });
  }

  /**
   * Clears only the three view fields; the click listener stays on the root view.
   */
  @Override public void reset(T target) {
    target.mCircle = null;
    target.mDescription = null;
    target.mValue = null;
  }
}
