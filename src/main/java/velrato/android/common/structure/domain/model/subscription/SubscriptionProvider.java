/*
 * A Dagger factory that builds a new SubscriptionMapper on every get call. The member injector is
 * fixed at construction, and provide is a static shortcut for the constructor.
 */
package velrato.android.common.structure.domain.model.subscription;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SubscriptionProvider implements Factory<SubscriptionMapper> {
    private final MembersInjector<SubscriptionMapper> membersInjector;

    public SubscriptionProvider(MembersInjector<SubscriptionMapper> membersInjector) {
        // The assert only runs when assertions are enabled. Otherwise a null injector fails later,
        // in createMapper.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SubscriptionMapper get() {
        return createMapper();
    }

    public SubscriptionMapper createMapper() {
        SubscriptionMapper instance = new SubscriptionMapper();
        // Injection runs after construction and before return, so callers only receive mappers
        // whose injected members are set.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SubscriptionMapper> provide(MembersInjector<SubscriptionMapper> membersInjector) {
        return new SubscriptionProvider(membersInjector);
    }
}
