/*
 * Fills the brandColors field of a BrandAwareToolbar by running the Toolbar members injector first
 * and then assigning a value from the PrimaryColor provider; create is the static factory that
 * builds it.
 */
package velrato.android.common.structure.presentation.widget.toolbar;

import android.support.v7.widget.Toolbar;

import dagger.MembersInjector;
import javax.inject.Provider;

import velrato.android.common.structure.domain.branding.PrimaryColor;

public final class BrandAwareToolbarMembersInjector implements MembersInjector<BrandAwareToolbar> {
  private final MembersInjector<Toolbar> toolbarInjector;
  private final Provider<PrimaryColor> brandColorsProvider;

  public BrandAwareToolbarMembersInjector(MembersInjector<Toolbar> toolbarInjector, Provider<PrimaryColor> brandColorsProvider) {  
    assert toolbarInjector != null;
    this.toolbarInjector = toolbarInjector;
    assert brandColorsProvider != null;
    this.brandColorsProvider = brandColorsProvider;
  }

  @Override
  public void injectMembers(BrandAwareToolbar instance) {  
    // A null instance is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    toolbarInjector.injectMembers(instance);
    // The provider is queried on every injection, so each toolbar gets whatever it returns at that
    // moment.
    instance.brandColors = brandColorsProvider.get();
  }

  public static MembersInjector<BrandAwareToolbar> create(MembersInjector<Toolbar> toolbarInjector, Provider<PrimaryColor> brandColorsProvider) {  
    return new BrandAwareToolbarMembersInjector(toolbarInjector, brandColorsProvider);
  }
}
