package velrato.android.common.structure.domain.paymentdata;

/**
 * There is one enum instance, but every create() call still returns a new writer.
 */
public enum PaymentDataWriterFactory implements b.a.a_2 {
  INSTANCE;

  @Override
  public Object a() {  
    return create();
  }

  public PaymentDataWriter create() {  
    return new PaymentDataWriter();
  }

  public static b.a.a_2<PaymentDataWriter> getInstance() {  
    return INSTANCE;
  }
}
