/*
 * Runs one exercise in a workout player screen. initialize loads a WorkoutState through
 * workoutPlayerPresenter, and bindActivity stores it in activity and fills the view, the video
 * controls, the metadata and the tooltips. Timed strength sets count down through onAdvance,
 * called from outside, and interval activities through a one-second cardio Observable. Both hand
 * over to advanceToNextSet, which either loads the next remaining set id behind a rest pause
 * dialog or ends with the completion screen. Cardio values and strength sets are edited through
 * dialogs, written back with updateWorkout and announced on the bus. Most methods dereference
 * activity, which stays null until a load callback has bound it, and stop() cancels every timer
 * and tracked subscription.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.data.measure.DistanceUnit;
import velrato.android.common.structure.data.measure.DistanceValue;
import velrato.android.common.structure.data.measure.Moment;
import velrato.android.common.structure.data.measure.SpeedUnit;
import velrato.android.common.structure.data.measure.SpeedValue;
import velrato.android.common.structure.data.measure.WeightUnit;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.conversion.Duration;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.domain.model.activity.ExerciseSet;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinition;
import velrato.android.common.structure.domain.model.workout.WorkoutEstimator;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.common.structure.domain.video.storage.VideoStorage;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.common.ui.dialog.ChoiceDialog;
import velrato.android.common.ui.dialog.DialogFactory;
import velrato.android.common.ui.dialog.NumberPickerDialog;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.common.ui.dialog.base.OkDialog;
import velrato.android.common.ui.dialog.duration.DurationPickerDialog;
import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettings;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.ActivityPlayerView;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength.EditSetDialog;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength.NewSetDialog;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;
import velrato.android.virtuagym.structure.presentation.widget.dialog.activity.ActivityInfoAndNoteDialog;
import velrato.android.virtuagym.structure.presentation.widget.dialog.activity.ActivityInfoDialog;
import velrato.android.virtuagym.ui.WorkoutCompleted;
import velrato.android.virtuagym.ui.WorkoutPauseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the tooltip provider, the listener passed to showWorkoutCompleted and the listener
 * passed to showPauseDialog, so those screens call back into onDismiss and onCountdownFinished.
 */
public class ActivityPlayerPresenter implements TooltipController.TooltipProvider, WorkoutCompleted.OnDismissListener, WorkoutPauseDialog.OnCountdownFinishedListener {
    /**
     * The motivation prompt waits at least this long since lastPromptTime, plus a random share of
     * RANDOM_PROMPT_INTERVAL. The gap between prompts therefore falls between 15 and 30 seconds.
     */
    private static final long MIN_PROMPT_INTERVAL = 15000;
    private static final long RANDOM_PROMPT_INTERVAL = 15000;
    /**
     * Tooltip key that onSetSelected hides as soon as the user opens a set for editing.
     */
    public static final String PER_SET_TOOLTIP = "activity_player_sets";

    /**
     * The view and fragment fields hold the same object: initialize casts the view to Fragment, so
     * a view implementation that is not a Fragment fails there with a ClassCastException.
     */
    private ActivityPlayerView view;
    private Fragment fragment;

    @Inject
    VideoStorage videoStorage;

    @Inject
    ActivityDefinitionQuery trainingRepository;

    @Inject
    TooltipController tooltipController;

    @Inject
    WorkoutPlayerPresenter workoutPlayerPresenter;

    @Inject
    AccentColor accentColor;

    @Inject
    SpeedUnit speedUnit;

    @Inject
    DistanceUnit distanceUnit;

    @Inject
    WeightUnit weightUnit;

    @Inject
    AudioPlayer audioPlayer;

    @Inject
    AudioSettings audioSettings;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    ProfilePreferences profilePreferences;

    @Inject
    WorkoutEstimator caloriesCalculator;

    @Inject
    DialogFactory dialogFactory;

    /**
     * Kept out of the subscriptions list so that cancelTimer and restartTimer can replace it on
     * their own; only one prompt interval is live at a time.
     */
    private Subscription promptSubscription;
    /**
     * Like promptSubscription, replaced by startCardioCountdown only after the previous one has
     * been cancelled.
     */
    private Subscription cardioCountdownSubscription;

    /**
     * Null until a load callback passes a non-null state to bindActivity; updateControls and
     * stopTimers check for null, but the edit, video and timer methods do not.
     */
    private WorkoutState activity;
    private long activityId;
    /**
     * A copy taken in initialize, so it still holds every id once remainingSetIds has been
     * emptied; showSetSelection sends it to loadTotals.
     */
    private List<Integer> allSetIds;
    /**
     * The caller's own list, not a copy, so each remove(0) in advanceToNextSet also shrinks the
     * list the caller passed in.
     */
    private List<Integer> remainingSetIds;
    /**
     * Read once in initialize; a change to the pro status during the session is not seen here.
     */
    private boolean hasFullAccess;
    /**
     * Set only after the cached file has been found on disk; showVideo passes it to openVideo as
     * it stands, so it is null if no file was ever found.
     */
    private Uri videoUri;
    private Moment sourceConfig;
    private int restAfterExercise;
    private int restBetweenSets;
    /**
     * Reset in initialize and onCountdownFinished and moved forward each time a motivation clip
     * plays, so every new stretch of play waits the full interval before its first prompt.
     */
    private long lastPromptTime;
    /**
     * Collects load, download, totals and title subscriptions so that cancelSubscriptions can end
     * them together in stop().
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Chooses loadExercise over loadCurrentWorkout in initialize and hides the per-set weight
     * labels in showStrengthView.
     */
    private boolean canEditWeights;

