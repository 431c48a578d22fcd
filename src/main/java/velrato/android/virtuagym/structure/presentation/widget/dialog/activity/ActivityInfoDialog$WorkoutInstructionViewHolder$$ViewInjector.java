/*
 * Binds one instruction row's index and text views. The source is the row view passed to
 * ButterKnife.inject(this, view), so lookups run inside that row rather than the dialog. The text
 * id comes from the design support library's R.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ActivityInfoDialog$WorkoutInstructionViewHolder$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.dialog.activity.ActivityInfoDialog.WorkoutInstructionViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index, "field 'index'");
    target.index = finder.castView(view, R.id.index, "field 'index'");
    view = finder.findRequiredView(source, android.support.design.R.id.text, "field 'text'");
    target.text = finder.castView(view, android.support.design.R.id.text, "field 'text'");
  }

  @Override public void reset(T target) {
    target.index = null;
    target.text = null;
  }
}
