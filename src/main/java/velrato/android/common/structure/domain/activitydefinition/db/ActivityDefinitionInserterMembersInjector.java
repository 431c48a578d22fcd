/*
 * Fills the injectable fields of an ActivityDefinitionInserter. The inherited CountQuery fields
 * are set first through the parent injector, and then the content-values mapper is set from its
 * provider.
 */
package velrato.android.common.structure.domain.activitydefinition.db;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.domain.model.activitydefinition.ActivityDefinitionMapper;
import javax.inject.Provider;

public final class ActivityDefinitionInserterMembersInjector implements MembersInjector<ActivityDefinitionInserter> {
  /**
   * Handles the fields declared on the CountQuery superclass, so they are set on the same instance
   * before the subclass field.
   */
  private final MembersInjector<CountQuery> parentMembersInjector;
  private final Provider<ActivityDefinitionMapper> contentValuesMapperProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null argument surfaces later, as a NullPointerException inside injectMembers.
   */
  public ActivityDefinitionInserterMembersInjector(MembersInjector<CountQuery> parentMembersInjector, Provider<ActivityDefinitionMapper> contentValuesMapperProvider) {
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert contentValuesMapperProvider != null;
    this.contentValuesMapperProvider = contentValuesMapperProvider;
  }

  /**
   * A null instance is rejected up front, before any field is written. Each call asks the provider
   * for a mapper, so whether instances share one depends on how that provider is bound.
   */
  @Override public void injectMembers(ActivityDefinitionInserter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentMembersInjector.injectMembers(instance);
    instance.contentValuesMapper = contentValuesMapperProvider.get();
  }

  /**
   * Static entry point that wraps the constructor, so callers can wire the two dependencies
   * without naming this class.
   */
  public static MembersInjector<ActivityDefinitionInserter> create(MembersInjector<CountQuery> parentMembersInjector, Provider<ActivityDefinitionMapper> contentValuesMapperProvider) {
    return new ActivityDefinitionInserterMembersInjector(parentMembersInjector, contentValuesMapperProvider);
  }
}
