package velrato.android.common.structure.domain.plan;

public final class PlanDefinitionDbWriterFactory implements b.a.a_2 {
  private final b.a_2<PlanDefinitionDbWriter> membersInjector;

  public PlanDefinitionDbWriterFactory(b.a_2<PlanDefinitionDbWriter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object a() {  
    return provide();
  }

  /**
   * Each call makes a new writer and passes it to membersInjector before returning it, so no
   * writer is shared.
   */
  public PlanDefinitionDbWriter provide() {  
    PlanDefinitionDbWriter instance = new PlanDefinitionDbWriter();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<PlanDefinitionDbWriter> create(b.a_2<PlanDefinitionDbWriter> membersInjector) {  
    return new PlanDefinitionDbWriterFactory(membersInjector);
  }
}
