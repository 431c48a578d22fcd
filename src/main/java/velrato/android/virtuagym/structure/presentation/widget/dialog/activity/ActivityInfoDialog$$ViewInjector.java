/*
 * Binds ActivityInfoDialog's header text and instruction list from the views with ids header and
 * instructions_list in the source, and reset nulls both. Subclass injectors extend it and call
 * super first.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ActivityInfoDialog$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.dialog.activity.ActivityInfoDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.instructions_list, "field 'mInstructionsList'");
    target.mInstructionsList = finder.castView(view, R.id.instructions_list, "field 'mInstructionsList'");
  }

  @Override public void reset(T target) {
    target.mHeader = null;
    target.mInstructionsList = null;
  }
}
