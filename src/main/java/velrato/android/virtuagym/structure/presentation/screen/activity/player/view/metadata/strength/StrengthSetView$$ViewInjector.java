/*
 * Binds StrengthSetView's two fields to the set_reps and set_weight views found under a source,
 * and clears them again on reset.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength;

import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class StrengthSetView$$ViewInjector<T extends StrengthSetView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_reps, "field 'mReps'");
    // castView assigns into an AmountView field, so the set_reps view must implement AmountView,
    // as RepsTextView does.
    target.mReps = finder.castView(view, R.id.set_reps, "field 'mReps'");
    view = finder.findRequiredView(source, R.id.set_weight, "field 'mWeight'");
    target.mWeight = finder.castView(view, R.id.set_weight, "field 'mWeight'");
  }

  @Override public void reset(T target) {
    target.mReps = null;
    target.mWeight = null;
  }
}
