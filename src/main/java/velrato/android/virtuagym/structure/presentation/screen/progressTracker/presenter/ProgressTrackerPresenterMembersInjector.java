/*
 * Injects a ProgressTrackerPresenter in two stages. The base injector first sets the inherited
 * fields, then three providers supply the dialog factory, event logger and club features. The
 * constructor and create only store these four collaborators. Nothing is resolved until
 * injectMembers runs, and each call asks every provider again.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.NeoHealthOnyxDialogFactory;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Fills the subclass fields after the base class's own injected members.
 */
public final class ProgressTrackerPresenterMembersInjector implements MembersInjector<ProgressTrackerPresenter> {
  /**
   * The base injector is handed the same instance, typed as the common presenter class this
   * presenter extends, so it can write the inherited fields.
   */
  private final MembersInjector<velrato.android.common.structure.presentation.progresstracker.presenter.ProgressTrackerPresenter> baseInjector;

  private final Provider<NeoHealthOnyxDialogFactory> onyxDialogFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ClubFeatures> clubProvider;

  public ProgressTrackerPresenterMembersInjector(
      MembersInjector<velrato.android.common.structure.presentation.progresstracker.presenter.ProgressTrackerPresenter> baseInjector,
      Provider<NeoHealthOnyxDialogFactory> onyxDialogFactoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ClubFeatures> clubProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null collaborator is stored
    // as given and fails with a NullPointerException on the first injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert onyxDialogFactoryProvider != null;
    this.onyxDialogFactoryProvider = onyxDialogFactoryProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert clubProvider != null;
    this.clubProvider = clubProvider;
  }

  @Override
  public void injectMembers(ProgressTrackerPresenter instance) {
    // Fails at once on null instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first so the superclass fields are set too. The subclass fields are then
    // written directly, which requires package visibility.
    baseInjector.injectMembers(instance);
    // Each get() runs per injection, so whether two presenters share a factory, logger or club
    // depends on how each provider is scoped.
    instance.onyxDialogFactory = onyxDialogFactoryProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
    instance.club = clubProvider.get();
  }

  /**
   * Behaves the same as the constructor and passes all four collaborators through unchanged.
   */
  public static MembersInjector<ProgressTrackerPresenter> create(
      MembersInjector<velrato.android.common.structure.presentation.progresstracker.presenter.ProgressTrackerPresenter> baseInjector,
      Provider<NeoHealthOnyxDialogFactory> onyxDialogFactoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ClubFeatures> clubProvider) {
    return new ProgressTrackerPresenterMembersInjector(baseInjector, onyxDialogFactoryProvider, eventLoggerProvider, clubProvider);
  }
}
