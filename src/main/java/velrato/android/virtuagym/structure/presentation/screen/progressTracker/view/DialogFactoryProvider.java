/*
 * Hands out a new NeoHealthOnyxDialogFactory on each get, built with the default constructor and
 * passed through the members injector so its activity and inherited fields are filled before it is
 * returned.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DialogFactoryProvider implements Factory<NeoHealthOnyxDialogFactory> {
  private final MembersInjector<NeoHealthOnyxDialogFactory> membersInjector;

  public DialogFactoryProvider(MembersInjector<NeoHealthOnyxDialogFactory> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public NeoHealthOnyxDialogFactory get() {
    NeoHealthOnyxDialogFactory instance = new NeoHealthOnyxDialogFactory();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NeoHealthOnyxDialogFactory> create(MembersInjector<NeoHealthOnyxDialogFactory> membersInjector) {  
      return new DialogFactoryProvider(membersInjector);
  }
}
