package velrato.android.common.structure.domain.model.workout;

public final class ActivityMerger_Factory implements b.a.a_2 {
  private final b.a_2<ActivityMerger> membersInjector;

  @Override
  public Object a() {
    return get();
  }
  
  public ActivityMerger_Factory(b.a_2<ActivityMerger> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Builds a new instance on every call and has its fields injected before returning it.
   */
  public ActivityMerger get() {  
    ActivityMerger instance = new ActivityMerger();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<ActivityMerger> create(b.a_2<ActivityMerger> membersInjector) {    return new ActivityMerger_Factory(membersInjector);
  }
}
