package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view;

import android.content.Context;

/**
 * Builds a new SyncProgressDialog on every call, using the current provided Context.
 */
public final class SyncProgressDialogProvider implements b.a.a_2<SyncProgressDialog> {
  private final b.a_2<SyncProgressDialog> syncDialogInjector;
  private final c.a.a_2<Context> contextProvider;

  public SyncProgressDialogProvider(
      b.a_2<SyncProgressDialog> syncDialogInjector,
      c.a.a_2<Context> contextProvider) {
    assert syncDialogInjector != null;
    this.syncDialogInjector = syncDialogInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncProgressDialog a() {
    SyncProgressDialog syncProgressDialog = new SyncProgressDialog(contextProvider.a());
    // Member injection runs on the new dialog before it is returned, so callers never get an
    // uninjected instance.
    syncDialogInjector.a(syncProgressDialog);
    return syncProgressDialog;
  }

  public static b.a.a_2<SyncProgressDialog> create(
      b.a_2<SyncProgressDialog> syncDialogInjector,
      c.a.a_2<Context> contextProvider) {
    return new SyncProgressDialogProvider(syncDialogInjector, contextProvider);
  }
}
