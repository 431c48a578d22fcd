/*
 * Dagger factory that builds a new GlideImageLoader on every get, taking the Context from the
 * injected provider at that moment rather than at construction.
 */
package velrato.android.common.structure.presentation.image;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GlideImageLoaderFactory implements Factory<GlideImageLoader> {
  private final Provider<Context> contextProvider;

  public GlideImageLoaderFactory(Provider<Context> contextProvider) {
    // This null check runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlideImageLoader get() {
    return new GlideImageLoader(
        contextProvider.get());
  }

  public static Factory<GlideImageLoader> create(Provider<Context> contextProvider) {
    return new GlideImageLoaderFactory(contextProvider);
  }
}
