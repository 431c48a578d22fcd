/*
 * Binds ChallengeInfoFragment's description and summary text views by id from the inflated layout,
 * and reset clears both references.
 */
package velrato.android.virtuagym.ui.challenge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ChallengeInfoFragment$$ViewInjector<T extends ChallengeInfoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so binding fails if the layout lacks either id.
    view = finder.findRequiredView(source, R.id.description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.description, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.summary, "field 'mSummaryTextView'");
    target.mSummaryTextView = finder.castView(view, R.id.summary, "field 'mSummaryTextView'");
  }

  @Override public void reset(T target) {
    target.mDescriptionTextView = null;
    target.mSummaryTextView = null;
  }
}
