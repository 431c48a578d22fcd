/*
 * Supplies ClubMapper instances to the dependency graph; the members injector, such as
 * ClubMapperMembersInjector, sets a mapper's fields before it is handed out.
 */
package velrato.android.common.structure.domain.model.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Every get() creates a new ClubMapper and passes it to membersInjector before returning it.
 */
public final class ClubMapperFactory implements Factory<ClubMapper> {
  private final MembersInjector<ClubMapper> membersInjector;

  public ClubMapperFactory(MembersInjector<ClubMapper> membersInjector) {  
    // The assert is checked only when Java assertions are enabled; otherwise a null injector
    // surfaces as a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ClubMapper get() {  
    ClubMapper instance = new ClubMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubMapper> create(MembersInjector<ClubMapper> membersInjector) {
    return new ClubMapperFactory(membersInjector);
  }
}
