/*
 * Shows the player for a run of workout activities, or for one activity definition in preview, and
 * carries out what ActivityPlayerPresenter asks through ActivityPlayerView. onCreate reads the
 * bundle arguments, trims the id list to start at the requested index and injects the presenter
 * and image loader. onCreateView inflates and binds the layout, and onViewCreated passes the ids,
 * preview id, date and weight flag to presenter.initialize. Lifecycle steps are forwarded to the
 * presenter. The preview, readOnly and pauseVisible flags kept here shape how setControlsEnabled
 * switches between the paused and playing layouts.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.ActivityPlayerPresenter;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength.EditSetDialog;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength.NewSetDialog;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.view.TooltipPositions;
import velrato.android.virtuagym.structure.presentation.widget.dialog.CoachNoteDialog;
import velrato.android.virtuagym.ui.ActivityList;
import velrato.android.virtuagym.ui.BecomeProFragment;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.SignUpProWebView;
import velrato.android.virtuagym.ui.WorkoutCompleted;
import velrato.android.virtuagym.ui.WorkoutPauseDialog;
import velrato.android.virtuagym.ui.widgets.HackedVideoView;
import velrato.android.virtuagym.ui.workoutPlayer.dialog.BecomeProDialog;
import mobidapt.android.common.ui.AnimationEndAdapter;

import at.huber.youtubeExtractor.YouTubeUriExtractor;
import at.huber.youtubeExtractor.YtFile;

import java.util.ArrayList;
import java.util.List;

/**
 * View half of the activity player: the presenter decides what to show and calls back through
 * ActivityPlayerView. The host must be a MainActivity (onCreateView, onDestroy) that is also an
 * AppCompatActivity with a support action bar (setTitle).
 */
public class ActivityPlayerFragment extends BaseFragment implements ActivityPlayerView {
    /**
     * Bundle keys for the preview and read-only flags. readOnly is forced on whenever preview is
     * set.
     */
    private static final String ARG_IS_PREVIEW = "is_preview";
    private static final String ARG_IS_READONLY = "is_readonly";

    /**
     * Filled by the generated injector in onCreateView and cleared by ButterKnife.reset in
     * onDestroyView.
     */
    @InjectView(R.id.video) HackedVideoView mVideoView;
    @InjectView(R.id.videoframe) View mVideoFrameView;
    @InjectView(R.id.button_play_pause) ImageView mPlayPauseButton;
    @InjectView(R.id.still) ImageView mStillView;
    @InjectView(R.id.progress) TextView mMainProgressTextView;
    @InjectView(R.id.sets) ViewGroup mSetsView;
    @InjectView(R.id.pro_only) View mProOnly;
    @InjectView(R.id.button_add_to_calendar) View mAddToCalendarButton;
    @InjectView(R.id.loader) ProgressBar mProgressLoader;
    @InjectView(R.id.add_set_fab) FloatingActionButton mAddSetFab;
    @InjectView(R.id.cardio_kcal_value) TextView mCardioKcalValue;
    @InjectView(R.id.cardio_distance_value) TextView mCardioDistanceValue;
    @InjectView(R.id.cardio_speed_value) TextView mCardioSpeedValue;
    @InjectView(R.id.cardio_data) LinearLayout mCardioData;
    @InjectView(R.id.distance_holder) LinearLayout mDistanceHolder;
    @InjectView(R.id.kcal_holder) LinearLayout mKcalHolder;
    @InjectView(R.id.speed_holder) LinearLayout mSpeedHolder;
    @InjectView(R.id.main_stat_title) TextView mMainStatTitleText;
    @InjectView(R.id.main_stat_holder) LinearLayout mMainStatHolder;

    /**
     * Both are set by the Dagger component at the end of onCreate, so they are usable from
     * onViewCreated on.
     */
    GlideImageLoader imageLoader;
    ActivityPlayerPresenter presenter;

    /**
     * Stays false when onCreate finds neither activity ids nor a preview definition id.
     */
    private boolean preview = false;
    /**
     * True while the paused layout is showing: setControlsEnabled sets it true when enabling
     * controls and false when disabling them. The presenter can also set it through
     * setPauseVisible.
     */
    private boolean pauseVisible;
    /**
     * Read by onPrepareOptionsMenu to show or hide the instructions action.
     */
    private boolean instructionsVisible;

