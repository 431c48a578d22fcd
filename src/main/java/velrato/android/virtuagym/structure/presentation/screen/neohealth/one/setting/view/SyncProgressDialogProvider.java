/*
 * A Dagger factory that builds a new SyncProgressDialog on each get, using the Context from
 * contextProvider, and runs the members injector on it before returning it. create wraps the
 * constructor for use by a component.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view;

import android.content.Context;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncProgressDialogProvider implements Factory<SyncProgressDialog> {
  private final MembersInjector<SyncProgressDialog> syncDialogInjector;
  private final Provider<Context> contextProvider;

  public SyncProgressDialogProvider(
      MembersInjector<SyncProgressDialog> syncDialogInjector,
      Provider<Context> contextProvider) {
    assert syncDialogInjector != null;
    this.syncDialogInjector = syncDialogInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncProgressDialog get() {
    // Nothing is cached, so every call yields a separate dialog, and whoever shows one must keep
    // that instance to dismiss it.
    SyncProgressDialog syncProgressDialog = new SyncProgressDialog(contextProvider.get());
    syncDialogInjector.injectMembers(syncProgressDialog);
    return syncProgressDialog;
  }

  public static Factory<SyncProgressDialog> create(
      MembersInjector<SyncProgressDialog> syncDialogInjector,
      Provider<Context> contextProvider) {
    return new SyncProgressDialogProvider(syncDialogInjector, contextProvider);
  }
}
