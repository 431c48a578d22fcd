/*
 * A non-cancelable dialog shown after a workout. It displays the total time rounded to minutes and
 * the calories from its arguments. In onStart it plays a cheer and runs chained entrance
 * animations. The middle label scales in, then the left and right labels, then the text label.
 * Each star tail scales in, then its star appears and bursts outward while fading. Create it with
 * newInstance and call setDismissListener before the dismiss button can be pressed.
 */
package velrato.android.virtuagym.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import velrato.android.common.structure.injection.AppComponentProvider;
import velrato.android.virtuagym.injection.DaggerFragmentComponent;
import velrato.android.virtuagym.di.module.ActivityModule;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioPlayer;
import mobidapt.android.common.ui.AnimationEndAdapter;

public class WorkoutCompleted extends DialogFragment {

    @InjectView(R.id.stars_left)
    ImageView starsLeft;
    @InjectView(R.id.stars_right)
    ImageView starsRight;
    @InjectView(R.id.stars_middle)
    ImageView starsMiddle;
    @InjectView(R.id.stars_tail_left)
    ImageView starsTailLeft;
    @InjectView(R.id.stars_tail_right)
    ImageView starsTailRight;
    @InjectView(R.id.stars_tail_middle)
    ImageView starsTailMiddle;
    @InjectView(R.id.label_left)
    ImageView labelLeft;
    @InjectView(R.id.label_right)
    ImageView labelRight;
    @InjectView(R.id.label_middle)
    ImageView labelMiddle;
    @InjectView(R.id.label_text)
    ImageView labelText;

    @InjectView(R.id.time_total)
    TextView totalDuration;
    @InjectView(R.id.calories_total)
    TextView totalCalories;

    @Inject
    AudioPlayer player;

    private OnDismissListener dismissListener;

    /**
     * total_duration is read back as seconds and rounded to minutes for display.
     */
    public static WorkoutCompleted newInstance(int totalDuration, int totalCalories) {
        Bundle bundle = new Bundle();
        bundle.putInt("total_duration", totalDuration);
        bundle.putInt("total_calories", totalCalories);

        WorkoutCompleted fragment = new WorkoutCompleted();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish before onStart uses the player.
        DaggerFragmentComponent.builder()
                .applicationComponent(AppComponentProvider.getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);

        // Back presses and outside touches do not close the dialog; only the dismiss button does.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // startEntranceAnimations attaches the animations without starting them;
        // startStarAnimations then starts them.
        startEntranceAnimations();
        startStarAnimations();

        player.playEndOfWorkoutCheer();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_workout_completed, null);
        // Views must be bound before the totals are written into them.
        ButterKnife.inject(this, layout);

        totalDuration.setText(getDurationText());
        totalCalories.setText(getCaloriesText());