    private boolean readOnly;

    /**
     * Computed once in onCreate. Both presenter.initialize and showActivityList therefore use this
     * same date.
     */
    private long dateMillis;
    /**
     * After onCreate, outside preview, this holds only the ids from the start index onward.
     */
    private ArrayList<Integer> activityIds;
    /**
     * -1 when the bundle has no preview definition id; onCreate treats that as no preview target.
     */
    private long previewActivityDefId;
    /**
     * Copy of the trimmed id list; stays null in preview.
     */
    private ArrayList<Integer> allActivityIds;
    private boolean canEditWeights;
    private boolean stateSaved = false;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // retrieve arguments from bundle
        if (parameters == null && savedInstanceState != null) {
            if (savedInstanceState.containsKey("parameters")) {
                parameters = savedInstanceState.getBundle("parameters");
            }
        }

        activityIds = parameters.getIntegerArrayList("mActivityIds");
        previewActivityDefId = parameters.getLong("preview_activity_def_id", -1);
        // With neither an id list nor a preview id, the flags keep their defaults, but injection
        // below still runs.
        if ((activityIds == null || activityIds.size() == 0) && previewActivityDefId == -1) {
            skipCurrentSet();
        } else {
            preview = parameters.getBoolean(ARG_IS_PREVIEW, false);
            readOnly = parameters.getBoolean(ARG_IS_READONLY, false) || preview;

            // determine date
            dateMillis = Moment.now().noon().getMillis();

            // should we be able to edit weights
            canEditWeights = parameters.getBoolean("extra_can_edit_weights", false);

            if (!preview) {
                // start from the given first activity (if we're not in the preview)
                int start = parameters.getInt("mActivityIds.first");
                // Clamps an index past the end to the last entry. For example, with ids [11, 12,
                // 13, 14] and start 7, start becomes 3 and the list becomes [14]. With start 1 the
                // list is [12, 13, 14].
                if (start >= activityIds.size()) {
                    start = activityIds.size() - 1;
                }

                // subList is only a view backed by the original list, so it is copied into a list
                // of its own.
                activityIds = new ArrayList<>(activityIds.subList(start, activityIds.size()));

                // keep a copy of all activities
                allActivityIds = new ArrayList<>(10);
                allActivityIds.addAll(activityIds);
            }
        }

        // Must finish before onViewCreated, which calls presenter.initialize.
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectActivityPlayerFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Kept so setKeepScreenOn can set keep-screen-on on the whole layout.
        rootView = inflater.inflate(R.layout.activity_player, container, false);
        ButterKnife.inject(this, rootView);

