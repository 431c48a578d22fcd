package velrato.android.common.structure.domain.model.club;

import android.content.Context;

/**
 * Builds a new ClubFeatures on every get(), using whatever Context the provider returns at that
 * moment.
 */
public final class ClubFeaturesFactory implements b.a.a_2 {
  private final c.a.a_2<Context> contextProvider;

  @Override
  public Object a() {
    return get();
  }

  public ClubFeaturesFactory(c.a.a_2<Context> contextProvider) {  
    // Asserts run only when assertions are enabled, so a null provider usually fails later, in
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public ClubFeatures get() {  
    return new ClubFeatures(contextProvider.a());
  }

  public static b.a.a_2<ClubFeatures> create(c.a.a_2<Context> contextProvider) {
    return new ClubFeaturesFactory(contextProvider);
  }
}
