/*
 * Renders one challenge card and keeps its time-remaining text ticking. bind stores the challenge,
 * stops any earlier countdown and fills the avatar and title. It then shows either the progress
 * bar (joined) or the join button (not joined); that choice also sets timeRemainingView, on which
 * a once-a-second countdown starts when the challenge has an end time. An attach-state listener
 * stops the countdown when the card leaves the window and restarts it for boundInfo when it
 * returns. Card and join taps are passed, with the row position, to listeners set from outside.
 */
package velrato.android.virtuagym.ui.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.structure.presentation.progressanimation.ProgressBarAnimation;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.db.ChallengeInfo;
import velrato.android.virtuagym.pro.informa.R;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChallengeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @InjectView(R.id.challenge_avatar)
    ImageView challengeAvatar;
    @InjectView(R.id.challenge_title)
    TextView mChallengeTitle;
    @InjectView(R.id.challenge_progress)
    ProgressBar mProgressBar;
    @InjectView(R.id.time_remaining_joined)
    TextView mTimeRemainingJoined;
    @InjectView(R.id.time_remaining_unjoined)
    TextView mTimeRemainingUnJoined;
    @InjectView(R.id.join_challenge)
    Button mJoinButton;

    private OnChallengeClickListener challengeClickListener;
    private OnJoinClickListener joinClickListener;

    /**
     * One countdown per holder; bind calls unsubscribe() on the previous one before binding another
     * challenge.
     */
    private Subscription timerSubscription;
    /**
     * Points at whichever of the joined or unjoined labels the latest bind chose; startCountdown
     * and each tick write to it.
     */
    private TextView timeRemainingView;
    /** The challenge from the last bind, used to restart the countdown when the card is attached again. */
    private ChallengeInfo boundInfo;

    public ChallengeViewHolder(View itemView) {
        super(itemView);

        ButterKnife.inject(this, itemView);
        itemView.setOnClickListener(this);
        // Detaching stops the per-second updates. Re-attaching restarts them only when a challenge
        // with an end time is bound and no countdown is running, so a card bound while attached
        // does not get a second timer.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (boundInfo != null && boundInfo.endTimestamp > 0
                        && (timerSubscription == null || timerSubscription.isUnsubscribed())) {
                    startCountdown(boundInfo);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timerSubscription != null) {
                    timerSubscription.unsubscribe();
                }
            }
        });
    }

    public void bind(final ChallengeInfo info, Context context) {
        boundInfo = info;
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }

        // A null avatar skips the image load for this bind.
        if (info.avatar != null) {
            // Challenge avatar
            String url = Virtuagym.getThumbUrl("userpic/o", info.avatar);
            GlideImageLoader imageLoader = new GlideImageLoader(context);
            imageLoader.load(url).build().into(challengeAvatar);
        }
        mChallengeTitle.setText(info.name);
        // Both labels are hidden first; the visibility step after showJoined or showJoinButton
        // then reveals only the one those methods picked.
        mTimeRemainingUnJoined.setVisibility(View.GONE);
        mTimeRemainingJoined.setVisibility(View.GONE);

        // Must run before the end-time check, because these calls assign timeRemainingView, which
        // that check and startCountdown use.
        if (info.joined) {
            showJoined(info, context);
        } else {
            showJoinButton();
        }

        // A non-positive endTimestamp means no countdown: the chosen label stays hidden and no
        // timer is started.
        if (info.endTimestamp > 0) {
            timeRemainingView.setVisibility(View.VISIBLE);
            startCountdown(info);
        } else {
            timeRemainingView.setVisibility(View.GONE);
        }

        mJoinButton.setTextColor(Virtuagym.getAccentColor(context));
    }

    public void setChallengeClickListener(OnChallengeClickListener onChallengeClickListener) {
        this.challengeClickListener = onChallengeClickListener;
    }

    public void setJoinClickListener(OnJoinClickListener joinClickListener) {
        this.joinClickListener = joinClickListener;
    }

    /**
     * The join listener is attached only if setJoinClickListener was called before bind. The
     * position is read through getPosition at tap time, so it follows later moves of the row.
     */
    private void showJoinButton() {
        mProgressBar.setVisibility(View.GONE);
        mJoinButton.setVisibility(View.VISIBLE);
        timeRemainingView = mTimeRemainingUnJoined;

        if (joinClickListener != null) {
            mJoinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinClickListener.onJoin(v, getPosition());
                }
            });
        }
    }

    private void showJoined(ChallengeInfo info, Context context) {
        mProgressBar.setVisibility(View.VISIBLE);
        mJoinButton.setVisibility(View.GONE);
        // Animates from the bar's current progress to the challenge's percentage over 300 ms, with
        // secondary progress going to 0.
        animateProgress(info.getProgressPercent(), 0, mProgressBar);
        // Tints the bar's progress drawable with the accent colour using SRC_IN.
        mProgressBar.getProgressDrawable().setColorFilter(Virtuagym.getAccentColor(context), PorterDuff.Mode.SRC_IN);
        timeRemainingView = mTimeRemainingJoined;
    }

    @Override
    public void onClick(View v) {
        // Reports a tap on the whole card, together with its current position and the avatar view,
        // only when a challenge listener has been set.
        if (challengeClickListener != null) {
            challengeClickListener.onChallengeClick(itemView, getPosition(), challengeAvatar);
        }
    }

    private void startCountdown(final ChallengeInfo info) {
        // Sets the text immediately, because Observable.interval emits its first tick only after
        // one full period.
        timeRemainingView.setText(info.getTimeRemaining());

        // Ticks every second on the io scheduler and delivers each tick on the main thread, where
        // the label can be changed. Every tick recomputes the text from info.getTimeRemaining().
        timerSubscription = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // If the label is null, the tick ends the countdown instead of updating
                        // the text.
                        if (timeRemainingView != null) {
                            timeRemainingView.setText(info.getTimeRemaining());
                        } else {
                            timerSubscription.unsubscribe();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    public interface OnChallengeClickListener {
        void onChallengeClick(View v, int position, ImageView avatar);
    }

    public interface OnJoinClickListener {
        void onJoin(View v, int position);
    }

    /**
     * ProgressBarAnimation runs from the bar's current primary and secondary values to the given
     * targets, so the bar moves from wherever it currently stands.
     */
    private void animateProgress(float progress, float secondaryProgress, ProgressBar progressBar) {
        ProgressBarAnimation anim = new ProgressBarAnimation(progressBar, progressBar.getProgress(),
                progress, progressBar.getSecondaryProgress(), secondaryProgress);
        anim.setDuration(300);
        progressBar.startAnimation(anim);
    }
}
