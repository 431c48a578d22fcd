/*
 * Factory that creates a new ActivityDefinitionMapper on every get() and passes it through the
 * given MembersInjector before returning it. Nothing is cached here, so each call yields a
 * separate, freshly injected mapper.
 */
package velrato.android.common.structure.domain.model.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDefinitionMapperProvider implements Factory<ActivityDefinitionMapper> {
  private final MembersInjector<ActivityDefinitionMapper> injector;

  public ActivityDefinitionMapperProvider(MembersInjector<ActivityDefinitionMapper> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override public ActivityDefinitionMapper get() {
    return createMapper();
  }

  public ActivityDefinitionMapper createMapper() {
    ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
    injector.injectMembers(mapper);
    return mapper;
  }

  public static Factory<ActivityDefinitionMapper> create(MembersInjector<ActivityDefinitionMapper> injector) {
    return new ActivityDefinitionMapperProvider(injector);
  }
}
