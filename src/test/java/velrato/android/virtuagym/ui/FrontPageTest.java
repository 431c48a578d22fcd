/*
 * Checks where each part of the home tab leads by running each tap inside contentShownBy. Its
 * result is compared with a list of the fragment classes expected in the content area, or with an
 * empty list where the tap starts an activity instead. Club features are switched through
 * BaseApplication.prefs before the runs that need them. The helpers find a view by its text and
 * climb to the container's direct child before clicking. waitUntil wraps the wait so that it can
 * be called inside the lambdas.
 */
package velrato.android.virtuagym.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import velrato.android.common.BaseApplication;
import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.club.ui.clubFinder.ClubFinder;
import velrato.android.virtuagym.club.ui.clubSchedule.ClubSchedule;
import velrato.android.virtuagym.club.ui.myClub.ClubDetailMyClub;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.ProgressTrackerFragment;
import velrato.android.virtuagym.structure.presentation.screen.workout.overview.view.WorkoutOverviewFragment;
import velrato.android.virtuagym.ui.challenge.ChallengeGridFragment;
import velrato.android.virtuagym.ui.message.CreatePostActivity;
import velrato.android.virtuagym.ui.workoutPlayer.WorkoutPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static velrato.android.virtuagym.ApiTestSupport.contentShownBy;
import static velrato.android.virtuagym.ApiTestSupport.findText;
import static velrato.android.virtuagym.ApiTestSupport.waitForAsTimePasses;

/**
 * The home tab as the club sets it up. The landing page with the planned days, a
 * popular exercise and the club's banners; the club's own tiles; the plus-button menu.
 */
@RunWith(RobolectricTestRunner.class)
public class FrontPageTest extends ApiServerTest {

    @Test
    public void landingPageOpensPlannedDaysExercisesAndBanners() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // The seed club has its own home screen; without it the home tab is the landing page.
        BaseApplication.prefs.setBoolean("feature.enable_custom_homescreen", false);

        // First run: the landing page lists two planned days. Tapping the first, labelled
        // Tomorrow, must open that day's ActivityList.
        assertEquals(Collections.singletonList(ActivityList.class), contentShownBy(null, main -> {
            LinearLayout days = (LinearLayout) main.findViewById(R.id.landingpage_tasks);
            waitUntil(() -> days.getChildCount() == 2);
            assertNotNull(findText(days.getChildAt(0), "Tomorrow"));
            assertNotNull(findText(main.findViewById(R.id.landingpage_activities_popular),
                    main.getString(R.string.landingpage_popular_exercise)));
            days.getChildAt(0).performClick();
        }));
        // The tap waits until the popular exercise view has a click listener; before that,
        // performClick would do nothing.
        assertEquals(Collections.singletonList(WorkoutPlayer.class), contentShownBy(null, main -> {
            View popular = main.findViewById(R.id.landingpage_activities_popular);
            waitUntil(popular::hasOnClickListeners);
            popular.performClick();
        }));

