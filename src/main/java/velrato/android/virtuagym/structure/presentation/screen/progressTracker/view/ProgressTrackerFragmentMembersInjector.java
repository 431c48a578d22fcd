/*
 * Fills the injectable fields of a ProgressTrackerFragment from providers. injectMembers rejects a
 * null instance, hands inherited members to the BaseProgressTrackerFragment injector, then asks
 * each of its four providers for a value. Every injection asks the providers again, so whether
 * fragments share adapters, presenter or tooltip controller depends on how those providers are
 * scoped. ProgressTrackerFragment.onCreate requests this injection through the component from
 * getComponent.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import dagger.MembersInjector;

import velrato.android.common.structure.presentation.progresstracker.view.BaseProgressTrackerFragment;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricSelectorAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricTrackerAdapter;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter.ProgressTrackerPresenter;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

import javax.inject.Provider;

public final class ProgressTrackerFragmentMembersInjector implements MembersInjector<ProgressTrackerFragment> {
  private final MembersInjector<BaseProgressTrackerFragment> membersInjector;
  private final Provider<BodyMetricTrackerAdapter> trackerAdapterProvider;
  private final Provider<BodyMetricSelectorAdapter> selectorAdapterProvider;
  private final Provider<ProgressTrackerPresenter> presenterProvider;
  private final Provider<TooltipController> tooltipManagerProvider;

  public ProgressTrackerFragmentMembersInjector(MembersInjector<BaseProgressTrackerFragment> membersInjector, Provider<BodyMetricTrackerAdapter> trackerAdapterProvider, Provider<BodyMetricSelectorAdapter> selectorAdapterProvider, Provider<ProgressTrackerPresenter> presenterProvider, Provider<TooltipController> tooltipManagerProvider) {  
    // The asserts only take effect when assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException on the first injectMembers call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trackerAdapterProvider != null;
    this.trackerAdapterProvider = trackerAdapterProvider;
    assert selectorAdapterProvider != null;
    this.selectorAdapterProvider = selectorAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert tooltipManagerProvider != null;
    this.tooltipManagerProvider = tooltipManagerProvider;
  }

  @Override public void injectMembers(ProgressTrackerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment members are injected first, then the four own fields. All four must be set
    // before the view callbacks run, because onViewCreated, finishSelectionMode and getPresenter use
    // presenter and tooltipManager.
    membersInjector.injectMembers(instance);
    instance.trackerAdapter = trackerAdapterProvider.get();
    instance.selectorAdapter = selectorAdapterProvider.get();
    // getTrackerPresenter returns this field, so both menu buttons and the page listener act on
    // the presenter set here.
    instance.presenter = presenterProvider.get();
    instance.tooltipManager = tooltipManagerProvider.get();
  }

  /**
   * Takes the same arguments as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<ProgressTrackerFragment> create(MembersInjector<BaseProgressTrackerFragment> membersInjector, Provider<BodyMetricTrackerAdapter> trackerAdapterProvider, Provider<BodyMetricSelectorAdapter> selectorAdapterProvider, Provider<ProgressTrackerPresenter> presenterProvider, Provider<TooltipController> tooltipManagerProvider) {  
      return new ProgressTrackerFragmentMembersInjector(membersInjector, trackerAdapterProvider, selectorAdapterProvider, presenterProvider, tooltipManagerProvider);
  }
}
