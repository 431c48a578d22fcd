/*
 * Drives the body composition view. It loads metrics through the loader and turns composition
 * entries into pie chart segments plus a remainder segment. It also builds the legend, the weight
 * title, the water goal and the info visibility, and keeps a tapped segment's callout in step.
 * attachView must come first, because the initial load builds placeholder segments and default
 * legend items from the view's colours. start subscribes to shared event subjects for reset,
 * removal, finish, refresh, dismiss and legend clicks, and stop cancels every subscription in one
 * list, the initial load included. Each data change ends in updateAll, which pushes the current
 * loader state to the view.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;

import velrato.android.common.structure.domain.model.bodymetricdefinition.BodyMetricDefinition;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetric;
import velrato.android.common.structure.presentation.progresstracker.ProgressTrackerSubjects;
import velrato.android.common.structure.presentation.progresstracker.presenter.MetricValueFormatter;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.BodyCompositionItem;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricItemCreator;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.MetricItemFactory;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model.ProgressTrackerLoader;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.BodyMetricEvents;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.BodyCompositionHolder;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.BodyCompositionView;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition.chart.ChartSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class BodyCompositionPresenter {
    /**
     * Package-private so the members injector can assign these five collaborators after
     * construction; they are null until it runs.
     */
    ProgressTrackerLoader loader;
    BodyMetricChartMapper mapper;
    MetricItemFactory metricItemFactory;
    MetricItemCreator metricMapper;
    MetricValueFormatter formatter;

    private BodyCompositionView view;
    /**
     * Four segments that add up to 100, shown while there are no composition entries; filled by
     * initPlaceholderEntries on each initChartData call.
     */
    private List<ChartSegment> placeholderEntries = new ArrayList<>();
    /**
     * Default legend items keyed by fat, muscle, bonemass and bodywater, used for any of those
     * metrics that is not tracked.
     */
    private Map<String, BodyCompositionItem> legendItems = new HashMap<>();
    /**
     * Segments currently on the chart; selectedIndex indexes into this list.
     */
    private List<ChartSegment> chartEntries = new ArrayList<>();
    /**
     * Index of the tapped segment, or null when nothing is selected.
     */
    private Integer selectedIndex;
    /**
     * Shared by attachView and every subscribeTo method, so stop cancels all of them at once.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * Process-wide singletons, so events published elsewhere reach this presenter, such as the
     * refresh and dismiss events sent from ProgressTrackerPresenter.setTab.
     */
    private ProgressTrackerSubjects progressTrackerEvents = ProgressTrackerSubjects.getInstance();
    private BodyMetricEvents metricEvents = BodyMetricEvents.getInstance();
    private BodyCompositionHolder bodyCompositionEvents = BodyCompositionHolder.getInstance();

    public void attachView(BodyCompositionView view) {
        this.view = view;

        // The view is stored before subscribing because initLegendItems reads its colours. On each
        // emission the defaults are built and the whole screen is redrawn, whatever the Boolean
        // value.
        Subscription subscription = loader.loadAll().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasFetchedEntries) {
                initChartData();
                updateAll();
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Pairs with stop; it can run again after stop because unsubscribeAll empties the list.
     */
    public void start() {
        subscribeToProgressEvents();
        subscribeToTrackerEvents();
        subscribeToFinished();
        subscribeToMetricClicks();
        subscribeToReload();
        subscribeToVisibility();
    }

    public void stop() {
        unsubscribeAll();
    }

    private void updateAll() {
        // Must run first, because it sets chartEntries, which updateSelection indexes.
        updateChartEntries();
        updateGoal();
        updateLegend();
        updateTitle();
        updateRangeVisibility();
        updateSelection();
    }

    private void initChartData() {
        initPlaceholderEntries();
        initLegendItems();
    }

    private void initPlaceholderEntries() {
        int firstColor = Color.parseColor("#EEF0F1");
        int secondColor = Color.parseColor("#E9EAEB");
        int thirdColor = Color.parseColor("#DCDDDE");
        int fourthColor = Color.parseColor("#E7E8E9");

        // Widths 15, 55, 5 and 25 add up to 100, so the placeholder fills the whole chart.
        placeholderEntries.add(new ChartSegment(15.0f, firstColor));
        placeholderEntries.add(new ChartSegment(55.0f, secondColor));
        placeholderEntries.add(new ChartSegment(5.0f, thirdColor));
        placeholderEntries.add(new ChartSegment(25.0f, fourthColor));
    }

    /**
     * When we have no data, the UI still shows items for fat, muscle etc.
     */
    private void initLegendItems() {
        // Labels come from the loader and colours from the view, so both must be ready before this
        // runs.
        BodyCompositionItem fat = metricItemFactory.createMetric(loader.getFatLabel(), view.getFatColor());
        BodyCompositionItem muscle = metricItemFactory.createMetric(loader.getMuscleLabel(), view.getMuscleColor());
        BodyCompositionItem boneMass = metricItemFactory.createMetric(loader.getBoneMassLabel(), view.getBoneMassColor());
        BodyCompositionItem bodyWater = metricItemFactory.createMetric(loader.getBodyWaterLabel(), view.getBodyWaterColor());

        // These keys are used only inside this map; createLegendItems looks them up when the
        // matching tracked type is absent.
        legendItems.put("fat", fat);
        legendItems.put("muscle", muscle);
        legendItems.put("bonemass", boneMass);
        legendItems.put("bodywater", bodyWater);
    }

    private void updateTitle() {
        BodyMetric weightEntry = loader.getWeightEntry();
        BodyMetricDefinition definition = loader.getWeightDefinition();

        // Stays empty when either the weight entry or its definition is missing, so the view gets
        // a blank title.
        String title = "";
        if (weightEntry != null && definition != null) {
            title = formatter.formatValue(weightEntry, definition);
        }

        view.setWeightText(title);
    }

    private void updateChartEntries() {
        List<BodyMetric> entries = loader.getCompositionEntries();
        chartEntries = createChartEntries(entries);
        view.showChart(chartEntries);
    }

    private List<ChartSegment> createChartEntries(List<BodyMetric> entries) {
        // With no entries the placeholder list is returned. Otherwise the mapped segments get one
        // extra remainder segment; for example fat 20, muscle 45 and bone 5 give a fourth segment
        // of 30.
        List<ChartSegment> returnedEntries = placeholderEntries;

        if (!entries.isEmpty()) {
            returnedEntries = mapper.toChartEntries(entries);
            ChartSegment remainder = createRemainderEntry(returnedEntries);
            returnedEntries.add(remainder);
        }
        return returnedEntries;
    }

    private void updateLegend() {
        List<BodyMetric> trackedEntries = loader.getTrackedEntries();
        List<BodyCompositionItem> legendItems = createLegendItems(trackedEntries);

        view.showList(legendItems);
    }

    private List<BodyCompositionItem> createLegendItems(List<BodyMetric> trackedEntries) {
        List<BodyCompositionItem> returnedItems = new ArrayList<>();
        List<BodyCompositionItem> fakeItems = new ArrayList<>();
        BodyCompositionItem item;

        List<String> types = new ArrayList<>();
        // Types are collected in trackedEntries order so indexOf maps a type back to its entry;
        // with duplicate types the first one wins.
        for (BodyMetric metric : trackedEntries) {
            types.add(metric.getType());
        }

        // Tracked metrics are appended in a fixed order (fat, muscle, bone mass, remainder, body
        // water) and defaults are queued in that same order, then placed after them. For example,
        // tracking only muscle_perc and bodywater yields muscle, remainder, body water, then
        // default fat and default bone mass.
        if (types.contains("fat")) {
            BodyMetric fatEntry = trackedEntries.get(types.indexOf("fat"));
            item = metricMapper.createMetricItem(fatEntry);
            returnedItems.add(item);
        } else {
            item = legendItems.get("fat");
            fakeItems.add(item);
        }

        if (types.contains("muscle_perc")) {
            BodyMetric muscleEntry = trackedEntries.get(types.indexOf("muscle_perc"));
            item = metricMapper.createMetricItem(muscleEntry);
            returnedItems.add(item);
        } else {
            item = legendItems.get("muscle");
            fakeItems.add(item);
        }

        if (types.contains("bonemass_percent")) {
            BodyMetric boneMassEntry = trackedEntries.get(types.indexOf("bonemass_percent"));
            item = metricMapper.createMetricItem(boneMassEntry);
            returnedItems.add(item);
        } else {
            item = legendItems.get("bonemass");
            fakeItems.add(item);
        }

        // The remainder row counts as tracked when at least one of the three tissue percentages is
        // tracked; otherwise it shows "-" and goes with the defaults.
        BodyCompositionItem total = createTotalItem(trackedEntries, view.getTissueColor());
        if (types.contains("fat") || types.contains("muscle_perc") || types.contains("bonemass_percent")) {
            returnedItems.add(total);
        } else {
            metricItemFactory.createHiddenMetric(total.getLabel(), view.getTissueColor());
            fakeItems.add(total);
        }

        if (types.contains("bodywater")) {
            BodyMetric bodyWater = trackedEntries.get(types.indexOf("bodywater"));
            item = metricMapper.createMetricItem(bodyWater);
            returnedItems.add(item);
        } else {
            item = legendItems.get("bodywater");
            fakeItems.add(item);
        }

        returnedItems.addAll(fakeItems);

        return returnedItems;
    }

    private void updateGoal() {
        // Zero or below hides the goal, but the value is still passed to animateWater.
        float bodyWaterValue = loader.getBodyWaterValue();

        // Reset comes before the caption and the animation on every update, whatever the value.
        view.resetWater();

        if (bodyWaterValue > 0) {
            view.showWaterCaption(bodyWaterValue);
        } else {
            view.clearWaterCaption();
        }

        view.animateWater(bodyWaterValue);
    }

    private void updateRangeVisibility() {
        // Info is shown only when the loader reports that all entries are present.
        if (loader.hasAllEntries()) {
            view.showInfo();
        } else {
            view.hideInfo();
        }
    }

    private void updateSelection() {
        // Re-applies a kept selection after updates, or clears it when the index no longer fits
        // chartEntries.
        if (selectedIndex != null && selectedIndex < chartEntries.size()) {
            // Only the callout texts are refreshed here; the callout keeps the position set by the
            // last tap.
            showSelectedValue();
        } else if (selectedIndex != null) {
            clearSelection();
        }
    }

    public void onValueSelected(Entry entry, float[] highlight) {
        // Taps are ignored unless the loader reports composition entries.
        if (loader.hasCompositionEntries()) {
            // The x index is the segment's position in chartEntries.
            selectedIndex = entry.getXIndex();
            showSelectedValue();
            // highlight must hold at least two values, read as the callout's x and y.
            setHighlight(highlight);
        }
    }

    private void showSelectedValue() {
        ChartSegment clickedEntry = chartEntries.get(selectedIndex);
        String label = clickedEntry.getLabel();
        // One decimal then a percent sign; for example 30 becomes "30.0 %" in a locale that uses a
        // dot separator. The segment label is shown as the secondary text.
        String value = String.format(Locale.getDefault(), "%.01f %s", clickedEntry.getValue(), "%");
        view.setCallOutPrimaryValue(value);
        view.setCallOutSecondaryValue(label);
    }

    private void setHighlight(float[] points) {
        view.showCallOut(points[0], points[1]);
    }

    public void clearSelection() {
        // Also called by updateSelection when the kept index is past the end of chartEntries.
        selectedIndex = null;
        view.hideCallOut();
    }

    /**
     * Show another sum of the values as any composition cannot add up to more then 100
     */
    private ChartSegment createRemainderEntry(List<ChartSegment> entries) {
        List<Float> percentages = new ArrayList<>();

        for (ChartSegment entry : entries) {
            percentages.add(entry.getValue());
        }

        String label = view.getTissueLabel();
        int color = view.getTissueColor();
        // The remainder is 100 minus every segment value in the list, so it is computed before it
        // is added to that list.
        float total = remainingPercent(percentages);
        return new ChartSegment(label, total, color);
    }

    /**
     * Creates the legend item for the percentage that remains after fat, muscle and bone mass.
     * @param metrics The body metrics we use to calculate.
     * @param color The corresponding color
     * @return The legend item, showing "-" when none of those metrics is tracked.
     */
    private BodyCompositionItem createTotalItem(List<BodyMetric> metrics, int color) {
        String label = view.getTissueLabel();
        String percentageString = "-";
        List<Float> percentageList = new ArrayList<>();

        for (BodyMetric metric : metrics) {
            // Only the three tissue percentages count; body water and any other type are left out
            // of the remainder.
            if (Arrays.asList("fat", "muscle_perc", "bonemass_percent").contains(metric.getType())) {
                percentageList.add(loader.getEntryValue(metric));
            }
        }

        if (!percentageList.isEmpty()) {
            // For example fat 20.5 and muscle 40 leave 39.5, shown as "39.5 %".
            float total = remainingPercent(percentageList);
            percentageString = String.format(Locale.getDefault(), "%.1f %s", total, "%");
        }

        return new BodyCompositionItem(label, percentageString, color, false);
    }

    /**
     * Subtracts each value from 100 and clamps at 0; for example 60 and 55 give -15, which is
     * returned as 0. An empty list gives 100.
     */
    private float remainingPercent(List<Float> entries) {
        float total = 100f;

        for (Float entry : entries) {
            total -= entry;
        }

        if (total < 0f) {
            total = 0f;
        }

        return total;
    }

    private void onMetricClicked(BodyCompositionItem item) {
        String label = item.getLabel();
        // The legend item's label is the lookup key; if no definition matches, the click does
        // nothing.
        BodyMetricDefinition definition = loader.findDefinitionByLabel(label);

        if (definition != null) {
            // ProgressTrackerPresenter subscribes to this stream and makes the definition the
            // selected metric.
            BodyMetricEvents.getInstance().publishMetricDefinition(definition);
        }
    }


    /**
     * Unlike attachView, this calls loadEntries and skips initChartData, so the placeholder and
     * default legend items stay as they were built.
     */
    private void reloadOnDataChange() {
        loader.loadEntries().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean hasFetchedEntries) {
                updateAll();
            }
        });
    }

    private void subscribeToReload() {
        Subscription subscription = metricEvents.subscribeRefresh(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Published by ProgressTrackerPresenter.setTab when the body composition tab,
                // position 2, is chosen.
                updateAll();
            }
        });
        subscriptions.add(subscription);
    }

    private void subscribeToVisibility() {
        Subscription subscription = metricEvents.subscribeDismiss(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Published by setTab for any other tab position.
                view.hideChart();
                view.updateWaterCircleSize();
            }
        });
        subscriptions.add(subscription);
    }

    private void subscribeToMetricClicks() {
        Subscription subscription = bodyCompositionEvents.subscribe(new Action1<BodyCompositionItem>() {
            @Override
            public void call(BodyCompositionItem item) {
                onMetricClicked(item);
            }
        });
        subscriptions.add(subscription);
    }

    private void subscribeToProgressEvents() {
        Subscription subscription = progressTrackerEvents.subscribeToReset(new DataChangeListener());
        subscriptions.add(subscription);
    }

    private void subscribeToTrackerEvents() {
        Subscription subscription = progressTrackerEvents.subscribeToEntryRemoved(new DataChangeListener());
        subscriptions.add(subscription);
    }

    private void subscribeToFinished() {
        Subscription subscription = progressTrackerEvents.subscribeToFinished(new DataChangeListener());
        subscriptions.add(subscription);
    }

    private void unsubscribeAll() {
        // Subscriptions that have already ended are skipped. The list is then emptied so start can
        // add fresh ones.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    /**
     * One handler for reset, entry-removed and finished events; it ignores the payload and reloads
     * on each event.
     */
    class DataChangeListener implements Action1 {

        @Override
        public void call(Object o) {
            reloadOnDataChange();
        }
    }
}
