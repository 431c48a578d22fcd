/*
 * Injects a CleanChallenges: a null instance raises NullPointerException before anything is set,
 * then the BaseUseCase fields are filled through baseInjector and challengeRepository is taken
 * from its Provider. The factory relies on this running right after construction.
 */
package velrato.android.virtuagym.structure.domain.clean;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.challenge.ClearChallengesTask;

public final class CleanChallengesMembersInjector implements MembersInjector<CleanChallenges> {
  private final MembersInjector<BaseUseCase> baseInjector;
  /**
   * A Provider, not the task itself; get is called once on each injectMembers call.
   */
  private final Provider<ClearChallengesTask> challengeRepository;

  public CleanChallengesMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<ClearChallengesTask> challengeRepository) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert challengeRepository != null;
    this.challengeRepository = challengeRepository;
  }

  @Override
  public void injectMembers(CleanChallenges instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, matching the superclass-before-subclass order used by the other
    // injectors.
    baseInjector.injectMembers(instance);
    instance.challengeRepository = challengeRepository.get();
  }

  public static MembersInjector<CleanChallenges> create(MembersInjector<BaseUseCase> baseInjector, Provider<ClearChallengesTask> challengeRepository) {
    return new CleanChallengesMembersInjector(baseInjector, challengeRepository);
  }
}
