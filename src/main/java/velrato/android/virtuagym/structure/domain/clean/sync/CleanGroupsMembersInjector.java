package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.fitgroup.ClearFitgroupsTask;

/**
 * Sets groupRepository on a CleanGroups after the BaseUseCase fields.
 */
public final class CleanGroupsMembersInjector implements b.a_2<CleanGroups> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<ClearFitgroupsTask> groupRepository;

  public CleanGroupsMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ClearFitgroupsTask> groupRepository) {
    // Asserts only run with assertions enabled; otherwise a null argument is stored.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert groupRepository != null;
    this.groupRepository = groupRepository;
  }

  @Override
  public void a(CleanGroups instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first; a null instance throws before anything is injected.
    baseInjector.a(instance);
    instance.groupRepository = groupRepository.a();
  }

  public static b.a_2<CleanGroups> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ClearFitgroupsTask> groupRepository) {
    return new CleanGroupsMembersInjector(baseInjector, groupRepository);
  }
}
