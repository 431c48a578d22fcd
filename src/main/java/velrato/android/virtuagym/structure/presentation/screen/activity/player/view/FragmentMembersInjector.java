package velrato.android.virtuagym.structure.presentation.screen.activity.player.view;

import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter2.ActivityPlayerPresenter;

/**
 * Injects the fragment in two stages: the BaseFragment injector runs first, then this fragment's
 * own presenter and image loader are set.
 */
public final class FragmentMembersInjector implements b.a_2<ActivityPlayerFragment> {
  private final b.a_2<BaseFragment> baseInjector;
  private final c.a.a_2<ActivityPlayerPresenter> presenterProvider;
  private final c.a.a_2<GlideImageLoader> navigationProvider;

  public FragmentMembersInjector(b.a_2<BaseFragment> baseInjector, c.a.a_2<ActivityPlayerPresenter> presenterProvider, c.a.a_2<GlideImageLoader> navigationProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public void a(ActivityPlayerFragment instance) {
    // A null fragment fails here with a clear message, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the fragment's own. If the base injection throws,
    // presenter and imageLoader stay unset.
    baseInjector.a(instance);
    instance.presenter = presenterProvider.a();
    instance.imageLoader = navigationProvider.a();
  }

  public static b.a_2<ActivityPlayerFragment> create(b.a_2<BaseFragment> baseInjector, c.a.a_2<ActivityPlayerPresenter> presenterProvider, c.a.a_2<GlideImageLoader> navigationProvider) {
    return new FragmentMembersInjector(baseInjector, presenterProvider, navigationProvider);
  }

}
