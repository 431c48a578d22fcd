package velrato.android.common.structure.injection;

import velrato.android.common.structure.domain.core.ApiClient;
import velrato.android.common.structure.domain.core.Message2;
import velrato.android.common.structure.domain.core.TertiaryDomainService;

/**
 * Holds the domain objects that are handed to the dependency graph.
 */
public class DomainDependencies {
    private Message2 primaryDomain;
    private ApiClient secondaryDomain;
    private TertiaryDomainService tertiaryDomain;

    /**
     * Accepts nulls; a missing domain object only fails when its factory's provide() runs and
     * throws NullPointerException.
     */
    public DomainDependencies(Message2 primaryDomain, ApiClient secondaryDomain, TertiaryDomainService tertiaryDomain) {
        this.primaryDomain = primaryDomain;
        this.secondaryDomain = secondaryDomain;
        this.tertiaryDomain = tertiaryDomain;
    }

    /**
     * Package-private, so only classes in this injection package read these.
     */
    Message2 getPrimaryDomain() {
        return primaryDomain;
    }

    ApiClient getSecondaryDomain() {
        return secondaryDomain;
    }

    TertiaryDomainService getTertiaryDomain() {
        return tertiaryDomain;
    }
}
