/*
 * Hosts a metrics line chart with a callout, a legend and value, delta and time-frame labels. It
 * passes each user action to the GraphPresenter that subclasses supply through getPresenter().
 * onCreateView inflates the layout, caches the child views and wires legend taps, the callout's
 * edit and delete buttons and chart touches to presenter calls. onViewCreated then attaches this
 * fragment as the presenter's view, and onResume and onPause subscribe and unsubscribe it. The
 * presenter drives the screen back through the ProgressTrackerGraphView methods, which write
 * straight into the cached views, so they rely on onCreateView having run first.
 */
package velrato.android.common.structure.presentation.progresstracker.view.graph;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import velrato.android.virtuagym.pro.informa.R;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.ChartPointSet;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DateRange;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricCountsPublisher;
import velrato.android.common.structure.presentation.progresstracker.graph.GraphPresenter;
import velrato.android.common.ui.dialog.base.RadioDialog;

import java.util.List;
import java.util.Locale;

/**
 * Represents a fragment on screen with a chart showing metrics
 */
public abstract class ProgressTrackerGraphFragment extends Fragment
        implements MetricCountsPublisher.ValueListener, ProgressTrackerGraphView {

    /**
     * Set by ProgressTrackerGraphFragmentInjector. It is used here only to register this fragment
     * as its value listener in onViewCreated.
     */
    MetricCountsPublisher presenter;

    private ProgressTrackerLineGraph graph;
    private CallOut callOut;
    private TextView valueView;
    private TextView deltaView;
    private TextView timeFrameView;
    private View legendView;

    /**
     * Holds the colour from the latest onFirstValue call, so each call overwrites the one before.
     * This class only stores it.
     */
    private int firstColor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.progress_tracker_title);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.progress_tracker_graph, container, false);

        // find views when inflate
        graph = (ProgressTrackerLineGraph) view.findViewById(R.id.chart);
        callOut = (CallOut) view.findViewById(R.id.callout);
        legendView = view.findViewById(R.id.legend);
        timeFrameView = (TextView) view.findViewById(R.id.selected_time_frame);
        valueView = (TextView) view.findViewById(R.id.value);
        deltaView = (TextView) view.findViewById(R.id.delta);

        legendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().showRange();
            }
        });

        // The callout passes no entry, so edit and delete act on whatever the presenter holds as
        // current.
        callOut.setListener(new CallOut.CallOutListener() {
            @Override
            public void onEditClicked() {
                getPresenter().editCurrentEntry();
            }

            @Override
            public void onDeleteClicked() {
                getPresenter().deleteCurrentEntries();
            }
        });

        // catch touch events so we can show the callout
        graph.setListener(new ProgressTrackerGraphListener() {
            // Maps a touch to chart data in three steps: it finds the entry nearest the touch's x
            // coordinate, that entry's index in the graph data, and its pixel position. The
            // presenter gets the index and the point to place the callout. The touch's y
            // coordinate is not used, so only horizontal position decides which entry is picked.
            @Override
            public void onChartTouched(MotionEvent event) {
                // find the entry we touched
                Entry entry = graph.findNearestEntry(event.getX());
                // convert entries to indexes
                int index = graph.indexOfEntry(entry);
                // convert entry value to position for callout
                PointF point = graph.getPixelPosition(entry);
                // display callout based on touch event position
                getPresenter().selectPoint(index, point);
            }

            // Gesture start and end are forwarded as they are, and this fragment keeps no gesture
            // state of its own.
            @Override
            public void onChartGestureStarted() {
                getPresenter().onChartGestureStarted();
            }

            @Override
            public void onChartGestureEnded() {
                getPresenter().onChartGestureEnded();
            }
        });

        return view;
    }

    /**
     * Accessors for subclasses, which fill the graph and labels themselves. They return null
     * before onCreateView has run.
     */
    protected ProgressTrackerLineGraph getGraph() {
        return graph;
    }

    protected TextView getValueView() {
        return valueView;
    }

    protected TextView getDeltaView() {
        return deltaView;
    }

    /**
     * The presenter is attached only once the cached views exist. The value listener is registered
     * on the injected presenter field, not through getPresenter().
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().attach(this);
        presenter.setListener(this);
    }

    /**
     * The presenter stays subscribed only between onResume and the matching unsubscribe in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().unsubscribe();
    }

    @Override
    public void onFirstValue(int color) {
        firstColor = color;
    }

    /**
     * Subclasses supply the presenter. Every presenter call in this class goes through this method
     * except the setListener call in onViewCreated.
     */
    public abstract GraphPresenter getPresenter();

    @Override
    public void showTimeFrameDialog(List<String> timeFrames, int selectedTimeFrame) {
        // The selected index goes both to the constructor and to setPreselectedIndex. Because both
        // carry the same value, the dialog opens with that option checked, and the chosen position
        // is sent to the presenter's setSelectedIndex.
        TimeFrameDialog dialog = new TimeFrameDialog(getActivity(), timeFrames, new RadioDialog.OptionSelectListener() {
            @Override
            public void onOptionSelected(int position) {
                getPresenter().setSelectedIndex(position);
            }
        }, selectedTimeFrame);
        dialog.setPreselectedIndex(selectedTimeFrame);
        dialog.show();
    }

    @Override
    public void setChartData(ChartPointSet points, DateRange dateRange) {
        graph.setChartData(points, dateRange);
    }

    @Override
    public void showCallOut(float x, float y) {
        // The callout is moved before it is shown, so it appears at the new point rather than at
        // its previous position.
        callOut.updatePosition(x, y);
        callOut.show();
    }

    @Override
    public void setPrimaryValue(String value) {
        callOut.setPrimaryValue(value);
    }

    @Override
    public void setSecondaryValue(String value) {
        callOut.setSecondaryValue(value);
    }

    @Override
    public Locale getLocale() {
        // Reads the locale from the current resource configuration. getResources throws if the
        // fragment is not attached to an activity.
        return getResources().getConfiguration().locale;
    }

    @Override
    public void hideCallOut() {
        callOut.hide();
    }

    @Override
    public void setValueText(String value) {
        valueView.setText(value);
    }

    @Override
    public void setDeltaText(String deltaText) {
        deltaView.setText(deltaText);
    }

    @Override
    public void setTimeFrameText(String timeFrameText) {
        timeFrameView.setText(timeFrameText);
    }

    @Override
    public void setRightAxisFormatter(YAxisValueFormatter formatter) {
        // Only the right Y axis labels get this formatter, and the left axis keeps whatever
        // formatter it had.
        graph.getAxisRight().setValueFormatter(formatter);
    }

    @Override
    public void showCallOutDetails() {
        // Shows or hides only the callout's modify controls and leaves the callout's own
        // visibility unchanged.
        callOut.showModifyControls();
    }

    @Override
    public void hideCallOutDetails() {
        callOut.hideModifyControls();
    }
}
