/*
 * Dagger Factory that creates a NeoHealthOneController with its no-argument constructor and runs
 * the given MembersInjector on it before returning. That constructor leaves context and
 * bluetoothHelper null, so the injection step is what makes the controller usable.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NeoHealthOneControllerFactory implements Factory<NeoHealthOneController> {
  private final MembersInjector<NeoHealthOneController> membersInjector;

  @Override
  public NeoHealthOneController get() {
    return createInstance();
  }

  public NeoHealthOneControllerFactory(MembersInjector<NeoHealthOneController> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public NeoHealthOneController createInstance() {
    NeoHealthOneController instance = new NeoHealthOneController();
    membersInjector.injectMembers(instance);
    // Each get() call returns a new controller rather than a shared one.
    return instance;
  }

  public static Factory<NeoHealthOneController> create(
      MembersInjector<NeoHealthOneController> membersInjector) {
    // Does the same as the constructor, with the result typed as the Factory interface.
    return new NeoHealthOneControllerFactory(membersInjector);
  }
}
