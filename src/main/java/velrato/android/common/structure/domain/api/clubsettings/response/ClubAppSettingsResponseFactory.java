/*
 * Dagger factory that builds each ClubAppSettingsResponseType with its no-argument constructor, so
 * any dependencies it needs reach it only through the stored members injector.
 */
package velrato.android.common.structure.domain.api.clubsettings.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubAppSettingsResponseFactory implements Factory<ClubAppSettingsResponseType> {
  private final MembersInjector<ClubAppSettingsResponseType> membersInjector;

  public ClubAppSettingsResponseFactory(MembersInjector<ClubAppSettingsResponseType> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new ClubAppSettingsResponseType after passing it to membersInjector.
   */
  public ClubAppSettingsResponseType get() {
    ClubAppSettingsResponseType instance = new ClubAppSettingsResponseType();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equal to calling the constructor; the null check runs there.
   */
  public static Factory<ClubAppSettingsResponseType> create(MembersInjector<ClubAppSettingsResponseType> membersInjector) {
    return new ClubAppSettingsResponseFactory(membersInjector);
  }
}
