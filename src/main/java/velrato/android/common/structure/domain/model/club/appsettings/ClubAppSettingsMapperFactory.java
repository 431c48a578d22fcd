package velrato.android.common.structure.domain.model.club.appsettings;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Every get() creates a new ClubAppSettingsMapper and passes it to membersInjector before returning
 * it, so no two callers share an instance.
 */
public final class ClubAppSettingsMapperFactory implements Factory<ClubAppSettingsMapper> {
  private final MembersInjector<ClubAppSettingsMapper> membersInjector;

  public ClubAppSettingsMapperFactory(MembersInjector<ClubAppSettingsMapper> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ClubAppSettingsMapper get() {  
    ClubAppSettingsMapper instance = new ClubAppSettingsMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubAppSettingsMapper> create(MembersInjector<ClubAppSettingsMapper> membersInjector) {
    return new ClubAppSettingsMapperFactory(membersInjector);
  }
}
