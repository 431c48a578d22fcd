/*
 * Supplies InstructionsQuery objects whose mapper has been injected.
 */
package velrato.android.common.structure.domain.instruction.query;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InstructionsQueryProvider implements Factory<InstructionsQuery> {
  private final MembersInjector<InstructionsQuery> membersInjector;

  public InstructionsQueryProvider(MembersInjector<InstructionsQuery> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Builds a new query object on every call, with no caching, and injects it before returning it,
   * so instructionMapper is set before first use.
   */
  @Override public InstructionsQuery get() {
    InstructionsQuery instance = new InstructionsQuery();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<InstructionsQuery> create(MembersInjector<InstructionsQuery> membersInjector) {
    return new InstructionsQueryProvider(membersInjector);
  }
}