    /**
     * Precondition outside preview: setIds must not be empty, because get(0) on an empty list
     * throws. In preview the set ids are not read, and the whole workout is loaded by activityId
     * instead.
     */
    public void initialize(ActivityPlayerView view, ArrayList<Integer> setIds, long activityId, Moment config, boolean canEditWeights) {
        this.view = view;
        hasFullAccess = profilePreferences.isPro();
        this.fragment = (Fragment) view;
        this.remainingSetIds = setIds;
        this.allSetIds = new ArrayList<>(setIds);
        this.activityId = activityId;
        sourceConfig = config;
        // restAfterExercise holds the rest period after an exercise and restBetweenSets the rest period
        // between sets. resolveRestAfterExercise and resolveRestBetweenSets return them as rest seconds.
        restAfterExercise = workoutPlayerPresenter.getRestPeriodAfterExercise();
        restBetweenSets = workoutPlayerPresenter.getRestPeriodBetweenSets();
        // Starts the prompt clock now, so shouldTriggerPrompt cannot fire within the first 15
        // seconds of the screen.
        lastPromptTime = System.currentTimeMillis();
        this.canEditWeights = canEditWeights;

        if (!this.view.isPreview()) {
            final Integer firstId = this.remainingSetIds.get(0);

            // Editable-weights mode loads the single exercise and shows no coach note. The other
            // path loads the current workout and shows its coach note when there is one.
            if (this.canEditWeights) {
                subscriptions.add(workoutPlayerPresenter.loadExercise(firstId).subscribe(
                        new Action1<WorkoutState>() {
                            @Override
                            public void call(WorkoutState workout) {
                                // Results are bound only while view.isAddedToActivity() holds; otherwise
                                // they are dropped.
                                if (workout != null && ActivityPlayerPresenter.this.view.isAddedToActivity()) {
                                    bindActivity(workout);
                                    updateControls();
                                }
                            }
                        }
                ));
            } else {
                // The Integer id is widened to long for loadCurrentWorkout.
                subscriptions.add(workoutPlayerPresenter.loadCurrentWorkout((long) firstId.intValue()).subscribe(
                        new Action1<WorkoutState>() {
                            @Override
                            public void call(WorkoutState workout) {
                                if (workout != null && ActivityPlayerPresenter.this.view.isAddedToActivity()) {
                                    bindActivity(workout);

                                    if (activity.hasCoachNote()) {
                                        ActivityPlayerPresenter.this.view.showCoachNote(activity.getCoachNote(), accentColor);
                                    }

                                    updateControls();
                                }
                            }
                        }
                ));
            }
        } else {
            // This preview callback does not test the workout for null; bindActivity turns a null
            // workout into skipCurrentSet.
            subscriptions.add(workoutPlayerPresenter.loadWorkout(this.activityId).subscribe(
                    new Action1<WorkoutState>() {
                        @Override
                        public void call(WorkoutState workout) {
                            if (ActivityPlayerPresenter.this.view.isAddedToActivity()) {
                                bindActivity(workout);
                                updateControls();
                            }
                        }
                    }
            ));
        }

        // These run at once, before any load callback has bound an activity.
        this.view.setVideoListeners();
        this.view.setCalendarButtonColor(accentColor.getColor());

        if (this.view.isPreview()) {
            this.view.setFullscreen(true);
        }
    }

    /**
     * Ends the set when nothing is left to play and no single activity id was given (-1).
     * Otherwise it keeps the screen on, preloads the sounds and shows the still. Video starts by
     * itself only in preview or read-only mode, and only when tracking is allowed.
     */
    public void updateControls() {
        if (activity != null) {
            if ((this.remainingSetIds == null || this.remainingSetIds.size() == 0) && this.activityId == -1) {
                this.view.skipCurrentSet();
            } else {
                this.view.setKeepScreenOn(true);
                audioPlayer.loadSounds();
                this.view.setPauseVisible(true);
                this.view.loadStillImage(activity.getStillImageUrl());
                if (isTrackingAllowed() && (this.view.isPreview() || this.view.isReadOnly())) {
                    showVideo();
                }
            }
        }
    }

