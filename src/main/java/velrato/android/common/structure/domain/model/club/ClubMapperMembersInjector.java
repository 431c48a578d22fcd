/*
 * Fills a ClubMapper's injected fields. The base injector handles what BaseTable needs first, and
 * then the settingsMapper field that ClubMapper.fromJson depends on is set.
 */
package velrato.android.common.structure.domain.model.club;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;

public final class ClubMapperMembersInjector implements MembersInjector<ClubMapper> {
  private final MembersInjector<BaseTable> baseInjector;
  private final Provider<ClubFeatureMapper> settingsMapperProvider;

  public ClubMapperMembersInjector(MembersInjector<BaseTable> baseInjector, Provider<ClubFeatureMapper> settingsMapperProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert settingsMapperProvider != null;
    this.settingsMapperProvider = settingsMapperProvider;
  }

  @Override
  public void injectMembers(ClubMapper instance) {  
    // A null target is rejected up front, so neither injection step runs on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Runs after the base step; each call takes a fresh get() from the provider, so whether
    // mappers share a ClubFeatureMapper depends on how that provider is scoped.
    instance.settingsMapper = settingsMapperProvider.get();
  }

  public static MembersInjector<ClubMapper> create(MembersInjector<BaseTable> baseInjector, Provider<ClubFeatureMapper> settingsMapperProvider) {
    return new ClubMapperMembersInjector(baseInjector, settingsMapperProvider);
  }
}
