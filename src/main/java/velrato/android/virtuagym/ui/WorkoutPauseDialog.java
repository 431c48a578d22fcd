/*
 * Shows a non-cancelable rest countdown dialog with an activity's title, subtitle and thumbnail, a
 * remaining-time text and a rotating hand. CountdownTask ticks once per second through the
 * handler, lowering durationSeconds, playing audio cues and writing the remaining time back into
 * the arguments. Meanwhile CountdownAnimation turns the hand once over the duration and is frozen
 * and resumed together with the ticks. The pause button moves between not started, counting and
 * paused. Reaching zero or pressing skip dismisses the dialog and calls the finish listener if one
 * is set.
 */
package velrato.android.virtuagym.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;
import velrato.android.virtuagym.pro.informa.R;

import mobidapt.android.common.util.StringUtil;

public class WorkoutPauseDialog extends DialogFragment {

    private int durationSeconds;
    private String title;

    private String subtitle;
    private String thumbnail;

    @Inject AudioPlayer playerPresenter;
    @Inject GlideImageLoader imageLoader;

    private TextView durationText;
    private TextView titleText;
    private TextView subtitleText;
    private ImageView thumbView;
    private View handView;
    private Button pauseButton;

    private CountdownAnimation handAnimation;
    private OnCountdownFinishedListener finishListener;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the dialog, and ticks update views from there.
     */
    private Handler handler = new Handler();
    private Runnable countdownTask = new CountdownTask();

    /**
     * started records that counting has begun at least once. countingDown says whether a tick is
     * scheduled. resumeOnStart makes onStart begin counting without a button press.
     */
    private boolean started;
    private boolean countingDown;
    private boolean resumeOnStart;

    /**
     * The values travel as fragment arguments, so they come back when the fragment is recreated.
     */
    public static WorkoutPauseDialog newInstance(int durationSeconds, String title, String subtitle, String thumbnailUrl) {
        WorkoutPauseDialog dialog = new WorkoutPauseDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("duration", durationSeconds);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        bundle.putString("thumbnail", thumbnailUrl);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("WorkoutPause", "onCreate: ");
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            durationSeconds = args.getInt("duration");
            title = args.getString("title");
            subtitle = args.getString("subtitle");
            thumbnail = args.getString("thumbnail");
        }

        // With cancel disabled, back presses and outside touches do not close it; skip and the
        // count reaching zero dismiss it.
        setCancelable(false);
        DaggerFragmentComponent.builder()
                .appComponent(AppComponentProvider.get())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectLegacyScreen(this);

        // The hand makes one full turn around its own centre over the remaining time in
        // milliseconds; 30 seconds gives 30000 ms, so the turn completes about when the count
        // reaches zero.
        float center = 0.5f;
        handAnimation = new CountdownAnimation(0, 360, Animation.RELATIVE_TO_SELF, center, Animation.RELATIVE_TO_SELF, center);
        handAnimation.setInterpolator(new LinearInterpolator());
        handAnimation.setDuration(durationSeconds * 1000);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The views used here come from onCreateDialog, which the DialogFragment runs before
        // onStart.
        updateDurationText();
        titleText.setText(title);
        subtitleText.setText(subtitle);
        if (StringUtil.isNotEmpty(thumbnail)) {
            String imageUrl = BaseApplication.app.getStaticHostname()+"/thumb//activity/thumb/hd/"+thumbnail;
            imageLoader.load(imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.img_activity_default_thumb_strength)
                    .error(R.drawable.img_activity_default_thumb_strength)
                    .into(thumbView);
        }

