/*
 * Builds a new ClubFeatures on every get(), handing it whatever Context the provider returns at
 * that moment; create() is a static shortcut for the constructor.
 */
package velrato.android.common.structure.domain.model.club;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClubFeaturesFactory implements Factory<ClubFeatures> {
  private final Provider<Context> contextProvider;

  public ClubFeaturesFactory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public ClubFeatures get() {  
    return new ClubFeatures(contextProvider.get());
  }

  public static Factory<ClubFeatures> create(Provider<Context> contextProvider) {
    return new ClubFeaturesFactory(contextProvider);
  }
}
