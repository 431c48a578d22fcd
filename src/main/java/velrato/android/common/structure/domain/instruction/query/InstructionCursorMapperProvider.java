/*
 * Builds InstructionCursorMapper objects and runs the members injector on each one.
 */
package velrato.android.common.structure.domain.instruction.query;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InstructionCursorMapperProvider implements Factory<InstructionCursorMapper> {
  private final MembersInjector<InstructionCursorMapper> membersInjector;

  public InstructionCursorMapperProvider(MembersInjector<InstructionCursorMapper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Returns a new mapper on every call, with no caching, after injection. Instances are never
   * shared through this factory.
   */
  @Override public InstructionCursorMapper get() {
    InstructionCursorMapper instance = new InstructionCursorMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory wrapping the constructor around the given injector.
   */
  public static Factory<InstructionCursorMapper> create(
      MembersInjector<InstructionCursorMapper> membersInjector) {
    return new InstructionCursorMapperProvider(membersInjector);
  }
}
