/*
 * Dagger factory that creates a BodyMetricDefinitionResponseRequest with its no-argument
 * constructor, then runs the members injector on it. Each get returns a new instance; this is the
 * kind of object the loader's injector receives as its response parser.
 */
package velrato.android.common.structure.domain.api.bodymetricdefinition.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricDefinitionResponseFactory implements Factory<BodyMetricDefinitionResponseRequest> {

    private final MembersInjector<BodyMetricDefinitionResponseRequest> parserInjector;

    public BodyMetricDefinitionResponseFactory(MembersInjector<BodyMetricDefinitionResponseRequest> parserInjector) {
        assert parserInjector != null;
        this.parserInjector = parserInjector;
    }

    @Override
    public BodyMetricDefinitionResponseRequest get() {
        // Injection runs before the parser is returned, so any fields it inherits are already set
        // when the loader uses it.
        BodyMetricDefinitionResponseRequest parser = new BodyMetricDefinitionResponseRequest();
        parserInjector.injectMembers(parser);
        return parser;
    }

    public static Factory<BodyMetricDefinitionResponseRequest> create(MembersInjector<BodyMetricDefinitionResponseRequest> parserInjector) {
        return new BodyMetricDefinitionResponseFactory(parserInjector);
    }
}
