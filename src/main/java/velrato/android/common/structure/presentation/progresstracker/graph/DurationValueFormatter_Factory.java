package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates the formatter and injects its DurationFormatter. An instance built with new alone has a
 * null timeFormatter.
 */
public final class DurationValueFormatter_Factory implements Factory<DurationValueFormatter> {
  private final MembersInjector<DurationValueFormatter> provider;

  public DurationValueFormatter_Factory(MembersInjector<DurationValueFormatter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DurationValueFormatter get() {  
    DurationValueFormatter instance = new DurationValueFormatter();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<DurationValueFormatter> create(MembersInjector<DurationValueFormatter> provider) {  
    return new DurationValueFormatter_Factory(provider);
  }
}
