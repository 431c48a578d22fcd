package velrato.android.common.structure.domain.model.club.a;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.club.customhomescreen.CustomHomeScreenSettingsMapper;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemMapper;

/**
 * Sets the two package-private mapper fields that ClubAppSettingsMapper.fromJson dereferences.
 */
public final class ClubAppSettingsMapperMembersInjector implements b.a_2<ClubAppSettingsMapper> {
  private final b.a_2<BaseTable> baseInjector;
  private final c.a.a_2<NavigationItemMapper> navigationItemMapperProvider;
  private final c.a.a_2<CustomHomeScreenSettingsMapper> settingsMapperProvider;

  public ClubAppSettingsMapperMembersInjector(b.a_2<BaseTable> baseInjector, c.a.a_2<NavigationItemMapper> navigationItemMapperProvider, c.a.a_2<CustomHomeScreenSettingsMapper> settingsMapperProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigationItemMapperProvider != null;
    this.navigationItemMapperProvider = navigationItemMapperProvider;
    assert settingsMapperProvider != null;
    this.settingsMapperProvider = settingsMapperProvider;
  }

  @Override
  public void a(ClubAppSettingsMapper instance) {  
    // Checked explicitly so a null instance fails even when assertions are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first, then the subclass fields are set.
    baseInjector.a(instance);
    // Neither field is assigned anywhere else. Dropping either line makes fromJson throw
    // NullPointerException.
    instance.navigationItemMapper = navigationItemMapperProvider.a();
    instance.settingsMapper = settingsMapperProvider.a();
  }

  public static b.a_2<ClubAppSettingsMapper> create(b.a_2<BaseTable> baseInjector, c.a.a_2<NavigationItemMapper> navigationItemMapperProvider, c.a.a_2<CustomHomeScreenSettingsMapper> settingsMapperProvider) {
    return new ClubAppSettingsMapperMembersInjector(baseInjector, navigationItemMapperProvider, settingsMapperProvider);
  }
}
