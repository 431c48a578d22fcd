/*
 * A FrameLayout that moves itself up and down by rewriting its own top edge, and that grows its
 * floating action button from nothing to full size. On the first layout it records its current top
 * as both the rest and expanded positions, and a collapsed position one action-bar height higher.
 * Every later layout first puts back the stored rest top, so a position reached by animation
 * survives a relayout. A slide animator starts from wherever the view is now, and its final top
 * becomes the new rest top when it ends.
 */
package velrato.android.virtuagym.club.ui.clubFinder.fab;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.clans.fab.FloatingActionButton;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.animation.AnimationListenerAdapter;

public class ClubFinderFabContainer extends FrameLayout {

    /**
     * Height of the theme's action bar in pixels, or 0 when the theme does not resolve that
     * attribute; it sets how far the slide-up moves.
     */
    private final int actionBarSize;

    private int collapsedTop;
    private int expandedTop;
    private FloatingActionButton fab;

    private Integer restTop;
    private boolean initialized;

    public ClubFinderFabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // The dimension is cast to int, which drops any fraction of a pixel.
        actionBarSize = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!initialized) {
            initViews();
            initialized = true;
        }

        // restTop is an Integer that initViews always fills before this line runs, so unboxing it
        // cannot hit null here.
        setTop(restTop);

        super.onLayout(changed, left, top, right, bottom);
    }

    private void initViews() {
        fab = (FloatingActionButton) findViewById(R.id.fab);
        restTop = getTop();
        // For example, a top of 200 with a 56-pixel action bar gives a collapsed top of 144.
        collapsedTop = getTop() - actionBarSize;
        expandedTop = getTop();
    }

    private ValueAnimator createSlideAnimator(int endTop) {
        // The animation starts from the live top rather than a stored one, so a slide that
        // interrupts another one continues from where the view is.
        ValueAnimator animator = ValueAnimator.ofInt(getTop(), endTop);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setTop((Integer) valueAnimator.getAnimatedValue());
            }
        });

        animator.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Saving the end position keeps the next onLayout from snapping the view back to
                // its old rest top.
                restTop = getTop();
            }
        });

        return animator;
    }

    public ValueAnimator getSlideDownAnimator() {
        return createSlideAnimator(expandedTop);
    }

    public ValueAnimator getSlideUpAnimator() {
        return createSlideAnimator(collapsedTop);
    }

    public ValueAnimator getScaleUpAnimator() {
        // Scale runs from 0 to 1 on both axes, so the button grows from a point to its full size.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                fab.setScaleX(value);
                fab.setScaleY(value);
            }
        });

        animator.addListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The button becomes visible when the animation starts, so it never shows at full
                // size before scaling begins.
                fab.setVisibility(VISIBLE);
            }
        });

        return animator;
    }
}
