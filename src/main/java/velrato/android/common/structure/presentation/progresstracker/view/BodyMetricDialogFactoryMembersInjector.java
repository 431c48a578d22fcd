/*
 * Fills the package-private fields of a BodyMetricDialogFactory from four Dagger providers. Each
 * injectMembers call takes one value from each provider.
 */
package velrato.android.common.structure.presentation.progresstracker.view;

import android.content.Context;

import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;

public final class BodyMetricDialogFactoryMembersInjector
    implements dagger.MembersInjector<BodyMetricDialogFactory> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<AccentColor> accentColorProvider;
  private final javax.inject.Provider<BodyMetricRepository> bodyMetricRepositoryProvider;
  private final javax.inject.Provider<BodyMetricUnitConverter> valueConverterProvider;

  public BodyMetricDialogFactoryMembersInjector(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AccentColor> accentColorProvider,
      javax.inject.Provider<BodyMetricRepository> bodyMetricRepositoryProvider,
      javax.inject.Provider<BodyMetricUnitConverter> valueConverterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later, when
    // get is called on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert bodyMetricRepositoryProvider != null;
    this.bodyMetricRepositoryProvider = bodyMetricRepositoryProvider;
    assert valueConverterProvider != null;
    this.valueConverterProvider = valueConverterProvider;
  }

  @Override
  public void injectMembers(BodyMetricDialogFactory instance) {
    // A null target fails with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.accentColor = accentColorProvider.get();
    // Each call takes fresh values, so whether instances are shared depends on how the providers
    // are scoped.
    instance.bodyMetricRepository = bodyMetricRepositoryProvider.get();
    instance.valueConverter = valueConverterProvider.get();
  }

  public static dagger.MembersInjector<BodyMetricDialogFactory> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AccentColor> accentColorProvider,
      javax.inject.Provider<BodyMetricRepository> bodyMetricRepositoryProvider,
      javax.inject.Provider<BodyMetricUnitConverter> valueConverterProvider) {
    // Static entry point that does the same as the constructor.
    return new BodyMetricDialogFactoryMembersInjector(contextProvider, accentColorProvider, bodyMetricRepositoryProvider, valueConverterProvider);
  }
}