        ((MainActivity) getActivity()).fabHolder.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the views are bound, so the presenter can drive them from initialize on.
        presenter.initialize(this, activityIds, previewActivityDefId, Moment.fromMillis(dateMillis), canEditWeights);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // instructionsVisible is set by setInstructionsVisible, which then invalidates the menu so
        // this runs again. menu_workout_player must contain action_instructions.
        menu.findItem(R.id.action_instructions).setVisible(instructionsVisible);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // menu_workout_player supplies the action_instructions item that onPrepareOptionsMenu
        // toggles.
        inflater.inflate(R.menu.menu_workout_player, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The instructions action is passed to the presenter and reported as handled.
        if (item.getItemId() == R.id.action_instructions) {
            presenter.onInfoClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDialog(Dialog dialog) {
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the presenter bring the play controls up to date each time the screen returns to
        // the foreground.
        presenter.updateControls();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The elapsed timer starts on each onStart, and presenter.stop ends presenter work in
        // onPause.
        presenter.startElapsedTimer();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the still request before stopping the presenter keeps loadStillImage's listener from
        // reporting into a stopped presenter.
        Glide.clear(mStillView);
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        // Stops any fade still running from setControlsEnabled or animateStill before the views
        // are released.
        if (mPlayPauseButton != null) {
            mPlayPauseButton.clearAnimation();
        }
        if (mStillView != null) {
            mStillView.clearAnimation();
        }

        // Runs before super.onDestroyView and before the views are reset.
        presenter.trackScreen();

        super.onDestroyView();
        // After this, every injected view is null. Later callbacks (playYouTubeVideo's result,
        // pauseVideo, hideVideoAndStill, setMainStatValue, setControlsEnabled) check for null for this
        // reason.
        ButterKnife.reset(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Withdraws the options menu once the fragment is no longer attached.
        this.setHasOptionsMenu(false);
    }

    @Override
    public void showCoachNote(String coachNote, AccentColor accentColor) {
        // The coach note dialog only needs dismissing; its text colour follows the accent colour.
        OkDialog.OkListener l = new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
            }
        };
        CoachNoteDialog dialog = new CoachNoteDialog(getActivity(), coachNote);
        dialog.setListener(l);
        dialog.setTextColor(accentColor.getColor());
        dialog.show();
    }

    @Override
    public void setVideoListeners() {
        // Must be called after the views are bound. When a video is prepared, it loops; outside
        // preview the loader is hidden and the presenter resumes. In preview the presenter is not
        // resumed from here.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                AppLogger.logDebug("onPrepared: " + mp.getDuration() + "ms");
                mp.setLooping(true);
                if (!preview) {
                    mProgressLoader.setVisibility(View.GONE);
                    presenter.resume();
                }
            }

        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each completion is handed to the presenter to advance.
                presenter.onAdvance();
            }
        });
    }

    @Override
    public void setCalendarButtonColor(int color) {
        // MULTIPLY blends the given colour with the button's existing background drawable instead
        // of replacing it.
        mAddToCalendarButton.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void setCalories(String calories) {
        mCardioKcalValue.setText(calories);
    }

    @Override
    public void setDistance(String distance) {
        mCardioDistanceValue.setText(distance);
    }

    @Override
    public void setSpeed(String speed) {
        mCardioSpeedValue.setText(speed);
    }

    @Override
    public void setMainStatTitle(String title) {
        mMainStatTitleText.setText(title);
    }

    @Override
    public void setButtonVisible(int index, boolean value) {
        // index addresses a child of mSetsView; it must be within that group's children, since
        // getChildAt returns null outside that range.
        itemAt(index).setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setButtonAction(int index, View.OnClickListener listener) {
        itemAt(index).setOnClickListener(listener);
    }

    /**
     * Each set item is a ViewGroup whose child 0 is the button's TextView and whose child 1 is the
     * label shown by labelAt.
     */
    @Override
    public void setButtonLabel(int index, String text) {
        ((TextView) itemAt(index).getChildAt(0)).setText(text);
    }

    @Override
    public void setLabel(int index, String text) {
        labelAt(index).setText(text);
    }

    @Override
    public void setItemVisible(int index, boolean value) {
        // Toggles only the label (child 1) of the item, not the whole item that setButtonVisible
        // hides.
        labelAt(index).setVisibility(value ? View.VISIBLE : View.GONE);
    }

    private TextView labelAt(int position) {
        return (TextView) itemAt(position).getChildAt(1);
    }

    private ViewGroup itemAt(int position) {
        return (ViewGroup) mSetsView.getChildAt(position);
    }

    @Override
    public void onDestroy() {
        ((MainActivity) getActivity()).fabHolder.setVisibility(View.VISIBLE);
        super.onDestroy();
    }

    @Override
    public void showPlayButton() {
        mPlayPauseButton.setImageResource(R.drawable.btn_workoutplayer_play);
        mPlayPauseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEditSetDialog(WorkoutState state, int position, AccentColor accentColor, EditSetDialog.Listener listener) {
        // Weight input is shown only for states that use weights, when weights can't be edited;
        // otherwise it is hidden.
        boolean showWeightInput = !canEditWeights && state.usesWeights();
        EditSetDialog dialog = new EditSetDialog(getContext(), state, position, showWeightInput);
        dialog.setTextColor(accentColor.getColor());
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public void showNewSetDialog(WorkoutState state, AccentColor accentColor, OkCancelDialog.OkCancelListener listener) {
        // Uses the same weight-input rule as showEditSetDialog.
        boolean showWeightInput = !canEditWeights && state.usesWeights();
        NewSetDialog dialog = new NewSetDialog(getContext(), state, showWeightInput);
        dialog.setTextColor(accentColor.getColor());
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public void setInstructionsVisible(boolean value) {
        instructionsVisible = value;
        // Invalidating the menu makes onPrepareOptionsMenu run again with the new value.
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void setFullscreen(boolean value) {
        // true shows only the calendar button and hides the stat holder, sets and cardio data;
        // false does the reverse.
        mAddToCalendarButton.setVisibility(value ? View.VISIBLE : View.GONE);
        mMainStatHolder.setVisibility(value ? View.GONE : View.VISIBLE);
        mSetsView.setVisibility(value ? View.GONE : View.VISIBLE);
        mCardioData.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDistanceVisible(boolean value) {
        mDistanceHolder.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSpeedVisible(boolean value) {
        mSpeedHolder.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.button_add_to_calendar) protected void clickedAddToCalendar() {
        // Bound by the injector's debounced listener; the submission itself is left to the
        // presenter.
        presenter.submit();
    }

    @Override
    public void showActivityList() {
        // Opens ActivityList for this fragment's date and asks it to scroll to the bottom.
        Bundle args = new Bundle();
        args.putLong("activitycaldate", dateMillis);
        args.putBoolean("extra_scroll_to_bottom", true);
        navigator.showFragment(ActivityList.class, args, false, true);
    }

    @Override
    public void showBecomeProDialog(AccentColor accentColor) {
        OkCancelDialog.OkCancelListener l = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                dialog.dismiss();

                // Users the prefs mark as pro go to SignUpProWebView; all others go to
                // BecomeProFragment.
                Class fragmentClazz = BecomeProFragment.class;
                if (BaseApplication.prefs.isProUser()) {
                    fragmentClazz = SignUpProWebView.class;
                }
                navigator.showFragment(fragmentClazz, null, true, false); // display the pro screen
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };

        BecomeProDialog dialog = new BecomeProDialog(getActivity());
        dialog.setListener(l);
        dialog.setTextColor(accentColor.getColor());
        dialog.show();
    }

    @Override
    public void setVideoFrameListener(View.OnClickListener listener) {
        mVideoFrameView.setOnClickListener(listener);
    }

    @Override
    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    @Override
    public void openVideo(Uri uri) {
        // Starts playback straight away and refreshes the options menu for the new video.
        mVideoView.setVideoURI(uri);
        mVideoView.start();
        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void playYouTubeVideo(String videoUrl) {
        // The loader stays visible until the extractor reports back.
        mProgressLoader.setVisibility(View.VISIBLE);
        // execute runs the extraction asynchronously. On success the stream is played; on failure
        // the error is logged, a toast is shown if a context is still available, and the presenter
        // is told to stop.
        new YouTubeUriExtractor(getActivity()) {
            @Override
            public void onUrisAvailable(String id, String title, SparseArray<YtFile> available) {
                if (mProgressLoader != null) {
                    mProgressLoader.setVisibility(View.INVISIBLE);
                }

                // Only the entry keyed 18 is used. A result without it counts as a failure even if
                // other entries exist.
                if (available != null && available.get(18) != null) {
                    if (mVideoView != null) {
                        SparseArray<YtFile> vfs = available;
                        YtFile file = vfs.get(18);
                        Uri uri = Uri.parse(file.getUrl());

                        // play the video
                        mVideoView.setVideoURI(uri);
                        mVideoView.start();
                    }
                } else {
                    AppLogger.logError("Youtube video not retrievable for : " + id);
                    Context context = getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.novideo, Toast.LENGTH_SHORT).show();
                    }
                    if (presenter != null) {
                        presenter.onStop();
                    }
                }
            }
        }.execute(videoUrl);
    }

    @Override
    public void showLoader() {
        // INVISIBLE keeps the still and video in the layout, holding their space, while GONE
        // removes the play button from it.
        mPlayPauseButton.setVisibility(View.GONE);
        mStillView.setVisibility(View.INVISIBLE);
        mVideoView.setVisibility(View.INVISIBLE);
        mProgressLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.signuplogin_error_network_message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideLoader() {
        mProgressLoader.setVisibility(View.GONE);
    }

    @Override
    public void hideVideoAndStill() {
        // Does nothing unless both views are still bound.
        if (mVideoView != null && mStillView != null) {
            mVideoView.setVisibility(View.INVISIBLE);
            mStillView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public void setKeepScreenOn(boolean value) {
        // rootView is set in onCreateView, so this requires the view to have been created.
        rootView.setKeepScreenOn(value);
    }

    @Override
    public boolean wasStateSaved() {
        return stateSaved;
    }

    @Override
    public void pauseVideo() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void setControlsEnabled(final boolean value, boolean withAnimation) {
        if (mPlayPauseButton != null) {
            // The platform's short animation duration is used for the button fade here and for the
            // still fade in animateStill.
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            AlphaAnimation animation;
            if (value) {
                animation = new AlphaAnimation(0.0f, 1.0f);
                mPlayPauseButton.setVisibility(View.VISIBLE);
                mPlayPauseButton.setImageResource(R.drawable.btn_workoutplayer_play);
                animation.setDuration(shortAnimTime);

                // In preview the method returns here. The play button is visible with its play
                // icon, but no fade starts and the still, video and clickability stay as they
                // were.
                if (preview) {
                    return;
                }

                if (withAnimation) {
                    mAddSetFab.setClickable(true);
                    // Assumes mSetsView has at least five children; set items are toggled only on
                    // animated changes.
                    for (int i = 0; i < 5; i++) {
                        mSetsView.getChildAt(i).setClickable(true);
                    }
                }
                // Preview has already returned above, so only readOnly decides whether the stat
                // holders become clickable.
                if (!isReadOnly() && !isPreview()) {
                    mMainStatHolder.setClickable(true);
                    mSpeedHolder.setClickable(true);
                    mDistanceHolder.setClickable(true);
                    mKcalHolder.setClickable(true);
                }

                animateStill(true);
                mVideoView.setVisibility(View.INVISIBLE);
                pauseVisible = true;
            } else {
                animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setFillAfter(true);
                mPlayPauseButton.setImageResource(R.drawable.btn_workoutplayer_pause_pressed);
                // The fade-out starts 200 ms after startAnimation, so the pause icon shows briefly
                // before the button disappears.
                animation.setStartOffset(200);
                animation.setDuration(shortAnimTime);

                if (withAnimation) {
                    mAddSetFab.setClickable(false);
                    for (int i = 0; i < 5; i++) {
                        mSetsView.getChildAt(i).setClickable(false);
                    }
                }

                // The stat holders are always made unclickable while playing, whatever readOnly
                // is.
                mMainStatHolder.setClickable(false);
                mSpeedHolder.setClickable(false);
                mDistanceHolder.setClickable(false);
                mKcalHolder.setClickable(false);

                animateStill(false);
                mVideoView.setVisibility(View.VISIBLE);
                pauseVisible = false;
            }

            // The add-set button follows the play button: it appears when the fade-in starts and
            // hides when the fade-out ends. The mAddSetFab checks cover animation callbacks that
            // run after the views are reset.
            if (withAnimation && !readOnly) {
                animation.setAnimationListener(new AnimationEndAdapter() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (value && mAddSetFab != null) {
                            setAddSetButtonVisible(true);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!value && mAddSetFab != null) {
                            setAddSetButtonVisible(false);
                        }
                    }
                });
            }

            mPlayPauseButton.startAnimation(animation);
        }
    }

    /**
     * Fading in sets VISIBLE first. Fading out leaves visibility unchanged and relies on
     * setFillAfter to keep the still transparent.
     */
    private void animateStill(boolean value) {
        if (mStillView != null) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            AlphaAnimation animation;
            if (value) {
                animation = new AlphaAnimation(0.0f, 1.0f);
                mStillView.setVisibility(View.VISIBLE);
            } else {
                animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setFillAfter(true);
            }

            animation.setDuration(shortAnimTime);
            mStillView.startAnimation(animation);
        }
    }

    @Override
    public void showPauseDialog(final int duration, final String exerciseTitle, final String nextTitle, final String image, final WorkoutPauseDialog.OnCountdownFinishedListener listener) {
        // Posting defers building and showing the dialog to a later message on the calling
        // thread's looper, so it is created after the current call returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                WorkoutPauseDialog pause = WorkoutPauseDialog.newInstance(duration, exerciseTitle, nextTitle, image);
                pause.setFinishListener(listener);
                pause.setResumeOnStart();
                // The pause dialog is a child fragment tagged "pause".
                pause.show(getChildFragmentManager(), "pause");
            }
        });
    }

    @Override
    public void showWorkoutCompleted(List<Integer> totals, WorkoutCompleted.OnDismissListener listener) {
        // totals must hold at least two entries; the second is passed first and the first second.
        WorkoutCompleted.newInstance(totals.get(1), totals.get(0))
                .setDismissListener(listener)
                .show(getChildFragmentManager(), "completed");
    }

    @Override
    public void setProOnlyVisible(boolean value) {
        mProOnly.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSetsVisible(boolean value) {
        mSetsView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAddSetButtonVisible(boolean value) {
        if (value) {
            // FloatingActionButton.show and hide animate the change rather than switching
            // visibility at once.
            mAddSetFab.show();
        } else {
            mAddSetFab.hide();
        }
    }

    @Override
    public void setCardioDataVisible(boolean value) {
        mCardioData.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReadyToPlay() {
        // Unlike showPlayButton, this also hides the loader and removes the still from the layout.
        mPlayPauseButton.setImageResource(R.drawable.btn_workoutplayer_play);
        mPlayPauseButton.setVisibility(View.VISIBLE);
        mProgressLoader.setVisibility(View.GONE);
        mStillView.setVisibility(View.GONE);
    }

    @Override
    public void setPlayButtonVisible(boolean value) {
        mPlayPauseButton.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDefaultStill() {
        mStillView.setImageResource(R.drawable.img_activity_still_default);
    }

    @Override
    public void setMainStatValue(String text) {
        if (mMainProgressTextView != null) {
            mMainProgressTextView.setText(text);
        }
    }

    @Override
    public void setAddSetListener(View.OnClickListener listener) {
        mAddSetFab.setOnClickListener(listener);
    }

    @Override
    public void setMainStatListener(View.OnClickListener listener) {
        mMainStatHolder.setOnClickListener(listener);
    }

    @Override
    public ArrayList<Tooltip> createTooltips(boolean includingStrength, boolean extendedCardioConfiguration) {
        // Returns zero, one or two tooltips, the sets tooltip first. Each is anchored to a view,
        // so this needs the views to be bound.
        ArrayList<Tooltip> items = new ArrayList<Tooltip>();
        if (includingStrength) {
            items.add(new Tooltip("activity_player_sets", getResources().getString(R.string.tooltip_activity_player_sets), mSetsView, TooltipPositions.TooltipPosition.TOP, true));
        }

        if (extendedCardioConfiguration) {
            items.add(new Tooltip("activity_player_edit_cardio", getResources().getString(R.string.tooltip_activity_player_edit_cardio), mMainStatHolder, TooltipPositions.TooltipPosition.TOP, true));
        }

        return items;
    }

    @Override
    public boolean isPreview() {
        return preview;
    }

    @Override
    public boolean isPauseVisible() {
        return pauseVisible;
    }

    @Override
    public void setPauseVisible(boolean value) {
        pauseVisible = value;
    }

    @Override
    public void skipCurrentSet() {
        getActivity().getSupportFragmentManager();
    }

    @Override
    public void loadStillImage(String url) {
        try {
            // Returning true from onException marks the failure as handled, and the presenter
            // prepares the video instead. Returning false from onResourceReady lets Glide put the
            // image into mStillView before the presenter moves on.
            imageLoader.load(url).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    presenter.prepareVideo();
                    return true;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    presenter.onVideoButton();
                    return false;
                }
            }).into(mStillView);
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void setTitle(String title) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only ever set to true, so once state has been saved wasStateSaved reports true for the rest
        // of this instance.
        stateSaved = true;
    }

    @OnClick(R.id.kcal_holder) public void onKcalHolderClicked() {
        // Reached through the debounced listener only while the holder is clickable;
        // setControlsEnabled and setStatsLocked switch that.
        presenter.editCalories();
    }

    @OnClick(R.id.distance_holder) public void onDistanceHolderClicked() {
        presenter.editDistance();
    }

    @OnClick(R.id.speed_holder) public void onSpeedHolderClicked() {
        presenter.editSpeed();
    }

    @Override
    public void setStatsLocked(boolean value) {
        // true makes all four stat holders unclickable, so their click handlers and the main stat
        // listener stop receiving taps.
        mSpeedHolder.setClickable(!value);
        mDistanceHolder.setClickable(!value);
        mKcalHolder.setClickable(!value);
        mMainStatHolder.setClickable(!value);
    }

    @Override
    public boolean isAddedToActivity() {
        // Lets the presenter check attachment without depending on Fragment directly.
        return isAdded();
    }
}
