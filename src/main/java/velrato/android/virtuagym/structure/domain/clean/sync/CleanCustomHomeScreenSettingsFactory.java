/*
 * Dagger factory that creates CleanCustomHomeScreenSettings: newInstance calls the empty
 * constructor, passes the object to the members injector so homeScreenSettingsRepository and the
 * base fields are set, and returns it; get delegates to newInstance and returns it as Object for
 * the raw Factory interface.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

public final class CleanCustomHomeScreenSettingsFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanCustomHomeScreenSettings> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public CleanCustomHomeScreenSettingsFactory(dagger.MembersInjector<CleanCustomHomeScreenSettings> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanCustomHomeScreenSettings newInstance() {
    CleanCustomHomeScreenSettings instance = new CleanCustomHomeScreenSettings();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CleanCustomHomeScreenSettings> create(dagger.MembersInjector<CleanCustomHomeScreenSettings> membersInjector) {
    return new CleanCustomHomeScreenSettingsFactory(membersInjector);
  }
}
