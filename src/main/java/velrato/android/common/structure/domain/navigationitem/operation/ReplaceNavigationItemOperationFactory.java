/*
 * Dagger members injector for ReplaceNavigationItemOperation: it runs the SummingTask base
 * injector first and then sets the mapper from its provider, the same order the operation's
 * constructor relies on when it injects itself.
 */
package velrato.android.common.structure.domain.navigationitem.operation;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemMapper;

public final class ReplaceNavigationItemOperationFactory implements MembersInjector<ReplaceNavigationItemOperation> {
  private final MembersInjector<SummingTask<NavigationItem>> membersInjector;

  private final Provider<NavigationItemMapper> mapperProvider;

  /**
   * The null checks are asserts and only run when Java assertions are enabled.
   */
  public ReplaceNavigationItemOperationFactory(MembersInjector<SummingTask<NavigationItem>> membersInjector, Provider<NavigationItemMapper> mapperProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void injectMembers(ReplaceNavigationItemOperation instance) {  
    // A null target is rejected with an explicit NullPointerException before any member is
    // touched.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // The provider is asked on every injection, and each operation calls inject from its
    // constructor, so this runs once per operation created.
    instance.mapper = mapperProvider.get();
  }

  public static MembersInjector<ReplaceNavigationItemOperation> create(MembersInjector<SummingTask<NavigationItem>> membersInjector, Provider<NavigationItemMapper> mapperProvider) {  
    // Each call builds a new injector around the given base injector and mapper provider.
    return new ReplaceNavigationItemOperationFactory(membersInjector, mapperProvider);
  }
}
