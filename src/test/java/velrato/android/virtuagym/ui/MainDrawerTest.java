package velrato.android.virtuagym.ui;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.club.ui.myClub.ClubDetailMyClub;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.access.view.AccessActivity;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view.ConnectionOverviewFragment;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.ui.challenge.ChallengeGridFragment;
import velrato.android.virtuagym.ui.profile.UserProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.contentShownBy;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;
import static velrato.android.virtuagym.ApiTestSupport.startMain;
import static velrato.android.virtuagym.ApiTestSupport.tapDrawerItem;

/**
 * The launcher sends a logged-out user to the access screen. Every drawer entry, the
 * profile header, the settings icon and the club header open their screens from MainActivity.
 * A screen's own crash (its owner's part) does not hide which screen the tap opened.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest extends ApiServerTest {

    @Test
    public void loggedOutUserIsSentToAccess() {
        MainActivity main = startMain(null);

        assertEquals(AccessActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyDrawerEntryOpensItsScreen() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        Object[][] entries = {
                {R.string.menu_app_activity_calendar, WorkoutOverviewFragment.class},
                {R.string.menu_app_progress, ProgressTrackerFragment.class},
                {R.string.menu_app_workouts, WorkoutOverviewFragment.class},
                {R.string.menu_app_challenges, ChallengeGridFragment.class},
                {R.string.menu_app_my_devices, ConnectionOverviewFragment.class},
                {R.string.menu_app_club_info, ClubDetailMyClub.class},
                {R.string.menu_app_schedule, ClubSchedule.class},
                // demo is a club member and not pro: becoming pro goes through the club's page.
                {R.string.menu_become_pro, SignUpProWebView.class},
                {R.string.menu_app_landingpage, FrontPageFragmentsHolder.class},
        };
        for (final Object[] entry : entries) {
            assertEquals(Collections.singletonList(entry[1]),
                    contentShownBy(null, main -> tapDrawerItem(main, (Integer) entry[0])));
        }

        // The header: the profile opens the user's profile, the settings icon the settings, and the
        // club with no other club to switch to resets to home.
        assertEquals(Collections.singletonList(UserProfile.class), tapInHeader(R.id.profile_inner_container));
        assertEquals(Collections.singletonList(Settings.class), tapInHeader(R.id.settings_inner_container));
        assertEquals(Collections.singletonList(FrontPageFragmentsHolder.class), tapInHeader(R.id.club_container));
    }

    @Test
    public void entriesFollowTheClubFeaturesAndPro() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The seed club has nutrition off: the entry is not in the menu.
        assertEquals(9, menuSize(startMain(null)));

        BaseApplication.prefs.setBoolean("feature.enable_nutrition", true);
        MainActivity main = startMain(null);
        assertEquals(10, menuSize(main));
        tapDrawerItem(main, R.string.menu_app_nutrition);
        // A club member without pro is offered pro first.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("nutrition_prompt"));

        // A pro user is not offered pro in the menu.
        BaseApplication.prefs.setBoolean("profile.prouser", true);
        BaseApplication.prefs.setLong("profile.lastupdate", System.currentTimeMillis());
        assertEquals(9, menuSize(startMain(null)));
    }

    @Test
    public void clubListInTheHeaderSwitchesTheClub() throws Exception {
        ApiTestSupport.logInThroughAccess("ben@example.com", "ben12345");
        long before = BaseApplication.prefs.getPrimaryClubId();
        List<Class<?>> shown = contentShownBy(null, main -> {
            openDrawer(main).findViewById(R.id.club_container).performClick();
            waitAsTimePasses();
            RecyclerView clubs = (RecyclerView) main.findViewById(R.id.club_list);
            assertEquals(View.VISIBLE, clubs.getVisibility());
            assertEquals(1, clubs.getAdapter().getItemCount());
            clubs.getChildAt(0).performClick();
            waitAsTimePasses();
        });
        assertTrue(BaseApplication.prefs.getPrimaryClubId() != before);
        assertEquals(Collections.singleton(FrontPageFragmentsHolder.class), new HashSet<>(shown));
    }

    private static List<Class<?>> tapInHeader(final int viewId) {
        return contentShownBy(null, main -> {
            DrawerLayout drawer = openDrawer(main);
            drawer.findViewById(viewId).performClick();
            waitAsTimePasses();
            drawer.closeDrawer(Gravity.LEFT, false);
        });
    }

    private static DrawerLayout openDrawer(MainActivity main) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.LEFT, false);
        idleFor(500);
        return drawer;
    }

    /** Lets the menu's loads on the io thread come back to the main thread. */
    private static void waitAsTimePasses() {
        for (int i = 0; i < 20; i++) {
            idleFor(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static int menuSize(MainActivity main) {
        return ((RecyclerView) main.findViewById(R.id.menu_list)).getAdapter().getItemCount();
    }
}