        // A banner with a link opens it; one of type "pro" offers pro to a user without it.
        assertTrue(contentShownBy(null, main -> tapBanner(main, "New: morning spin classes")).isEmpty());
        // The link banner starts an ACTION_VIEW activity on its URL. That intent is read from the
        // application's queue of started activities.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://127.0.0.1/fitness/club/schedule", link.getDataString());
        // demo is a club member, so the pro screen goes on to the club's page.
        assertEquals(Arrays.asList(BecomeProFragment.class, SignUpProWebView.class),
                contentShownBy(null, main -> tapBanner(main, "Train with every plan")));
    }

    @Test
    public void clubTilesOpenTheirLinks() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        // Each tile title is paired with the fragment class that tapping it must show.
        Object[][] tiles = {
                {"Workouts", WorkoutOverviewFragment.class},
                {"Progress", ProgressTrackerFragment.class},
                {"Challenges", ChallengeGridFragment.class},
                {"Opening hours", ClubDetailMyClub.class},
                {"Find a club", ClubFinder.class},
        };
        for (final Object[] tile : tiles) {
            List<Class<?>> shown = contentShownBy(null, main -> {
                RecyclerView grid = (RecyclerView) main.findViewById(R.id.grid);
                // More than five adapter items must exist before the search starts, so the tile
                // list has been filled.
                waitUntil(() -> grid.getAdapter().getItemCount() > 5);
                // A title that is off screen has no bound view. The loop scrolls one position
                // further each pass and waits for layout, ending only when the text is found.
                for (int i = 0; findText(grid, (String) tile[0]) == null; i++) {
                    grid.scrollToPosition(i);
                    waitUntil(() -> !grid.isLayoutRequested());
                }
                View row = findText(grid, (String) tile[0]);
                // Climbs to the grid's direct child, which is the tile; its touch_view takes the
                // click.
                while (row.getParent() != grid) {
                    row = (View) row.getParent();
                }
                row.findViewById(R.id.touch_view).performClick();
            });
            // The tile's title is the message of a failing assertion, so it names which tile went
            // wrong.
            assertEquals(tile[0].toString(), Collections.singletonList(tile[1]), shown);
        }
    }

    @Test
    public void plusButtonItemsOpenTheirScreens() throws Exception {
        ApiTestSupport.logInThroughAccess("demo@example.com", "demo1234");
        Application app = RuntimeEnvironment.getApplication();
        // Food and book class show only with the club's nutrition feature and classes link.
        BaseApplication.prefs.setBoolean("feature.enable_nutrition", true);
        BaseApplication.prefs.setString("primary_club.classes_link", "https://127.0.0.1:8765/classes");
        // Camera permission is granted so that the QR item starts the scanner activity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The exercise item shows two fragments in turn, first the day list and then the browser.
        Object[][] items = {
                {R.id.menu_item_exercise, Arrays.asList(ActivityList.class, ActivityBrowser.class)},
                {R.id.menu_item_workout, Collections.singletonList(WorkoutOverviewFragment.class)},
                {R.id.menu_item_progress, Collections.singletonList(ProgressTrackerFragment.class)},
                {R.id.menu_item_book_class, Collections.singletonList(ClubSchedule.class)},
        };
        for (final Object[] item : items) {
            assertEquals(item[1], contentShownBy(null, main -> tapFab(main, (Integer) item[0])));
        }
        // Post and scan start activities, so their result comes from the started-activity queue
        // rather than from the content list.
        contentShownBy(null, main -> tapFab(main, R.id.menu_item_post));
        assertEquals(CreatePostActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        contentShownBy(null, main -> tapFab(main, R.id.menu_item_scan_qr));
        // Only the end of the class name is checked.
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("QrScannerActivity"));
        // With the nutrition feature on, the food item must leave a fragment tagged
        // nutrition_prompt after 100 ms of idle time.
        contentShownBy(null, main -> {
            tapFab(main, R.id.menu_item_food);
            ApiTestSupport.idleFor(100);
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag("nutrition_prompt"));
        });
    }

    private static void tapFab(MainActivity main, int itemId) {
        FloatingActionMenu menu = (FloatingActionMenu) main.findViewById(R.id.fab);
        // The menu is opened without animation and given 100 ms of idle time before the item is
        // clicked.
        menu.open(false);
        ApiTestSupport.idleFor(100);
        menu.findViewById(itemId).performClick();
    }

    private static void tapBanner(MainActivity main, String title) {
        ViewPager banners = (ViewPager) main.findViewById(R.id.banners_pager);
        waitUntil(() -> findText(banners, title) != null);
        View page = findText(banners, title);
        // Climbs to the pager's direct child, which is the page that takes the click.
        while (page.getParent() != banners) {
            page = (View) page.getParent();
        }
        page.performClick();
    }

    private static void waitUntil(java.util.concurrent.Callable<Boolean> condition) {
        try {
            waitForAsTimePasses(condition);
        } catch (Exception e) {
            // Any failure of the wait is rethrown as an unchecked exception, so callers need no
            // throws clause.
            throw new RuntimeException(e);
        }
    }
}
