/*
 * Extends the parent injector to cover the note section. inject first runs the parent binding for
 * header and instruction list, then binds header_note and note, and reset clears in the same
 * order.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ActivityInfoAndNoteDialog$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.dialog.activity.ActivityInfoAndNoteDialog> extends velrato.android.virtuagym.structure.presentation.widget.dialog.activity.ActivityInfoDialog$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // With T bounded by ActivityInfoAndNoteDialog, target.mHeader names that class's own field,
    // which hides the parent's. The parent injector still fills the parent field from header.
    view = finder.findRequiredView(source, R.id.header_note, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header_note, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.note, "field 'mNote'");
    target.mNote = finder.castView(view, R.id.note, "field 'mNote'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mHeader = null;
    target.mNote = null;
  }
}
