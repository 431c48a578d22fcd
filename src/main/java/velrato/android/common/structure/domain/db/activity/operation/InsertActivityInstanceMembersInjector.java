/*
 * Fills the injectable members of an InsertActivityInstance. It first runs the injector for the
 * SummingTask supertype and then sets contentMapper from its provider, calling get once per
 * injection. The static create method only wraps the constructor.
 */
package velrato.android.common.structure.domain.db.activity.operation;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.activity.ActivityInstance;
import velrato.android.common.structure.domain.model.activity.ActivityMapper;

import javax.inject.Provider;

public final class InsertActivityInstanceMembersInjector
        implements MembersInjector<InsertActivityInstance> {
    private final MembersInjector<SummingTask<ActivityInstance>> supertypeInjector;
    private final Provider<ActivityMapper> contentMapperProvider;

    public InsertActivityInstanceMembersInjector(
            MembersInjector<SummingTask<ActivityInstance>> supertypeInjector,
            Provider<ActivityMapper> contentMapperProvider) {
        // These asserts check only when Java assertions are enabled at runtime; otherwise the
        // references are stored without any check.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert contentMapperProvider != null;
        this.contentMapperProvider = contentMapperProvider;
    }

    @Override
    public void injectMembers(InsertActivityInstance instance) {
        // A null instance is rejected with NullPointerException before either injector or provider
        // is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members are injected before the subclass field, so the base class is set up
        // first.
        supertypeInjector.injectMembers(instance);
        instance.contentMapper = contentMapperProvider.get();
    }

    public static MembersInjector<InsertActivityInstance> create(
        MembersInjector<SummingTask<ActivityInstance>> supertypeInjector,
            Provider<ActivityMapper> contentMapperProvider) {
        return new InsertActivityInstanceMembersInjector(
            supertypeInjector, contentMapperProvider);
    }
}