        if (resumeOnStart) {
            startCountdown();
        } else {
            // Without resumeOnStart, the dialog waits for a button press, and the button reads as
            // resume.
            pauseButton.setText(R.string.btn_workout_pause_resume);
        }
    }

    @Override
    public void onPause() {
        Log.d("WorkoutPause", "onPause");
        super.onPause();
        // Leaving the foreground stops the ticks and freezes the hand. On return, onStart starts
        // counting again only if resumeOnStart was set.
        stopCountdown();
    }

    public void setResumeOnStart() {
        resumeOnStart = true;
    }

    /**
     * Besides scheduling the first tick one second ahead, this starts the animation on the hand
     * view. resumeCountdown does not repeat that, because there the running animation is only
     * unpaused.
     */
    private void startCountdown() {
        Log.d("WorkoutPause", "startCountdown");
        started = true;
        countingDown = true;
        pauseButton.setText(R.string.btn_workout_pause_pause);
        handler.postDelayed(countdownTask, DateUtils.SECOND_IN_MILLIS);
        handAnimation.resume();
        handView.startAnimation(handAnimation);
    }

    private void resumeCountdown() {
        Log.d("WorkoutPause", "resumeCountdown");
        countingDown = true;
        pauseButton.setText(R.string.btn_workout_pause_pause);
        handler.postDelayed(countdownTask, DateUtils.SECOND_IN_MILLIS);
        handAnimation.resume();
    }

    private void stopCountdown() {

        Log.d("WorkoutPause", "stopCountdown");
        countingDown = false;
        pauseButton.setText(R.string.btn_workout_pause_resume);
        handler.removeCallbacks(countdownTask);
        handAnimation.pause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        finishListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_workout_pause, null);

        handView = contentView.findViewById(R.id.hand);
        durationText = (TextView)contentView.findViewById(R.id.countdown);
        titleText = (TextView)contentView.findViewById(android.support.design.R.id.title);
        subtitleText = (TextView)contentView.findViewById(R.id.subtitle);
        thumbView = (ImageView)contentView.findViewById(R.id.thumb);
        pauseButton = (Button)contentView.findViewById(R.id.button_pause);

        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press starts the countdown; later presses toggle between stopping and
                // resuming.
                if (!started) {
                    startCountdown();
                } else {
                    if (countingDown) {
                        stopCountdown();
                    } else {
                        resumeCountdown();
                    }
                }
            }
        });

        contentView.findViewById(R.id.button_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip ends the rest at once and reports it the same way as reaching zero.
                dismissAllowingStateLoss();
                if (finishListener != null) {
                    finishListener.onCountdownFinished();
                }
            }
        });

        builder.setView(contentView);

        return builder.create();
    }

    public void setFinishListener(OnCountdownFinishedListener listener) {
        this.finishListener = listener;
    }

    private void updateDurationText()  {
        durationText.setText(DateUtils.formatElapsedTime(durationSeconds));
    }

    /**
     * Traced from 12 seconds: 11 plays nothing, 10 plays the get-ready cue, 9 to 6 play nothing,
     * and 5 to 1 play their number. At 0 it plays the number and the end-of-rest warning, then
     * dismisses and calls the listener instead of scheduling another tick.
     */
    class CountdownTask implements Runnable {

        @Override
        public void run() {
            durationSeconds--;
            // Keeps the arguments in step with the seconds left, so a recreated dialog starts from
            // here.
            getArguments().putInt("duration", durationSeconds);

            // sound cues
            if (durationSeconds == 10) {
                playerPresenter.playGetReady();
            } else if (durationSeconds <= 5) {
                playerPresenter.playCountdownNumber(durationSeconds);
            }

            if (durationSeconds == 0) {
                playerPresenter.playEndOfRestPeriodWarning();
            }

            if (durationSeconds == 0) {
                dismissAllowingStateLoss();
                if (finishListener != null) {
                    finishListener.onCountdownFinished();
                }
            } else {
                updateDurationText();
                handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
            }
        }
    };

    /**
     * Keeps the hand still while paused by moving the start time forward on each frame, so the
     * elapsed part of the turn stays fixed.
     */
    class CountdownAnimation extends RotateAnimation {
        private long elapsedOffset = 0;
        private boolean paused = false;

        public CountdownAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
            super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
        }

        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation) {
            // The first paused frame captures the elapsed time. If the animation started at 1000
            // and the first paused frame is at 4000, the offset is 3000. A later frame at 6000
            // then sets the start to 3000, keeping 3000 ms of progress, and after resume the turn
            // continues from there.
            if (paused && elapsedOffset == 0) {
                elapsedOffset = currentTime - getStartTime();
            }
            if (paused) {
                setStartTime(currentTime - elapsedOffset);
            }

            return super.getTransformation(currentTime, outTransformation);
        }

        public void pause() {
            // The offset is reset only on the change from running to paused, so repeated pause
            // calls keep the value already captured.
            if (!paused) {
                elapsedOffset = 0;
                paused = true;
            }
        }

        public void resume() {
            paused = false;
        }
    }

    public interface OnCountdownFinishedListener {
        void onCountdownFinished();
    }
}
