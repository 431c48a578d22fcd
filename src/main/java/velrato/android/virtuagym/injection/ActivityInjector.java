/*
 * Declares one void method for each of ten activity types. Each method takes the activity instance
 * whose members are to be injected and is named inject followed by the type name, so callers
 * choose a method by the concrete activity type they hold.
 */
package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.structure.presentation.screen.devsettings.DevSettingsActivity;
import velrato.android.virtuagym.structure.presentation.screen.imageZoom.ImageZoomActivity;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.OnboardingActivity;
import velrato.android.virtuagym.structure.presentation.screen.scanner.QrScannerActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.base.view.WebPageActivity;
import velrato.android.virtuagym.structure.presentation.screen.webpage.register.WebPageRegisterActivity;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.challenge.ChallengeDetailActivity;
import velrato.android.virtuagym.ui.message.CreatePostActivity;
import velrato.android.virtuagym.ui.search.SocialSearchActivity;

/**
 * The ten types come from the structure.presentation screen packages and the older ui package. An
 * activity missing from this list has no method here, so it must be added both to the interface
 * and to each class that implements it.
 */
public interface ActivityInjector {
    void injectDevSettingsActivity(DevSettingsActivity devSettingsActivity);
    void injectImageZoomActivity(ImageZoomActivity imageZoomActivity);
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
    void injectQrScannerActivity(QrScannerActivity qrScannerActivity);
    void injectWebPageActivity(WebPageActivity webPageActivity);
    void injectWebPageRegisterActivity(WebPageRegisterActivity webPageRegisterActivity);
    void injectMainActivity(MainActivity mainActivity);
    void injectChallengeDetailActivity(ChallengeDetailActivity challengeDetailActivity);
    void injectCreatePostActivity(CreatePostActivity createPostActivity);
    void injectSocialSearchActivity(SocialSearchActivity socialSearchActivity);
}
