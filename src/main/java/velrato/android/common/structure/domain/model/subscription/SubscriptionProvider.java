package velrato.android.common.structure.domain.model.subscription;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SubscriptionProvider implements Factory<SubscriptionMapper> {
    private final MembersInjector<SubscriptionMapper> mapper;

    public SubscriptionProvider(MembersInjector<SubscriptionMapper> mapper) {
        // The assert only runs when assertions are enabled. Otherwise a null injector fails later,
        // in createMapper.
        assert mapper != null;
        this.mapper = mapper;
    }

    @Override
    public SubscriptionMapper get() {
        return createMapper();
    }

    /**
     * Each call builds a new mapper and has Dagger inject its members before returning it.
     */
    public SubscriptionMapper createMapper() {
        SubscriptionMapper instance = new SubscriptionMapper();
        mapper.injectMembers(instance);
        return instance;
    }

    public static Factory<SubscriptionMapper> provide(MembersInjector<SubscriptionMapper> mapper) {
        return new SubscriptionProvider(mapper);
    }
}
