/*
 * Injects a NeoHealthOnyxDialogFactory: after rejecting a null instance it runs the
 * BodyMetricDialogFactory injector for the inherited members and then sets the activity field from
 * its provider.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;

import velrato.android.common.structure.presentation.progresstracker.view.BodyMetricDialogFactory;

import javax.inject.Provider;

public final class DialogFactoryMembersInjector implements MembersInjector<NeoHealthOnyxDialogFactory> {
  private final MembersInjector<BodyMetricDialogFactory> membersInjector;
  private final Provider<FragmentActivity> activityProvider;

  public DialogFactoryMembersInjector(MembersInjector<BodyMetricDialogFactory> membersInjector, Provider<FragmentActivity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override public void injectMembers(NeoHealthOnyxDialogFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // newNumberPickerDialog hands this activity to every picker dialog it builds, so it has to be
    // set before the factory creates a dialog; the provider is asked again on each injection.
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<NeoHealthOnyxDialogFactory> create(MembersInjector<BodyMetricDialogFactory> membersInjector, Provider<FragmentActivity> activityProvider) {  
      return new DialogFactoryMembersInjector(membersInjector, activityProvider);
  }
}
