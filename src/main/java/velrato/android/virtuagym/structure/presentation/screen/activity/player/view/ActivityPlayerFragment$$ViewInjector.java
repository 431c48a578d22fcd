/*
 * Binds the inflated layout's views to ActivityPlayerFragment's fields and wires four click
 * handlers, in ButterKnife's generated form. ButterKnife.inject calls inject once the layout
 * exists, and ButterKnife.reset calls reset to drop the references. inject looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on the target. The
 * calendar button and the distance, kcal and speed holders also get debounced listeners that
 * forward to the fragment's handler methods. After reset every view field on the fragment is null,
 * so the fragment's later callbacks must allow for that.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velrato.android.virtuagym.pro.informa.R;

/**
 * Generic over T, so the same injector can bind ActivityPlayerFragment or a subclass by writing
 * its package-private fields directly.
 */
public class ActivityPlayerFragment$$ViewInjector<T extends ActivityPlayerFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout without one of these ids makes
     * injection fail instead of leaving a field null. The quoted description names the field, and
     * the handler where there is one, for that failure message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts the found view to the field's type, HackedVideoView here. A view of some
        // other type under this id fails with the same description.
        target.mVideoView = finder.castView((View) finder.findRequiredView(source, R.id.video, "field 'mVideoView'"), R.id.video, "field 'mVideoView'");
        // mVideoFrameView, mProOnly and mAddToCalendarButton are declared as plain View, so they
        // are stored without castView.
        target.mVideoFrameView = (View) finder.findRequiredView(source, R.id.videoframe, "field 'mVideoFrameView'");
        target.mPlayPauseButton = finder.castView((View) finder.findRequiredView(source, R.id.button_play_pause, "field 'mPlayPauseButton'"), R.id.button_play_pause, "field 'mPlayPauseButton'");
        target.mStillView = finder.castView((View) finder.findRequiredView(source, R.id.still, "field 'mStillView'"), R.id.still, "field 'mStillView'");
        target.mMainProgressTextView = finder.castView((View) finder.findRequiredView(source, R.id.progress, "field 'mMainProgressTextView'"), R.id.progress, "field 'mMainProgressTextView'");
        target.mSetsView = finder.castView((View) finder.findRequiredView(source, R.id.sets, "field 'mSetsView'"), R.id.sets, "field 'mSetsView'");
        target.mProOnly = (View) finder.findRequiredView(source, R.id.pro_only, "field 'mProOnly'");
        // One lookup serves both the field and the click binding, so the description names both.
        view = finder.findRequiredView(source, R.id.button_add_to_calendar, "field 'mAddToCalendarButton' and method 'clickedAddToCalendar'");
        target.mAddToCalendarButton = view;
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    // Clicks arrive here through ButterKnife's debouncing base class, which
                    // ignores a further click that comes before the previous one has finished
                    // dispatching. A quick double tap therefore reaches the handler once.
                    @Override public void doClick(
                            View v
                    ) {
                        // The anonymous listener captures target, so it still calls this fragment
                        // after reset has cleared the field.
                        target.clickedAddToCalendar();
                    }
                });
        target.mProgressLoader = finder.castView((View) finder.findRequiredView(source, R.id.loader, "field 'mProgressLoader'"), R.id.loader, "field 'mProgressLoader'");
        target.mAddSetFab = finder.castView((View) finder.findRequiredView(source, R.id.add_set_fab, "field 'mAddSetFab'"), R.id.add_set_fab, "field 'mAddSetFab'");
        target.mCardioKcalValue = finder.castView((View) finder.findRequiredView(source, R.id.cardio_kcal_value, "field 'mCardioKcalValue'"), R.id.cardio_kcal_value, "field 'mCardioKcalValue'");
        target.mCardioDistanceValue = finder.castView((View) finder.findRequiredView(source, R.id.cardio_distance_value, "field 'mCardioDistanceValue'"), R.id.cardio_distance_value, "field 'mCardioDistanceValue'");
        target.mCardioSpeedValue = finder.castView((View) finder.findRequiredView(source, R.id.cardio_speed_value, "field 'mCardioSpeedValue'"), R.id.cardio_speed_value, "field 'mCardioSpeedValue'");
        target.mCardioData = finder.castView((View) finder.findRequiredView(source, R.id.cardio_data, "field 'mCardioData'"), R.id.cardio_data, "field 'mCardioData'");
        // setOnClickListener also makes a view clickable. The holders therefore start clickable
        // until setControlsEnabled or setStatsLocked change that.
        view = finder.findRequiredView(source, R.id.distance_holder, "field 'mDistanceHolder' and method 'onDistanceHolderClicked'");
        target.mDistanceHolder = finder.castView(view, R.id.distance_holder, "field 'mDistanceHolder'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onDistanceHolderClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.kcal_holder, "field 'mKcalHolder' and method 'onKcalHolderClicked'");
        target.mKcalHolder = finder.castView(view, R.id.kcal_holder, "field 'mKcalHolder'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onKcalHolderClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.speed_holder, "field 'mSpeedHolder' and method 'onSpeedHolderClicked'");
        target.mSpeedHolder = finder.castView(view, R.id.speed_holder, "field 'mSpeedHolder'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onSpeedHolderClicked();
                    }
                });
        target.mMainStatTitleText = finder.castView((View) finder.findRequiredView(source, R.id.main_stat_title, "field 'mMainStatTitleText'"), R.id.main_stat_title, "field 'mMainStatTitleText'");
        target.mMainStatHolder = finder.castView((View) finder.findRequiredView(source, R.id.main_stat_holder, "field 'mMainStatHolder'"), R.id.main_stat_holder, "field 'mMainStatHolder'");
    }

    /**
     * Clears only the field references; the listeners attached in inject stay on the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.mVideoView = null;
        target.mVideoFrameView = null;
        target.mPlayPauseButton = null;
        target.mStillView = null;
        target.mMainProgressTextView = null;
        target.mSetsView = null;
        target.mProOnly = null;
        target.mAddToCalendarButton = null;
        target.mProgressLoader = null;
        target.mAddSetFab = null;
        target.mCardioKcalValue = null;
        target.mCardioDistanceValue = null;
        target.mCardioSpeedValue = null;
        target.mCardioData = null;
        target.mDistanceHolder = null;
        target.mKcalHolder = null;
        target.mSpeedHolder = null;
        target.mMainStatTitleText = null;
        target.mMainStatHolder = null;
    }
}