        builder.setView(layout);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view hierarchy is destroyed.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.button_dismiss)
    public void OnDismissButtonClicked() {
        dismiss();
        // There is no null check, so setDismissListener must have been called before this click.
        dismissListener.onDismiss();
    }

    private void startEntranceAnimations() {
        // Shares one overshoot interpolator while fading in and scaling from 30%/70% to full size,
        // with the pivot near the bottom.
        final AnimationSet labelAnimationSet = new AnimationSet(true);
        labelAnimationSet.setInterpolator(new OvershootInterpolator());
        final Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        labelAnimationSet.addAnimation(alphaAnimation);
        final Animation overshootAnimation = new ScaleAnimation(
                0.3f, 1f,
                0.7f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.8f
        );
        overshootAnimation.setDuration(300);
        labelAnimationSet.addAnimation(overshootAnimation);

        final ScaleAnimation middleLabelScaleAnimation = new ScaleAnimation(
                0.3f, 1f,
                0.7f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.8f
        );
        middleLabelScaleAnimation.setDuration(300);

        final ScaleAnimation labelScaleAnimation = new ScaleAnimation(
                0.3f, 1f,
                0.7f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.4f
        );
        labelScaleAnimation.setDuration(300);
        labelScaleAnimation.setInterpolator(new OvershootInterpolator());
        // When the side labels finish, the text label is revealed with the fade-and-scale set.
        labelScaleAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                labelText.setVisibility(View.VISIBLE);
                labelText.startAnimation(labelAnimationSet);
            }
        });
        middleLabelScaleAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                labelLeft.setVisibility(View.VISIBLE);
                // One animation object is started on both the left and right labels.
                labelLeft.startAnimation(labelScaleAnimation);

                labelRight.setVisibility(View.VISIBLE);
                labelRight.startAnimation(labelScaleAnimation);
            }
        });

        // setAnimation attaches the animation without starting it; startStarAnimations starts it
        // with startNow.
        labelMiddle.setAnimation(middleLabelScaleAnimation);
        // The delays stagger the stars. The middle runs 100 to 400 ms, the left 150 to 350 ms and
        // the right 200 to 400 ms.
        starsTailMiddle.setAnimation(
                createStarAnimation(
                        100,
                        300,
                        starsMiddle,
                        createLabelAnimation(0.5f, 0.2f, 400)
                )
        );
        starsTailLeft.setAnimation(
                createStarAnimation(
                        150,
                        200,
                        starsLeft,
                        createLabelAnimation(0.2f, 0.4f, 400)
                )
        );
        starsTailRight.setAnimation(
                createStarAnimation(
                        200,
                        200,
                        starsRight,
                        createLabelAnimation(0.8f, 0.4f, 400)
                )
        );
    }

    /**
     * Scales from 30% to full size about the point (0.5, 0.8) after offsetBefore ms. When it ends,
     * it shows view and starts nextAnimation on it.
     */
    private Animation createStarAnimation(int offsetBefore, int duration, final ImageView view, final Animation nextAnimation) {
        Animation starAnimation =
                new ScaleAnimation(
                        0.3f, 1f,
                        0.3f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.8f
                );
        starAnimation.setInterpolator(new DecelerateInterpolator());
        starAnimation.setDuration(duration * 1);
        starAnimation.setStartOffset(offsetBefore * 1);
        starAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(nextAnimation);
            }
        });

        return starAnimation;
    }

    /**
     * Doubles the size about the given pivot while fading from opaque to invisible, both over
     * duration ms.
     */
    private Animation createLabelAnimation(float pivotX, float pivotY, int duration) {
        AnimationSet labelAnimationSet = new AnimationSet(true);
        labelAnimationSet.setInterpolator(new DecelerateInterpolator());
        Animation scaleAnimation =
                new ScaleAnimation(
                        1f, 2f,
                        1f, 2f,
                        Animation.RELATIVE_TO_SELF, pivotX,
                        Animation.RELATIVE_TO_SELF, pivotY
                );
        scaleAnimation.setDuration(duration * 1);
        labelAnimationSet.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(duration * 1);
        labelAnimationSet.addAnimation(alphaAnimation);

        return labelAnimationSet;
    }

    private String getCaloriesText() {
        int calories = getArguments().getInt("total_calories");

        return getString(
                R.string.calories,
                calories
        );
    }

    private String getDurationText() {
        int totalDuration = getArguments().getInt("total_duration");
        // Rounds to the nearest minute: 89 s gives 1.48 + 0.5 = 1.98, truncated to 1; 90 s gives
        // 2.0, which is 2.
        totalDuration = (int) (0.5 + (totalDuration / 60f));

        // The count picks the plural form and is also the number that is displayed.
        return getResources().getQuantityString(
                R.plurals.duration_minutes,
                totalDuration,
                totalDuration
        );
    }

    /**
     * Needs startEntranceAnimations to have run first; otherwise getAnimation returns null.
     */
    public void startStarAnimations() {
        labelMiddle.getAnimation().startNow();
        starsTailMiddle.getAnimation().startNow();
        starsTailLeft.getAnimation().startNow();
        starsTailRight.getAnimation().startNow();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public WorkoutCompleted setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public interface OnDismissListener {
        public void onDismiss();
    }
}
