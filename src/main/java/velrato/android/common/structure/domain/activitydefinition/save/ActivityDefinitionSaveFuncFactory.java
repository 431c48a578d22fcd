/*
 * Creates ActivityDefinitionSaveFunc objects whose repository field has been filled by a members
 * injector.
 */
package velrato.android.common.structure.domain.activitydefinition.save;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Keeps no cache, so every request for the function yields a separate instance.
 */
public final class ActivityDefinitionSaveFuncFactory implements Factory<ActivityDefinitionSaveFunc> {
  private final MembersInjector<ActivityDefinitionSaveFunc> membersInjector;

  /**
   * The null check is an assert, so it only runs when assertions are enabled.
   */
  public ActivityDefinitionSaveFuncFactory(MembersInjector<ActivityDefinitionSaveFunc> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * The object is built with its no-argument constructor and injected before it is returned. A
   * caller therefore never sees it with an unset repository.
   */
  @Override public ActivityDefinitionSaveFunc get() {
    ActivityDefinitionSaveFunc instance = new ActivityDefinitionSaveFunc();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ActivityDefinitionSaveFunc> create(
      MembersInjector<ActivityDefinitionSaveFunc> membersInjector) {
    return new ActivityDefinitionSaveFuncFactory(membersInjector);
  }
}
