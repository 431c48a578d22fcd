package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.bodycomposition;

import android.support.v4.app.Fragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.chartmapper.BodyCompositionPresenter;

public final class BodyCompositionFragmentMembersInjector implements b.a_2<BodyCompositionFragment> {
  private final b.a_2<Fragment> fragmentInjector;
  private final c.a.a_2<BodyCompositionPresenter> presenterProvider;

  public BodyCompositionFragmentMembersInjector(b.a_2<Fragment> fragmentInjector, c.a.a_2<BodyCompositionPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null delegate fails later,
    // in a().
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(BodyCompositionFragment target) {
    // Throws before any delegate runs.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the Fragment-level members before presenter, which onViewCreated needs.
    fragmentInjector.a(target);
    target.presenter = presenterProvider.a();
  }

  public static b.a_2<BodyCompositionFragment> create(b.a_2<Fragment> fragmentInjector, c.a.a_2<BodyCompositionPresenter> presenterProvider) {
    return new BodyCompositionFragmentMembersInjector(fragmentInjector, presenterProvider);
  }
}
