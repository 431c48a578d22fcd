package velrato.android.common.structure.domain.paymentdata;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PaymentDataReaderFactory implements Factory<PaymentDataReader> {
  private final MembersInjector<PaymentDataReader> parentProvider;

  public PaymentDataReaderFactory(MembersInjector<PaymentDataReader> parentProvider) {  
    assert parentProvider != null;
    this.parentProvider = parentProvider;
  }

  @Override
  public PaymentDataReader get() {  
    return provide();
  }

  /**
   * Creates a new reader on every call and passes it to parentProvider before returning it.
   */
  public PaymentDataReader provide() {  
    PaymentDataReader instance = new PaymentDataReader();
    parentProvider.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentDataReader> create(MembersInjector<PaymentDataReader> parentProvider) {  
    return new PaymentDataReaderFactory(parentProvider);
  }
}
