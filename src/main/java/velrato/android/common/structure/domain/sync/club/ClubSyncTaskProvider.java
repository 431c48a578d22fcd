/*
 * Factory for ClubSyncTask: each get constructs a new task and runs the members injector on it,
 * covering both the inherited SyncTask fields and the four club-sync dependencies.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubSyncTaskProvider implements Factory<ClubSyncTask> {
  private final MembersInjector<ClubSyncTask> clubSyncTaskMembersInjector;

  public ClubSyncTaskProvider(MembersInjector<ClubSyncTask> clubSyncTaskMembersInjector) {
    assert clubSyncTaskMembersInjector != null;
    this.clubSyncTaskMembersInjector = clubSyncTaskMembersInjector;
  }

  @Override
  public ClubSyncTask get() {
    return newClubSyncTask();
  }

  public ClubSyncTask newClubSyncTask() {
    ClubSyncTask instance = new ClubSyncTask();
    // Without this injection, syncStatusStore and the other fields stay null, and the task's run
    // chain fails on subscription.
    clubSyncTaskMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubSyncTask> create(
      MembersInjector<ClubSyncTask> clubSyncTaskMembersInjector) {
    return new ClubSyncTaskProvider(clubSyncTaskMembersInjector);
  }
}
