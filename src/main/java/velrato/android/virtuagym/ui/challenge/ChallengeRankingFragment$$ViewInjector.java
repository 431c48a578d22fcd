/*
 * Binds ChallengeRankingFragment's single RecyclerView by its list id, requiring it to exist, and
 * reset clears that reference.
 */
package velrato.android.virtuagym.ui.challenge;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ChallengeRankingFragment$$ViewInjector<T extends ChallengeRankingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
