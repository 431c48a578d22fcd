/*
 * Builds a ProgressTrackerPresenter in two steps. The constructor receives the dialog factory,
 * unit converter, model and the two brand colours from their providers, and then the members
 * injector fills the remaining fields. Every get call asks each provider again and returns a new
 * presenter.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricUnitConverter;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricDialogFactory;

/**
 * Builds the presenter from constructor-injected dependencies, then runs the members injector to
 * fill onyxDialogFactory, eventLogger and club.
 */
public final class ProgressTrackerPresenterFactory implements Factory<ProgressTrackerPresenter> {
  private final MembersInjector<ProgressTrackerPresenter> membersInjector;

  private final Provider<BodyMetricDialogFactory> dialogFactoryProvider;

  private final Provider<BodyMetricUnitConverter> valueConverterProvider;

  private final Provider<NeohealthProgressTracker> modelProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<AccentColor> accentColorProvider;

  public ProgressTrackerPresenterFactory(
      MembersInjector<ProgressTrackerPresenter> membersInjector,
      Provider<BodyMetricDialogFactory> dialogFactoryProvider,
      Provider<BodyMetricUnitConverter> valueConverterProvider,
      Provider<NeohealthProgressTracker> modelProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<AccentColor> accentColorProvider) {
    // Assertions run only when enabled; otherwise a null provider fails when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
    assert valueConverterProvider != null;
    this.valueConverterProvider = valueConverterProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
  }

  @Override
  public ProgressTrackerPresenter get() {
    // Argument order follows the presenter constructor; modelProvider must supply a
    // NeohealthProgressTracker, which the presenter keeps both as model and as model2.
    ProgressTrackerPresenter instance = new ProgressTrackerPresenter(dialogFactoryProvider.get(), valueConverterProvider.get(), modelProvider.get(), primaryColorProvider.get(), accentColorProvider.get());
    // Injection must follow construction because the injected fields have no value inside the
    // constructor. attachView needs eventLogger, so the presenter should be handed out only after
    // this.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the members injector first and the five
   * constructor providers after it.
   */
  public static Factory<ProgressTrackerPresenter> create(
      MembersInjector<ProgressTrackerPresenter> membersInjector,
      Provider<BodyMetricDialogFactory> dialogFactoryProvider,
      Provider<BodyMetricUnitConverter> valueConverterProvider,
      Provider<NeohealthProgressTracker> modelProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<AccentColor> accentColorProvider) {
    return new ProgressTrackerPresenterFactory(membersInjector, dialogFactoryProvider, valueConverterProvider, modelProvider, primaryColorProvider, accentColorProvider);
  }
}
