/*
 * Creates a BodyCompositionPresenter with its no-argument constructor, then has the members
 * injector fill its five package-private fields, so each get returns a new, fully injected
 * instance. create is a static shortcut for the constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyCompositionPresenterFactory implements Factory<BodyCompositionPresenter> {
  private final MembersInjector<BodyCompositionPresenter> membersInjector;

  public BodyCompositionPresenterFactory(MembersInjector<BodyCompositionPresenter> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BodyCompositionPresenter get() {
    BodyCompositionPresenter instance = new BodyCompositionPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyCompositionPresenter> create(
      MembersInjector<BodyCompositionPresenter> membersInjector) {
    return new BodyCompositionPresenterFactory(membersInjector);
  }
}
