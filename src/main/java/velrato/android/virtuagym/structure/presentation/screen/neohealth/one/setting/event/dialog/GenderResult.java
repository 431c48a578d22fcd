/*
 * Carries the gender chosen in the gender picker over the event bus; the presenter stores it in
 * the user profile.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog;

import velrato.android.common.structure.data.Gender;

public class GenderResult {

    private Gender gender;

    public GenderResult(Gender gender) {
        this.gender = gender;
    }

    public Gender getGender() {
        return gender;
    }
}
