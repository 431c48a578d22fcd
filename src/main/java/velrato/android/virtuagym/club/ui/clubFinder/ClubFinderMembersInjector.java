/*
 * Fills the injected fields of a ClubFinder fragment. The Fragment-level injector runs first, then
 * the event logger and the location permission requester are taken from their providers and stored
 * on the instance. The providers are held from construction, and each injectMembers call asks them
 * again through get().
 */
package velrato.android.virtuagym.club.ui.clubFinder;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Runs fragmentInjector on a ClubFinder, then sets its two fields from the get() results of the
 * given providers.
 */
public final class ClubFinderMembersInjector implements MembersInjector<ClubFinder> {
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<LocationPermissionRequester> locationPermissionRequesterProvider;

  public ClubFinderMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<EventLogger> eventLoggerProvider, Provider<LocationPermissionRequester> locationPermissionRequesterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, at get() or injectMembers.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert locationPermissionRequesterProvider != null;
    this.locationPermissionRequesterProvider = locationPermissionRequesterProvider;
  }

  @Override
  public void injectMembers(ClubFinder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fragment-level members are injected before this class's own two fields.
    fragmentInjector.injectMembers(instance);
    // The EventLogger goes into the field named analyticsTracker.
    instance.analyticsTracker = eventLoggerProvider.get();
    instance.locationPermissionRequester = locationPermissionRequesterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor and has the same non-null requirements.
   */
  public static MembersInjector<ClubFinder> create(MembersInjector<Fragment> fragmentInjector,
      Provider<EventLogger> eventLoggerProvider, Provider<LocationPermissionRequester> locationPermissionRequesterProvider) {
    return new ClubFinderMembersInjector(fragmentInjector, eventLoggerProvider, locationPermissionRequesterProvider);
  }
}
