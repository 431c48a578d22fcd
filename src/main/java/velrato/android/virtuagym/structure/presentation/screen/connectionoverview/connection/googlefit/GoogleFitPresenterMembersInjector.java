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

/**
 * Fills the presenter's package-private fields from the providers, then builds its API client.
 */
public final class GoogleFitPresenterMembersInjector implements MembersInjector<GoogleFitConnectionPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<GoogleFitConnection> connectionProvider;
  private final Provider<PermissionChecker> flagsProvider;
  private final Provider<ActivityInstanceStore> repositoryProvider;
  private final Provider<ActivityBucketMapper> bucketMapperProvider;
  private final Provider<LocationPermissionRequester> dialogsProvider;
  private final Provider<NeoHealthOneConnection> neoHealthProvider;
  private final Provider<DayDifferenceCalculator> progressTrackerProvider;

  /**
   * Takes the same nine providers in the same order as create(); keep both signatures aligned.
   */
  public GoogleFitPresenterMembersInjector(Provider<Context> contextProvider, Provider<FragmentActivity> activityProvider, Provider<GoogleFitConnection> connectionProvider, Provider<PermissionChecker> flagsProvider, Provider<ActivityInstanceStore> repositoryProvider, Provider<ActivityBucketMapper> bucketMapperProvider, Provider<LocationPermissionRequester> dialogsProvider, Provider<NeoHealthOneConnection> neoHealthProvider, Provider<DayDifferenceCalculator> progressTrackerProvider) {  
    // These asserts check only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails on the first injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert flagsProvider != null;
    this.flagsProvider = flagsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert bucketMapperProvider != null;
    this.bucketMapperProvider = bucketMapperProvider;
    assert dialogsProvider != null;
    this.dialogsProvider = dialogsProvider;
    assert neoHealthProvider != null;
    this.neoHealthProvider = neoHealthProvider;
    assert progressTrackerProvider != null;
    this.progressTrackerProvider = progressTrackerProvider;
  }

  @Override
  public void injectMembers(GoogleFitConnectionPresenter instance) {
    // A null instance fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All fields are assigned before connect(), because connect() reads context and the client's
    // callbacks use connection, repository and the other fields.
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.connection = connectionProvider.get();
    instance.featureFlags = flagsProvider.get();
    instance.repository = repositoryProvider.get();
    instance.bucketMapper = bucketMapperProvider.get();
    instance.dialogs = dialogsProvider.get();
    instance.neoHealth = neoHealthProvider.get();
    instance.progressTracker = progressTrackerProvider.get();
    // Every presenter injected here gets a new client. A presenter created without this injector
    // has no client, and disconnect(), disable() and toggle() then throw NullPointerException.
    instance.connect();
  }

  public static MembersInjector<GoogleFitConnectionPresenter> create(Provider<Context> contextProvider, Provider<FragmentActivity> activityProvider, Provider<GoogleFitConnection> connectionProvider, Provider<PermissionChecker> flagsProvider, Provider<ActivityInstanceStore> repositoryProvider, Provider<ActivityBucketMapper> bucketMapperProvider, Provider<LocationPermissionRequester> dialogsProvider, Provider<NeoHealthOneConnection> neoHealthProvider, Provider<DayDifferenceCalculator> progressTrackerProvider) {  
    return new GoogleFitPresenterMembersInjector(contextProvider, activityProvider, connectionProvider, flagsProvider, repositoryProvider, bucketMapperProvider, dialogsProvider, neoHealthProvider, progressTrackerProvider);
  }
}
