/*
 * Dagger Factory for MeasurementParser: get() constructs a new parser and runs the given
 * MembersInjector on it, so the unit fields are set before the parser is handed out.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.scale.parser;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MeasurementFactory implements Factory<MeasurementParser> {
  private final MembersInjector<MeasurementParser> membersInjector;

  @Override
  public MeasurementParser get() {
    return createInstance();
  }

  public MeasurementFactory(MembersInjector<MeasurementParser> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * A new parser is made on every call; no instance is cached.
   */
  public MeasurementParser createInstance() {
    MeasurementParser instance = new MeasurementParser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as the constructor, with the result typed as the Factory interface.
   */
  public static Factory<MeasurementParser> create(MembersInjector<MeasurementParser> membersInjector) {
    return new MeasurementFactory(membersInjector);
  }
}
