/*
 * Fills the package-visible fields of a GoogleFitConnectionPresenter from nine providers and then
 * builds its Google API client, so a presenter can be used as soon as injectMembers() returns.
 * GoogleFitPresenterFactory creates presenters and passes each one to an injector of this type.
 * Each injection calls get() on every provider, so how much state two presenters share depends on
 * how those providers are scoped, for example the GoogleFitConnection whose last sync both would
 * move forward.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.db.activity.ActivityInstanceStore;
import velrato.android.common.structure.presentation.permissions.LocationPermissionRequester;
import velrato.android.common.structure.presentation.permissions.PermissionChecker;
import velrato.android.common.structure.presentation.progresstracker.model.timeframe.DayDifferenceCalculator;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.ActivityBucketMapper;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.one.NeoHealthOneConnection;
import javax.inject.Provider;

public final class GoogleFitPresenterMembersInjector implements MembersInjector<GoogleFitConnectionPresenter> {
  /**
   * contextProvider supplies the Context the client is built with, and activityProvider the
   * FragmentActivity that onConnectionFailed() uses to show the resolution screen.
   */
  private final Provider<Context> contextProvider;
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<GoogleFitConnection> connectionProvider;
  private final Provider<PermissionChecker> permissionCheckerProvider;
  private final Provider<ActivityInstanceStore> repositoryProvider;
  private final Provider<ActivityBucketMapper> bucketMapperProvider;
  private final Provider<LocationPermissionRequester> permissionRequesterProvider;
  private final Provider<NeoHealthOneConnection> neoHealthProvider;
  private final Provider<DayDifferenceCalculator> dayDifferenceCalculatorProvider;

  public GoogleFitPresenterMembersInjector(Provider<Context> contextProvider, Provider<FragmentActivity> activityProvider, Provider<GoogleFitConnection> connectionProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<ActivityInstanceStore> repositoryProvider, Provider<ActivityBucketMapper> bucketMapperProvider, Provider<LocationPermissionRequester> permissionRequesterProvider, Provider<NeoHealthOneConnection> neoHealthProvider, Provider<DayDifferenceCalculator> dayDifferenceCalculatorProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored, and injectMembers() fails later with a NullPointerException when it calls get() on
    // it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert permissionCheckerProvider != null;
    this.permissionCheckerProvider = permissionCheckerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert bucketMapperProvider != null;
    this.bucketMapperProvider = bucketMapperProvider;
    assert permissionRequesterProvider != null;
    this.permissionRequesterProvider = permissionRequesterProvider;
    assert neoHealthProvider != null;
    this.neoHealthProvider = neoHealthProvider;
    assert dayDifferenceCalculatorProvider != null;
    this.dayDifferenceCalculatorProvider = dayDifferenceCalculatorProvider;
  }

  @Override
  public void injectMembers(GoogleFitConnectionPresenter instance) {
    // A null target fails at once, with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All fields are assigned before createApiClient(), because createApiClient() reads context and the client's
    // callbacks use connection, repository and the other fields.
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.connection = connectionProvider.get();
    instance.permissionChecker = permissionCheckerProvider.get();
    instance.repository = repositoryProvider.get();
    instance.bucketMapper = bucketMapperProvider.get();
    instance.permissionRequester = permissionRequesterProvider.get();
    // neoHealth decides in buildReadRequest() whether step counts are requested.
    instance.neoHealth = neoHealthProvider.get();
    instance.dayDifferenceCalculator = dayDifferenceCalculatorProvider.get();
    // Every presenter injected here gets a new client. A presenter created without this injector
    // has no client, and connect(), disable() and loadDataOrConnect() then throw NullPointerException.
    instance.createApiClient();
  }

  /**
   * Static shortcut to the constructor. Each argument has its own Provider type, so swapping two
   * of them fails to compile.
   */
  public static MembersInjector<GoogleFitConnectionPresenter> create(Provider<Context> contextProvider, Provider<FragmentActivity> activityProvider, Provider<GoogleFitConnection> connectionProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<ActivityInstanceStore> repositoryProvider, Provider<ActivityBucketMapper> bucketMapperProvider, Provider<LocationPermissionRequester> permissionRequesterProvider, Provider<NeoHealthOneConnection> neoHealthProvider, Provider<DayDifferenceCalculator> dayDifferenceCalculatorProvider) {  
    return new GoogleFitPresenterMembersInjector(contextProvider, activityProvider, connectionProvider, permissionCheckerProvider, repositoryProvider, bucketMapperProvider, permissionRequesterProvider, neoHealthProvider, dayDifferenceCalculatorProvider);
  }
}
