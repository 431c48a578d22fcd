/*
 * Dagger factory held as one enum instance: each get() returns a new DesaturateColorFilterFactory,
 * and create() always returns that same instance.
 */
package velrato.android.virtuagym.structure.presentation.colorfilter;

import dagger.internal.Factory;

public enum DesaturateColorFilterProvider implements Factory<DesaturateColorFilterFactory> {
    INSTANCE;

    public DesaturateColorFilterFactory newFilter() {
        return new DesaturateColorFilterFactory();
    }

    public static Factory<DesaturateColorFilterFactory> create() {
        return INSTANCE;
    }

    @Override
    public DesaturateColorFilterFactory get() {
        return newFilter();
    }
}
