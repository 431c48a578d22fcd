/*
 * Dagger factory that builds a new EventLogger from the provided Context on every get() call, with
 * no caching between calls.
 */
package velrato.android.virtuagym.structure.tracking.event;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLoggerFactory implements Factory<EventLogger> {

    private final Provider<Context> contextProvider;

    public EventLoggerFactory(Provider<Context> contextProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider is accepted
        // here and fails later when get() dereferences it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public EventLogger get() {
        return new EventLogger(contextProvider.get());
    }

    public static Factory<EventLogger> create(Provider<Context> contextProvider) {
        return new EventLoggerFactory(contextProvider);
    }

}
