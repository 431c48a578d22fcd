package velrato.android.common.structure.domain.model.club.a;

/**
 * Every get() creates a new ClubAppSettingsMapper and passes it to the provider before returning
 * it, so no two callers share an instance.
 */
public final class ClubAppSettingsMapperFactory implements b.a.a_2 {
  private final b.a_2<ClubAppSettingsMapper> provider;

  public ClubAppSettingsMapperFactory(b.a_2<ClubAppSettingsMapper> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object a() {
    return get();
  }

  public ClubAppSettingsMapper get() {  
    ClubAppSettingsMapper instance = new ClubAppSettingsMapper();
    provider.a(instance);
    return instance;
  }

  public static b.a.a_2<ClubAppSettingsMapper> create(b.a_2<ClubAppSettingsMapper> provider) {
    return new ClubAppSettingsMapperFactory(provider);
  }
}
