/*
 * Fills the four injectable fields of a WorkoutEditorPresenter from their providers: tracker,
 * primaryColor, fragmentNavigator and tooltipHelper. WorkoutEditorPresenterFactory calls it right
 * after constructing each presenter. Every injectMembers call asks each provider again, so each
 * presenter gets what the providers hand out at that moment. attachView relies on primaryColor and
 * tooltipHelper, and saveCustomPlan relies on tracker, so all must be set before the presenter is
 * used.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.tracking.EditorTracker;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

@SuppressWarnings("unused")
public final class WorkoutEditorPresenterMembersInjector implements MembersInjector<WorkoutEditorPresenter> {
  private final Provider<EditorTracker> trackerProvider;
  private final Provider<PrimaryColor> primaryColorProvider;
  private final Provider<FragmentNavigator> fragmentNavigatorProvider;
  private final Provider<TooltipController> tooltipHelperProvider;

  /**
   * Null providers are caught here only when assertions are enabled; otherwise the failure
   * surfaces later in injectMembers.
   */
  public WorkoutEditorPresenterMembersInjector(Provider<EditorTracker> trackerProvider, Provider<PrimaryColor> primaryColorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<TooltipController> tooltipHelperProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
    assert fragmentNavigatorProvider != null;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    assert tooltipHelperProvider != null;
    this.tooltipHelperProvider = tooltipHelperProvider;
  }

  @Override
  public void injectMembers(WorkoutEditorPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The four assignments are independent of each other, so their order does not matter.
    instance.tracker = trackerProvider.get();
    instance.primaryColor = primaryColorProvider.get();
    instance.fragmentNavigator = fragmentNavigatorProvider.get();
    instance.tooltipHelper = tooltipHelperProvider.get();
  }

  public static MembersInjector<WorkoutEditorPresenter> create(Provider<EditorTracker> trackerProvider, Provider<PrimaryColor> primaryColorProvider, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<TooltipController> tooltipHelperProvider) {
    return new WorkoutEditorPresenterMembersInjector(trackerProvider, primaryColorProvider, fragmentNavigatorProvider, tooltipHelperProvider);
  }
}
