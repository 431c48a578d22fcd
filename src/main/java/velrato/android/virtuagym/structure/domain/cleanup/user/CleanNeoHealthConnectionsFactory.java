/*
 * Creates CleanNeoHealthConnections use cases: get builds a new instance with the default
 * constructor, runs the stored members injector on it so the BaseUseCase fields are set, and
 * returns it. create only wraps the given injector in a new factory instance.
 */
package velrato.android.virtuagym.structure.domain.cleanup.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanNeoHealthConnectionsFactory implements Factory<CleanNeoHealthConnections> {
  private final MembersInjector<CleanNeoHealthConnections> membersInjector;

  public CleanNeoHealthConnectionsFactory(MembersInjector<CleanNeoHealthConnections> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public CleanNeoHealthConnections get() {  
    CleanNeoHealthConnections instance = new CleanNeoHealthConnections();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanNeoHealthConnections> create(MembersInjector<CleanNeoHealthConnections> membersInjector) {
    return new CleanNeoHealthConnectionsFactory(membersInjector);
  }
}
