package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velrato.android.virtuagym.ApiServerTest;
import velrato.android.virtuagym.ApiTestSupport;
import velrato.android.virtuagym.pro.informa.R;
import velrato.android.virtuagym.ui.EditWorkout;
import velrato.android.virtuagym.ui.MainActivity;
import velrato.android.virtuagym.ui.widgets.WorkoutFilterDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static velrato.android.virtuagym.ApiTestSupport.findText;
import static velrato.android.virtuagym.ApiTestSupport.idleFor;

/**
 * The workout overview lists the club, general and own plans in three tabs; search and the
 * filter dialog narrow them; "add" on Mine opens the editor for a club member with an own plan.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutOverviewFragmentTest extends ApiServerTest {

    @Test
    public void tabsSearchFilterAndTheOwnPlanLimit() throws Exception {
        // anna has one plan of her own in the seed.
        ApiTestSupport.logInThroughAccess("anna@example.com", "anna1234");
        MainActivity main = ApiTestSupport.startMain(null);
        ApiTestSupport.tapDrawerItem(main, R.string.menu_app_workouts);
        WorkoutOverviewFragment overview = (WorkoutOverviewFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        View screen = overview.getView();

        assertNotNull(findText(screen, "Club"));
        assertNotNull(findText(screen, "General"));
        assertNotNull(findText(screen, "Mine"));
        assertNotNull(findText(screen, "Riverside strength"));
        assertNotNull(findText(screen, "Beginner full body"));
        assertNotNull(findText(screen, "Anna's morning routine"));

        // Search: the action view's text goes to every tab.
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.my_toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.search));
        search.setQuery("five", false);
        idleFor(500);
        assertNotNull(findText(screen, "Five kilometre starter"));
        assertNull(findText(screen, "Beginner full body"));
        assertNull(findText(screen, "Riverside strength"));
        search.setQuery("", false);
        idleFor(500);

        // Filter: level "Beginner" (difficulty 1) leaves out the club's level 2 plan.
        toolbar.getMenu().performIdentifierAction(R.id.menu_filter, 0);
        idleFor(500);
        WorkoutFilterDialog filter = (WorkoutFilterDialog) main.getSupportFragmentManager().findFragmentByTag("WorkoutFilterDialog");
        ((Spinner) filter.getDialog().findViewById(R.id.level_spinner)).setSelection(2);
        ((AlertDialog) filter.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(500);
        assertEquals(View.VISIBLE, tab(overview, WorkoutListFragmentClub.class).mNoContent.getVisibility());
        assertEquals(2, tab(overview, WorkoutListFragmentPlatform.class).getAdapter().getItemCount());

        // Mine, add: a club member with an own plan goes on to the editor.
        tab(overview, WorkoutListFragmentMine.class).mCreateWorkoutButton.performClick();
        idleFor(500);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof EditWorkout);
    }

    private static <T extends WorkoutListFragment> T tab(WorkoutOverviewFragment overview, Class<T> type) {
        for (Fragment tab : overview.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        return null;
    }
}
