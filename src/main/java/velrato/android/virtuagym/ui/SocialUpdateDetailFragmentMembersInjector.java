package velrato.android.virtuagym.ui;

import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Injects a SocialUpdateDetailFragment: BaseFragment members first, then actionBus from the
 * EventLogger provider.
 */
public final class SocialUpdateDetailFragmentMembersInjector
        implements b.a_2<SocialUpdateDetailFragment> {
    private final b.a_2<BaseFragment> baseInjector;
    private final c.a.a_2<EventLogger> provider;

    public SocialUpdateDetailFragmentMembersInjector(
            b.a_2<BaseFragment> baseInjector, c.a.a_2<EventLogger> provider) {

        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (provider != null);
        this.provider = provider;
    }

    @Override
    public void a(SocialUpdateDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The null check above has to pass before the base injector runs.
        this.baseInjector.a(instance);
        instance.actionBus = provider.a();
    }

    public static b.a_2<SocialUpdateDetailFragment> create(
            b.a_2<BaseFragment> baseInjector, c.a.a_2<EventLogger> provider) {

        return new SocialUpdateDetailFragmentMembersInjector(baseInjector, provider);
    }
}
