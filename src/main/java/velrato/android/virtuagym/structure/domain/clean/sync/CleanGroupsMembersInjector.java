/*
 * Injects a CleanGroups: a null instance throws NullPointerException, otherwise the BaseUseCase
 * fields are set through baseInjector and groupRepository is then assigned from its Provider.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.fitgroup.ClearFitgroupsTask;

public final class CleanGroupsMembersInjector implements MembersInjector<CleanGroups> {
  private final MembersInjector<BaseUseCase> baseInjector;
  /**
   * Provider, queried on every injectMembers call rather than once at construction.
   */
  private final Provider<ClearFitgroupsTask> groupRepository;

  /**
   * Both checks are assert statements and do nothing when assertions are disabled.
   */
  public CleanGroupsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<ClearFitgroupsTask> groupRepository) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert groupRepository != null;
    this.groupRepository = groupRepository;
  }

  @Override
  public void injectMembers(CleanGroups instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.groupRepository = groupRepository.get();
  }

  public static MembersInjector<CleanGroups> create(MembersInjector<BaseUseCase> baseInjector, Provider<ClearFitgroupsTask> groupRepository) {
    return new CleanGroupsMembersInjector(baseInjector, groupRepository);
  }
}
