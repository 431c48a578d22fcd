/*
 * Completes a CleanNavigationItems after construction. injectMembers throws NullPointerException
 * for a null instance, runs the BaseUseCase injector first, and then assigns
 * navigationItemRepository from its Provider, whose get is called on each injection.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.navigationitem.NavigationItemInteractor;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

public final class CleanNavigationItemsMembersInjector implements MembersInjector<CleanNavigationItems> {
  private final MembersInjector<BaseUseCase> baseInjector;
  private final Provider<NavigationItemInteractor> navigationItemRepository;

  /**
   * Arguments are checked only by assert, so with assertions off a null Provider is stored and
   * fails on the first injection.
   */
  public CleanNavigationItemsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<NavigationItemInteractor> navigationItemRepository) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert navigationItemRepository != null;
    this.navigationItemRepository = navigationItemRepository;
  }

  @Override
  public void injectMembers(CleanNavigationItems instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.navigationItemRepository = navigationItemRepository.get();
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<CleanNavigationItems> create(MembersInjector<BaseUseCase> baseInjector, Provider<NavigationItemInteractor> navigationItemRepository) {
    return new CleanNavigationItemsMembersInjector(baseInjector, navigationItemRepository);
  }
}
