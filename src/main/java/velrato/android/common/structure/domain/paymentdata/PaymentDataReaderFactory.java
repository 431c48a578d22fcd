/*
 * Dagger factory for PaymentDataReader: get forwards to provide, so each get returns a fresh,
 * injected reader and none is kept.
 */
package velrato.android.common.structure.domain.paymentdata;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PaymentDataReaderFactory implements Factory<PaymentDataReader> {
  private final MembersInjector<PaymentDataReader> membersInjector;

  /**
   * The null check is an assert, so it only runs when Java assertions are enabled.
   */
  public PaymentDataReaderFactory(MembersInjector<PaymentDataReader> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PaymentDataReader get() {  
    return provide();
  }

  /**
   * Creates a new reader on every call and passes it to membersInjector before returning it.
   */
  public PaymentDataReader provide() {  
    PaymentDataReader instance = new PaymentDataReader();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PaymentDataReader> create(MembersInjector<PaymentDataReader> membersInjector) {  
    return new PaymentDataReaderFactory(membersInjector);
  }
}
