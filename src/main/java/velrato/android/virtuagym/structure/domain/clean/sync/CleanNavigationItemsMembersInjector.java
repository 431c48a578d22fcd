package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.navigationitem.NavigationItemInteractor;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Sets navigationItemRepository on a CleanNavigationItems after the BaseUseCase fields.
 */
public final class CleanNavigationItemsMembersInjector implements b.a_2<CleanNavigationItems> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<NavigationItemInteractor> navigationItemRepository;

  public CleanNavigationItemsMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<NavigationItemInteractor> navigationItemRepository) {
    // Asserts only run with assertions enabled; without them a null argument is kept.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigationItemRepository != null;
    this.navigationItemRepository = navigationItemRepository;
  }

  @Override
  public void a(CleanNavigationItems instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, then the interactor; a null instance throws before either.
    baseInjector.a(instance);
    instance.navigationItemRepository = navigationItemRepository.a();
  }

  public static b.a_2<CleanNavigationItems> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<NavigationItemInteractor> navigationItemRepository) {
    return new CleanNavigationItemsMembersInjector(baseInjector, navigationItemRepository);
  }
}
