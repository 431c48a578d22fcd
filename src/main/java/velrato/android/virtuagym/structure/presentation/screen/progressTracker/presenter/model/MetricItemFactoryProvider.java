/*
 * Enum singleton factory: getInstance returns INSTANCE, whose get creates a new MetricItemFactory
 * on each call.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.model;

public enum  MetricItemFactoryProvider implements dagger.internal.Factory {

    INSTANCE;

    public MetricItemFactory get() {
        return new MetricItemFactory();
    }

    public static dagger.internal.Factory<MetricItemFactory> getInstance() {
        return INSTANCE;  }
}
