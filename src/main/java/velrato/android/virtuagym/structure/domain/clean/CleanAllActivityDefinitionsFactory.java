/*
 * Builds CleanAllActivityDefinitions instances for Dagger: each get or newInstance call creates a
 * new object with the no-argument constructor and passes it to the stored members injector, so
 * callers receive it with its fields already set.
 */
package velrato.android.virtuagym.structure.domain.clean;

public final class CleanAllActivityDefinitionsFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanAllActivityDefinitions> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public CleanAllActivityDefinitionsFactory(dagger.MembersInjector<CleanAllActivityDefinitions> membersInjector) {
    // The assert only runs with assertions enabled; otherwise a null injector is stored and fails
    // later in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanAllActivityDefinitions newInstance() {
    CleanAllActivityDefinitions instance = new CleanAllActivityDefinitions();
    // Fields are set only after the constructor returns, so the constructor cannot use
    // activityDefinitionStore.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CleanAllActivityDefinitions> create(dagger.MembersInjector<CleanAllActivityDefinitions> membersInjector) {
    return new CleanAllActivityDefinitionsFactory(membersInjector);
  }
}