    /**
     * Emits ten ticks 50 ms apart, about half a second in all, and sets the title again on each
     * one while the fragment is attached. It then completes by itself.
     */
    public void startElapsedTimer() {
        subscriptions.add(Observable.interval(50L, TimeUnit.MILLISECONDS, Schedulers.io())
                .take(10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long l) {
                        if (activity != null && view.isAddedToActivity()) {
                            view.setTitle(activity.getActivityName());
                        }
                    }
                }));
    }

    /**
     * Turns off keep-screen-on, stops both timers and pauses the video. It then unsubscribes and
     * forgets every tracked load or download, so no late callback touches the view.
     */
    public void stop() {
        this.view.setKeepScreenOn(false);
        cancelTimer();
        cancelCardioCountdown();
        stopTimers();
        cancelSubscriptions();
    }

    public void trackScreen() {
        this.tooltipController.refreshTooltips();
    }

    /**
     * A null state skips the current set instead of binding. Instructions are shown only when the
     * pause control is visible, and that is read right after it was set visible. Outside preview,
     * activity.initialize() runs before updateDisplay and updateMetadata read its counters.
     */
    private void bindActivity(WorkoutState activity) {
        if (activity == null) {
            this.view.skipCurrentSet();
        } else {
            this.activity = activity;
            this.view.setPauseVisible(true);
            this.view.loadStillImage(activity.getStillImageUrl());
            this.view.setProOnlyVisible(activity.isPro() && !hasFullAccess);
            this.view.setTitle(activity.getActivityName());
            this.view.setInstructionsVisible(this.view.isPauseVisible() && this.activity.hasInstructions());

            if (!this.view.isPreview()) {
                activity.initialize();
                updateDisplay();
                updateMetadata();
                this.tooltipController.showTooltips(this, "activity_player");
            }
        }
    }

    /**
     * The cached video is looked up in the app's files dir under the activity's video url.
     * Activities with neither a video nor a YouTube id only hide the play button.
     */
    public void prepareVideo() {
        if (activity.hasVideo()) {
            Context context = this.fragment.getContext();
            File cachedFile = new File(context.getFilesDir(), this.activity.getVideoUrl());
            // The file's presence decides between a ready play button and a hidden one with the
            // default still; bindPlayButton then chooses play or download.
            boolean hasFile = cachedFile.exists();

            if (hasFile) {
                this.videoUri = Uri.fromFile(cachedFile);
                this.view.showReadyToPlay();
            } else {
                this.view.setPlayButtonVisible(false);
                this.view.showDefaultStill();
            }

            bindPlayButton(hasFile);
        } else if (activity.hasYoutubeId()) {
            this.view.showPlayButton();
            bindPlayButton(true);
        } else {
            this.view.setPlayButtonVisible(false);
        }
    }

    /**
     * The tracking check comes first, so a pro activity without full access always gets the
     * upgrade prompt, whatever allowStart says. Otherwise allowStart chooses between starting
     * playback and downloading the video first.
     */
    private void bindPlayButton(boolean allowStart) {
        if (!isTrackingAllowed()) {
            // upgrade prompt
            this.view.setVideoFrameListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityPlayerPresenter.this.view.showBecomeProDialog(ActivityPlayerPresenter.this.accentColor);
                }
            });
        } else if (allowStart) {
            // play button
            this.view.setVideoFrameListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onStartClicked();
                }
            });
        } else {
            // download button
            view.setVideoFrameListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showLoader runs before the download starts.
                    ActivityPlayerPresenter.this.view.showLoader();

                    // The success flag is ignored. loadVideoFile checks the disk again instead,
                    // and rebinds the download action if the file is still missing.
                    Action1<Boolean> downloadCallback = new Action1<Boolean>() {
                        @Override
                        public void call(Boolean success) {
                            if (ActivityPlayerPresenter.this.view.isAddedToActivity()) {
                                loadVideoFile();

                                ActivityPlayerPresenter.this.view.loadStillImage(ActivityPlayerPresenter.this.activity.getStillImageUrl());
                                ActivityPlayerPresenter.this.view.hideLoader();
                                ActivityPlayerPresenter.this.view.showReadyToPlay();

                                if (isTrackingAllowed()) {
                                    ActivityPlayerPresenter.this.showVideo();
                                }
                            }
                        }
                    };

                    downloadVideo(downloadCallback);
                }
            });
        }
    }

    /**
     * Uses the same files-dir lookup as prepareVideo. It sets videoUri only when the file exists
     * and rebinds the frame click to play or download to match.
     */
    private void loadVideoFile() {
        Context context = this.fragment.getContext();
        File cachedFile = new File(context.getFilesDir(), this.activity.getVideoUrl());
        boolean hasFile = cachedFile.exists();

        if (hasFile) {
            this.videoUri = Uri.fromFile(cachedFile);
        }

        bindPlayButton(hasFile);
    }

    /**
     * On error the video, still and loader are hidden while the fragment is added. The
     * subscription is tracked, so stop() cancels an ongoing download.
     */
    private void downloadVideo(Action1<Boolean> downloadCallback) {
        // Errors from storeVideo land here instead of in the success callback, so the download
        // callbacks run only on success.
        Action1<Throwable> downloadException = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (view.isAddedToActivity()) {
                    view.hideVideoAndStill();
                    view.hideLoader();
                    view.showNetworkError();
                }
            }
        };

        // The download runs on the io scheduler, and both callbacks are delivered on the Android
        // main thread, where they touch the view.
        Subscription subscription = videoStorage.storeVideo(activity.getActivityDefinition())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadCallback, downloadException);

        subscriptions.add(subscription);
    }

    private void advanceToNextSet() {
        if (!this.fragment.isAdded() || this.view.wasStateSaved()) {
            // don't advance if the fragment is detached or its state was saved
            return;
        }

        // Only live, editable playback moves on. Preview, read-only mode or an empty id list leave
        // everything unchanged.
        if (!(this.remainingSetIds.size() == 0) && !this.view.isPreview() && !this.view.isReadOnly()) {
            if (!this.view.isReadOnly() && this.workoutPlayerPresenter.isCurrentWorkoutOwned()) {
                // The finished workout is saved before its id is removed, and only if it belongs
                // to the current user.
                this.workoutPlayerPresenter.saveCurrentWorkout();
            }

            // Drops the finished id. Example: remaining [7, 9, 12] where 9 is a pro activity and
            // there is no full access: 7 is removed here, the loop removes 9, and 12 is loaded
            // next.
            this.remainingSetIds.remove(0);

            while (!hasFullAccess && this.remainingSetIds.size() > 0 && this.workoutPlayerPresenter.isProActivity(this.remainingSetIds.get(0).intValue())) {
                // disregard all premium set ids if we don't have full access
                this.remainingSetIds.remove(0);
            }

            // With no ids left, a workout dated today opens the completion screen with totals; any
            // other date, or a missing timestamp, just ends the set.
            if (this.remainingSetIds.size() == 0) {
                Moment activityDate = this.activity.getTimestamp();
                boolean isToday = activityDate != null && activityDate.isToday();

                if (isToday) {
                    showSetSelection();
                } else {
                    this.view.skipCurrentSet();
                }
            } else {
                // The end-of-set sound plays before the next state loads. Timers stop only while
                // playback is running.
                this.audioPlayer.playEndOfSetWarning();

                if (this.view.isPlaying()) {
                    stopTimers();
                }

                subscriptions.add(this.workoutPlayerPresenter.loadCurrentWorkout((long) this.remainingSetIds.get(0).intValue()).subscribe(
                        new Action1<WorkoutState>() {
                            @Override
                            public void call(WorkoutState workout) {
                                if (workout != null && ActivityPlayerPresenter.this.view.isAddedToActivity()) {
                                    ActivityPlayerPresenter.this.bindActivity(workout);
                                    // bindActivity has already replaced this.activity with
                                    // workout, so the rest shown is the after-exercise value from
                                    // resolveRestAfterExercise.
                                    ActivityPlayerPresenter.this.showUpcoming(workout, resolveRestAfterExercise());

                                    // Post a progress event
                                    ActivityPlayerPresenter.ProgressEvent progressEvent =
                                            new ActivityPlayerPresenter.ProgressEvent(workout.getActivityId(), workout.getSessionId());
                                    BusProvider.getBus().post(progressEvent);
                                }
                            }
                        }
                ));
            }
        }
    }

    /**
     * When called from advanceToNextSet, bindActivity has already made this.activity the next
     * workout, so both names point to the same state there. The "time based" label applies only
     * while the set index is below the set count. A first set gets "upcoming" with the name and
     * set label. A later set gets an ordinal title taken from R.array.ordinals at that index, so
     * the array must be long enough.
     */
    private void showUpcoming(WorkoutState nextActivity, int restSeconds) {
        String title;
        String description;
        boolean isTimeBased = nextActivity.isTimeBased() && nextActivity.getCurrentSetIndex() < this.activity.getSetCount();

        if (isTimeBased) {
            boolean isFirstSet = nextActivity.getCurrentSetIndex() == 0;

            if (isFirstSet) {
                title = this.fragment.getString(R.string.workout_pause_upcoming);
                description = String.format(Locale.ENGLISH, "%s %s", nextActivity.getActivityName(), formatSetLabel(this.activity, nextActivity.getCurrentSetIndex()));
            } else {
                title = this.fragment.getString(R.string.next_exercise_next_set, this.fragment.getResources().getStringArray(R.array.ordinals)[nextActivity.getCurrentSetIndex()]);
                description = formatSetLabel(this.activity, nextActivity.getCurrentSetIndex());
            }
        } else {
            title = this.fragment.getString(R.string.workout_pause_upcoming);
            description = nextActivity.getActivityName();
        }

        this.view.showPauseDialog(restSeconds, title, description, nextActivity.getThumbnailUrl(), this);
    }

    /**
     * Builds something like "10x", or "10x" plus the weight text when the workout has weighted
     * sets. An index outside the set arrays gives an empty label instead of throwing.
     */
    private String formatSetLabel(WorkoutState workout, int setIndex) {
        String label;

        try {
            label = formatReps(workout.getSetSeconds(setIndex));
            if (workout.hasWeightedSets()) {
                label += " " + formatQuantity(workout.getSetWeight(setIndex));
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            label = "";
        }

        return label;
    }

    /**
     * Appends "x" to the count: 12 becomes "12x".
     */
    private String formatReps(int seconds) {
        return seconds + "x";
    }

    /**
     * Whole numbers print without decimals and others with one. Example: 20.0 gives "20 " plus the
     * unit, and 22.5 gives "22.5 " plus the unit. A value beyond the int range fails the equality
     * test and falls to the one-decimal format.
     */
    private String formatQuantity(double quantity) {
        String unit = this.resourceProvider.getString(this.weightUnit.getUnitRes());

        if (quantity == (int) quantity) {
            return String.format(Locale.ENGLISH, "%d %s", (int) quantity, unit);
        } else {
            return String.format(Locale.ENGLISH, "%.1f %s", quantity, unit);
        }
    }

    /**
     * YouTube playback does not start the prompt timer; a local file restarts it before opening
     * videoUri. Either way the manual controls are disabled until stopTimers enables them again.
     */
    private void showVideo() {
        if (this.activity.hasYoutubeId()) {
            this.view.playYouTubeVideo(this.activity.getYoutubeUrl());
        } else {
            restartTimer();
            this.view.openVideo(this.videoUri);
        }

        this.view.setControlsEnabled(false, this.activity.isTimeBased());
    }

    private void cancelTimer() {
        if (promptSubscription != null && !promptSubscription.isUnsubscribed()) {
            promptSubscription.unsubscribe();
        }
    }

    /**
     * Cancels any earlier interval first. Each one-second tick on the main thread calls
     * shouldTriggerPrompt only for its side effect of playing a motivation clip.
     */
    private void restartTimer() {
        cancelTimer();

        this.promptSubscription = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        shouldTriggerPrompt();
                    }
                });
    }

    /**
     * Runs once per tick and acts only on a time-based activity outside preview while playing.
     * Each call takes one second off.
     */
    public void onAdvance() {
        // Each call removes one second of the current set. The order of checks makes the audio
        // cues exclusive per tick: a final countdown number, a scheduled warning, or a tick-tock
        // for non-YouTube playback.
        if (this.activity.isTimeBased() && !this.view.isPreview() && this.view.isPlaying()) {
            this.activity.decrementRemainingSeconds();

            if (this.activity.isApproachingEnd() && audioSettings.isCountdownEnabled()) {
                int remainingSeconds = this.activity.getRemainingSeconds();
                this.audioPlayer.playCountdownNumber((long) remainingSeconds);

                // Near the very end, the prompt timer is stopped so a motivation clip cannot cover
                // the final countdown.
                if (this.activity.isNearEnd()) {
                    cancelTimer();
                }
            } else if (this.activity.triggerWarningIfDue() && audioSettings.isCountdownEnabled()) {
                if (this.activity.isInterval()) {
                    this.audioPlayer.playTimerCountdown(this.activity.getNextWarningMoment());
                } else {
                    this.audioPlayer.playSetsRepsCountdown(this.activity.getRemainingSeconds());
                }
            } else if (!activity.hasYoutubeId()) {
                this.audioPlayer.playTickTock();
            }

            // At the end of a timed set, another set in the same exercise shows a rest pause only
            // when the rest is above zero. With zero rest the timers keep running into the next
            // set. With no set left, playback stops and the next exercise is loaded.
            if (this.activity.isTimedSetDone()) {
                cancelTimer();

                if (activity.advanceToNextSet()) {
                    this.audioPlayer.playEndOfSetWarning();
                    int restPeriod = resolveRestBetweenSets();

                    if (restPeriod > 0) {
                        stopTimers();
                        showUpcoming(this.activity, restPeriod);
                    }
                } else {
                    stopTimers();
                    advanceToNextSet();
                }
            }

            // Refreshes the set number and remaining count after any set change made above.
            updateMetadata();
        }
    }

    /**
     * Only one cardio countdown runs, because any earlier one is cancelled first. Ticks while
     * playback is paused are skipped, so the remaining time only drops during play. Example: with
     * 1 second left, the next playing tick drops it to 0, and the countdown stops and advances.
     */
    private void startCardioCountdown() {
        cancelCardioCountdown();

        this.cardioCountdownSubscription = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long l) {
                        if (ActivityPlayerPresenter.this.view.isPlaying()) {
                            AppLogger.logDebug("CardioCountdown run");
                            ActivityPlayerPresenter.this.activity.decrementIntervalRemaining();
                            ActivityPlayerPresenter.this.updateMetadata();

                            if (ActivityPlayerPresenter.this.activity.getIntervalRemaining() > 0L) {
                                if (!ActivityPlayerPresenter.this.activity.hasYoutubeId()) {
                                    // Warnings come before the countdown numbers here, which is
                                    // the opposite order from onAdvance. YouTube playback gets no
                                    // sounds from this timer.
                                    if (audioSettings.isCountdownEnabled() && ActivityPlayerPresenter.this.activity.triggerWarningIfDue()) {
                                        if (ActivityPlayerPresenter.this.activity.isInterval()) {
                                            ActivityPlayerPresenter.this.audioPlayer.playTimerCountdown(ActivityPlayerPresenter.this.activity.getNextWarningMoment());
                                        } else {
                                            ActivityPlayerPresenter.this.audioPlayer.playSetsRepsCountdown(ActivityPlayerPresenter.this.activity.getRemainingSeconds());
                                        }
                                    } else if (ActivityPlayerPresenter.this.activity.isApproachingEnd() && audioSettings.isCountdownEnabled()) {
                                        ActivityPlayerPresenter.this.audioPlayer.playCountdownNumber(ActivityPlayerPresenter.this.activity.getIntervalRemaining());
                                    } else if (ActivityPlayerPresenter.this.activity.isNearEnd() || !ActivityPlayerPresenter.this.shouldTriggerPrompt()) {
                                        ActivityPlayerPresenter.this.audioPlayer.playTickTock();
                                    }
                                }
                            } else {
                                ActivityPlayerPresenter.this.cancelCardioCountdown();
                                ActivityPlayerPresenter.this.stopTimers();
                                ActivityPlayerPresenter.this.advanceToNextSet();
                            }
                        }
                    }
                });
    }

    private void cancelCardioCountdown() {
        if (cardioCountdownSubscription != null && !cardioCountdownSubscription.isUnsubscribed()) {
            cardioCountdownSubscription.unsubscribe();
        }
    }

    /**
     * Called when the rest pause countdown ends. It restarts the prompt clock, then plays the
     * cached video or downloads it first. Whenever hasVideo is false, even with a YouTube id, the
     * play button is hidden and the frame click listener is removed.
     */
    @Override
    public void onCountdownFinished() {
        this.lastPromptTime = System.currentTimeMillis();

        if (activity.hasVideo()) {
            Context context = this.fragment.getContext();
            File cachedFile = new File(context.getFilesDir(), activity.getVideoUrl());

            if (cachedFile.exists()) {
                showVideo();
            } else {
                Action1<Boolean> downloadCallback = new Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        if (ActivityPlayerPresenter.this.view.isAddedToActivity()) {
                            // The workout is taken again from workoutPlayerPresenter instead of reusing
                            // the field, then rebound before showing.
                            bindActivity(ActivityPlayerPresenter.this.workoutPlayerPresenter.getCurrentWorkout());
                            ActivityPlayerPresenter.this.view.showReadyToPlay();

                            showVideo();
                        }
                    }
                };

                downloadVideo(downloadCallback);
            }
        } else {
            this.view.setPlayButtonVisible(false);
            this.view.setVideoFrameListener(null);
        }
    }

    /**
     * Totals cover every original set id, including those skipped or removed. The result goes to
     * the view without an attached-fragment check.
     */
    private void showSetSelection() {
        subscriptions.add(workoutPlayerPresenter.loadTotals(allSetIds).subscribe(
                new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> totals) {
                        view.showWorkoutCompleted(totals, ActivityPlayerPresenter.this);
                    }
                }
        ));
    }

    /**
     * Works as a toggle: during playback it pauses everything, otherwise it starts the video,
     * unless the activity is pro-only without access.
     */
    protected void onStartClicked() {
        if (!isTrackingAllowed()) {
            // upgrade prompt
            this.view.showBecomeProDialog(this.accentColor);
        } else if (this.view.isPlaying()) {
            stopTimers();
        } else {
            showVideo();
        }
    }

    /**
     * Interval activities show the remaining time as elapsed-time text, for example 125 gives
     * "02:05". Time-based sets show the 1-based set number (index 0 is set 1) and the remaining
     * count with "x". Other activities leave the stat unchanged.
     */
    private void updateMetadata() {
        if (this.activity.isInterval()) {
            this.view.setMainStatTitle(this.fragment.getString(R.string.activity_duration));
            this.view.setMainStatValue(DateUtils.formatElapsedTime(this.activity.getIntervalRemaining()));
        } else if (this.activity.isTimeBased()) {
            this.view.setMainStatTitle(fragment.getString(R.string.edit_set, this.activity.getCurrentSetIndex() + 1));
            this.view.setMainStatValue(formatReps(this.activity.getRemainingSeconds()));
        }
    }

    /**
     * Free activities are always allowed; pro activities need full access.
     */
    private boolean isTrackingAllowed() {
        return !activity.isPro() || hasFullAccess;
    }

    /**
     * When the presenter reports this rest period as disabled, the activity's own value is used;
     * otherwise it is the value captured in initialize.
     */
    private int resolveRestAfterExercise() {
        return this.workoutPlayerPresenter.isRestPeriodAfterExerciseDisabled() ? activity.getRestAfterExercise() : restAfterExercise;
    }

    /**
     * Same rule as resolveRestAfterExercise, with the activity's getRestSeconds as the fallback
     * value.
     */
    private int resolveRestBetweenSets() {
        return this.workoutPlayerPresenter.isRestPeriodBetweenSetsDisabled() ? activity.getRestSeconds() : restBetweenSets;
    }

    private void onAddSetClicked() {
        addNewSet();
    }

    /**
     * Interval is checked first, so an activity that is both interval and time based gets the
     * cardio view.
     */
    public void updateDisplay() {
        if (this.activity.isInterval()) {
            showCardioView();
        } else if (this.activity.isTimeBased()) {
            showStrengthView();
        }
    }

    /**
     * Tapping the main stat opens the duration editor. Read-only mode locks the stats, and the
     * distance and speed rows both follow hasDistance.
     */
    private void showCardioView() {
        view.setSetsVisible(false);
        view.setAddSetButtonVisible(false);
        view.setMainStatListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCardioDuration();
            }
        });
        view.setStatsLocked(view.isReadOnly());
        view.setDistanceVisible(activity.hasDistance());
        view.setSpeedVisible(activity.hasDistance());
        updateCalories();

        view.setCardioDataVisible(true);
    }

    private void showStrengthView() {
        view.setSetsVisible(true);
        view.setCardioDataVisible(false);

        // The add-set button opens the new-set dialog and is offered only while fewer than the 5
        // slots are used.
        boolean showAddSetButton = activity.getSetCount() < 5 && !view.isReadOnly();

        // The listener is bound only when the button is shown, so a full or read-only activity
        // keeps no new add-set action.
        view.setAddSetButtonVisible(showAddSetButton);
        updateMetadata();

        if (showAddSetButton) {
            view.setAddSetListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddSetClicked();
                }
            });
        }

        // There are always 5 slots, and those past the set count are hidden. The main stat listener is
        // reset on each loop pass; it reads the current set index when clicked.
        for (int i = 0; i < 5; i++) {
            view.setButtonVisible(i, i < activity.getSetCount());

            if (i < activity.getSetCount()) {
                if (!view.isReadOnly()) {
                    view.setMainStatListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onSetSelected(activity.getCurrentSetIndex());
                        }
                    });

                    // The loop index is copied into a final local so that each anonymous listener
                    // captures its own slot number.
                    final int position = i;
                    view.setButtonAction(i, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onSetSelected(position);
                        }
                    });
                }

                view.setButtonLabel(i, formatReps(activity.getSetSeconds(i)));

                // Weight labels are shown read-only only when weights cannot be edited and the
                // activity uses weights; in every other case the slot's weight item is hidden.
                if (!canEditWeights && activity.usesWeights()) {
                    view.setItemVisible(i, true);
                    view.setLabel(i, formatQuantity(activity.getSetWeight(i)));
                } else {
                    view.setItemVisible(i, false);
                }
            }
        }
    }

    /**
     * editStrength passes the set index as setIndex.
     */
    public void updateSetMetadata(int setIndex, ExerciseSet set) {
        this.activity.replaceSet(setIndex, set);
        this.workoutPlayerPresenter.updateWorkout(this.activity, true);
        updateMetadata();
        updateDisplay();
        BusProvider.getBus().post(new PlayerStateChangedEvent());
    }

    /**
     * Same flow as updateSetMetadata, except that the new set is appended instead of replacing
     * one.
     */
    public void updateStrengthMetadata(ExerciseSet set) {
        this.activity.addSet(set);
        this.workoutPlayerPresenter.updateWorkout(this.activity, true);
        updateMetadata();
        updateDisplay();
        BusProvider.getBus().post(new PlayerStateChangedEvent());
    }

    /**
     * Removes the set, saves, redraws the slots and posts the state change. With the last slot
     * gone, the add-set button can appear again once fewer than 5 remain.
     */
    public void removeSet(int setIndex) {
        this.activity.removeSet(setIndex);
        this.workoutPlayerPresenter.updateWorkout(this.activity, true);
        updateDisplay();
        updateMetadata();
        BusProvider.getBus().post(new PlayerStateChangedEvent());
    }

    /**
     * Plays one tick-tock for non-YouTube activities and restarts the cardio countdown for
     * interval activities; time-based sets get no timer here.
     */
    public void resume() {
        if (!this.activity.hasYoutubeId()) {
            this.audioPlayer.playTickTock();
        }

        if (this.activity.isInterval()) {
            startCardioCountdown();
        }
    }

    /**
     * Saves with the flag false, unlike the set edits, and posts PlayerRefreshedEvent instead of
     * PlayerStateChangedEvent.
     */
    private void notifyActivityChanged() {
        this.workoutPlayerPresenter.updateWorkout(this.activity, false);
        updateDisplay();
        BusProvider.getBus().post(new PlayerRefreshedEvent());
    }

    /**
     * On OK, a zero duration clears energy, distance and speed. Otherwise speed is derived from a
     * positive distance, or distance from a positive speed, and the calories are recalculated.
     * Example: distance 5 over 1800 s gives speed 5 / 0.5 = 10, and speed 12 over 900 s gives
     * distance 12 × 0.25 = 3.
     */
    private void editCardioDuration() {
        final Duration oldDuration = activity.getDuration();
        hideEditCardioTooltip();

        DurationPickerDialog dialog = dialogFactory.createDurationPicker();
        dialog.setTitle(R.string.edit_cardio_activity_duration_title);
        dialog.hideHundredths();
        dialog.setDuration(oldDuration);
        dialog.setListener(new OkCancelDialog.OkCancelListener() {

            @Override
            public void onOkClicked(Dialog dialog) {
                final Duration duration = ((DurationPickerDialog) dialog).getDuration();
                activity.setDuration(duration);

                if (duration.getSeconds() == 0) {
                    activity.setEnergy(0);
                    activity.setDistance(new DistanceValue(0f, distanceUnit));
                    activity.setSpeed(new SpeedValue(0f, speedUnit));
                } else {
                    if (activity.hasDistance()) {
                        if (activity.getDistance().getValue() > 0) {
                            // Dividing by 3600f keeps the hours as a float, so durations under an
                            // hour do not collapse to zero.
                            float speed = activity.getDistance().getValue() / (activity.getDuration().getSeconds() / 3600f);
                            SpeedUnit progressInfoUnit = activity.getSpeed().getUnit();
                            SpeedValue progressInfo = new SpeedValue(speed, progressInfoUnit);
                            activity.setSpeed(progressInfo);
                        } else if (activity.getSpeed().getValue() > 0) {
                            float distance = activity.getSpeed().getValue() * (activity.getDuration().getSeconds() * 1.0f / 3600f);
                            DistanceUnit settingsUnit = activity.getDistance().getUnit();
                            DistanceValue settings = new DistanceValue(distance, settingsUnit);
                            activity.setDistance(settings);
                        }
                    }

                    activity.setEnergy(calculateCalories());
                }

                notifyActivityChanged();
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        });
        showDialog(dialog);
    }

    /**
     * Activities of external origin never open the editor; a warning is shown instead, so their
     * values cannot be changed here.
     */
    private void showDialog(Dialog dialog) {
        if (activity.hasExternalOrigin()) {
            showExternalActivityWarning();
        } else {
            this.view.showDialog(dialog);
        }
    }

    private void showExternalActivityWarning() {
        ChoiceDialog dialog = new ChoiceDialog(fragment.getActivity(), R.string.activity_player_edit_external_activity_warning_title, R.string.activity_player_edit_external_activity_warning);
        dialog.setListener(new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setTextColor(this.accentColor.getColor());
        this.view.showDialog(dialog);
    }

    /**
     * Estimates the session calories from the current activity state; updateCalories and the
     * duration editor use it.
     */
    private int calculateCalories() {
        return caloriesCalculator.calculateSessionCalories(activity);
    }

    public void onSetSelected(int setIndex) {
        this.tooltipController.setTooltipVisible(PER_SET_TOOLTIP, false);
        editStrength(setIndex);
    }

    public void updateCalories() {
        // getEnergy holds the stored calories, and 0 means none stored, so an estimate is
        // used. The int cast truncates: 250.9 becomes 250.
        float currentCalories = activity.getEnergy();
        if (currentCalories == 0) {
            currentCalories = calculateCalories();
        }

        updateMetadata();

        // The float is cut to an int for display, so 250.9 is shown as 250.
        view.setCalories(fragment.getString(R.string.calories, (int) currentCalories));

        if (activity.hasDistance()) {
            // The distance and speed unit name resources also act as format strings that take the
            // raw value.
            view.setDistance(fragment.getString(distanceUnit.getNameRes(), activity.getDistance().getValue()));
            view.setSpeed(fragment.getString(speedUnit.getNameRes(), activity.getSpeed().getValue()));
        }
    }

    public void onInfoClicked() {
        showActivityInfo(activity);
    }

    /**
     * Same branching as prepareVideo, except that an activity with a video and no file rebinds the
     * download button without showing the default still.
     */
    public void onVideoButton() {
        if (activity.hasVideo()) {
            loadVideoFile();
            view.showPlayButton();
        } else if (activity.hasYoutubeId()) {
            view.showPlayButton();
            bindPlayButton(true);
        } else {
            view.setPlayButtonVisible(false);
        }
    }

    @Override
    public ArrayList<Tooltip> getTooltips() {
        return this.view.createTooltips(activity.isTimeBased(), activity.isInterval());
    }

    /**
     * The picker allows up to 9999, and its float value is rounded to the nearest int, so 250.5 is
     * stored as 251.
     */
    public void editCalories() {
        hideEditCardioTooltip();

        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {

            @Override
            public void onOkClicked(Dialog dialog) {
                NumberPickerDialog picker = (NumberPickerDialog) dialog;
                int calories = Math.round(picker.getValue());
                activity.setEnergy(calories);
                notifyActivityChanged();
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };

        NumberPickerDialog dialog = dialogFactory.createCaloriesPicker();
        dialog.setTitle(R.string.edit_cardio_activity_calories_title);
        dialog.setMaxValue(9999);
        dialog.setValue(activity.getEnergy());
        dialog.setListener(listener);
        showDialog(dialog);
    }

    public void editDistance() {
        hideEditCardioTooltip();

        NumberPickerDialog dialog = dialogFactory.createDistancePicker();
        dialog.setTitle(R.string.edit_cardio_activity_distance_title);
        // The maximum is that ActivityDefinition constant times ten, cut to an int.
        dialog.setMaxValue((int) (ActivityDefinition.DEFAULT_HEART_RATE * 10));
        dialog.setValue(activity.getDistance().getValue());
        dialog.setListener(new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                NumberPickerDialog picker = (NumberPickerDialog) dialog;
                // The new distance always uses the injected distanceUnit, while the speed below
                // keeps the unit it already had.
                DistanceValue settings = new DistanceValue(picker.getValue(), distanceUnit);
                activity.setDistance(settings);

                if (activity.getDuration().getSeconds() > 0) {
                    float speed = settings.getValue() / (activity.getDuration().getSeconds() / 3600f);
                    SpeedUnit progressInfoUnit = activity.getSpeed().getUnit();
                    SpeedValue progressInfo = new SpeedValue(speed, progressInfoUnit);
                    activity.setSpeed(progressInfo);
                } else if (activity.getSpeed().getValue() > 0) {
                    float speed = activity.getSpeed().getValue() / 3600;
                    long milliseconds = Math.round(settings.getValue() / speed);
                    final Duration duration = new Duration(
                            milliseconds,
                            TimeUnit.SECONDS
                    );
                    activity.setDuration(duration);
                }

                notifyActivityChanged();
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        });
        showDialog(dialog);
    }

    /**
     * OK replaces the set at setIndex and Delete removes it, and both save and post
     * PlayerStateChangedEvent. The dialog goes straight to the view, so the external-origin
     * warning of showDialog does not apply.
     */
    public void editStrength(final int setIndex) {
        EditSetDialog.Listener listener = new EditSetDialog.Listener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                ExerciseSet set = ((EditSetDialog) dialog).createSet();
                updateSetMetadata(setIndex, set);
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onDeleteClicked(Dialog dialog) {
                removeSet(setIndex);
                dialog.dismiss();
            }
        };
        this.view.showEditSetDialog(this.activity, setIndex, accentColor, listener);
    }

    public void addNewSet() {
        OkCancelDialog.OkCancelListener listener = new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                ExerciseSet set = ((NewSetDialog) dialog).createSet();
                updateStrengthMetadata(set);
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        };
        // Shown directly through the view, like the edit-set dialog, so showDialog's
        // external-origin check is not applied.
        this.view.showNewSetDialog(this.activity, accentColor, listener);
    }

    public void editSpeed() {
        hideEditCardioTooltip();

        NumberPickerDialog dialog = dialogFactory.createSpeedPicker();
        dialog.setTitle(R.string.edit_cardio_activity_speed_title);
        dialog.setMaxValue((int) (ActivityDefinition.DEFAULT_WEIGHT * 10));
        dialog.setValue(activity.getSpeed().getValue());
        dialog.setListener(new OkCancelDialog.OkCancelListener() {
            @Override
            public void onOkClicked(Dialog dialog) {
                float value = ((NumberPickerDialog) dialog).getValue();
                // The new speed always uses the injected speedUnit.
                activity.setSpeed(new SpeedValue(value, speedUnit));

                int seconds = activity.getDuration().getSeconds();

                // A known duration gives distance = hours × speed: 1800 s at 8 gives 4. Otherwise
                // a positive distance and speed give a duration cut to whole seconds: 3 / 12 =
                // 0.25 h, which is 900 s.
                if (seconds > 0) {
                    float distance = (seconds / 3600f) * activity.getSpeed().getValue();
                    DistanceValue settings = new DistanceValue(distance, distanceUnit);
                    activity.setDistance(settings);
                } else if (activity.getDistance().getValue() > 0 && activity.getSpeed().getValue() > 0) {
                    float distance = activity.getDistance().getValue();
                    float speed = activity.getSpeed().getValue();
                    int duration = (int) ((distance / speed) * 3600f);
                    final Duration result =
                            new Duration(duration, TimeUnit.SECONDS);
                    activity.setDuration(result);
                }

                notifyActivityChanged();
                dialog.dismiss();
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                dialog.cancel();
            }
        });
        showDialog(dialog);
    }

    private void hideEditCardioTooltip() {
        this.tooltipController.setTooltipVisible("activity_player_edit_cardio", false);
    }

    /**
     * Logs the whole workout by activityId with the Moment given to initialize, then returns to
     * the activity list.
     */
    public void submit() {
        workoutPlayerPresenter.logWorkout(activityId, sourceConfig);
        this.view.showActivityList();
    }

    /**
     * Closing the completion screen ends the current set in the view.
     */
    @Override
    public void onDismiss() {
        this.view.skipCurrentSet();
    }

    /**
     * Posted after a set is replaced, added or removed. Being an inner class, each instance keeps
     * a reference to this presenter.
     */
    public class PlayerStateChangedEvent {
    }

    public class PlayerRefreshedEvent {
    }

    /**
     * Posted each time advanceToNextSet binds the next exercise, carrying that workout's activity
     * and session ids.
     */
    public class ProgressEvent {
        private final long activityId;
        private final Long sessionId;

        public ProgressEvent(long activityId, Long sessionId) {
            this.activityId = activityId;
            this.sessionId = sessionId;
        }

        public long getActivityId() {
            return activityId;
        }

        public Long getSessionId() {
            return sessionId;
        }
    }

    /**
     * Unlike stop(), this only halts the timers and the video; loads and downloads in progress
     * keep running.
     */
    public void onStop() {
        stopTimers();
    }

    /**
     * Also pauses the video. Manual controls are enabled again only once an activity is bound,
     * because their layout depends on isTimeBased.
     */
    private void stopTimers() {
        cancelTimer();
        cancelCardioCountdown();
        view.pauseVideo();

        if (activity != null) {
            view.setControlsEnabled(true, activity.isTimeBased());
        }
    }

    /**
     * The list is cleared after unsubscribing, so subscriptions added later are tracked from an
     * empty list.
     */
    private void cancelSubscriptions() {
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        subscriptions.clear();
    }

    /**
     * In preview, or when the coach note is null or empty, the plain info dialog is used;
     * otherwise the dialog also shows the note. The dialog shows itself instead of going through
     * view.showDialog.
     */
    public void showActivityInfo(WorkoutState activity) {
        OkDialog dialog;

        if (view.isPreview() || TextUtils.isEmpty(activity.getCoachNote()))
            dialog = new ActivityInfoDialog(fragment.getActivity(), activity);
        else
            dialog = new ActivityInfoAndNoteDialog(fragment.getActivity(), activity);

        dialog.setListener(new OkDialog.OkListener() {
            @Override
            public void onButtonClicked(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Has a side effect: when it returns true outside preview, it plays a motivation clip and
     * restarts the interval. In preview it returns true without playing anything. Otherwise
     * it is true only if motivation is enabled and more time has passed than a threshold drawn
     * fresh on every call, from 15000 up to 30000 ms.
     */
    private boolean shouldTriggerPrompt() {
        // Starts as true so that preview always reports a trigger without playing a clip.
        boolean triggered = true;

        if (!this.view.isPreview()) {
            long currentTime = System.currentTimeMillis();
            long elapsedTime = currentTime - lastPromptTime;
            // The random share is drawn again on every call. Example: with a random value of 0.4
            // the threshold is 15000 + 6000 = 21000, so 22000 ms since the last prompt triggers a
            // clip when motivation is enabled.
            triggered = this.audioSettings.isMotivationEnabled() && !(elapsedTime <= (MIN_PROMPT_INTERVAL + Math.random() * RANDOM_PROMPT_INTERVAL));

            if (triggered) {
                lastPromptTime = currentTime;
                audioPlayer.playRandomMotivation();
            }
        }
        return triggered;
    }
}
