package velrato.android.common.ui.dialog;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogFactory_Factory implements Factory<DialogFactory> {
  private final Provider<Context> contextProvider;

  public DialogFactory_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DialogFactory get() {
    // A new factory on every call, built with the context the provider hands out now.
    return new DialogFactory(contextProvider.get());
  }

  public static Factory<DialogFactory> create(Provider<Context> contextProvider) {
    return new DialogFactory_Factory(contextProvider);
  }
}
