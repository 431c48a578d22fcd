package velrato.android.common.structure.domain.model.banner;

public final class BannerMapper_Factory implements b.a.a_2 {
  private final b.a_2<BannerMapper> membersInjector;

  @Override
  public Object a() {
    return get();
  }
  
  public BannerMapper_Factory(b.a_2<BannerMapper> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Returns a new, injected instance on every call.
   */
  public BannerMapper get() {  
    BannerMapper instance = new BannerMapper();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<BannerMapper> create(b.a_2<BannerMapper> membersInjector) {    return new BannerMapper_Factory(membersInjector);
  }
}
