package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.core.Message2;

public final class PrimaryDomainFactory implements Factory<Message2> {
  private final DomainDependencies dependencies;

  @Override
  public Message2 get() {
    return provide();
  }

  public PrimaryDomainFactory(DomainDependencies dependencies) {  
    // This check runs only with assertions enabled; otherwise a null holder fails later with a
    // NullPointerException in provide().
    assert dependencies != null;
    this.dependencies = dependencies;
  }

  public Message2 provide() {  
    Message2 primaryDomain = dependencies.getPrimaryDomain();
    // A null domain object is rejected here rather than injected.
    if (primaryDomain == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return primaryDomain;
  }

  public static Factory<Message2> create(DomainDependencies dependencies) {  
    return new PrimaryDomainFactory(dependencies);
  }
}
