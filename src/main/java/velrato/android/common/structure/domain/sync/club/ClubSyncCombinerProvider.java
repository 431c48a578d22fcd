/*
 * Builds ClubSyncCombiner instances: get constructs one with the no-argument constructor and
 * applies the members injector, which sets all four downloader fields.
 */
package velrato.android.common.structure.domain.sync.club;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubSyncCombinerProvider implements Factory<ClubSyncCombiner> {
  private final MembersInjector<ClubSyncCombiner> clubSyncCombinerMembersInjector;

  public ClubSyncCombinerProvider(MembersInjector<ClubSyncCombiner> clubSyncCombinerMembersInjector) {
    assert clubSyncCombinerMembersInjector != null;
    this.clubSyncCombinerMembersInjector = clubSyncCombinerMembersInjector;
  }

  @Override
  public ClubSyncCombiner get() {
    return newClubSyncCombiner();
  }

  public ClubSyncCombiner newClubSyncCombiner() {
    // One new combiner per get; skipping the injector would leave every downloader field null.
    ClubSyncCombiner instance = new ClubSyncCombiner();
    clubSyncCombinerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubSyncCombiner> create(
      MembersInjector<ClubSyncCombiner> clubSyncCombinerMembersInjector) {
    return new ClubSyncCombinerProvider(clubSyncCombinerMembersInjector);
  }
}
