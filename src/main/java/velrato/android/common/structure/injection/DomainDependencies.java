/*
 * Stores three domain objects passed in at construction and returns them unchanged to
 * PrimaryDomainFactory, SecondaryDomainFactory and TertiaryDomainFactory. The getters follow the
 * field names rather than the types: getPrimaryDomain returns the AccentColor and
 * getSecondaryDomain returns the PrimaryColor.
 */
package velrato.android.common.structure.injection;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;

/**
 * Holds the domain objects that are handed to the dependency graph.
 */
public class DomainDependencies {
    private AccentColor primaryDomain;
    private PrimaryColor secondaryDomain;
    private TertiaryDomainService tertiaryDomain;

    /**
     * Any argument may be null here; the matching factory throws NullPointerException when that
     * value is read.
     */
    public DomainDependencies(AccentColor primaryDomain, PrimaryColor secondaryDomain, TertiaryDomainService tertiaryDomain) {
        this.primaryDomain = primaryDomain;
        this.secondaryDomain = secondaryDomain;
        this.tertiaryDomain = tertiaryDomain;
    }

    AccentColor getPrimaryDomain() {
        return primaryDomain;
    }

    PrimaryColor getSecondaryDomain() {
        return secondaryDomain;
    }

    TertiaryDomainService getTertiaryDomain() {
        return tertiaryDomain;
    }
}
