/*
 * Binds CoachNoteDialog's note view. inject finds the view with id note in the source and assigns
 * it to the target's package-private mNoteView, which is why this class sits in the same package.
 * reset sets that field back to null.
 */
package velrato.android.virtuagym.structure.presentation.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class CoachNoteDialog$$ViewInjector<T extends velrato.android.virtuagym.structure.presentation.widget.dialog.CoachNoteDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.note, "field 'mNoteView'");
    target.mNoteView = finder.castView(view, R.id.note, "field 'mNoteView'");
  }

  @Override public void reset(T target) {
    target.mNoteView = null;
  }
}
