package velrato.android.common.structure.domain.model.club;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.club.feature.ClubFeatureMapper;

/**
 * Sets ClubMapper's package-private settingsMapper field, which fromJson dereferences.
 */
public final class ClubMapperMembersInjector implements b.a_2<ClubMapper> {
  private final b.a_2<BaseTable> baseInjector;
  private final c.a.a_2<ClubFeatureMapper> settingsMapperProvider;

  public ClubMapperMembersInjector(b.a_2<BaseTable> baseInjector, c.a.a_2<ClubFeatureMapper> settingsMapperProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert settingsMapperProvider != null;
    this.settingsMapperProvider = settingsMapperProvider;
  }

  @Override
  public void a(ClubMapper instance) {  
    // Checked explicitly rather than with assert, so a null instance fails even when assertions
    // are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the subclass field is set.
    baseInjector.a(instance);
    // settingsMapper is assigned nowhere else. Without this line, fromJson throws.
    instance.settingsMapper = settingsMapperProvider.a();
  }

  public static b.a_2<ClubMapper> create(b.a_2<BaseTable> baseInjector, c.a.a_2<ClubFeatureMapper> settingsMapperProvider) {
    return new ClubMapperMembersInjector(baseInjector, settingsMapperProvider);
  }
}
