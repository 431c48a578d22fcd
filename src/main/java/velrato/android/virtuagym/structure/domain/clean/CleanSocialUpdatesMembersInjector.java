/*
 * Populates a CleanSocialUpdates after construction. A null argument throws NullPointerException
 * at once; otherwise baseInjector sets the fields declared in BaseUseCase and then
 * socialUpdateRepository is assigned from its Provider, so the instance is complete only when both
 * steps have run.
 */
package velrato.android.virtuagym.structure.domain.clean;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.table.ClearTableTask;

public final class CleanSocialUpdatesMembersInjector implements MembersInjector<CleanSocialUpdates> {
  private final MembersInjector<BaseUseCase> baseInjector;
  private final Provider<ClearTableTask> socialUpdateRepository;

  /**
   * Both dependencies are only checked by assert, which does nothing unless assertions are
   * enabled.
   */
  public CleanSocialUpdatesMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<ClearTableTask> socialUpdateRepository) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert socialUpdateRepository != null;
    this.socialUpdateRepository = socialUpdateRepository;
  }

  @Override
  public void injectMembers(CleanSocialUpdates instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.socialUpdateRepository = socialUpdateRepository.get();
  }

  /**
   * Static shortcut for the constructor.
   */
  public static MembersInjector<CleanSocialUpdates> create(MembersInjector<BaseUseCase> baseInjector, Provider<ClearTableTask> socialUpdateRepository) {
    return new CleanSocialUpdatesMembersInjector(baseInjector, socialUpdateRepository);
  }
}
