/*
 * Binds the six views of a challenge card: avatar, title, progress bar, the joined and unjoined
 * time-remaining labels, and the join button. inject finds each required id in source, casts it
 * and assigns the target field, and a missing id fails with the quoted field description. reset
 * sets every field back to null.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import velrato.android.virtuagym.pro.informa.R;

public class ChallengeViewHolder$$ViewInjector<T extends ChallengeViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.challenge_avatar, "field 'challengeAvatar'");
    target.challengeAvatar = (ImageView) finder.castView(view, R.id.challenge_avatar, "field 'challengeAvatar'");
    view = finder.findRequiredView(source, R.id.challenge_title, "field 'mChallengeTitle'");
    target.mChallengeTitle = (TextView) finder.castView(view, R.id.challenge_title, "field 'mChallengeTitle'");
    view = finder.findRequiredView(source, R.id.challenge_progress, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.challenge_progress, "field 'mProgressBar'");
    // Both time-remaining labels are bound, but the card shows at most one of them, chosen by
    // joined state when the challenge is bound.
    view = finder.findRequiredView(source, R.id.time_remaining_joined, "field 'mTimeRemainingJoined'");
    target.mTimeRemainingJoined = (TextView) finder.castView(view, R.id.time_remaining_joined, "field 'mTimeRemainingJoined'");
    view = finder.findRequiredView(source, R.id.time_remaining_unjoined, "field 'mTimeRemainingUnJoined'");
    target.mTimeRemainingUnJoined = (TextView) finder.castView(view, R.id.time_remaining_unjoined, "field 'mTimeRemainingUnJoined'");
    // The join button is required even for joined challenges; bind hides it rather than removing
    // it.
    view = finder.findRequiredView(source, R.id.join_challenge, "field 'mJoinButton'");
    target.mJoinButton = (Button) finder.castView(view, R.id.join_challenge, "field 'mJoinButton'");
  }

  @Override public void reset(T target) {
    target.challengeAvatar = null;
    target.mChallengeTitle = null;
    target.mProgressBar = null;
    target.mTimeRemainingJoined = null;
    target.mTimeRemainingUnJoined = null;
    target.mJoinButton = null;
  }
}
