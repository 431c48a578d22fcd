package velrato.android.common.structure.domain.model.club.appsettings;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Every get() creates a new ClubAppSettingsMapper and passes it to the provider before returning
 * it, so no two callers share an instance.
 */
public final class ClubAppSettingsMapperFactory implements Factory<ClubAppSettingsMapper> {
  private final MembersInjector<ClubAppSettingsMapper> provider;

  public ClubAppSettingsMapperFactory(MembersInjector<ClubAppSettingsMapper> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public ClubAppSettingsMapper get() {  
    ClubAppSettingsMapper instance = new ClubAppSettingsMapper();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubAppSettingsMapper> create(MembersInjector<ClubAppSettingsMapper> provider) {
    return new ClubAppSettingsMapperFactory(provider);
  }
}
