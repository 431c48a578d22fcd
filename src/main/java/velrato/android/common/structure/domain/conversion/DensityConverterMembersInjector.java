/*
 * Sets the one injected field of DensityConverter, its Context, from the provider. No superclass
 * injector is called first.
 */
package velrato.android.common.structure.domain.conversion;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DensityConverterMembersInjector
    implements MembersInjector<DensityConverter> {
  private final Provider<Context> contextProvider;

  public DensityConverterMembersInjector(Provider<Context> contextProvider) {
    // assert checks only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(DensityConverter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // dpToPx reads this context, so a converter must pass through here before it is used.
    instance.context = contextProvider.get();
  }

  public static MembersInjector<DensityConverter> create(
      Provider<Context> contextProvider) {
    return new DensityConverterMembersInjector(contextProvider);
  }
}
