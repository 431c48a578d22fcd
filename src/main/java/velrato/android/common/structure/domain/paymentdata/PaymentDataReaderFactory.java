package velrato.android.common.structure.domain.paymentdata;

public final class PaymentDataReaderFactory implements b.a.a_2 {
  private final b.a_2<PaymentDataReader> parentProvider;

  public PaymentDataReaderFactory(b.a_2<PaymentDataReader> parentProvider) {  
    assert parentProvider != null;
    this.parentProvider = parentProvider;
  }

  @Override
  public Object a() {  
    return provide();
  }

  /**
   * Creates a new reader on every call and passes it to parentProvider before returning it.
   */
  public PaymentDataReader provide() {  
    PaymentDataReader instance = new PaymentDataReader();
    parentProvider.a(instance);
    return instance;
  }

  public static b.a.a_2<PaymentDataReader> create(b.a_2<PaymentDataReader> parentProvider) {  
    return new PaymentDataReaderFactory(parentProvider);
  }
}
