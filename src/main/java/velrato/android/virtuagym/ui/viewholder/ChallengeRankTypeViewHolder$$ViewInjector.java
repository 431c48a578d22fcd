/*
 * Binds the rank spinner. inject finds the required challenge_ranks view in source, casts it to
 * AppCompatSpinner and stores it in mSpinner, failing with the field description if the id is
 * absent; reset clears the field.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ChallengeRankTypeViewHolder$$ViewInjector<T extends ChallengeRankTypeViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.challenge_ranks, "field 'mSpinner'");
    target.mSpinner = (AppCompatSpinner) finder.castView(view, R.id.challenge_ranks, "field 'mSpinner'");
  }

  @Override public void reset(T target) {
    target.mSpinner = null;
  }
}
