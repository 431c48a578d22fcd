/*
 * Base for history list rows: a date circle with day and month text, plus content that subclasses
 * fill in. bind wires a click listener that posts a PositionClickEvent with the current adapter
 * position, styles the date as selected or not, writes day and month, and then calls bindContent.
 * animateIn and animateOut scale the circle about its centre while the date text changes between
 * the accent colour and white, matching the static selected look. formatValue is shared with
 * subclasses for trimming numbers.
 */
package velrato.android.virtuagym.ui.workoutPlayer.statistics;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import velrato.android.virtuagym.BusProvider;
import velrato.android.virtuagym.Virtuagym;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.HslColorTransition;
import mobidapt.android.common.ui.AnimationEndAdapter;

abstract class ListItemViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.date_day)
    TextView dateDay;

    @InjectView(R.id.date_month)
    TextView dateMonth;

    @InjectView(R.id.date_circle)
    View dateCircle;

    public ListItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    /**
     * bindContent runs last, so subclasses fill their own views after the shared date part is set.
     */
    public void bind(final HistoryItem item, int selectedPosition) {
        setClickListener();
        applySelectionStyle(selectedPosition);
        bindDay(item);
        bindMonth(item);
        bindContent(item);
    }

    private void setClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBus().post(new PositionClickEvent(getAdapterPosition()));
            }
        });
    }

    private void applySelectionStyle(int selectedPosition) {
        int color = 0;
        // A selected row gets the circle drawable tinted with the accent colour and white text.
        // Other rows get no background and accent-coloured text.
        if (selectedPosition == getAdapterPosition()) {
            // MULTIPLY multiplies the circle drawable's colours by the accent colour.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(getThemeColor(itemView.getContext()), PorterDuff.Mode.MULTIPLY);
            dateCircle.setBackgroundResource(R.drawable.activity_statistics_circle);
            dateCircle.getBackground().setColorFilter(colorFilter);
            color = itemView.getResources().getColor(android.R.color.white);
        } else {
            // Resource id 0 removes the background, which hides the circle.
            dateCircle.setBackgroundResource(0);
            color = getThemeColor(itemView.getContext());
        }
        dateDay.setTextColor(color);
        dateMonth.setTextColor(color);
    }

    private void bindDay(HistoryItem item) {
        dateDay.setText(item.getDay());
    }

    private void bindMonth(HistoryItem item) {
        dateMonth.setText(item.getMonth());
    }

    public void animateIn() {
        // Scales from nothing to full size around the view's centre, using pivots at 0.5 of its
        // own size.
        ScaleAnimation sizeAnimation = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // The overshoot interpolator grows the circle slightly past full size before it settles,
        // over 250 ms.
        sizeAnimation.setInterpolator(new OvershootInterpolator());
        sizeAnimation.setDuration(250);
        sizeAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                itemView.getResources();
                // The tinted circle is set when the scale starts, so it is visible while it grows.
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(getThemeColor(itemView.getContext()), PorterDuff.Mode.MULTIPLY);
                dateCircle.setBackgroundResource(R.drawable.activity_statistics_circle);
                dateCircle.getBackground().setColorFilter(colorFilter);

                int selectedColor = getThemeColor(itemView.getContext());
                ValueAnimator colorAnimatorDay = ValueAnimator.ofFloat(0, 1);
                ValueAnimator colorAnimatorMonth = ValueAnimator.ofFloat(0, 1);

                // Each frame, super advances the transition from accent to white, and the result
                // is then applied to the text.
                colorAnimatorDay.addUpdateListener(new HslColorTransition(selectedColor, dateDay.getResources().getColor(android.R.color.white), true) {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        super.onAnimationUpdate(animation);
                        dateDay.setTextColor(getColor());
                    }
                });

                colorAnimatorMonth.addUpdateListener(new HslColorTransition(selectedColor, dateMonth.getResources().getColor(android.R.color.white), true) {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        super.onAnimationUpdate(animation);
                        dateMonth.setTextColor(getColor());
                    }
                });

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(colorAnimatorDay, colorAnimatorMonth);
                // Both text colour changes run together for the same 250 ms as the scale.
                animatorSet.setDuration(250);

                animatorSet.start();
            }
        });

        dateCircle.startAnimation(sizeAnimation);
    }

    public void animateOut() {
        // Shrinks from full size to nothing around the centre. fillAfter keeps the zero scale
        // after the end, so the circle does not reappear before its background is cleared.
        ScaleAnimation sizeAnimation = new ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        sizeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        sizeAnimation.setDuration(250);
        sizeAnimation.setFillEnabled(true);
        sizeAnimation.setFillAfter(true);
        sizeAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                itemView.getResources();
                int selectedColor = getThemeColor(itemView.getContext());
                ValueAnimator colorAnimatorDay = ValueAnimator.ofFloat(0, 1);
                ValueAnimator colorAnimatorMonth = ValueAnimator.ofFloat(0, 1);

                // This is the reverse of animateIn: the text goes from white back to the accent
                // colour.
                colorAnimatorDay.addUpdateListener(new HslColorTransition(dateDay.getResources().getColor(android.R.color.white), selectedColor) {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        super.onAnimationUpdate(animation);
                        dateDay.setTextColor(getColor());
                    }
                });

                colorAnimatorMonth.addUpdateListener(new HslColorTransition(dateMonth.getResources().getColor(android.R.color.white), selectedColor) {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        super.onAnimationUpdate(animation);
                        dateMonth.setTextColor(getColor());
                    }
                });

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(colorAnimatorDay, colorAnimatorMonth);
                animatorSet.setDuration(250);

                animatorSet.start();

                // Remove the circle once the shrink animation has finished
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // clearAnimation drops the kept zero-scale transform and the background is
                        // then removed, so the circle is gone for the next bind or animateIn. The
                        // 250 ms delay matches the scale duration rather than using an end
                        // callback.
                        dateCircle.clearAnimation();
                        dateCircle.setBackgroundResource(0);
                    }
                }, 250);
            }
        });

        dateCircle.startAnimation(sizeAnimation);
    }

    private int getThemeColor(Context context) {
        return Virtuagym.getAccentColor(context);
    }

    // Strips a trailing zero decimal, for both "." and "," separators
    String formatValue(String value) {
        // For example, "12.0" becomes "12", while "12.5" is returned unchanged.
        if (value.endsWith(".0")) {
            value = value.replace(".0", "");
        }
        if (value.endsWith(",0")) {
            value = value.replace(",0", "");
        }
        return value;
    }

    abstract void bindContent(HistoryItem item);

    /**
     * Carries the clicked adapter position to bus subscribers. It is a distinct type from the
     * graph holder's event, so subscribers can tell list clicks from graph clicks.
     */
    class PositionClickEvent {
        private int position;

        protected PositionClickEvent(int position) {
            this.position = position;
        }

        protected int getPosition() {
            return position;
        }
    }
}
