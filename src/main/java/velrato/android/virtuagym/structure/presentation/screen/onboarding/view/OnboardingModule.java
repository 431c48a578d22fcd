package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import javax.inject.Provider;

/**
 * Holds the provider of the onboarding pager adapter for the activity component. The component
 * fills the field while it is built and hands it to OnboardingActivity's members injector.
 */
public class OnboardingModule {

    public Provider<OnboardingPagerAdapter> pagerAdapter;
}
