package velrato.android.virtuagym.structure.domain.clean;

import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.table.ClearTableTask;

/**
 * Sets socialUpdateRepository on a CleanSocialUpdates after the BaseUseCase fields.
 */
public final class CleanSocialUpdatesMembersInjector implements b.a_2<CleanSocialUpdates> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<ClearTableTask> socialUpdateRepository;

  public CleanSocialUpdatesMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ClearTableTask> socialUpdateRepository) {
    // Asserts only run with assertions enabled; otherwise a null argument is stored unchecked.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert socialUpdateRepository != null;
    this.socialUpdateRepository = socialUpdateRepository;
  }

  @Override
  public void a(CleanSocialUpdates instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, then socialUpdateRepository; a null instance throws before either.
    baseInjector.a(instance);
    instance.socialUpdateRepository = socialUpdateRepository.a();
  }

  public static b.a_2<CleanSocialUpdates> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ClearTableTask> socialUpdateRepository) {
    return new CleanSocialUpdatesMembersInjector(baseInjector, socialUpdateRepository);
  }
}
