package velrato.android.virtuagym.structure.presentation.screen.workout.editor.presenter;

import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.tracking.EditorTracker;
import velrato.android.virtuagym.structure.presentation.widget.tooltip.TooltipController;

/**
 * Sets the four injected presenter fields. The view is never set here.
 */
@SuppressWarnings("unused")
public final class WorkoutEditorPresenterMembersInjector implements b.a_2<WorkoutEditorPresenter> {
  private final c.a.a_2<EditorTracker> trackerProvider;
  private final c.a.a_2<PrimaryColor> primaryColorProvider;
  private final c.a.a_2<FragmentNavigator> fragmentNavigatorProvider;
  private final c.a.a_2<TooltipController> tooltipHelperProvider;

  public WorkoutEditorPresenterMembersInjector(c.a.a_2<EditorTracker> trackerProvider, c.a.a_2<PrimaryColor> primaryColorProvider, c.a.a_2<FragmentNavigator> fragmentNavigatorProvider, c.a.a_2<TooltipController> tooltipHelperProvider) {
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
  public void a(WorkoutEditorPresenter instance) {
    // Fails fast on a null presenter before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All four fields must be set before attachView, which uses primaryColor and tooltipHelper at
    // once, and before saveCustomPlan, which uses tracker.
    instance.tracker = trackerProvider.a();
    instance.primaryColor = primaryColorProvider.a();
    instance.fragmentNavigator = fragmentNavigatorProvider.a();
    instance.tooltipHelper = tooltipHelperProvider.a();
  }

  public static b.a_2<WorkoutEditorPresenter> create(c.a.a_2<EditorTracker> trackerProvider, c.a.a_2<PrimaryColor> primaryColorProvider, c.a.a_2<FragmentNavigator> fragmentNavigatorProvider, c.a.a_2<TooltipController> tooltipHelperProvider) {
    return new WorkoutEditorPresenterMembersInjector(trackerProvider, primaryColorProvider, fragmentNavigatorProvider, tooltipHelperProvider);
  }
}
