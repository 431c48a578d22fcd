package velrato.android.virtuagym.structure.domain.clean;

import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.virtuagym.structure.domain.challenge.ClearChallengesTask;

/**
 * Sets challengeRepository on a CleanChallenges after the BaseUseCase fields.
 */
public final class CleanChallengesMembersInjector implements b.a_2<CleanChallenges> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<ClearChallengesTask> challengeRepository;

  public CleanChallengesMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ClearChallengesTask> challengeRepository) {
    // Asserts only run with assertions enabled; without them a null argument is kept.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert challengeRepository != null;
    this.challengeRepository = challengeRepository;
  }

  @Override
  public void a(CleanChallenges instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first; a null instance throws before anything is injected.
    baseInjector.a(instance);
    instance.challengeRepository = challengeRepository.a();
  }

  public static b.a_2<CleanChallenges> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<ClearChallengesTask> challengeRepository) {
    return new CleanChallengesMembersInjector(baseInjector, challengeRepository);
  }
}
