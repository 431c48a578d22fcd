/*
 * Creates a fresh presenter DurationFormatter on each get call and runs the member injector on it,
 * so its splitter field is set before return.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DurationFormatterProvider implements Factory<DurationFormatter> {
  private final MembersInjector<DurationFormatter> membersInjector;

  public DurationFormatterProvider(MembersInjector<DurationFormatter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DurationFormatter get() {
    // The instance is built with the no-argument constructor; without the injection step,
    // formatDuration would hit a null splitter.
    DurationFormatter instance = new DurationFormatter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DurationFormatter> create(MembersInjector<DurationFormatter> membersInjector) {
    return new DurationFormatterProvider(membersInjector);
  }
}
