package velrato.android.common.structure.domain.model.club;

/**
 * Every get() creates a new ClubMapper and passes it to the provider before returning it.
 */
public final class ClubMapperFactory implements b.a.a_2 {
  private final b.a_2<ClubMapper> provider;

  public ClubMapperFactory(b.a_2<ClubMapper> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object a() {
    return get();
  }

  public ClubMapper get() {  
    ClubMapper instance = new ClubMapper();
    provider.a(instance);
    return instance;
  }

  public static b.a.a_2<ClubMapper> create(b.a_2<ClubMapper> provider) {
    return new ClubMapperFactory(provider);
  }
}
