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
 * fill view2, eventBus and club.
 */
public final class ProgressTrackerPresenterFactory implements Factory<ProgressTrackerPresenter> {
  private final MembersInjector<ProgressTrackerPresenter> membersInjector;

  private final Provider<BodyMetricDialogFactory> dialogFactoryProvider;

  private final Provider<BodyMetricUnitConverter> repositoryProvider;

  private final Provider<NeohealthProgressTracker> modelProvider;

  private final Provider<PrimaryColor> settingsProvider;

  private final Provider<AccentColor> sessionProvider;

  public ProgressTrackerPresenterFactory(
      MembersInjector<ProgressTrackerPresenter> membersInjector,
      Provider<BodyMetricDialogFactory> dialogFactoryProvider,
      Provider<BodyMetricUnitConverter> repositoryProvider,
      Provider<NeohealthProgressTracker> modelProvider,
      Provider<PrimaryColor> settingsProvider,
      Provider<AccentColor> sessionProvider) {
    // These asserts run only with JVM assertions enabled. Otherwise a null provider is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProgressTrackerPresenter get() {
    // Each get() creates a new presenter and asks every provider for a value. Whether those values
    // are shared depends on their bindings.
    ProgressTrackerPresenter instance = new ProgressTrackerPresenter(dialogFactoryProvider.get(), repositoryProvider.get(), modelProvider.get(), settingsProvider.get(), sessionProvider.get());
    // Must follow construction. Until it runs, view2, club and eventBus are null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProgressTrackerPresenter> create(
      MembersInjector<ProgressTrackerPresenter> membersInjector,
      Provider<BodyMetricDialogFactory> dialogFactoryProvider,
      Provider<BodyMetricUnitConverter> repositoryProvider,
      Provider<NeohealthProgressTracker> modelProvider,
      Provider<PrimaryColor> settingsProvider,
      Provider<AccentColor> sessionProvider) {
    return new ProgressTrackerPresenterFactory(membersInjector, dialogFactoryProvider, repositoryProvider, modelProvider, settingsProvider, sessionProvider);
  }
}
