package velrato.android.common.structure.domain.api.activitydefinition.response;

public final class ActivityDefinitionApiResponseFactory implements b.a.a_2 {
  private final b.a_2<ActivityDefinitionApiResponseType> provider;

  public ActivityDefinitionApiResponseFactory(b.a_2<ActivityDefinitionApiResponseType> provider) {
    // This null check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Each call builds a new instance and passes it to provider before returning it; nothing is
   * cached.
   */
  public ActivityDefinitionApiResponseType get() {
    ActivityDefinitionApiResponseType instance = new ActivityDefinitionApiResponseType();
    provider.a(instance);
    return instance;
  }

  public static b.a.a_2<ActivityDefinitionApiResponseType> create(
      b.a_2<ActivityDefinitionApiResponseType> provider) {
    return new ActivityDefinitionApiResponseFactory(provider);
  }
}
