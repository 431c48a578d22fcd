/*
 * Sets each of the presenter's six collaborators from its own provider whenever a presenter is
 * injected. The providers are stored once, and every injectMembers call asks each of them anew, so
 * whether two presenters share a model, bus or logger depends on those providers' scopes. Nothing
 * is passed through the presenter's constructor, so the presenter is usable only after this runs.
 */
package velrato.android.virtuagym.structure.presentation.widget.achievement.presenter;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.virtuagym.structure.presentation.widget.achievement.AchievementWidgetBus;
import velrato.android.virtuagym.structure.presentation.widget.achievement.model.AchievementWidgetModel;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;
import javax.inject.Provider;

/**
 * Dagger members injector for AchievementOverviewPresenter. It sets the model, widget, event
 * logger, accent color, sync bus and sync starter fields directly, which requires them to be
 * package-private.
 */
public final class AchievementOverviewPresenterMembersInjector implements MembersInjector<AchievementOverviewPresenter> {
  private final Provider<AchievementWidgetModel> modelProvider;
  private final Provider<AchievementWidgetBus> widgetBusProvider;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<AccentColor> accentColorProvider;
  private final Provider<SyncEventBus> syncEventsProvider;
  private final Provider<SyncStarter> syncManagerProvider;

  /**
   * Every parameter has a distinct type, so an argument passed in the wrong position does not
   * type-check.
   */
  public AchievementOverviewPresenterMembersInjector(Provider<AchievementWidgetModel> modelProvider, Provider<AchievementWidgetBus> widgetBusProvider, Provider<EventLogger> eventLoggerProvider, Provider<AccentColor> accentColorProvider, Provider<SyncEventBus> syncEventsProvider, Provider<SyncStarter> syncManagerProvider) {  
    // These checks are Java assertions and run only when assertions are enabled at runtime.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert widgetBusProvider != null;
    this.widgetBusProvider = widgetBusProvider;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert syncEventsProvider != null;
    this.syncEventsProvider = syncEventsProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public void injectMembers(AchievementOverviewPresenter instance) {  
    // A null presenter fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another; if a provider throws, the fields before it are
    // already set and the rest stay null.
    instance.achievementModel = modelProvider.get();
    instance.achievementWidgetBus = widgetBusProvider.get();
    instance.eventLogger = eventLoggerProvider.get();
    instance.accentColor = accentColorProvider.get();
    instance.syncEvents = syncEventsProvider.get();
    instance.syncManager = syncManagerProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor, returning the MembersInjector interface
   * type.
   */
  public static MembersInjector<AchievementOverviewPresenter> create(Provider<AchievementWidgetModel> modelProvider, Provider<AchievementWidgetBus> widgetBusProvider, Provider<EventLogger> eventLoggerProvider, Provider<AccentColor> accentColorProvider, Provider<SyncEventBus> syncEventsProvider, Provider<SyncStarter> syncManagerProvider) {  
      return new AchievementOverviewPresenterMembersInjector(modelProvider, widgetBusProvider, eventLoggerProvider, accentColorProvider, syncEventsProvider, syncManagerProvider);
  }

}
