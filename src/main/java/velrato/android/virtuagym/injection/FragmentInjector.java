/*
 * Declares one void injection method for each of 41 fragment-level types from the club.ui,
 * structure.presentation.screen and older ui packages. Each method takes the instance to inject
 * and is named inject followed by its type name, so no two methods overload one another.
 */
package velrato.android.virtuagym.injection;

import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.club.ui.clubFinder.detail.ClubFinderClubDetail;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.club.ui.clubSwitcher.ClubSwitcher;
import velrato.android.virtuagym.club.ui.myClub.ClubDetailMyClub;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.view.ActivityPlayerFragment;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SettingsFragmentOne;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.measure.view.MeasureFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.measurement.result.view.MeasurementFragment;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.view.SettingsFragmentOnyx;
import velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page.UserDetailsPage;
import velrato.android.virtuagym.structure.presentation.screen.workout.editor.view.WorkoutEditorFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentClub;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentMine;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutListFragmentPlatform;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.ui.ActivityBrowser;
import velrato.android.virtuagym.ui.ActivityCalendar;
import velrato.android.virtuagym.ui.ActivityList;
import velrato.android.virtuagym.ui.BannerFragment;
import velrato.android.virtuagym.ui.BecomeProFragment;
import velrato.android.virtuagym.ui.BecomeProPeriodFragment;
import velrato.android.virtuagym.ui.CustomNavigationFrontPage;
import velrato.android.virtuagym.ui.EditWorkout;
import velrato.android.virtuagym.ui.FilterMuscleGroup;
import velrato.android.virtuagym.ui.FrontPageFragmentsHolder;
import velrato.android.virtuagym.ui.GroupFragment;
import velrato.android.virtuagym.ui.GroupGridFragment;
import velrato.android.virtuagym.ui.LandingPage;
import velrato.android.virtuagym.ui.Settings;
import velrato.android.virtuagym.ui.SignUpProWebView;
import velrato.android.virtuagym.ui.SocialUpdateDetailFragment;
import velrato.android.virtuagym.ui.WorkoutCompleted;
import velrato.android.virtuagym.ui.WorkoutPauseDialog;
import velrato.android.virtuagym.ui.challenge.ChallengeGridFragment;
import velrato.android.virtuagym.ui.profile.UserProfile;
import velrato.android.virtuagym.ui.workoutDetail.WorkoutDetail;
import velrato.android.virtuagym.ui.workoutPlayer.ActivityMuscleGroups;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;
import velrato.android.virtuagym.ui.workoutPlayer.statistics.ActivityStatistics;

/**
 * Every implementation must provide all 41 methods, so adding or removing a type here means
 * changing each implementing class as well.
 */
public interface FragmentInjector {
    /**
     * Club screens from the club.ui packages, in this order: finder, finder detail, schedule,
     * switcher and the my-club detail.
     */
    void injectClubFinder(ClubFinder clubFinder);
    void injectClubFinderClubDetail(ClubFinderClubDetail clubFinderClubDetail);
    void injectClubSchedule(ClubSchedule clubSchedule);
    void injectClubSwitcher(ClubSwitcher clubSwitcher);
    void injectClubDetailMyClub(ClubDetailMyClub clubDetailMyClub);
    /**
     * Screen fragments from structure.presentation: the activity player and the base connection
     * overview.
     */
    void injectActivityPlayerFragment(ActivityPlayerFragment activityPlayerFragment);
    void injectConnectionOverviewFragment(ConnectionOverviewFragment connectionOverviewFragment);
    /**
     * The neohealth types fall into two groups, one and onyx. The two settings fragments are
     * distinct types with separate methods, while the measure and measurement fragments come only
     * from onyx.
     */
    void injectSettingsFragmentOne(SettingsFragmentOne settingsFragmentOne);
    void injectMeasureFragment(MeasureFragment measureFragment);
    void injectMeasurementFragment(MeasurementFragment measurementFragment);
    void injectSettingsFragmentOnyx(SettingsFragmentOnyx settingsFragmentOnyx);
    /**
     * UserDetailsPage comes from the onboarding view.page package, and WorkoutEditorFragment comes
     * from the workout editor screen.
     */
    void injectUserDetailsPage(UserDetailsPage userDetailPage);
    void injectWorkoutEditorFragment(WorkoutEditorFragment workoutEditorFragment);

    /**
     * The four workout overview types share one package: the club, mine and platform lists plus
     * the overview fragment. Each still needs its own method because each is a distinct type.
     */
    void injectWorkoutListFragmentClub(WorkoutListFragmentClub workoutListFragmentClub);
    void injectWorkoutListFragmentMine(WorkoutListFragmentMine workoutListFragmentMine);
    void injectWorkoutListFragmentPlatform(WorkoutListFragmentPlatform workoutListFragmentPlatform);
    void injectWorkoutOverviewFragment(WorkoutOverviewFragment workoutOverviewFragment);
    /**
     * From here on the types come from the older ui package and its subpackages. Besides names
     * ending in Fragment they include WorkoutPauseDialog, SignUpProWebView, LandingPage and
     * Settings, so the interface name does not limit parameters to fragments.
     */
    void injectActivityBrowser(ActivityBrowser activityBrowser);
    void injectActivityCalendar(ActivityCalendar activityCalendar);
    void injectActivityList(ActivityList activityList);
    void injectBecomeProFragment(BecomeProFragment becomeProFragment);
    void injectBecomeProPeriodFragment(BecomeProPeriodFragment becomeProPeriodFragment);
    void injectCustomNavigationFrontPage(CustomNavigationFrontPage customNavigationFrontPage);
    void injectEditWorkout(EditWorkout editWorkout);
    void injectFilterMuscleGroup(FilterMuscleGroup filterMuscleGroup);
    void injectFrontPageFragmentsHolder(FrontPageFragmentsHolder frontPageFragmentsHolder);
    void injectGroupFragment(GroupFragment groupFragment);
    void injectGroupGridFragment(GroupGridFragment groupGridFragment);
    void injectLandingPage(LandingPage landingPage);
    void injectSettings(Settings settings);
    void injectSignUpProWebView(SignUpProWebView signUpProWebView);
    void injectSocialUpdateDetailFragment(SocialUpdateDetailFragment socialUpdateDetailFragment);
    void injectWorkoutCompleted(WorkoutCompleted workoutCompleted);
    void injectWorkoutPauseDialog(WorkoutPauseDialog workoutPauseDialog);
    /**
     * The remaining types sit in ui subpackages (challenge, profile, workoutDetail, workoutPlayer
     * and its statistics subpackage), except BannerFragment, which is in ui itself.
     */
    void injectChallengeGridFragment(ChallengeGridFragment challengeGridFragment);
    void injectBannerFragment(BannerFragment bannerFragment);
    void injectUserProfile(UserProfile userProfile);
    void injectWorkoutDetail(WorkoutDetail workoutDetail);
    void injectActivityMuscleGroups(ActivityMuscleGroups activityMuscleGroups);
    void injectWorkoutPlayer(WorkoutPlayer workoutPlayer);
    void injectActivityStatistics(ActivityStatistics activityStatistics);
}
