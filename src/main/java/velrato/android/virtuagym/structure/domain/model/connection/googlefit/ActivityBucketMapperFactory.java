/*
 * Dagger factory that builds an ActivityBucketMapper with its no-argument constructor and then
 * runs the members injector on it, so its fields are filled before any caller sees it; get() and
 * createInstance() return a new instance on every call.
 */
package velrato.android.virtuagym.structure.domain.model.connection.googlefit;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityBucketMapperFactory implements Factory<ActivityBucketMapper> {
  private final MembersInjector<ActivityBucketMapper> activityBucketMapperMembersInjector;

  @Override
  public ActivityBucketMapper get() {
    return createInstance();
  }

  public ActivityBucketMapperFactory(
      MembersInjector<ActivityBucketMapper> activityBucketMapperMembersInjector) {
    assert activityBucketMapperMembersInjector != null;
    this.activityBucketMapperMembersInjector = activityBucketMapperMembersInjector;
  }

  public ActivityBucketMapper createInstance() {
    ActivityBucketMapper activityBucketMapper = new ActivityBucketMapper();
    // Injection must follow construction; skipping it would leave the mapper's converter,
    // measurement system and unit fields null.
    activityBucketMapperMembersInjector.injectMembers(activityBucketMapper);
    return activityBucketMapper;
  }

  public static Factory<ActivityBucketMapper> create(
      MembersInjector<ActivityBucketMapper> activityBucketMapperMembersInjector) {
    return new ActivityBucketMapperFactory(activityBucketMapperMembersInjector);
  }
}
