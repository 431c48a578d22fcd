/*
 * Sets the instruction mapper field of an InstructionsQuery from a provider of
 * InstructionCursorMapper.
 */
package velrato.android.common.structure.domain.instruction.query;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InstructionsQueryMembersInjector implements MembersInjector<InstructionsQuery> {
  private final Provider<InstructionCursorMapper> instructionMapperProvider;

  /**
   * The assert rejects a null provider only when assertions are enabled.
   */
  public InstructionsQueryMembersInjector(Provider<InstructionCursorMapper> instructionMapperProvider) {
    assert instructionMapperProvider != null;
    this.instructionMapperProvider = instructionMapperProvider;
  }

  /**
   * A null target is rejected with NullPointerException before the provider is asked for a mapper.
   */
  @Override public void injectMembers(InstructionsQuery instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.instructionMapper = instructionMapperProvider.get();
  }

  /**
   * Static factory returning a new injector around the given provider.
   */
  public static MembersInjector<InstructionsQuery> create(Provider<InstructionCursorMapper> instructionMapperProvider) {
    return new InstructionsQueryMembersInjector(instructionMapperProvider);
  }
}
