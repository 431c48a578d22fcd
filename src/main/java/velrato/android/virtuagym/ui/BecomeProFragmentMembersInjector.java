package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import javax.inject.Provider;

/**
 * Injects BecomeProFragment's own field after those of BaseFragment.
 */
public final class BecomeProFragmentMembersInjector implements MembersInjector<BecomeProFragment> {

    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<EventLogger> presenterProvider;

    public BecomeProFragmentMembersInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<EventLogger> presenterProvider) {
        // These checks only run when assertions are enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BecomeProFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled first, then this class's own.
        baseInjector.injectMembers(instance);
        instance.eventLogger = presenterProvider.get();
    }

    public static MembersInjector<BecomeProFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<EventLogger> presenterProvider) {
        return new BecomeProFragmentMembersInjector(baseInjector, presenterProvider);
    }
}
