/*
 * Binds the two instruction bullet views of MeasureFragment. inject() looks up R.id.character1 and
 * R.id.character2 in the source through ButterKnife's Finder, which reports the quoted field name
 * if a required view is missing, and casts each view into its field. reset() clears both fields.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.widgets.CircledCharacter;

public class MeasureFragment$$ViewInjector<T extends MeasureFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.character1, "field 'mInstructionBullet1'");
    target.mInstructionBullet1 = finder.castView(view, R.id.character1, "field 'mInstructionBullet1'");
    view = finder.findRequiredView(source, R.id.character2, "field 'mInstructionBullet2'");
    target.mInstructionBullet2 = finder.castView(view, R.id.character2, "field 'mInstructionBullet2'");
  }

  @Override
  public void reset(T target) {
    target.mInstructionBullet1 = null;
    target.mInstructionBullet2 = null;
  }
}
