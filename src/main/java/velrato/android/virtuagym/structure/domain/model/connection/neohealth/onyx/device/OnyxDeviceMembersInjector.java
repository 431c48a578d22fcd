/*
 * Dagger members injector for OnyxDevice. It first runs the NeoHealthConnection injector so the
 * inherited fields are set, then fills the four OnyxDevice fields from their providers.
 * OnyxDeviceFactory calls it right after construction, and create is the static way to build it.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device;

import android.content.pm.PackageManager;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.NeoHealthConnection;
import javax.inject.Provider;

public final class OnyxDeviceMembersInjector implements MembersInjector<OnyxDevice> {
  private final MembersInjector<NeoHealthConnection> parentInjector;
  private final Provider<ClubFeatures> clubProvider;
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<ProfilePreferences> userProvider;
  private final Provider<ResourceProvider> resourcesProvider;

  public OnyxDeviceMembersInjector(MembersInjector<NeoHealthConnection> parentInjector, Provider<ClubFeatures> clubProvider, Provider<PackageManager> packageManagerProvider, Provider<ProfilePreferences> userProvider, Provider<ResourceProvider> resourcesProvider) {  
    // These asserts are checked only when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert clubProvider != null;
    this.clubProvider = clubProvider;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(OnyxDevice instance) {
    // A null target fails with NullPointerException before the parent injector or any provider
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so the instance is fully set up only after both this
    // call and the four assignments below.
    parentInjector.injectMembers(instance);
    instance.club = clubProvider.get();
    instance.packageManager = packageManagerProvider.get();
    instance.user = userProvider.get();
    instance.resources = resourcesProvider.get();
  
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static MembersInjector<OnyxDevice> create(MembersInjector<NeoHealthConnection> parentInjector, Provider<ClubFeatures> clubProvider, Provider<PackageManager> packageManagerProvider, Provider<ProfilePreferences> userProvider, Provider<ResourceProvider> resourcesProvider) {  
    return new OnyxDeviceMembersInjector(parentInjector, clubProvider, packageManagerProvider, userProvider, resourcesProvider);
  }
}
