/*
 * Binds the four views of a ranked-user row: username, rank, profile image and difference label.
 * inject looks up each required id in source, casts the view and stores it on the target, and a
 * missing id fails with the quoted field description. reset nulls all four fields, undoing inject.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ChallengeRankedUserViewHolder$$ViewInjector<T extends ChallengeRankedUserViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'mUsername'");
    target.mUsername = (TextView) finder.castView(view, R.id.username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.rank, "field 'mRank'");
    target.mRank = (TextView) finder.castView(view, R.id.rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.user_profileimg, "field 'mProfileImage'");
    target.mProfileImage = (ImageView) finder.castView(view, R.id.user_profileimg, "field 'mProfileImage'");
    view = finder.findRequiredView(source, R.id.dif, "field 'mDif'");
    target.mDif = (TextView) finder.castView(view, R.id.dif, "field 'mDif'");
  }

  @Override public void reset(T target) {
    target.mUsername = null;
    target.mRank = null;
    target.mProfileImage = null;
    target.mDif = null;
  }
}
