/*
 * Styles a pie chart as a single ring with no legend, no description and no rotation, and redraws
 * it with a grow and fade-in animation each time updateData is called. Subclasses supply the data
 * set through getDataSet. updateData calls it twice: once to count entries for the blank x labels
 * and once to build the PieData. Both calls must therefore return the same number of entries.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a common setup for pie charts
 */
public abstract class BasePieChart extends PieChart {

    protected BasePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview all styling below is skipped, and the chart draws with the
        // library defaults.
        if (isInEditMode()) {
            return;
        }

        setUsePercentValues(true);
        setDescription(null);

        setDrawHoleEnabled(true);
        setHoleColor(Color.TRANSPARENT);
        // The hole and the transparent circle both take 85 percent of the radius, so only a thin
        // outer ring of slices is drawn.
        setHoleRadius(85);
        setTransparentCircleRadius(85);
        setDrawCenterText(true);

        // 270 degrees puts the start of the first slice at the top of the ring. Touch rotation is
        // off, so it stays there.
        setRotationAngle(270);
        setRotationEnabled(false);

        Legend l = getLegend();
        l.setEnabled(false);
    }

    protected void updateData() {
        List<String> xValues = getXValues();
        PieData newData = new PieData(xValues, getDataSet());
        setData(newData);
        invalidate();

        animateIn();
    }

    /**
     * The 800 ms sweep and the 400 ms fade start together, so the chart is fully opaque halfway
     * through the sweep. Alpha is 0 on the first frame, which also hides the old data at once.
     */
    private void animateIn() {
        animateY(800, Easing.EasingOption.EaseInOutQuad);

        // Fade the chart in
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setDuration(400);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((float) animation.getAnimatedValue());
            }
        });
        alphaAnimator.start();
    }

    protected abstract PieDataSet getDataSet();

    /**
     * One empty label per entry keeps the label count equal to the entry count while drawing no
     * slice text; three entries give ["", "", ""].
     */
    protected List<String> getXValues() {
        int count = getDataSet().getEntryCount();
        List<String> xValues = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xValues.add("");
        }
        return xValues;
    }
}
