/*
 * Injects a BecomeProFragment by running the BaseFragment injector and then setting its
 * eventLogger from a provider; create is a static factory for it.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import javax.inject.Provider;

public final class BecomeProFragmentMembersInjector implements MembersInjector<BecomeProFragment> {

    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<EventLogger> eventLoggerProvider;

    public BecomeProFragmentMembersInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<EventLogger> eventLoggerProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert eventLoggerProvider != null;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public void injectMembers(BecomeProFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector runs first, so the inherited BaseFragment fields are filled before the
        // subclass field. A null instance was already rejected before either step.
        baseInjector.injectMembers(instance);
        instance.eventLogger = eventLoggerProvider.get();
    }

    public static MembersInjector<BecomeProFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<EventLogger> eventLoggerProvider) {
        // Returns a new injector on each call; nothing is cached.
        return new BecomeProFragmentMembersInjector(baseInjector, eventLoggerProvider);
    }
}
