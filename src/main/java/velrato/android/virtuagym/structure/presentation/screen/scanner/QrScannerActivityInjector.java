/*
 * Fills QrScannerActivity's injected fields. BaseActivity members are injected first, then the
 * activity definition repository and the event logger, each taken from its provider on every
 * injectMembers call.
 */
package velrato.android.virtuagym.structure.presentation.screen.scanner;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.db.activitydefinition.ActivityDefinitionQuery;
import velrato.android.common.structure.presentation.activity.BaseActivity;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import javax.inject.Provider;

public final class QrScannerActivityInjector implements MembersInjector<QrScannerActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<ActivityDefinitionQuery> repositoryProvider;

  private final Provider<EventLogger> analyticsProvider;

  public QrScannerActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<ActivityDefinitionQuery> repositoryProvider, Provider<EventLogger> analyticsProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and only fails later, on get().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(QrScannerActivity instance) {
    // A null instance is rejected up front rather than failing partway through, after the base
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so fields that BaseActivity receives are set before this class's own.
    baseInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<QrScannerActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<ActivityDefinitionQuery> repositoryProvider, Provider<EventLogger> analyticsProvider) {
    return new QrScannerActivityInjector(baseInjector, repositoryProvider, analyticsProvider);
  }
}
