/*
 * Binds each view the activity needs to its field by looking it up by ID in the given source. Each
 * lookup is done with findRequiredView, so a missing view fails the whole bind. It also hooks the
 * join button to the activity's click method. reset undoes the field binding so the views can be
 * released.
 */
package velrato.android.virtuagym.ui.challenge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

public class ChallengeDetailActivity$$ViewInjector<T extends ChallengeDetailActivity> implements ButterKnife.Injector<T> {

	/**
	 * Each pair of calls finds a view by ID, then casts it to the target field's type. The text
	 * given with each call names the field, and a missing or mistyped view is reported with it.
	 * Fields are set in the order the IDs appear here, not in declaration order.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
		target.mCollapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'");
		view = finder.findRequiredView(source, R.id.cover_image, "field 'mCoverImage'");
		target.mCoverImage = finder.castView(view, R.id.cover_image, "field 'mCoverImage'");
		view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
		target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
		view = finder.findRequiredView(source, R.id.challenge_progress, "field 'mProgress'");
		target.mProgress = finder.castView(view, R.id.challenge_progress, "field 'mProgress'");
		view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
		target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
		view = finder.findRequiredView(source, R.id.challenge_progress_perc, "field 'mChallengeProgressPerc'");
		target.mChallengeProgressPerc = finder.castView(view, R.id.challenge_progress_perc, "field 'mChallengeProgressPerc'");
		view = finder.findRequiredView(source, R.id.challenge_progress_text, "field 'mChallengeProgressText'");
		target.mChallengeProgressText = finder.castView(view, R.id.challenge_progress_text, "field 'mChallengeProgressText'");
		view = finder.findRequiredView(source, R.id.time_remaining, "field 'mTimeRemaining'");
		target.mTimeRemaining = finder.castView(view, R.id.time_remaining, "field 'mTimeRemaining'");
		view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
		target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
		view = finder.findRequiredView(source, R.id.progress_background, "field 'mProgressBackground'");
		target.mProgressBackground = finder.castView(view, R.id.progress_background, "field 'mProgressBackground'");
		view = finder.findRequiredView(source, R.id.progress_holder, "field 'mProgressHolder'");
		target.mProgressHolder = finder.castView(view, R.id.progress_holder, "field 'mProgressHolder'");
		view = finder.findRequiredView(source, R.id.join_challenge_button, "field 'mJoinChallengeButton' and method 'onJoinButtonClicked'");
		target.mJoinChallengeButton = finder.castView(view, R.id.join_challenge_button, "field 'mJoinChallengeButton'");
		// The listener goes on the view found for the join button ID, so the cast field and the
		// click handler share one lookup. DebouncingOnClickListener forwards a click to doClick
		// only while no earlier click is still being handled, which blocks double joins from rapid
		// taps.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View clickedView) {
					target.onJoinButtonClicked();
				}
			});
		view = finder.findRequiredView(source, R.id.loader, "field 'mProgressBar'");
		target.mProgressBar = finder.castView(view, R.id.loader, "field 'mProgressBar'");
	}

	/**
	 * Sets every bound field to null, including mTimeRemaining, which the activity's countdown
	 * checks on each tick to know it should stop. The click listener stays on the view itself.
	 */
	@Override public void reset(T target) {
		target.mCollapsingToolbarLayout = null;
		target.mCoverImage = null;
		target.mPager = null;
		target.mProgress = null;
		target.mTabLayout = null;
		target.mChallengeProgressPerc = null;
		target.mChallengeProgressText = null;
		target.mTimeRemaining = null;
		target.mAppBarLayout = null;
		target.mProgressBackground = null;
		target.mProgressHolder = null;
		target.mJoinChallengeButton = null;
		target.mProgressBar = null;
	}
}
