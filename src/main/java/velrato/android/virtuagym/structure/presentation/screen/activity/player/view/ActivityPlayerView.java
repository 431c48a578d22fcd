/*
 * Declares what a caller may ask of the activity player screen: toggling visibility, labels and
 * enabled state of controls, wiring click listeners, and pushing formatted strings such as
 * calories, distance and speed. It also opens dialogs for pauses, sets, coach notes, upgrades and
 * workout completion, and answers state queries. Each dialog method takes a listener through which
 * the user's choice flows back, except showDialog, which takes a dialog the caller has already
 * built.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.view;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.workout.WorkoutState;
import velrato.android.common.ui.dialog.base.OkCancelDialog;
import velrato.android.virtuagym.structure.domain.tooltip.Tooltip;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.metadata.strength.EditSetDialog;
import velrato.android.virtuagym.ui.WorkoutCompleted;
import velrato.android.virtuagym.ui.WorkoutPauseDialog;

import java.util.ArrayList;
import java.util.List;

public interface ActivityPlayerView {

    // System UI
    void setSpeedVisible(boolean visible);

    void setPlayButtonVisible(boolean visible);

    // View
    void setButtonVisible(int id, boolean visible);

    void setMainStatListener(View.OnClickListener listener);

    void setButtonLabel(int resId, String newLabel);

    void setButtonAction(int resId, View.OnClickListener listener);

    void setControlsEnabled(boolean enabled, boolean forward);

    void setAddSetListener(View.OnClickListener listener);

    void setVideoFrameListener(View.OnClickListener listener);

    void setVideoListeners();

    void showActivityList();

    void setInstructionsVisible(boolean visible);

    void setAddSetButtonVisible(boolean visible);

    void setKeepScreenOn(boolean keepScreenOn);

    void setCardioDataVisible(boolean visible);

    void setPauseVisible(boolean visible);

    void setFullscreen(boolean fullscreen);

    // Content
    void setCalories(String calories);

    void setDistance(String distance);

    // Toasts and Alerts
    void setMainStatTitle(String title);

    void playYouTubeVideo(String videoUrl);

    void setCalendarButtonColor(int color);

    /**
     * Takes the duration, the current and next exercise titles and an image reference; the
     * listener is the only signal back that the countdown has ended.
     */
    void showPauseDialog(int duration, String exerciseTitle, String nextTitle, String image, WorkoutPauseDialog.OnCountdownFinishedListener listener);

    // Audio
    void setDistanceVisible(boolean visible);

    // State
    boolean isAddedToActivity();

    boolean isReadOnly();

    boolean isPlaying();

    boolean wasStateSaved();

    // Metadata
    void setStatsLocked(boolean locked);

    void setLabel(int resId, String value);

    void setSpeed(String speed);

    void setTitle(String title);

    void setItemVisible(int resId, boolean visible);

    void loadStillImage(String url);

    void setMainStatValue(String value);

    void pauseVideo();

    void hideVideoAndStill();

    void hideLoader();

    void showDefaultStill();

    /**
     * Hands over the workout state plus a set number and accent colour; the EditSetDialog.Listener
     * receives the dialog on ok, cancel or delete.
     */
    void showEditSetDialog(WorkoutState state, int setNr,
                           AccentColor accentColor,
                           EditSetDialog.Listener listener);

    void showNewSetDialog(WorkoutState state, AccentColor accentColor, OkCancelDialog.OkCancelListener listener);

    void showNetworkError();

    void skipCurrentSet();

    boolean isPreview();

    boolean isPauseVisible();

    void setSetsVisible(boolean visible);

    void showCoachNote(String info, AccentColor accentColor);

    void showDialog(Dialog dialog);

    /**
     * Returns the tooltips as an ArrayList for the caller to use, taking the list and reps flags
     * as input.
     */
    ArrayList<Tooltip> createTooltips(boolean showList, boolean hasReps);

    void showLoader();

    void showReadyToPlay();

    void openVideo(Uri activityUri);

    void showBecomeProDialog(AccentColor accentColor);

    void showPlayButton();

    /**
     * Totals arrive as a list of integers, and the listener fires when the completion screen is
     * dismissed.
     */
    void showWorkoutCompleted(List<Integer> totals, WorkoutCompleted.OnDismissListener listener);

    void setProOnlyVisible(boolean visible);
}
