/*
 * Fragment that shows a body-composition chart, a water-level circle, an info text, a list and a
 * call-out, all under the control of an injected presenter. The order of setup matters: the
 * presenter is injected in onCreate, the views are bound in onCreateView, and the fragment
 * attaches itself to the presenter in onViewCreated. The presenter runs between onResume and
 * onPause. It drives the screen through the view methods below. Chart selections flow back to it
 * through a listener, and it reads colours and labels from resources through getters.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.mikephil.charting.data.Entry;

import velrato.android.common.structure.presentation.progresstracker.view.graph.CallOut;
import velrato.android.common.structure.presentation.widget.percentagecircle.PercentageCircle;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.BodyCompositionItem;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.BodyCompositionPresenter;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart.BodyCompositionChart;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart.BodyCompositionChartListener;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart.ChartSegment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.list.BodyCompositionListAdapter;

import java.util.List;
import java.util.Locale;

public class BodyCompositionFragment extends Fragment implements BodyCompositionView {

    /**
     * These fields are package-private because the generated view injector in this package assigns
     * them directly. They stay null until ButterKnife.inject runs.
     */
    @InjectView(R.id.callout)
    CallOut mCallOut;
    @InjectView(R.id.chart)
    BodyCompositionChart mChart;
    @InjectView(R.id.water)
    PercentageCircle mWater;
    @InjectView(android.support.design.R.id.info)
    TextView mInfo;
    @InjectView(R.id.list)
    RecyclerView mList;

    /**
     * Set by BodyCompositionFragmentMembersInjector during onCreate. Any lifecycle step before
     * that sees null.
     */
    BodyCompositionPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before onViewCreated, which is the first place the presenter is used.
        ProgressTrackerFragment.getComponent(getActivity()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager attaches
        // the returned view itself.
        View layout = inflater.inflate(R.layout.progress_tracker_body_composition, container, false);
        ButterKnife.inject(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching only after the views are bound means presenter callbacks never find null view
        // fields.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start and stop are paired with onResume and onPause, so the presenter is active only
        // while the fragment is resumed.
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void updateWaterCircleSize() {
        // The cast applies to the chart diameter before 10 is subtracted. For example, a diameter
        // of 300.7 becomes 300, which gives a circle diameter of 290.
        mWater.setDiameter((int) mChart.getDiameter() - 10);
    }

    @Override
    public void showChart(List<ChartSegment> chartSegments) {
        mChart.setSegments(chartSegments);
        // Each call installs a new listener that replaces the old one. A selected entry and its
        // selection coordinates go to the presenter, and a cleared selection tells it to clear its
        // state.
        mChart.setListener(new BodyCompositionChartListener() {
            @Override
            public void onValueSelected(Entry chartValue, float[] selection) {
                presenter.onValueSelected(chartValue, selection);
            }

            @Override
            public void onNothingSelected() {
                presenter.clearSelection();
            }
        });
    }

    @Override
    public void showList(List<BodyCompositionItem> data) {
        // Each call creates a new layout manager and a new adapter for the given data. Nested
        // scrolling is turned off, so the list does not scroll on its own inside a
        // nested-scrolling parent.
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(new BodyCompositionListAdapter(data));
        mList.setNestedScrollingEnabled(false);
    }

    @Override
    public void animateWater(float water) {
        mWater.setShowFluid(true);

        // The circle fades in from alpha 0 to 1 over 600 ms while its percentage animates. This
        // undoes the zero alpha that resetWater sets.
        final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setDuration(600);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mWater.setAlpha((float) animation.getAnimatedValue());
            }
        });
        alphaAnimator.start();

        // The water value is rounded to the nearest whole percent. For example, 54.5 becomes 55
        // and 54.4 becomes 54.
        mWater.animateToPercentage(Math.round(water));
    }

    @Override
    public void showWaterCaption(float percentage) {
        // The value is formatted with one decimal in the default locale, and %% gives a literal
        // percent sign. For example, 54.27 becomes "54.3 %" followed by the water label, and a
        // locale with a decimal comma shows "54,3 %".
        String value = String.format(Locale.getDefault(), "%.1f %% %s", percentage, getString(R.string.water));
        mWater.setCaption(value);
        mWater.setTextColor(Color.parseColor("#006AFF"));
    }

    @Override
    public void clearWaterCaption() {
        // An empty caption removes the caption text but leaves the circle's main text unchanged.
        mWater.setCaption("");
    }

    @Override
    public void setWeightText(String weight) {
        // The weight becomes the circle's main text, which is separate from the caption. It uses
        // the same text colour as showWaterCaption.
        mWater.setText(weight);
        mWater.setTextColor(Color.parseColor("#006AFF"));
    }

    @Override
    public void showCallOut(float x, float y) {
        // The position is updated before the call-out is shown, so it appears at the new point.
        mCallOut.updatePosition(x, y);
        mCallOut.show();
    }

    @Override
    public void setCallOutPrimaryValue(String primary) {
        mCallOut.setPrimaryValue(primary);
    }

    @Override
    public void setCallOutSecondaryValue(String secondary) {
        mCallOut.setSecondaryValue(secondary);
    }

    @Override
    public void hideCallOut() {
        mCallOut.hide();
    }

    @Override
    public String getTissueLabel() {
        // Each getter reads resources on every call, so the fragment must be attached to its host
        // when the presenter calls it.
        return getString(R.string.body_composition_tissue);
    }

    @Override
    public int getTissueColor() {
        return getResources().getColor(R.color.tissue);
    }

    @Override
    public int getFatColor() {
        return getResources().getColor(R.color.fat);
    }

    @Override
    public int getBoneMassColor() {
        return getResources().getColor(R.color.bonemass);
    }

    @Override
    public int getMuscleColor() {
        return getResources().getColor(R.color.muscle);
    }

    @Override
    public int getBodyWaterColor() {
        return getResources().getColor(R.color.bodywater);
    }

    @Override
    public void hideInfo() {
        // GONE also removes the text from layout, so the views around it close the gap.
        mInfo.setVisibility(View.GONE);
    }

    @Override
    public void showInfo() {
        mInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChart() {
        // The chart only becomes transparent: it keeps its place in the layout.
        mChart.setAlpha(0f);
    }

    @Override
    public void resetWater() {
        // The circle becomes transparent and drains to 0 %, so the next animateWater call fades it
        // in and fills it from empty.
        mWater.setAlpha(0f);
        mWater.animateToPercentage(0);
    }
}
