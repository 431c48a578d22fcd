/*
 * Supplies a new GoogleFitItems on each get(): it builds the object with the no-argument
 * constructor and then has the members injector set its connection and presenter, so callers
 * receive a filled instance. create() is a static shortcut to the constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GoogleFitItemsFactory implements Factory<GoogleFitItems> {
  private final MembersInjector<GoogleFitItems> membersInjector;

  public GoogleFitItemsFactory(MembersInjector<GoogleFitItems> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GoogleFitItems get() {
    GoogleFitItems instance = new GoogleFitItems();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoogleFitItems> create(MembersInjector<GoogleFitItems> membersInjector) {
    return new GoogleFitItemsFactory(membersInjector);
  }
}
