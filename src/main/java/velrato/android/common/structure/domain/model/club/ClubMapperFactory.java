package velrato.android.common.structure.domain.model.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Every get() creates a new ClubMapper and passes it to the provider before returning it.
 */
public final class ClubMapperFactory implements Factory<ClubMapper> {
  private final MembersInjector<ClubMapper> provider;

  public ClubMapperFactory(MembersInjector<ClubMapper> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public ClubMapper get() {  
    ClubMapper instance = new ClubMapper();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubMapper> create(MembersInjector<ClubMapper> provider) {
    return new ClubMapperFactory(provider);
  }
}
