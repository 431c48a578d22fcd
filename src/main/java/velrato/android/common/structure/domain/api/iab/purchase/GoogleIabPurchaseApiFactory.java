package velrato.android.common.structure.domain.api.iab.purchase;

public final class GoogleIabPurchaseApiFactory implements b.a.a_2 {
  private final b.a_2<GoogleIabPurchaseApi> provider;

  public GoogleIabPurchaseApiFactory(b.a_2<GoogleIabPurchaseApi> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Returns a fresh instance on every call, passed to provider before it is returned.
   */
  public GoogleIabPurchaseApi get() {
    GoogleIabPurchaseApi instance = new GoogleIabPurchaseApi();
    provider.a(instance);
    return instance;
  }

  public static b.a.a_2<GoogleIabPurchaseApi> create(b.a_2<GoogleIabPurchaseApi> provider) {
    return new GoogleIabPurchaseApiFactory(provider);
  }
}
