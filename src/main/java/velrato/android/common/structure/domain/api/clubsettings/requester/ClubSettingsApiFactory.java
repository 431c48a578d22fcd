/*
 * Dagger factory that creates a ClubSettingsApi with its no-argument constructor and then fills
 * its fields through the members injector it was given.
 */
package velrato.android.common.structure.domain.api.clubsettings.requester;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubSettingsApiFactory implements Factory<ClubSettingsApi> {
  private final MembersInjector<ClubSettingsApi> membersInjector;

  public ClubSettingsApiFactory(MembersInjector<ClubSettingsApi> membersInjector) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null injector fails
    // later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Every call builds and injects a new ClubSettingsApi.
   */
  @Override public ClubSettingsApi get() {
    ClubSettingsApi instance = new ClubSettingsApi();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubSettingsApi> create(MembersInjector<ClubSettingsApi> membersInjector) {
    return new ClubSettingsApiFactory(membersInjector);
  }
}
