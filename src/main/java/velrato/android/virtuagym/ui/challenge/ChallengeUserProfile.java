/*
 * Adapts the user profile screen for hosting in ChallengeDetailActivity, whose toolbar it borrows
 * and later restores. The host must therefore be that activity.
 */
package velrato.android.virtuagym.ui.challenge;

import velrato.android.common.ui.FragmentParameters;
import velrato.android.virtuagym.ui.profile.UserProfile;

public class ChallengeUserProfile extends UserProfile implements FragmentParameters {

    @Override protected void setupHostToolbar() {
        ((ChallengeDetailActivity) getActivity()).applyToolbar(mToolbar, false);
    }

    @Override protected void restoreHostToolbar() {
        ((ChallengeDetailActivity) getActivity()).refreshToolbar();
    }
}
