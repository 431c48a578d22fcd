/*
 * Completes dependency setup for a SocialUpdateDetailFragment in two steps: the BaseFragment
 * injector handles the inherited members, then eventLogger receives one value from the provider.
 * The injector holds only these two final references, so it can be reused for any number of
 * fragments.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class SocialUpdateDetailFragmentMembersInjector
        implements MembersInjector<SocialUpdateDetailFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<EventLogger> provider;

    public SocialUpdateDetailFragmentMembersInjector(
            MembersInjector<BaseFragment> baseInjector, Provider<EventLogger> provider) {

        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (provider != null);
        this.provider = provider;
    }

    @Override
    public void injectMembers(SocialUpdateDetailFragment instance) {
        // Throwing before delegating means the base injector never receives null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.baseInjector.injectMembers(instance);
        // provider.get() is called once for every fragment injected.
        instance.eventLogger = provider.get();
    }

    public static MembersInjector<SocialUpdateDetailFragment> create(
            MembersInjector<BaseFragment> baseInjector, Provider<EventLogger> provider) {

        return new SocialUpdateDetailFragmentMembersInjector(baseInjector, provider);
    }
}
