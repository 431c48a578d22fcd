/*
 * Fills the injected fields of a ClubAppSettingsMapper. injectMembers lets the base injector
 * handle what BaseTable needs. It then takes one NavigationItemMapper and one
 * CustomHomeScreenSettingsMapper from their providers and stores them in the mapper's
 * package-private fields, which fromJson uses.
 */
package velrato.android.common.structure.domain.model.club.appsettings;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemMapper;

public final class ClubAppSettingsMapperMembersInjector implements MembersInjector<ClubAppSettingsMapper> {
  private final MembersInjector<BaseTable> baseInjector;
  private final Provider<NavigationItemMapper> navigationItemMapperProvider;
  private final Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider;

  public ClubAppSettingsMapperMembersInjector(MembersInjector<BaseTable> baseInjector, Provider<NavigationItemMapper> navigationItemMapperProvider, Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider) {  
    // Each assert runs only with Java assertions enabled; when they are off, a null argument is
    // stored and surfaces later as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigationItemMapperProvider != null;
    this.navigationItemMapperProvider = navigationItemMapperProvider;
    assert settingsMapperProvider != null;
    this.settingsMapperProvider = settingsMapperProvider;
  }

  @Override
  public void injectMembers(ClubAppSettingsMapper instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base step comes first; the two field assignments after it do not depend on each other,
    // and each takes whatever its provider returns at that moment.
    baseInjector.injectMembers(instance);
    instance.navigationItemMapper = navigationItemMapperProvider.get();
    instance.settingsMapper = settingsMapperProvider.get();
  }

  public static MembersInjector<ClubAppSettingsMapper> create(MembersInjector<BaseTable> baseInjector, Provider<NavigationItemMapper> navigationItemMapperProvider, Provider<CustomHomeScreenSettingsMapper> settingsMapperProvider) {
    return new ClubAppSettingsMapperMembersInjector(baseInjector, navigationItemMapperProvider, settingsMapperProvider);
  }
}
