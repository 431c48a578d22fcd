/*
 * Draws a switch icon as a twelve-frame drawable sequence and turns clicks into on or off
 * callbacks. select and deselect set the selected flag and then step frameIndex toward the last or
 * the first frame, one frame every 10 ms through postDelayed. The click listener reads that flag
 * and calls onSwitchOn when the button is unselected and onSwitchOff when it is selected. A click
 * does not change the flag itself, so the owner must call select or deselect to flip it.
 */
package velrato.android.virtuagym.structure.presentation.widget.navigationmenu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import velrato.android.virtuagym.pro.informa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Switch Button" is an ImageView which animates between being selected and unselected
 * by stepping through a series of drawable frames.
 */
public class SwitchButton extends ImageView {

    /**
     * Index of the frame to show next. It is kept between animations, so a new animation starts
     * from wherever the last one stopped.
     */
    private int frameIndex = 0;
    private boolean animatingIn;

    /**
     * Static, so the twelve frame ids are filled in once and shared by every instance.
     */
    private static List<Integer> drawableFrames = new ArrayList<>();

    static {
        drawableFrames.add(R.drawable.animation_swap_clear_1);
        drawableFrames.add(R.drawable.animation_swap_clear_2);
        drawableFrames.add(R.drawable.animation_swap_clear_3);
        drawableFrames.add(R.drawable.animation_swap_clear_4);
        drawableFrames.add(R.drawable.animation_swap_clear_5);
        drawableFrames.add(R.drawable.animation_swap_clear_6);
        drawableFrames.add(R.drawable.animation_swap_clear_7);
        drawableFrames.add(R.drawable.animation_swap_clear_8);
        drawableFrames.add(R.drawable.animation_swap_clear_9);
        drawableFrames.add(R.drawable.animation_swap_clear_10);
        drawableFrames.add(R.drawable.animation_swap_clear_11);
        drawableFrames.add(R.drawable.animation_swap_clear_12);
    }

    public SwitchButton(Context context) {
        super(context);
        showFirstFrame();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showFirstFrame();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        showFirstFrame();
    }

    private void showFirstFrame() {
        setImageResource(drawableFrames.get(0));
    }

    /**
     * Set the button as selected and animate
     */
    public void select() {
        setSelected(true);
        animateIn();
    }

    /**
     * Set the button as unselected and animate
     */
    public void deselect() {
        setSelected(false);
        animateOut();
    }

    private void animateOut() {
        animatingIn = false;
        animateStep();
    }

    private void animateIn() {
        animatingIn = true;
        animateStep();
    }

    private void animateStep() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace for select starting at frame 0: this run shows frame 0 and moves the index
                // to 1, and so on until frame 11 is shown. The index then stays at 11, after about
                // twelve posts 10 ms apart. Deselect walks back down to 0 the same way.
                setImageResource(drawableFrames.get(frameIndex));

                // animatingIn is read each time a step runs, so a later select or deselect
                // reverses a sequence that is still running.
                if (!animatingIn && frameIndex > 0) {
                    frameIndex--;

                    animateStep();
                } else if (animatingIn && frameIndex < 11) {
                    frameIndex++;

                    animateStep();
                }
            }
        }, 10);
    }

    public void setOnSwitchListener(SwitchButton.OnSwitchListener switchListener) {
        setOnClickListener(new SwitchButton.SwitchClickListener(switchListener));
    }

    interface OnSwitchListener {
        void onSwitchOn();

        void onSwitchOff();
    }

    class SwitchClickListener implements View.OnClickListener {
        private SwitchButton.OnSwitchListener switchListener;

        public SwitchClickListener(SwitchButton.OnSwitchListener switchListener) {
            this.switchListener = switchListener;
        }

        @Override
        public void onClick(View v) {
            if (isSelected()) {
                switchListener.onSwitchOff();
            } else {
                switchListener.onSwitchOn();
            }
        }
    }
}
