/*
 * Creates a new ApiRequest on every get and runs the members injector on it before returning, so
 * its injected fields are filled.
 */
package velrato.android.common.structure.data.api;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ApiRequestFactory implements Factory<ApiRequest> {
    private final MembersInjector<ApiRequest> membersInjector;

    public ApiRequestFactory(MembersInjector<ApiRequest> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ApiRequest get() {
        ApiRequest instance = new ApiRequest();
        // Injection must follow construction because ApiRequest uses field injection; nothing is
        // cached, so each call yields a distinct request.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ApiRequest> create(MembersInjector<ApiRequest> membersInjector) {
        return new ApiRequestFactory(membersInjector);
    }
}
