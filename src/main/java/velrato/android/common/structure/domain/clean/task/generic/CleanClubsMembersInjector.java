/*
 * Fills the injectable fields of a CleanClubs: the BaseUseCase fields through the base injector,
 * then the club writer from its provider. The static create builds one from both collaborators,
 * and each injectMembers call repeats the sequence on the given instance.
 */
package velrato.android.common.structure.domain.clean.task.generic;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;
import velrato.android.common.structure.domain.club.query.ClubWriter;

public final class CleanClubsMembersInjector implements MembersInjector<CleanClubs> {
  private final MembersInjector<BaseUseCase> baseInjector;

  /**
   * Queried on every injectMembers call, so each injected instance gets whatever the provider
   * returns then.
   */
  private final Provider<ClubWriter> clubWriterProvider;

  public CleanClubsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<ClubWriter> clubWriterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert clubWriterProvider != null;
    this.clubWriterProvider = clubWriterProvider;
  }

  @Override
  public void injectMembers(CleanClubs instance) {
    // A null target fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set before clubWriter, so the whole object is ready by the time
    // this returns.
    baseInjector.injectMembers(instance);
    instance.clubWriter = clubWriterProvider.get();
  }

  public static MembersInjector<CleanClubs> create(MembersInjector<BaseUseCase> baseInjector, Provider<ClubWriter> clubWriterProvider) {
    return new CleanClubsMembersInjector(baseInjector, clubWriterProvider);
  }
}
