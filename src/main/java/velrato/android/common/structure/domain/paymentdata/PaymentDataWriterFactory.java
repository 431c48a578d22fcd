/*
 * Enum singleton factory that returns a new PaymentDataWriter on each get, with no member
 * injection.
 */
package velrato.android.common.structure.domain.paymentdata;

import dagger.internal.Factory;

public enum PaymentDataWriterFactory implements Factory<PaymentDataWriter> {
  INSTANCE;

  @Override
  public PaymentDataWriter get() {  
    return create();
  }

  public PaymentDataWriter create() {  
    return new PaymentDataWriter();
  }

  public static Factory<PaymentDataWriter> getInstance() {  
    return INSTANCE;
  }
}
