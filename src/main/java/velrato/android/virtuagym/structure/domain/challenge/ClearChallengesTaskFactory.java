/*
 * Builds ClearChallengesTask instances for the injection graph: get creates one with the
 * no-argument constructor, then passes it to the stored members injector before returning it, so
 * no instance leaves the factory uninjected. The static create method only wraps the given
 * injector in a new factory.
 */
package velrato.android.virtuagym.structure.domain.challenge;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClearChallengesTaskFactory implements Factory<ClearChallengesTask> {
  private final MembersInjector<ClearChallengesTask> membersInjector;

  public ClearChallengesTaskFactory(MembersInjector<ClearChallengesTask> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public ClearChallengesTask get() {  
    ClearChallengesTask instance = new ClearChallengesTask();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClearChallengesTask> create(MembersInjector<ClearChallengesTask> membersInjector) {
    return new ClearChallengesTaskFactory(membersInjector);
  }
}
