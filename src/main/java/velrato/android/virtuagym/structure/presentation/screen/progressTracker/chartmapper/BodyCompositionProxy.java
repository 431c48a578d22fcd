package velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the chart mapper's injector and provider for ProgressTrackerComponentImpl. BodyMetricChartMapper
 * is package-private, so the component keeps these two in this package and reads them from here.
 */
public final class BodyCompositionProxy {

    public MembersInjector<BodyMetricChartMapper> bodyCompositionModelInjector;

    public Provider<BodyMetricChartMapper> bodyCompositionModelProvider;
}
