/*
 * Sets clubFeatures on a NeoHealthOnyxUnitPickerDialog after running the NumberPickerDialog
 * injector for inherited members, and rejects a null instance with a NullPointerException.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.model.club.ClubFeatures;
import velrato.android.common.ui.dialog.NumberPickerDialog;

import javax.inject.Provider;

public final class UnitPickerDialogMembersInjector implements MembersInjector<NeoHealthOnyxUnitPickerDialog> {
  private final MembersInjector<NumberPickerDialog> membersInjector;
  private final Provider<ClubFeatures> clubProvider;
  public UnitPickerDialogMembersInjector(MembersInjector<NumberPickerDialog> membersInjector, Provider<ClubFeatures> clubProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert clubProvider != null;
    this.clubProvider = clubProvider;
  }

  @Override public void injectMembers(NeoHealthOnyxUnitPickerDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // onBannerClicked reads this value to choose between the in-app connections screen and the
    // external banner URL, so it must be set before the banner is tapped.
    instance.clubFeatures = clubProvider.get();
  }

  public static MembersInjector<NeoHealthOnyxUnitPickerDialog> create(MembersInjector<NumberPickerDialog> membersInjector, Provider<ClubFeatures> clubProvider) {    return new UnitPickerDialogMembersInjector(membersInjector, clubProvider);
  }
}
